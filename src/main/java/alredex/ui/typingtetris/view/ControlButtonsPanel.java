/*
 * Lays out the game's control buttons in one GridBagLayout row: a 150 px spacer in column 0, then
 * play, pause and the two "next" buttons stacked in cell (1,0), and stop and high score stacked in
 * cell (2,0). Because buttons share a cell, only their visibility decides which one shows, and
 * other code toggles it through the getters. Each button's listener forwards the click to a method
 * on controller.getContext(). The constructor sets only the layout and border, so
 * addControlButtons() must run once before any getter returns a button.
 */
package alredex.ui.typingtetris.view;

import alredex.ui.commons.FrLogger;
import alredex.ui.commons.Utils;
import alredex.ui.commons.view.RoundButton;
import alredex.ui.typingtetris.controller.TypingTetrisController;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;

public class ControlButtonsPanel extends JPanel {

    
    /**
     * The constructor uses only the 10 px variants below, giving a 10 px empty margin on every
     * side.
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
    
    private JButton playButton;
    private JButton pauseButton;
    private JButton nextToNickButton;
    private JButton nextToHighScoreButton;
    private RoundButton stopButton;
    private RoundButton highScoreButton;
    
    public ControlButtonsPanel(TypingTetrisController controller) {
        this.controller = controller;
        setLayout(new GridBagLayout());
        setBorder(BorderFactory.createEmptyBorder(DB_TOP_10, DB_LEFT_10, DB_RIGHT_10, DB_BOTTOM_10));
    }
    
    /**
     * Call once, after construction: each helper creates a new button, overwrites its field and
     * adds it, so a second call would leave duplicate components in the panel.
     */
    public void addControlButtons() {
        addSpacer();
        addPlayButton();
        addPauseButton();
        addNextToNickButton();
        addStopButton();
        addHighScoreButton();
        addNextToHighScoreButton();
    }
    
    
    private void addPlayButton() {

        String buttonText = "play";

        // The field is typed JButton but holds a RoundButton; the normal, pressed and rollover
        // icons all use the same description text.
        playButton = new RoundButton(Utils.createImageIcon("/resources/images/buttons/play.png", buttonText));
        playButton.setPressedIcon(Utils.createImageIcon("/resources/images/buttons/playP.png", buttonText));
        playButton.setRolloverIcon(Utils.createImageIcon("/resources/images/buttons/playR.png", buttonText));
        // A zero margin lets the icon fill the button; making only this button non-focusable keeps
        // keyboard focus where it was when play is clicked.
        playButton.setMargin(new Insets(0, 0, 0, 0));
        playButton.setFocusable(false);
        playButton.addActionListener(new ActionListener() {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                controller.getContext().play();
            }
        });
        
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // This cell (1,0) is shared with pause and both "next" buttons; play is the only one of
        // them left visible at creation.
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(playButton, gridBagConstraints);
        
    }
    
    private void addPauseButton() {
        
        
        String buttonText = "pause";
        
        pauseButton = new RoundButton(Utils.createImageIcon("/resources/images/buttons/pause.png", buttonText));
        pauseButton.setPressedIcon(Utils.createImageIcon("/resources/images/buttons/pauseP.png", buttonText));
        pauseButton.setRolloverIcon(Utils.createImageIcon("/resources/images/buttons/pauseR.png", buttonText));
        pauseButton.setMargin(new Insets(0, 0, 0, 0));
        // Hidden both before and after add(), so it stays out of view until other code calls
        // getPauseButton().setVisible(true).
        pauseButton.setVisible(false);
        pauseButton.addActionListener(new ActionListener() {
            
            
            @Override
            public void actionPerformed(ActionEvent e) {
                FrLogger.debug("fire actionPerformed(ActionEvent e)");
                controller.getContext().pause();
            }
        });
        
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(pauseButton, gridBagConstraints);
        
        pauseButton.setVisible(false);
        
    }
    
    
    private void addNextToNickButton() {

        String buttonText = "next";

        nextToNickButton = new RoundButton(Utils.createImageIcon("/resources/images/buttons/next.png", buttonText));
        nextToNickButton.setPressedIcon(Utils.createImageIcon("/resources/images/buttons/nextP.png", buttonText));
        nextToNickButton.setRolloverIcon(Utils.createImageIcon("/resources/images/buttons/nextR.png", buttonText));
        nextToNickButton.setMargin(new Insets(0, 0, 0, 0));
        nextToNickButton.setVisible(false);
        nextToNickButton.addActionListener(new ActionListener() {
            
            
            @Override
            public void actionPerformed(ActionEvent e) {
                FrLogger.debug("fire actionPerformed(ActionEvent e)");
                // Despite the "nick" name, this button leads to the high score screen, the same
                // call the high score button makes.
                controller.getContext().showHighScore();
            }
        });
        
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(nextToNickButton, gridBagConstraints);
        
        nextToNickButton.setVisible(false);
        
    }
    
    
    private void addNextToHighScoreButton() {
        
        
        String buttonText = "nextToHighScore";
        
        nextToHighScoreButton = new RoundButton(Utils.createImageIcon("/resources/images/buttons/next.png", buttonText));
        nextToHighScoreButton.setPressedIcon(Utils.createImageIcon("/resources/images/buttons/nextP.png", buttonText));
        nextToHighScoreButton.setRolloverIcon(Utils.createImageIcon("/resources/images/buttons/nextR.png", buttonText));
        nextToHighScoreButton.setMargin(new Insets(0, 0, 0, 0));
        nextToHighScoreButton.setVisible(false);
        nextToHighScoreButton.addActionListener(new ActionListener() {
            
            
            @Override
            public void actionPerformed(ActionEvent e) {
                FrLogger.debug("fire actionPerformed(ActionEvent e)");
                // This second "next" button reuses the next icons but returns to the startup
                // screen rather than the high score screen.
                controller.getContext().showStartupScreen();
            }
        });
        
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(nextToHighScoreButton, gridBagConstraints);
        
        nextToHighScoreButton.setVisible(false);
        
        
    }
    
    

    private void addStopButton() {


        String buttonText = "stop";
        
        stopButton = new RoundButton(Utils.createImageIcon("/resources/images/buttons/stop.png", buttonText));
        stopButton.setPressedIcon(Utils.createImageIcon("/resources/images/buttons/stopP.png", buttonText));
        stopButton.setRolloverIcon(Utils.createImageIcon("/resources/images/buttons/stopR.png", buttonText));
        stopButton.setMargin(new Insets(0, 0, 0, 0));
        stopButton.addActionListener(new ActionListener() {
            
            
            @Override
            public void actionPerformed(ActionEvent e) {
                FrLogger.debug("fire actionPerformed(ActionEvent e)");
                controller.getContext().stop();
            }
        });
        
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // Shares cell (2,0) with the high score button; stop starts hidden and high score starts
        // visible.
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(stopButton, gridBagConstraints);
        stopButton.setVisible(false);
        
            
    }
    

    private void addHighScoreButton() {


        String buttonText = "highscore";
        
        highScoreButton = new RoundButton(Utils.createImageIcon("/resources/images/buttons/highScore.png", buttonText));
        highScoreButton.setPressedIcon(Utils.createImageIcon("/resources/images/buttons/highScoreP.png", buttonText));
        highScoreButton.setRolloverIcon(Utils.createImageIcon("/resources/images/buttons/highScoreR.png", buttonText));
        highScoreButton.setMargin(new Insets(0, 0, 0, 0));
        highScoreButton.addActionListener(new ActionListener() {
            
            
            @Override
            public void actionPerformed(ActionEvent e) {
                FrLogger.debug("fire actionPerformed(ActionEvent e)");
                
                controller.getContext().showHighScore();
                
            }
        });
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(highScoreButton, gridBagConstraints);
        
        // At creation the visible buttons are play in column 1 and high score in column 2.
        highScoreButton.setVisible(true);
        
            
    }
    

    private void addSpacer() {
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        
        // The 150 x 0 rigid area fills column 0 so the buttons start 150 px in from the panel's
        // left margin.
        add(Box.createRigidArea(new Dimension(150, 0)), gridBagConstraints);
    }


    /**
     * @return the playButton
     */
    public JButton getPlayButton() {
        // Like every getter here, this returns null until addControlButtons() has run.
        return playButton;
    }


    /**
     * @return the stopButton
     */
    public JButton getStopButton() {
        return stopButton;
    }


    /**
     * @return the pauseButton
     */
    public JButton getPauseButton() {
        return pauseButton;
    }


    public JButton getNextToNickButton() {
        return nextToNickButton;
    }


    public JButton getNextToHighScoreButton() {
        return nextToHighScoreButton;
    }


    /**
     * Unlike the other getters, this one returns the RoundButton type.
     */
    public RoundButton getHighScoreButton() {
        return highScoreButton;
    }
    
    
}
