/*
 * Builds the non-opaque side panel that shows the score as one GridBag column. From top to bottom
 * it holds a caption, a spacer, the score number label starting at "0", a taller spacer, the
 * display mode panel and the display control panel. The display mode panel is always created but
 * is visible only when the current language is Polish. Painting draws a fixed-position gradient
 * box and frame through PaintManager, then lets Swing paint the children over it. Callers update
 * the shown score through getScoreLabel.
 */
package alredex.ui.typingtetris.view;

import alredex.app.Labels;
import alredex.ui.typingtetris.controller.TypingTetrisController;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ScorePanel extends JPanel {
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

	private JLabel scoreLabel;
	private DisplayModePanel displayModePanel;
	private DisplayControlPanel displayControlPanel;
	/**
	 * Read only while the constructor builds the labels, so setFontSize afterwards leaves their
	 * fonts unchanged.
	 */
	private int fontSize = DEFAULT_FONT_SIZE_16;

	public ScorePanel(TypingTetrisController controller) {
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
		initScoreLabel();
		initDisplayModePanel();
		// Calling equals on the constant means a null language simply counts as non-Polish and
		// hides the panel.
		if (Labels.POLISH_LANG.equals(Labels.getLang())) {
			displayModePanel.setVisible(true);
		} else {
			displayModePanel.setVisible(false);
		}
		initDisplayControlPanel();
	}

	private void initDisplayModePanel() {
		displayModePanel = new DisplayModePanel(controller);
		GridBagConstraints displayModeGc = new GridBagConstraints();
		displayModeGc.gridx = 0;
		displayModeGc.gridy = 3;
		displayModeGc.fill = GridBagConstraints.HORIZONTAL;
		add(displayModePanel, displayModeGc);
	}

	private void initDisplayControlPanel() {
		displayControlPanel = new DisplayControlPanel(controller);
		GridBagConstraints displayControlGc = new GridBagConstraints();
		displayControlGc.gridx = 0;
		displayControlGc.gridy = 4;
		displayControlGc.fill = GridBagConstraints.HORIZONTAL;
		add(displayControlPanel, displayControlGc);
	}

	private void initScoreLabel() {
		JLabel label = new JLabel(Labels.SCORE_LABEL.getLabel());
		label.setFont(new Font("Dialog", Font.PLAIN, fontSize));
		label.setForeground(DEFAULT_FONT_COLOR);

		label.setBackground(Color.YELLOW);
		label.setHorizontalAlignment(SwingConstants.CENTER);

		GridBagConstraints textLabelGc = new GridBagConstraints();
		textLabelGc.gridx = 0;
		textLabelGc.gridy = 0;
		textLabelGc.fill = GridBagConstraints.HORIZONTAL;
		add(label, textLabelGc);

		textLabelGc.gridy = 1;
		// This 140-pixel-wide spacer gives the column a width of at least 140 pixels, which the
		// horizontally filled labels stretch to.
		Component emptySpace = Box.createRigidArea(new Dimension(140, 10));
		add(emptySpace, textLabelGc);

		scoreLabel = new JLabel("0");
		scoreLabel.setFont(new Font("Dialog", Font.PLAIN, fontSize));
		scoreLabel.setForeground(DEFAULT_FONT_COLOR);

		scoreLabel.setBackground(Color.YELLOW);
		scoreLabel.setHorizontalAlignment(SwingConstants.CENTER);

		GridBagConstraints scoreLabelGc = new GridBagConstraints();
		scoreLabelGc.gridx = 0;
		scoreLabelGc.gridy = 2;
		scoreLabelGc.fill = GridBagConstraints.HORIZONTAL;
		add(scoreLabel, scoreLabelGc);

		scoreLabelGc.gridy = 3;
		// Leaves a 130-pixel vertical gap below the score number.
		emptySpace = Box.createRigidArea(new Dimension(120, 130));
		add(emptySpace, scoreLabelGc);
	}

	/* Gets */

	public JLabel getScoreLabel() {
		return scoreLabel;
	}

	public DisplayModePanel getDisplayModePanel() {
		return displayModePanel;
	}

	public DisplayControlPanel getDisplayControlPanel() {
		return displayControlPanel;
	}

	/*
	 * Paint
	 */

	public void paint(Graphics g) {
		// The box and frame are placed at a fixed y 70 and a 100-pixel height whatever this
		// panel's size is. Children painted afterwards by super.paint appear on top of them.
		PaintManager paintManager = PaintManager.getInstance();
		g = paintManager.paintScoreBackground(this, g);
		g = paintManager.paintScoreBorder(this, g, 3);

		super.paint(g);
	}

}
