/*
 * Handles a running game. Typed text from the hidden field goes straight to the table model.
 * pause, showStartupScreen and endGame each record an end time and count the playing time before
 * they pause, stop or finish the game. endGame also decides whether the result may enter the high
 * score list. Control then moves to PausedState, the startup screen state, HighScoreState or
 * EnterNickState.
 */
package alredex.ui.typingtetris.controller.state;

import alredex.app.Labels;
import alredex.dao.beans.ScoreBean;
import alredex.dao.exceptions.DatabaseException;
import alredex.service.ServiceFactory;
import alredex.ui.commons.FrLogger;
import alredex.ui.commons.Utils;
import alredex.ui.typingtetris.SocketSecurityException;
import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.model.HighScoreTableModel;
import alredex.ui.typingtetris.model.TypingTetrisTableModel;
import alredex.ui.typingtetris.view.ControlButtonsPanel;
import alredex.ui.typingtetris.view.HighScorePanel;
import alredex.ui.typingtetris.view.MainPanel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class PlayingState extends AbstractTypingTetrisState implements TypingTetrisState {

	public PlayingState(TypingTetrisController controller, TypingTetrisContext context) {
		super(controller, context);
	}

	@Override
	public void showStartupScreen() {

		MainPanel mainPanel = controller.getMainPanel();
		JTextField hiddenTextField = mainPanel.getMainLayeredPane().getHiddenTextField();

		// update buttons panel
		ControlButtonsPanel controlButtonsPanel = mainPanel.getControlButtonsPanel();
		controlButtonsPanel.getPlayButton().setVisible(true);
		controlButtonsPanel.getHighScoreButton().setVisible(true);
		controlButtonsPanel.getPauseButton().setVisible(false);
		controlButtonsPanel.getStopButton().setVisible(false);

		// update score panel
		mainPanel.getScorePanel().getDisplayModePanel().setEnabled(true);
		mainPanel.getScorePanel().getDisplayControlPanel().setEnabled(true);

		// update hidden text field
		controller.clearHiddenTextField();
		// The hidden field is cleared and disabled so no further keystrokes reach the table model
		// once the game is left.
		hiddenTextField.setEnabled(false);
		hiddenTextField.requestFocus();

		// set end time
		context.setEndTime(Calendar.getInstance().getTimeInMillis());

		context.countPlayingTime();
		controller.getTableModel().stop();

		// show startup screen
		mainPanel.getMainLayeredPane().moveToFront(mainPanel.getMainLayeredPane()
				.getStartupScreenPanel());

		// change state
		context.setActualState(context.getStartupScreenState());

	}

	@Override
	public void wordsTyping(String typedText) {
		// The typed text is logged and forwarded unchanged to the table model.
		FrLogger.debug("Typing word =" + typedText);
		controller.getTableModel().setTypingWords(typedText);
	}

	@Override
	public void showHighScore() {
		// do nothing

	}

	@Override
	public void play() {
		// do nothing

	}

	@Override
	public void pause() {
		MainPanel mainPanel = controller.getMainPanel();
		JTextField hiddenTextField = mainPanel.getMainLayeredPane().getHiddenTextField();
		// The field stays enabled but is no longer editable, so PausedState.play only has to make
		// it editable again.
		hiddenTextField.setEditable(false);
		// update buttons panel
		ControlButtonsPanel controlButtonsPanel = mainPanel.getControlButtonsPanel();
		controlButtonsPanel.getPlayButton().setVisible(true);
		controlButtonsPanel.getPauseButton().setVisible(false);
		// set end time
		context.setEndTime(Calendar.getInstance().getTimeInMillis());
		context.countPlayingTime();

		controller.getTableModel().pause();
		context.setActualState(context.getPausedState());
	}

	@Override
	public void restart() {
		// do nothing

	}

	@Override
	public void endGame() {
		// show high score or enter nick
		List<ScoreBean> highScoreList = new ArrayList<ScoreBean>();
		MainPanel mainPanel = controller.getMainPanel();
		ControlButtonsPanel controlButtonsPanel = mainPanel.getControlButtonsPanel();
		TypingTetrisTableModel tableModel = controller.getTableModel();
		HighScorePanel highScorePanel = mainPanel.getMainLayeredPane().getHighScorePanel();
		HighScoreTableModel highScoreTableModel = (HighScoreTableModel) highScorePanel
				.getHighScoreTable().getModel();
		JTextField hiddenTextField = mainPanel.getMainLayeredPane().getHiddenTextField();

		controller.clearHiddenTextField();
		hiddenTextField.setEnabled(false);

		// set end time
		context.setEndTime(Calendar.getInstance().getTimeInMillis());
		context.countPlayingTime();
		// update buttons panel
		controlButtonsPanel.getPlayButton().setVisible(false);
		controlButtonsPanel.getPauseButton().setVisible(false);
		controlButtonsPanel.getStopButton().setVisible(false);

		// Only a game that rose at least one level above the chosen startup level may be saved.
		// Starting at level 3 and ending at 3 gives 0, which shows the current top 10 with a
		// notice. Ending at 4 gives 1, which opens the nick screen handled by EnterNickState.
		if (tableModel.getLevel() - context.getStartupLevel() < 1) {
			try {
				// A failure to load the list falls back to sample scores, so the panel still has
				// rows to show.
				highScoreList = ServiceFactory.getInstance().getHighScoreService().getTop10HighScore(
						context.getGameName().getGameName());
				highScoreTableModel.setData(highScoreList);
			} catch (SocketSecurityException e) {
				Utils.showInfoMessage(null,
						Labels.SECURITY_EXCEPTION_LABEL.getLabel());
				highScoreTableModel.generateSampleTopScores();
			} catch (DatabaseException e) {
				Utils.showErrorMessage(null,
						Labels.DATABASE_EXCEPTION_LABEL.getLabel());
				highScoreTableModel.generateSampleTopScores();
			}

			// The notice is queued with invokeLater, so it opens after this handler has brought
			// the high score panel forward. It is positioned relative to the game table component.
			SwingUtilities.invokeLater(new Runnable() {

				public void run() {
					Utils
							.showInfoMessage(controller.getMainPanel().getMainLayeredPane()
									.getTypingTetrisTable(),
									Labels.AT_LEAST_ONE_LEVEL_TO_SAVE_IN_HS.getLabel());
				}
			});
			mainPanel.getMainLayeredPane().moveToFront(highScorePanel);
			context.setActualState(context.getHighScoreState());
			controlButtonsPanel.getNextToHighScoreButton().setVisible(true);
			highScorePanel.setVisible(true);
		} else {

			// show nick screen
			controlButtonsPanel.getNextToNickButton().setVisible(true);
			mainPanel.getMainLayeredPane().getNickPanel().getNickTextField().requestFocus();
			mainPanel.getMainLayeredPane().moveToFront(mainPanel.getMainLayeredPane().getNickPanel());
			context.setActualState(context.getEnterNickState());
		}
	}

}
