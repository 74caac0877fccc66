/*
 * A JButton sized to its icon that takes clicks only inside an ellipse. It does not fill its
 * content area or paint a focus mark, so the icon alone gives its look. contains rebuilds the
 * ellipse whenever the bounds have changed.
 */
package alredex.ui.commons.view;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;

public class RoundButton extends JButton {

	protected Shape shape,base; 

	public RoundButton() {
		this(null,null);
	}

	public RoundButton(Icon icon) {
		this(null,icon);
	}

	public RoundButton(String text) {
		this(text,null);
	}

	public RoundButton(Action a) {
		this();
		setAction(a);
	}

	public RoundButton(String text, Icon icon) {

		setModel(new DefaultButtonModel());
		init(text, icon);

		if (icon!=null) {

			int w = icon.getIconWidth();
			int h = icon.getIconHeight();

			int d = 0;

			// With d at 0 the border is empty and the button's preferred, minimum and maximum
			// sizes all equal the icon size.
			setBorder(BorderFactory.createEmptyBorder(d, d, d, d));

			Dimension size = new Dimension(w + d + d, h + d + d);

			setPreferredSize(size);
			setMaximumSize(size);
			setMinimumSize(size);
		}

		setBackground(Color.BLACK);
		setContentAreaFilled(false);
		setFocusPainted(false);
		setAlignmentY(Component.TOP_ALIGNMENT);
		initShape();
	}

	protected void initShape() {
		// base starts null, so the first call always builds the shape. The ellipse follows the
		// preferred size: a 40x40 icon gives an ellipse at 0,0 sized 39x39.
		if (!getBounds().equals(base)) {

			Dimension s = getPreferredSize();
			base = getBounds();
			shape = new Ellipse2D.Float(0, 0, s.width - 1,
								s.height - 1);
		}
	}

	@Override
	public boolean contains(int x, int y) {
		initShape();
		return shape.contains(x, y);
	}

}
