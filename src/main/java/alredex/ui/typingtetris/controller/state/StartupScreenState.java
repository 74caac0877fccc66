/*
 * Handles the startup screen, from which the player either starts a game or opens the high score
 * list. play clears the nick and resets the score label, buttons, timing, score and table model.
 * It also stores the slider's level as the startup level and switches to PlayingState.
 * showHighScore loads the top 10 for the current game name and switches to HighScoreState. Other
 * events are ignored.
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

public class StartupScreenState extends AbstractTypingTetrisState implements TypingTetrisState {

	public StartupScreenState(TypingTetrisController controller,
			TypingTetrisContext context) {
		super(controller, context);
	}

	@Override
	public void showStartupScreen() {
		// do nothing

	}

	@Override
	public void play() {
		MainPanel mainPanel = controller.getMainPanel();
		JTextField hiddenTextField = mainPanel.getMainLayeredPane()
				.getHiddenTextField();

		// clear player nick
		mainPanel.getMainLayeredPane().getNickPanel().getNickTextField()
				.setText("");
		// set player score
		mainPanel.getScorePanel().getScoreLabel().setText("0");

		// update buttons panel
		ControlButtonsPanel controlButtonsPanel = mainPanel
				.getControlButtonsPanel();
		controlButtonsPanel.getPlayButton().setVisible(false);
		controlButtonsPanel.getHighScoreButton().setVisible(false);
		controlButtonsPanel.getPauseButton().setVisible(true);
		controlButtonsPanel.getStopButton().setVisible(true);
		// update score panel
		mainPanel.getScorePanel().getDisplayModePanel().setEnabled(false);
		mainPanel.getScorePanel().getDisplayControlPanel().setEnabled(false);

		// set start level
		int level = mainPanel.getScorePanel().getDisplayControlPanel()
				.getLevelSliderPanel().getSlider().getValue();
		FrLogger.debug("LEVEL=" + level);
		// set start level in game context
		context.setStartupLevel(level);
		TypingTetrisTableModel model = controller.getTableModel();
		model.setLevel(level);

		// update hidden text field
		hiddenTextField.setText("");
		hiddenTextField.setEnabled(true);
		hiddenTextField.setEditable(true);
		hiddenTextField.requestFocus();

		// reset time
		context.resetTime();
		// reset score
		context.resetScore();
		context.setStartTime(Calendar.getInstance().getTimeInMillis());

		// table model
		model.reset();
		model.play();

		mainPanel.getMainLayeredPane().moveToFront(
				mainPanel.getMainLayeredPane().getTypingTetrisTable());

		context.setActualState(context.getPlayingState());

	}

	@Override
	public void pause() {
		// do nothing

	}

	@Override
	public void wordsTyping(String typedText) {
		// do nothing

	}

	@Override
	public void showHighScore() {
		// Opened from the startup screen, the list is only read, never written. A failure to load
		// it falls back to sample scores.
		List<ScoreBean> highScoreList = new ArrayList<ScoreBean>();
		MainPanel mainPanel = controller.getMainPanel();
		ControlButtonsPanel controlButtonsPanel = mainPanel
				.getControlButtonsPanel();
		HighScorePanel highScorePanel = mainPanel.getMainLayeredPane()
				.getHighScorePanel();
		HighScoreTableModel highScoreTableModel = (HighScoreTableModel) highScorePanel
				.getHighScoreTable().getModel();

		// update buttons panel
		controlButtonsPanel.getPlayButton().setVisible(false);
		controlButtonsPanel.getHighScoreButton().setVisible(false);
		// This button is how the player leaves the high score screen;
		// HighScoreState.showStartupScreen hides it again.
		controlButtonsPanel.getNextToHighScoreButton().setVisible(true);

		// load high score
		try {
			highScoreList = ServiceFactory.getInstance()
					.getHighScoreService()
					.getTop10HighScore(
							context.getGameName().getGameName());
			highScoreTableModel.setData(highScoreList);
		} catch (SocketSecurityException e) {
			Utils.showInfoMessage(null,
					Labels.SECURITY_EXCEPTION_LABEL.getLabel());
			highScoreTableModel.generateSampleTopScores();
		} catch (DatabaseException e) {
			e.printStackTrace();
			Utils.showErrorMessage(null,
					Labels.DATABASE_EXCEPTION_LABEL.getLabel());
			highScoreTableModel.generateSampleTopScores();
		}

		// show high score
		highScorePanel.setVisible(true);
		mainPanel.getMainLayeredPane().moveToFront(highScorePanel);

		// change state
		context.setActualState(context.getHighScoreState());

	}

	@Override
	public void endGame() {
		// do nothing
	}

	@Override
	public void restart() {
		// do nothing
	}

}
