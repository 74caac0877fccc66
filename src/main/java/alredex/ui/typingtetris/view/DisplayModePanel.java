/*
 * Offers two radio buttons, one above the other, to choose between the Polish-characters mode and
 * the non-Polish mode. A ButtonGroup keeps at most one selected, and each button's item listener
 * forwards its ItemEvent to the matching controller method. setEnabled is overridden to switch
 * both buttons together.
 */
package alredex.ui.typingtetris.view;

import alredex.app.Labels;
import alredex.ui.commons.Utils;
import alredex.ui.typingtetris.controller.TypingTetrisController;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class DisplayModePanel extends JPanel {

    public static final int DEFAULT_FONT_SIZE_16 = 16;
    /**
     * The same dark blue text colour used on the high score title.
     */
    public static final Color DEFAULT_FONT_COLOR = new Color(12, 57, 98);

    private JRadioButton polishCharsRadioButton;
    private JRadioButton nonPolishCharsRadioButton;

    private ButtonGroup buttonGroup;

    private TypingTetrisController controller;

    public DisplayModePanel(TypingTetrisController controller) {
        this.controller = controller;
        setLayout(new GridBagLayout());
        init();
    }

    private void init() {
        createRadioButtons();
    }

    /**
     * super.setEnabled is not called, so only the two radio buttons change state.
     */
    @Override
    public void setEnabled(boolean enabled) {
        polishCharsRadioButton.setEnabled(enabled);
        nonPolishCharsRadioButton.setEnabled(enabled);
    }

    private void createRadioButtons() {

        buttonGroup = new ButtonGroup();

        polishCharsRadioButton = Utils.getRadioButton(Labels.TTPC_MODE.getLabel());
        // The initial selection is made before the listener is attached, so it sends no event to
        // the controller.
        polishCharsRadioButton.setSelected(true);
        polishCharsRadioButton.setForeground(DEFAULT_FONT_COLOR);

        polishCharsRadioButton.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                // Switching modes fires one DESELECTED and one SELECTED event, one per button, so
                // each controller method must check e.getStateChange().
                controller.polishCharsRadioButtonChanged(e);
            }
        });

        // Grouping is what turns selecting one button into deselecting the other.
        buttonGroup.add(polishCharsRadioButton);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(polishCharsRadioButton, gridBagConstraints);

        nonPolishCharsRadioButton = Utils.getRadioButton(Labels.TTNPC_MODE.getLabel());
        nonPolishCharsRadioButton.setForeground(DEFAULT_FONT_COLOR);

        nonPolishCharsRadioButton.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                controller.nonPolishCharsRadioButtonChanged(e);
            }
        });

        buttonGroup.add(nonPolishCharsRadioButton);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // gridy 1 puts the non-Polish option on the row below the Polish one.
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(nonPolishCharsRadioButton, gridBagConstraints);

    }

    /**
     * @return the polishCharsRadioButton
     */
    public JRadioButton getPolishCharsRadioButton() {
        return polishCharsRadioButton;
    }

    /**
     * @return the nonPolishCharsRadioButton
     */
    public JRadioButton getNonPolishCharsRadioButton() {
        return nonPolishCharsRadioButton;
    }
}
