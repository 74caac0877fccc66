/*
 * Holds a single level slider for the game. Each slider change copies the new value into the
 * panel's value label and then passes the JSlider itself to the controller. setEnabled is
 * overridden to switch only the slider.
 */
package alredex.ui.typingtetris.view;

import alredex.app.Labels;
import alredex.ui.commons.view.SliderPanel;
import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.model.TypingTetrisTableModel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class DisplayControlPanel extends JPanel {

    public static final int MAX_WIDTH = 50;

    public static final int DB_TOP = 20;
    public static final int DB_LEFT = 0;
    public static final int DB_RIGHT = 0;
    public static final int DB_BOTTOM = 20;
    public static final int DB_TOP_10 = 10;
    public static final int DB_LEFT_10 = 0;
    public static final int DB_RIGHT_10 = 0;
    public static final int DB_BOTTOM_10 = 10;
    public static final int DB_ZERO = 0;
    public static final int DEFAULT_FONT_SIZE_16 = 16;

    private SliderPanel levelSliderPanel;

    private TypingTetrisController controller;


    public DisplayControlPanel(TypingTetrisController controller) {
        this.controller = controller;
        setLayout(new GridBagLayout());
        init();
    }


    private void init() {
        createLevelSlider();
    }

    private void createLevelSlider() {

        // Built from the table model's default startup level, 14 and the model's minimum level;
        // the slider name is set before init() is called.
        levelSliderPanel = new SliderPanel(TypingTetrisTableModel.DEFAULT_STARTUP_LEVEL, 14, TypingTetrisTableModel.MIN_LEVEL);
        levelSliderPanel.setSliderName(Labels.LEVEL_SLIDER_LABEL);
        levelSliderPanel.init();
        levelSliderPanel.getCurrentValueLabel().setFont(new Font(Font.DIALOG, Font.PLAIN, DEFAULT_FONT_SIZE_16));
        levelSliderPanel.setPreferredSize(new Dimension(120,70));
        levelSliderPanel.getSlider().addChangeListener(new ChangeListener() {

            @Override
            public void stateChanged(ChangeEvent e) {

                JSlider source = (JSlider) e.getSource();

                // The label shows the raw integer value, so a slider at 5 displays "5".
                levelSliderPanel.getCurrentValueLabel().setText("" + source.getValue());

                // The controller receives the slider, not the value, and reads what it needs from
                // it.
                controller.levelSliderStateChanged(source);
            }
        });

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(levelSliderPanel, gridBagConstraints);


    }

    /**
     * super.setEnabled is not called, so the panel's own enabled flag stays unchanged and only the
     * slider is toggled.
     */
    @Override
    public void setEnabled(boolean enabled) {
        levelSliderPanel.getSlider().setEnabled(enabled);
    }


    /**
     * @return the levelSliderPanel
     */
    public SliderPanel getLevelSliderPanel() {
        return levelSliderPanel;
    }

}
