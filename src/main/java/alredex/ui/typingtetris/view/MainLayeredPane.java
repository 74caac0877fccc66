/*
 * Builds the stacked game area: the word table, a hidden input field, and the startup, nick and
 * high-score panels, all placed by absolute bounds in one JLayeredPane. The constructor only
 * stores the controller and model, so init must run before any getter returns a component.
 * Keystrokes typed into the hidden field go to a key listener. Ctrl+P pauses the game through the
 * controller's context. Any other key except Ctrl alone runs the field text through the table
 * model, writes the result back into the field and reports it to the context.
 */
package alredex.ui.typingtetris.view;

import alredex.ui.commons.FrLogger;
import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.model.TypingTetrisModel;
import alredex.ui.typingtetris.model.TypingTetrisTableModel;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.JLayeredPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class MainLayeredPane extends JLayeredPane {

	public static final int DEFAULT_SCROLL_TABLE_WIDTH = 250;
	public static final int DEFAULT_SCROLL_TABLE_X = 55;
	public static final int DEFAULT_SCROLL_TABLE_HEIGHT = 430;

	/**
	 * Every child is added at this single layer, so their stacking depends only on the order they
	 * are added. Adding with just a layer constraint puts each new component at the back of that
	 * layer. The table, added first, therefore paints over the later panels wherever they overlap.
	 */
	private final static Integer LAYER = 10;
	private TypingTetrisController controller;
	private TypingTetrisModel model;

	private TypingTetrisTable typingTetrisTable;
	private JTextField hiddenTextField;
	private StartupScreenPanel startupScreenPanel;
	private NickPanel nickPanel;
	private HighScorePanel highScorePanel;

	public MainLayeredPane(TypingTetrisController controller,
	        TypingTetrisModel model) {
		this.controller = controller;
		this.model = model;
	}

	public void init() {
		initTypingTetrisTable();
		initHiddenTextField();

		addStartupScreenPanel();
		addNickPanel();
		addHighScorePanel();
	}

	private void initHiddenTextField() {
		hiddenTextField = new JTextField();
		hiddenTextField.setBorder(BorderFactory.createEmptyBorder());
		// Placed at x 0, y 400, 200 by 20 pixels, overlapping the lower band of the table's area.
		// It starts disabled and uses white text and a white caret.
		hiddenTextField.setBounds(0, 400, 200, 20);
		hiddenTextField.setHorizontalAlignment(SwingConstants.CENTER);
		hiddenTextField.setEnabled(false);
		hiddenTextField.setCaretColor(Color.white);
		hiddenTextField.setForeground(Color.white);
		hiddenTextField.addKeyListener(new KeyListener() {

			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent keyEvent) {
				JTextField textField = (JTextField) keyEvent.getSource();
				int keyCode = keyEvent.getKeyCode();
				int modifiers = keyEvent.getModifiersEx();
				FrLogger.debug("---------keyCode=" + keyCode);
				// Ctrl must be the only modifier held, so Ctrl+Shift+P falls through to the word
				// check instead of pausing.
				if (keyCode == KeyEvent.VK_P
				        && modifiers == KeyEvent.CTRL_DOWN_MASK) {
					controller.getContext().pause();
				} else if (keyCode != KeyEvent.VK_CONTROL) {
					TypingTetrisTableModel tableModel = controller
					        .getTableModel();
					// The table model decides what remains of the typed text. Writing that back
					// into the field before notifying the context keeps the field and the context
					// working on the same string.
					String editedWords = tableModel.checkNextChars(textField
					        .getText());
					textField.setText(editedWords);
					controller.getContext().wordsTyping(editedWords);
				}
			}

			public void keyTyped(KeyEvent e) {
			}
		});

		add(hiddenTextField, LAYER);
	}

	private void initTypingTetrisTable() {
		typingTetrisTable = new TypingTetrisTable(model, controller);
		typingTetrisTable.init();
		typingTetrisTable.setBounds(DEFAULT_SCROLL_TABLE_X, 0,
		        DEFAULT_SCROLL_TABLE_WIDTH, DEFAULT_SCROLL_TABLE_HEIGHT);

		add(typingTetrisTable, LAYER);
	}

	public void addStartupScreenPanel() {
		startupScreenPanel = new StartupScreenPanel(controller);

		startupScreenPanel.setBounds(DEFAULT_SCROLL_TABLE_X, 0,
		        DEFAULT_SCROLL_TABLE_WIDTH, DEFAULT_SCROLL_TABLE_HEIGHT);
		add(startupScreenPanel, LAYER);
	}

	public void addNickPanel() {
		nickPanel = new NickPanel(controller);
		nickPanel.setBounds(DEFAULT_SCROLL_TABLE_X, 0,
		        DEFAULT_SCROLL_TABLE_WIDTH, DEFAULT_SCROLL_TABLE_HEIGHT);
		add(nickPanel, LAYER);
	}

	public void addHighScorePanel() {
		highScorePanel = new HighScorePanel(controller, model);
		int xmargin = 5;
		// Wider than the table and starting further left: 250 + 50 + 20 + 2 * 5 = 330 pixels wide
		// from x 5, and 450 tall instead of 430.
		int width = DEFAULT_SCROLL_TABLE_WIDTH + 50 + 20 + 2 * xmargin;
		highScorePanel.setBounds(xmargin, 0, width, 450);
		add(highScorePanel, LAYER);
	}

	/* Gets */

	public JTextField getHiddenTextField() {
		return hiddenTextField;
	}

	public StartupScreenPanel getStartupScreenPanel() {
		return startupScreenPanel;
	}

	public TypingTetrisTable getTypingTetrisTable() {
		return typingTetrisTable;
	}

	public NickPanel getNickPanel() {
		return nickPanel;
	}

	public HighScorePanel getHighScorePanel() {
		return highScorePanel;
	}
}
