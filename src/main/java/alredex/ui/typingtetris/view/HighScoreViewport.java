/*
 * Viewport for the high score table: it paints its content as usual, then draws a border through
 * PaintManager with a width argument of 3 on top of it.
 */
package alredex.ui.typingtetris.view;

import java.awt.Graphics;

import javax.swing.JViewport;

public class HighScoreViewport extends JViewport {

	
	 @Override
	public void paint(Graphics g) {
		
		
		super.paint(g);
	
		g = PaintManager.getInstance().paintBorder(this, g, 3);
	
	}
	
	
}
