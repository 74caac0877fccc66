/*
 * A Metal scroll arrow button that paints only a solid white rectangle over its whole area and
 * draws no triangle.
 */
package alredex.ui.commons.view;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.plaf.metal.MetalScrollButton;

public class RoundScrollButton extends MetalScrollButton {

	public RoundScrollButton(int direction, int width, boolean freeStanding) {
		super(direction, width, freeStanding);
	}

	@Override
	public void paint(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setColor(Color.white);
		g2.fillRect(0, 0, getWidth(), getHeight());
	}

	@Override
	public void paintTriangle(Graphics g, int x, int y, int size, int direction, boolean isEnabled) {}
}
