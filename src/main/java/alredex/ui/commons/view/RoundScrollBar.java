/*
 * A Metal scroll bar look that draws the thumb as an image stretched to the thumb bounds and
 * paints no track. It swaps the arrow buttons for RoundScrollButton. Its no-argument constructor
 * sets no icon, and paintThumb reads the icon.
 */
package alredex.ui.commons.view;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.plaf.metal.MetalScrollBarUI;

public class RoundScrollBar extends MetalScrollBarUI {

	ImageIcon thumbIcon;

	public RoundScrollBar() {
	}

	public RoundScrollBar(ImageIcon thumbIcon) {
		this.thumbIcon = thumbIcon;

		int thumbWidth = this.thumbIcon.getIconWidth();
		int thumbHeight = this.thumbIcon.getIconHeight();

		// The thumb starts at the icon's own size.
		thumbRect = new Rectangle();
		thumbRect.setSize(thumbWidth, thumbHeight);
	}

	@Override
	protected void paintThumb(Graphics g, JComponent c, Rectangle r) {
		Graphics2D g2 = (Graphics2D) g;

		g2.setColor(Color.blue);
		g2.setRenderingHint
				  (RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint
				  (RenderingHints.KEY_RENDERING,RenderingHints.VALUE_RENDER_QUALITY);
		g2.drawImage(thumbIcon.getImage(), r.x, r.y, r.width, r.height, null);
	}

	@Override
	protected void paintTrack(Graphics g, JComponent c, Rectangle r) {

	}

	@Override
	protected JButton createDecreaseButton(int orientation) {
		// Both arrow buttons use the Metal scrollBarWidth and isFreeStanding fields, and are kept
		// in the base fields the parent UI reads.
		this.decreaseButton = new RoundScrollButton(orientation,scrollBarWidth,isFreeStanding);
		return this.decreaseButton;
	}

	@Override
	protected JButton createIncreaseButton(int orientation) {
		this.increaseButton = new RoundScrollButton(orientation,scrollBarWidth,isFreeStanding);
		return this.increaseButton;
	}
}
