/*
 * Builds a vertical panel with a label showing the value, above a slider drawn by RoundSlider. The
 * slider name sits at the middle of the range and the ends carry tick labels. The constructor and
 * setters only store settings, and init reads them, so setWidth, setHeight and setSliderName must
 * be called before init.
 */
package alredex.ui.commons.view;

import alredex.app.Labels;
import alredex.ui.commons.Utils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Dictionary;
import java.util.Hashtable;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;

public class SliderPanel extends JPanel {

	public static final int FONT_SIZE_10 = 10;
	public static final int FONT_SIZE_12 = 12;
	public static final int DEFAULT_WIDTH = 150;
	public static final int DEFAULT_HEIGHT = 150;

	private int width = DEFAULT_WIDTH;
	private int height = DEFAULT_HEIGHT;

	private int value;
	private int minimum;
	private int maximum;

	private JSlider slider;

	private Labels sliderName = Labels.DEFAULT_SLIDER_LABEL;

	private JLabel currentValueLabel;

	public SliderPanel() {

	}

	/**
	 * Note the order: maximum comes before minimum.
	 */
	public SliderPanel(int value, int maximum, int minimum) {
		this.value = value;
		this.maximum = maximum;
		this.minimum = minimum;
	}

	public void init() {

		// Shows only the starting value; getCurrentValueLabel lets callers update it.
		currentValueLabel = new JLabel(value + "");
		currentValueLabel.setFont(new Font("Dialog", Font.PLAIN, FONT_SIZE_10));
		currentValueLabel.setAlignmentX(Component.CENTER_ALIGNMENT);

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		RoundSlider uiSlider = new RoundSlider(Utils.createImageIcon("/resources/images/buttons/roundSlider.png", "thumb"));
		slider = new JSlider(SwingConstants.HORIZONTAL, minimum, maximum, value);
		// The width and height fields only cap the slider's size, 150 by 150 by default.
		slider.setMaximumSize(new Dimension(width, height));
		slider.setName(sliderName.getLabel());
		slider.setUI(uiSlider);

		//Turn on labels at major tick marks.
		slider.setFont(new Font("Dialog", Font.PLAIN, FONT_SIZE_10));
		// One major step spans the whole range, so labels appear only at the two ends.
		slider.setMajorTickSpacing(maximum - minimum);
		slider.setMinorTickSpacing(1);
		slider.setSnapToTicks(true);
		slider.setPaintLabels(true);

		// The midpoint of the range, using integer division: min 0 and max 10 give 5, and min 1
		// and max 4 give 2.
		final int sliderLabelValue = (slider.getMaximum() - slider.getMinimum()) / 2 + slider.getMinimum();

		JLabel sliderLabel = new JLabel(slider.getName(),SwingConstants.CENTER);
		sliderLabel.setFont(new Font("Dialog", Font.PLAIN, FONT_SIZE_10));

		// setPaintLabels builds the standard table only for a positive major spacing; an empty
		// range gets a table holding the name alone.
		final Dictionary labelTable = slider.getLabelTable() == null ? new Hashtable() : slider.getLabelTable();
				labelTable.put(sliderLabelValue,sliderLabel);
		slider.setLabelTable(labelTable);

		slider.add(Box.createRigidArea(new Dimension(1,10)));
		add(Box.createRigidArea(new Dimension(1,15)));

		add(currentValueLabel);
		add(slider);

		slider.add(Box.createRigidArea(new Dimension(1,10)));
	}

	public JSlider getSlider() {
		return slider;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public JLabel getCurrentValueLabel() {
		return currentValueLabel;
	}

	public void setSliderName(Labels sliderName) {
		this.sliderName = sliderName;
	}
}
