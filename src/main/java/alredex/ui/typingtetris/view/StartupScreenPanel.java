/*
 * Shows a single press-play prompt on a non-opaque panel. GridBagLayout centres the label because
 * it is the only child with default weights. A gradient background and 3-pixel frame are painted
 * through PaintManager beneath it.
 */
package alredex.ui.typingtetris.view;

import alredex.app.Labels;
import alredex.ui.typingtetris.controller.TypingTetrisController;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class StartupScreenPanel extends JPanel {
	public static final int DEFAULT_FONT_SIZE_16 = 16;
	public static final int DB_TOP_10 = 10;
	public static final int DB_LEFT_10 = 10;
	public static final int DB_RIGHT_10 = 10;
	public static final int DB_BOTTOM_10 = 10;
	public static final int DEFAULT_BORDER = 10;
	public static final Color DEFAULT_FONT_COLOR = new Color(12, 57, 98);
	public static final Color NUMBER_FONT_COLOR = DEFAULT_FONT_COLOR;
	public static final int DEFAULT_TOP_MARGIN = 100;

	private TypingTetrisController controller;

	/**
	 * Read only when the constructor creates the label, so setFontSize afterwards leaves the
	 * label's font unchanged.
	 */
	private int fontSize = DEFAULT_FONT_SIZE_16;

	public StartupScreenPanel(TypingTetrisController controller) {
		this.controller = controller;
		setLayout(new GridBagLayout());
		initComponents();

		setOpaque(false);
	}

	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	private void initComponents() {
		initPressPlayLabel();
	}

	private void initPressPlayLabel() {
		JLabel startupLabel = new JLabel(Labels.PRESS_PLAY_LABEL.getLabel());
		startupLabel.setFont(new Font("Dialog", Font.PLAIN, fontSize));
		startupLabel.setForeground(DEFAULT_FONT_COLOR);

		// The 10-pixel empty border pads the label on every side, keeping its text clear of the
		// painted frame.
		startupLabel.setBorder(BorderFactory.createEmptyBorder(DB_TOP_10,
		        DB_LEFT_10, DB_BOTTOM_10, DB_RIGHT_10));
		GridBagConstraints startupLabelGc = new GridBagConstraints();
		startupLabelGc.gridx = 0;
		startupLabelGc.gridy = 0;
		startupLabelGc.fill = GridBagConstraints.HORIZONTAL;
		add(startupLabel, startupLabelGc);
	}

	/*
	 * Paint
	 */

	public void paint(Graphics g) {
		PaintManager paintManager = PaintManager.getInstance();
		// Background and frame are drawn before super.paint so the label ends up on top. Being
		// non-opaque, the panel does not clear over them first.
		g = paintManager.paintBackground(this, g);
		g = paintManager.paintBorder(this, g, 3);

		super.paint(g);
	}

}
