/*
 * Handles the screen where a player who gained at least one level types a nick; only showHighScore
 * acts and the other events are ignored. It gathers the results from the table model and context,
 * checks the nick, sends the score to the high-score service, fills the high score table with the
 * list it returns and moves to HighScoreState.
 */
package alredex.ui.typingtetris.controller.state;

import alredex.app.Labels;
import alredex.dao.beans.ScoreBean;
import alredex.dao.exceptions.DatabaseException;
import alredex.service.ServiceFactory;
import alredex.ui.commons.Utils;
import alredex.ui.typingtetris.SocketSecurityException;
import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.model.HighScoreTableModel;
import alredex.ui.typingtetris.model.TypingTetrisTableModel;
import alredex.ui.typingtetris.view.ControlButtonsPanel;
import alredex.ui.typingtetris.view.HighScorePanel;
import alredex.ui.typingtetris.view.MainPanel;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.JTextField;

public class EnterNickState extends AbstractTypingTetrisState implements TypingTetrisState {

	public EnterNickState(TypingTetrisController controller, TypingTetrisContext context) {
		super(controller, context);
	}

	@Override
	public void showStartupScreen() {
		// do nothing
	}

	@Override
	public void play() {
		// do nothing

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
		// Saves the finished game's score under the typed nick and shows the high score table. If
		// the nick is rejected the method returns before anything is saved or shown, so the state
		// stays the same and the player can correct the nick.
		List<ScoreBean> highScoreList = new ArrayList<ScoreBean>();
		MainPanel mainPanel = controller.getMainPanel();
		ControlButtonsPanel controlButtonsPanel = mainPanel.getControlButtonsPanel();
		TypingTetrisTableModel tableModel = controller.getTableModel();
		HighScorePanel highScorePanel = mainPanel.getMainLayeredPane().getHighScorePanel();
		HighScoreTableModel highScoreTableModel = (HighScoreTableModel) highScorePanel
				.getHighScoreTable().getModel();

		// collect player score
		int correctTypedChars = tableModel.getCorrectTypedChars();
		// The rates use the seconds of playing time the context counted when PlayingState.endGame
		// ran.
		int correctTypedCharsPerMinute = context.countPerMin(correctTypedChars,
				context.getPlayingTimeInSec());
		int correctTypedWords = tableModel.getCorrectTypedWords();
		int correctTypedWordsPerMinute = context.countPerMin(correctTypedWords,
				context.getPlayingTimeInSec());
		Date date = new Date(Calendar.getInstance().getTimeInMillis());
		int reachedLevel = tableModel.getLevel();
		String gameName = context.getGameName().getGameName();
		int scoreId = 0;
		int webGameId = 0;
		int score = context.getScore();
		JTextField nickTextField = mainPanel.getMainLayeredPane().getNickPanel()
				.getNickTextField();
		// Surrounding spaces are trimmed before the length check, so "  abc  " counts as 3
		// characters and is rejected.
		String nick = nickTextField.getText().trim();
		if (!isValidNickLength(nick)) {
			nickTextField.requestFocus();
			Utils.showInfoMessage(null,
					Labels.INCORRECT_NICKNAME_LENGTH.getLabel());
			return;
		}
		ScoreBean scoreBean = new ScoreBean(correctTypedChars, correctTypedCharsPerMinute,
				correctTypedWords, correctTypedWordsPerMinute, date, reachedLevel, gameName,
				scoreId, nick, webGameId, 0, score, Labels.getLang());
		// populate model
		try {
			// The service stores the score and returns the list to show. If either the security or
			// the database exception is thrown, sample scores fill the table instead, and the
			// method still goes on to the high score screen.
			highScoreList = ServiceFactory.getInstance().getHighScoreService()
					.insertAndGetHsWithPlayerScore(scoreBean);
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

		// update buttons panel
		controlButtonsPanel.getNextToNickButton().setVisible(false);
		// The nick screen's next button is swapped for the one that leaves the high score screen,
		// which HighScoreState.showStartupScreen hides again.
		controlButtonsPanel.getNextToHighScoreButton().setVisible(true);

		// show high score
		highScorePanel.setVisible(true);
		mainPanel.getMainLayeredPane().moveToFront(highScorePanel);

		// change state
		context.setActualState(context.getHighScoreState());

	}

	/**
	 * Validates nick length.
	 * 
	 * @param nick
	 * @return true if nick length is between 5 and 20.
	 */
	private boolean isValidNickLength(String nick) {
		// Both bounds are inclusive: lengths 5 and 20 pass, while 4 and 21 fail.
		if (nick.length() < 5 || nick.length() > 20) {
			return false;
		}
		return true;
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
