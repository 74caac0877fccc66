/*
 * A Metal slider look that draws the thumb as an image. The icon sets the starting thumb size, and
 * the image is stretched to the thumb bounds.
 */
package alredex.ui.commons.view;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.ImageIcon;
import javax.swing.plaf.metal.MetalSliderUI;

public class RoundSlider extends MetalSliderUI {

	ImageIcon thumbIcon;

	public RoundSlider() {
	}

	public RoundSlider(ImageIcon thumbIcon) {
		this.thumbIcon = thumbIcon;

		int thumbWidth = this.thumbIcon.getIconWidth();
		int thumbHeight = this.thumbIcon.getIconHeight();

		super.thumbRect = new Rectangle();
		super.thumbRect.setSize(thumbWidth, thumbHeight);
	}

	@Override
	public void paintThumb(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;

		g2.setColor(Color.blue);
		g2.setRenderingHint
				  (RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint
				  (RenderingHints.KEY_RENDERING,RenderingHints.VALUE_RENDER_QUALITY);
		// The slider is the image observer, so it repaints when the image finishes loading.
		g2.drawImage(thumbIcon.getImage(), super.thumbRect.x, super.thumbRect.y, super.thumbRect.width, super.thumbRect.height, super.slider);
	}
}
