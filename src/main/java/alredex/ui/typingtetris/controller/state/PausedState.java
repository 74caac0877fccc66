/*
 * Handles a paused game. play and pause both resume it: the hidden text field becomes editable
 * again, a new start time is recorded, the table model resumes and the context switches to
 * PlayingState. showStartupScreen abandons the game instead, stopping the table model and
 * returning to the startup screen without computing a score or touching the high score list.
 */
package alredex.ui.typingtetris.controller.state;

import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.model.TypingTetrisTableModel;
import alredex.ui.typingtetris.view.ControlButtonsPanel;
import alredex.ui.typingtetris.view.MainPanel;

import java.util.Calendar;

import javax.swing.JTextField;

public class PausedState extends AbstractTypingTetrisState implements TypingTetrisState {

	public PausedState(TypingTetrisController controller, TypingTetrisContext context) {
		super(controller, context);
	}

	@Override
	public void showStartupScreen() {
		// update hidden text field
		MainPanel mainPanel = controller.getMainPanel();
		JTextField hiddenTextField = mainPanel.getMainLayeredPane().getHiddenTextField();
		// The hidden field is cleared and disabled so keystrokes made on the startup screen do not
		// reach the game.
		controller.clearHiddenTextField();
		hiddenTextField.setEnabled(false);
		hiddenTextField.requestFocus();

		// update buttons panel
		ControlButtonsPanel controlButtonsPanel = mainPanel.getControlButtonsPanel();
		controlButtonsPanel.getPlayButton().setVisible(true);
		controlButtonsPanel.getHighScoreButton().setVisible(true);
		controlButtonsPanel.getPauseButton().setVisible(false);
		controlButtonsPanel.getStopButton().setVisible(false);

		// update score panel
		mainPanel.getScorePanel().getDisplayModePanel().setEnabled(true);
		mainPanel.getScorePanel().getDisplayControlPanel().setEnabled(true);

		// stop table
		TypingTetrisTableModel tableModel = controller.getTableModel();
		tableModel.stop();

		// show startup screen
		mainPanel.getMainLayeredPane().moveToFront(mainPanel.getMainLayeredPane()
				.getStartupScreenPanel());

		// change state
		context.setActualState(context.getStartupScreenState());

	}

	@Override
	public void wordsTyping(String typedText) {
		// do nothing

	}

	@Override
	public void showHighScore() {
		// do nothing

	}

	@Override
	public void play() {
		// update hidden text field
		MainPanel mainPanel = controller.getMainPanel();
		JTextField hiddenTextField = mainPanel.getMainLayeredPane().getHiddenTextField();
		hiddenTextField.setEnabled(true);
		hiddenTextField.setEditable(true);
		hiddenTextField.requestFocus();
		// update buttons panel
		ControlButtonsPanel controlButtonsPanel = mainPanel.getControlButtonsPanel();
		controlButtonsPanel.getPlayButton().setVisible(false);
		controlButtonsPanel.getPauseButton().setVisible(true);

		// set start time
		context.setStartTime(Calendar.getInstance().getTimeInMillis());

		controller.getTableModel().play();

		context.setActualState(context.getPlayingState());

	}

	@Override
	public void pause() {
		// Pressing pause while paused acts as a toggle and resumes the game.
		play();
	}

	@Override
	public void restart() {
		// do nothing

	}

	@Override
	public void endGame() {
		// do nothing

	}

}
