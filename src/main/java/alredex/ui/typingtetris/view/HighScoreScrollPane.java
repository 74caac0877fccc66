/*
 * Scroll pane for the high score table. Only the single-component constructor makes it transparent
 * and swaps in a HighScoreViewport; the other constructors behave like a plain JScrollPane.
 */
package alredex.ui.typingtetris.view;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

public class HighScoreScrollPane extends JScrollPane {

	public HighScoreScrollPane() {
		super();
	}

	public HighScoreScrollPane(Component view, int vsbPolicy, int hsbPolicy) {
		super(view, vsbPolicy, hsbPolicy);
	}


	/**
	 * super(component) first builds a default viewport, which is then replaced by a
	 * HighScoreViewport showing the same component.
	 */
	public HighScoreScrollPane(Component component) {
		super(component);
		this.setOpaque(false);
		HighScoreViewport viewport = new HighScoreViewport();
		viewport.setView(component);
		this.setViewport(viewport);
		
	}


	public HighScoreScrollPane(int vsbPolicy, int hsbPolicy) {
		super(vsbPolicy, hsbPolicy);
	}
	
	public void showViewportBorder(){
        // Draws a 3 px blue line around the viewport area.
        Border viewportBorder = BorderFactory.createLineBorder(Color.BLUE, 3);
        setViewportBorder(viewportBorder);
	}
	
	

}
