/*
 * Builds the game window's root panel on a BorderLayout: the layered game area in the centre, the
 * control buttons along the south edge and the score panel on the west. The constructor only
 * stores the controller and model. init must be called once to create and add the children, and
 * the getters return null until then.
 */
package alredex.ui.typingtetris.view;

import alredex.ui.commons.Utils;
import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.model.TypingTetrisModel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class MainPanel extends JPanel {
	public static final int WIDTH = 500;
	public static final int HEIGHT = 510;
	public static final int DEFAULT_SCORE_PANEL_WIDTH = 100;
	public static final int DEFAULT_SCORE_PANEL_X = 10;
	public static final int DEFAULT_SCORE_PANEL_Y = 50;
	public static final int DEFAULT_SCORE_PANEL_HEIGHT = 100;

	/**
	 * Padding sizes for empty borders; initWestPanel uses DB_ZERO and DB_RIGHT_10.
	 */
	public static final int DB_TOP = 20;
	public static final int DB_LEFT = 20;
	public static final int DB_RIGHT = 20;
	public static final int DB_BOTTOM = 20;

	public static final int DB_TOP_10 = 10;
	public static final int DB_LEFT_10 = 10;
	public static final int DB_RIGHT_10 = 10;
	public static final int DB_BOTTOM_10 = 10;

	public static final int DB_ZERO = 0;

	private TypingTetrisController controller;
	private TypingTetrisModel model;

	private ControlButtonsPanel controlButtonsPanel;
	private JPanel westPanel;
	private ScorePanel scorePanel;
	private MainLayeredPane mainLayeredPane;

	public MainPanel(TypingTetrisController controller, TypingTetrisModel model) {
		this.controller = controller;
		this.model = model;
	}

	public void init() {
		setLayout(new BorderLayout());
		// Lets an enclosing layout shrink the panel no further than 450 by 300 pixels.
		setMinimumSize(new Dimension(450, 300));
		addMainLayeredPane();
		addControlButtonsPanel();
		addScorePanel();

		Utils.centerComponent(this);
		setVisible(true);
	}

	/**
	 * Creates a GridBag panel with a 10-pixel empty gap on its right side only. It is kept in
	 * westPanel and is not added to this panel here.
	 */
	public void initWestPanel() {
		westPanel = new JPanel();
		westPanel.setLayout(new GridBagLayout());
		Border border = BorderFactory.createEmptyBorder(DB_ZERO, DB_ZERO,
		        DB_ZERO, DB_RIGHT_10);
		westPanel.setBorder(border);

	}

	public void addMainLayeredPane() {
		mainLayeredPane = new MainLayeredPane(controller, model);
		mainLayeredPane.init();
		// Added without a constraint, so BorderLayout places the layered pane in the centre, where
		// it takes whatever space the south and west children leave.
		add(mainLayeredPane);
	}

	public void addControlButtonsPanel() {
		controlButtonsPanel = new ControlButtonsPanel(controller);
		controlButtonsPanel.addControlButtons();
		// The buttons are created by addControlButtons before the panel is added, so the south
		// region is sized with them already in place.
		add(controlButtonsPanel, BorderLayout.SOUTH);
	}

	public void addScorePanel() {
		scorePanel = new ScorePanel(controller);
		scorePanel.setBounds(DEFAULT_SCORE_PANEL_X, DEFAULT_SCORE_PANEL_Y,
		        DEFAULT_SCORE_PANEL_WIDTH, DEFAULT_SCORE_PANEL_HEIGHT);
		add(scorePanel, BorderLayout.WEST);
	}

	/* Gets */

	public MainLayeredPane getMainLayeredPane() {
		return mainLayeredPane;
	}

	public ControlButtonsPanel getControlButtonsPanel() {
		return controlButtonsPanel;
	}

	public ScorePanel getScorePanel() {
		return scorePanel;
	}
}
