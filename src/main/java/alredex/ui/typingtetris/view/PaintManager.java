/*
 * Central drawing helpers that fill gradient backgrounds, frames, progress bars and shading strips
 * onto a component's Graphics. One lazily created instance, obtained through getInstance, holds
 * the fixed palette shared by every panel and the table renderer. Each helper casts the Graphics
 * to Graphics2D, sets a GradientPaint and fills rectangles in the component's own coordinates. It
 * then returns the same Graphics, so callers can chain several helpers before super.paint.
 */
package alredex.ui.typingtetris.view;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class PaintManager {
	/* Singleton */
	private static PaintManager instance;

	private Color lightColor = Color.WHITE;
	private Color borderColor = Color.BLUE;
	private Color accentColor = Color.ORANGE;
	private Color correctWordsColor = Color.BLUE;
	private Color levelColor = Color.BLUE;

	/**
	 * Synchronized so that two threads calling this first cannot each create a separate instance.
	 */
	public synchronized static PaintManager getInstance() {
		if (instance == null) {
			instance = new PaintManager();
		}
		return instance;
	}

	public Graphics paintBackground(Component component, Graphics g, int width) {
		Graphics2D g2 = (Graphics2D) g;
		// The gradient runs from the light colour at y 0 to the accent colour at y 800 and is not
		// cyclic, so a component 430 pixels tall only gets about half way to the accent.
		g2.setPaint(new GradientPaint(0, 800, accentColor, 0, 0, lightColor));
		g2.fillRect(0, 0, width, component.getHeight());
		g2.drawRect(0, 0, width, component.getHeight());
		return g;
	}

	public Graphics paintBackground(Component component, Graphics g) {
		paintBackground(component, g, component.getWidth());
		return g;
	}

	/**
	 * Fills a vertical bar hSize wide starting 7 pixels from the left edge. The cyclic gradient
	 * repeats from the level colour at the top to light at one third of the height.
	 */
	public Graphics paintLevel(Component component, Graphics g, int hSize) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setPaint(new GradientPaint(0, 0, levelColor, 0, component
		        .getHeight() / 3, lightColor, true));
		g2.fillRect(0 + 7, 0, hSize, component.getHeight());
		return g;
	}

	public Graphics paintRow(Component component, Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setPaint(new GradientPaint(0, component.getHeight() + 0, lightColor,
		        0, -40, accentColor));
		g2.fillRect(0, 0, component.getWidth(), component.getHeight());
		return g;
	}

	public Graphics paintCorrectWordsPerLevel(Component component, Graphics g,
	        int hSize) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setPaint(new GradientPaint(0, 0, correctWordsColor, 0, component
		        .getHeight() / 3, lightColor, true));
		// Right-aligned bar with a 5-pixel margin: for width 250 and hSize 10 it spans x 235 to
		// 244.
		g2.fillRect(component.getWidth() - hSize - 5, 0, hSize, component
		        .getHeight());
		return g;
	}

	/**
	 * The side strips are borderSize wide and shaded vertically, repeating every 10 pixels. The
	 * top and bottom strips are always 3 pixels high whatever borderSize is, and are shaded
	 * horizontally every 20 pixels.
	 */
	public Graphics paintBorder(Component component, Graphics g, int width,
	        int borderSize) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setPaint(new GradientPaint(0, 10, lightColor, 0, 0, borderColor,
		        true));
		int height = component.getHeight();
		int x = 0;
		int y = 0;
		g2.fillRect(width - borderSize, 0, borderSize, component.getHeight());
		g2.fillRect(0, 0, borderSize, component.getHeight());
		g2.setPaint(new GradientPaint(0, 0, lightColor, 20, 0, borderColor,
		        true));
		g2.fillRect(x, y + height - 3, width, 3);
		g2.fillRect(x, y, width, 3);
		return g;
	}

	public Graphics paintBorder(Component component, Graphics g, int borderSize) {
		return paintBorder(component, g, component.getWidth(), borderSize);
	}

	public Graphics paintScoreBorder(Component component, Graphics g,
	        int borderSize) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setPaint(new GradientPaint(0, 10, lightColor, 0, 0, borderColor,
		        true));
		// Frames a fixed box at x 5, y 70, 100 pixels tall, regardless of the component's height.
		// For width 140 and borderSize 3, the right strip sits at x 137.
		int fixedHeight = MainPanel.DEFAULT_SCORE_PANEL_HEIGHT;
		int rightX = component.getWidth() - borderSize;
		int leftX = 5;
		int y = 70;
		g2.fillRect(leftX, y, borderSize, fixedHeight);
		g2.fillRect(rightX, y, borderSize, fixedHeight);
		g2.setPaint(new GradientPaint(0, 0, lightColor, 10, 0, borderColor,
		        true));
		g2.fillRect(leftX, y + fixedHeight, rightX, borderSize);
		g2.fillRect(leftX, y, rightX, borderSize);
		return g;
	}

	public Graphics paintScoreBackground(Component component, Graphics g) {
		int fixedHeight = MainPanel.DEFAULT_SCORE_PANEL_HEIGHT;
		int width = component.getWidth();
		int x = 5;
		int y = 70;

		Graphics2D g2 = (Graphics2D) g;
		// The accent end of this gradient lies at y width + 600, far below the box at y 70 to 170,
		// so the box shows mostly the light end.
		g2.setPaint(new GradientPaint(0, width + 600, accentColor, 0, 0,
		        lightColor));
		g2.fillRect(x, y, width, fixedHeight);
		return g;
	}

	/*
	 * Paints shadows
	 */

	public Graphics paintBottom(Component component, Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		int divisor = 10;
		g2.setPaint(new GradientPaint(0, 0, lightColor, 20, 0, borderColor,
		        true));
		// Shades the bottom tenth using integer division: for a height of 30 the strip starts at y
		// 27, and the part below the component is clipped.
		g2.fillRect(0, component.getHeight() - component.getHeight() / divisor,
		        component.getWidth(), component.getHeight());
		return g;
	}

	public Graphics paintTop(Component component, Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		int divisor = 10;
		// Shades the top tenth, for example the first 3 pixels of a 30-pixel row. The horizontal
		// gradient repeats every height minus that tenth.
		g2.setPaint(new GradientPaint(0, 0, lightColor, component.getHeight()
		        - component.getHeight() / divisor, 0, borderColor, true));
		g2.fillRect(0, 0, component.getWidth(), 0 + component.getHeight()
		        / divisor);
		return g;
	}
}
