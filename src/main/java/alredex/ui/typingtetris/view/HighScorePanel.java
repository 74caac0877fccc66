/*
 * Shows the high score view: a title panel in the north and, in the centre, a scroll pane holding
 * a HighScoreTable that reads from the game model's high score table model. The panel starts
 * transparent and hidden, so other code must make it visible. The table, its custom viewport and
 * the image-styled horizontal scroll bar are all built once, in init().
 */
package alredex.ui.typingtetris.view;

import alredex.app.Labels;
import alredex.ui.commons.Utils;
import alredex.ui.commons.view.RoundScrollBar;
import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.model.TypingTetrisModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class HighScorePanel extends JPanel {

	public static final int DEFAULT_FONT_SIZE_16 = 16;

	public static final int DB_TOP_10=10;
	public static final int DB_LEFT_10 = 10;
	public static final int DB_RIGHT_10 = 10;
	public static final int DB_BOTTOM_10 = 10;

	public static final int DEFAULT_BORDER = 10;

	public static final Color DEFAULT_FONT_COLOR = new Color(12, 57, 98);
	public static final Color NUMBER_FONT_COLOR = DEFAULT_FONT_COLOR;

	public static final int DEFAULT_TOP_MARGIN = 100;

	public static final int DEFAULT_SCROLL_TABLE_WIDTH = 330;
	public static final int DEFAULT_SCROLL_TABLE_X = 0;
	public static final int DEFAULT_SCROLL_TABLE_HEIGHT = 450;

	private TypingTetrisController controller;
	private HighScoreTable highScoreTable;

	private TypingTetrisModel model;

	private HighScoreScrollPane scrollPane;

	/**
	 * The getter and setter only hold this value; the layout code below takes its font sizes from
	 * DEFAULT_FONT_SIZE_16.
	 */
	private int fontSize = DEFAULT_FONT_SIZE_16;

	public HighScorePanel(TypingTetrisController controller, TypingTetrisModel model) {
		this.controller = controller;
		this.model = model;
		setLayout(new BorderLayout());
		init();
		setOpaque(false);
		// Hidden at construction, so it appears only when other code calls setVisible(true).
		setVisible(false);
	}

	/**
	 * @return the fontSize
	 */
	public int getFontSize() {
		return fontSize;
	}

	/**
	 * @param fontSize the fontSize to set
	 */
	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}


	private void init() {
		createTitle();
		createTable();
	}

	private void createTitle() {

		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		JLabel title = new JLabel(Labels.HIGH_SCORE_LABEL.getLabel());
		title.setFont(new Font("Dialog", Font.PLAIN, DEFAULT_FONT_SIZE_16));
		title.setForeground(DEFAULT_FONT_COLOR);
		GridBagConstraints grids = new GridBagConstraints();
		grids.gridx = 0;
		grids.gridy = 0;
		grids.fill = GridBagConstraints.HORIZONTAL;
		panel.add(title, grids);

		grids.gridy = 1;
		// A 20 px rigid gap in row 1 separates the title from the table.
		panel.add(Box.createRigidArea(new Dimension(0, 20)), grids);

		add(panel, BorderLayout.NORTH);

	}

	private void createTable() {

		highScoreTable = new HighScoreTable(model, controller);
		highScoreTable.init();
		// AUTO_RESIZE_OFF keeps the table's fixed column widths even when their total exceeds the
		// 330 px scroll width, which is why a horizontal scroll bar is needed.
		highScoreTable.setBounds(DEFAULT_SCROLL_TABLE_X, 0, DEFAULT_SCROLL_TABLE_WIDTH, 490);
		highScoreTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		scrollPane = new HighScoreScrollPane(highScoreTable);
		scrollPane.setOpaque(false);

		scrollPane.setBounds(DEFAULT_SCROLL_TABLE_X, 0, DEFAULT_SCROLL_TABLE_WIDTH, DEFAULT_SCROLL_TABLE_HEIGHT);
		scrollPane.setBorder(BorderFactory.createEmptyBorder());
		JScrollBar horizontalScrollBar = new JScrollBar(JScrollBar.HORIZONTAL);
		// The scroll bar's look comes from RoundScrollBar drawing an image.
		horizontalScrollBar.setUI(new RoundScrollBar(Utils.createImageIcon("/resources/images/buttons/horizontalScrollBar.png", "scroll")));
		scrollPane.setHorizontalScrollBar(horizontalScrollBar);
		// The scroll bar is always shown, even when every column fits.
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

		// With no constraint given, BorderLayout places the scroll pane in CENTER.
		add(scrollPane);
	}

	/**
	 * @return the highScoreTable
	 */
	public HighScoreTable getHighScoreTable() {
		return highScoreTable;
	}



}
