/*
 * Shows a nick prompt label above a single-line entry field, stacked in one GridBag column. A
 * 150-pixel-tall spacer below them pushes both upward. The panel is non-opaque and draws its own
 * gradient background and 3-pixel border through the shared PaintManager before Swing paints the
 * children. Callers read the entered nick through getNickTextField.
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

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class NickPanel extends JPanel {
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

	private JTextField nickTextField;
	/**
	 * Read only while the constructor builds the label and field, so calling setFontSize
	 * afterwards does not change fonts already created.
	 */
	private int fontSize = DEFAULT_FONT_SIZE_16;

	public NickPanel(TypingTetrisController controller) {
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
		addNickComponents();
	}

	private void addNickComponents() {
		JLabel nickLabel = new JLabel(Labels.ENTER_NICK_LABEL.getLabel());
		nickLabel.setFont(new Font("Dialog", Font.PLAIN, fontSize));
		nickLabel.setForeground(DEFAULT_FONT_COLOR);

		// The 10-pixel empty border on every side keeps the prompt text clear of the painted
		// 3-pixel frame.
		nickLabel.setBorder(BorderFactory.createEmptyBorder(DB_TOP_10,
		        DB_LEFT_10, DB_BOTTOM_10, DB_RIGHT_10));
		GridBagConstraints nickLabelGc = new GridBagConstraints();
		nickLabelGc.gridx = 0;
		nickLabelGc.gridy = 0;
		nickLabelGc.fill = GridBagConstraints.HORIZONTAL;
		add(nickLabel, nickLabelGc);

		nickTextField = new JTextField();
		nickTextField.setFont(new Font("Dialog", Font.PLAIN, fontSize));
		nickTextField.setForeground(DEFAULT_FONT_COLOR);
		GridBagConstraints nickTextFieldGc = new GridBagConstraints();
		nickTextFieldGc.gridx = 0;
		nickTextFieldGc.gridy = 1;
		nickTextFieldGc.fill = GridBagConstraints.HORIZONTAL;
		add(nickTextField, nickTextFieldGc);
		
		// Reusing the constraints object is safe because GridBagLayout copies constraints on add.
		// The spacer lands in row 2, below the field.
		nickTextFieldGc.gridy = 2;
		Component emptyspace = Box.createRigidArea(new Dimension(0, 150));
		add(emptyspace, nickTextFieldGc);
	}

	/* Gets */

	public JTextField getNickTextField() {
		return nickTextField;
	}

	/*
	 * Paint
	 */

	public void paint(Graphics g) {
		// Background and border go down first so that super.paint draws the label and field on
		// top. Being non-opaque, the panel does not fill over the gradient.
		g = PaintManager.getInstance().paintBackground(this, g);
		g = PaintManager.getInstance().paintBorder(this, g, 3);
		super.paint(g);
	}

}
