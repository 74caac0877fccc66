/*
 * Each test empties the high score table, starts the shuffle applet, then reads the high score
 * panel's model after saving scores or ending a game. Scores are inserted through the service
 * layer, so the panel shows what the backend ranks and filters. waitForTheHighScores must pass
 * before the model is read. The two failure tests change a system property or install a security
 * manager and restore it in finally, since both are process-wide.
 */
package alredex.app;

import static alredex.app.AppletTestSupport.click;
import static alredex.app.AppletTestSupport.closeDialog;
import static alredex.app.AppletTestSupport.onEdt;
import static alredex.app.AppletTestSupport.type;
import static alredex.app.AppletTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import alredex.dao.beans.ScoreBean;
import alredex.service.ServiceFactory;
import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.model.HighScoreTableModel;
import alredex.ui.typingtetris.model.TypingTetrisTableModel;
import alredex.ui.typingtetris.view.ControlButtonsPanel;
import alredex.ui.typingtetris.view.HighScoreTable;
import alredex.ui.typingtetris.view.MainLayeredPane;

import java.awt.Component;
import java.awt.Font;
import java.net.SocketPermission;
import java.security.Permission;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

/**
 * High scores on MySQL from the applet: the top 10, the two ends of a game,
 * and the two error paths.
 */
public class HighScoreGameTest {

	private TypingTetrisController controller;
	private MainLayeredPane layers;
	private ControlButtonsPanel buttons;
	private HighScoreTableModel scores;

	@Before
	public void startApplet() throws Exception {
		// Clearing first keeps scores from other tests out of the counts and ranks asserted below.
		AppletTestSupport.clearHighScores();
		controller = AppletTestSupport.controller(AppletTestSupport.start("alredex.app.ShuffleTypingTetrisApplet",
				"lang=EN", "resMan=LocalResourceManager"));
		layers = controller.getMainPanel().getMainLayeredPane();
		buttons = controller.getMainPanel().getControlButtonsPanel();
		scores = (HighScoreTableModel) layers.getHighScorePanel().getHighScoreTable().getModel();
	}

	/**
	 * Goes straight to the high score service, not through the GUI; the bean's remaining figures
	 * are the fixed ones from AppletTestSupport.score.
	 */
	private static void save(String nickname, int score, String gameName, String lang) throws Exception {
		ServiceFactory.getInstance().getHighScoreService().insertScore(AppletTestSupport.score(nickname, score, gameName, lang));
	}

	private void waitForTheHighScores() throws Exception {
		// Polled on the event thread; position 0 means the high score panel is the topmost
		// component within its layer of the layered pane.
		waitFor("the high scores", 30000, () -> buttons.getNextToHighScoreButton().isVisible()
				&& layers.getPosition(layers.getHighScorePanel()) == 0);
	}

	/**
	 * The fallback list is told apart by its last entry, "Player1"; every score saved by these
	 * tests has a lowercase nickname, so a database result cannot match.
	 */
	private boolean sampleScores() {
		return "Player1".equals(scores.getTopScores().get(scores.getTopScores().size() - 1).getNickname());
	}

	@Test
	public void theHighScoreButtonShowsTheTop10AndNextReturns() throws Exception {
		// Eleven STT/EN scores of 100 to 1100, one more than the table shows, so the lowest must
		// fall off.
		for (int i = 1; i <= 11; i++) {
			save("player" + i, i * 100, "STT", "EN");
		}
		// A score of 1000 ties with player10. Both share rank 2, and the next score gets rank 4,
		// as asserted below.
		save("tied", 1000, "STT", "EN");
		// These two outrank everything but have another language or another game name, so they
		// must be left out of the list.
		save("polish", 5000, "STT", "PL");
		save("classic", 5000, "TT", "EN");
		click(buttons.getHighScoreButton());
		waitForTheHighScores();
		List<ScoreBean> top = scores.getTopScores();
		assertEquals(10, top.size());
		assertEquals("player11", top.get(0).getNickname());
		assertEquals("tied", top.get(1).getNickname());
		assertEquals(2, top.get(1).getRank());
		assertEquals(2, top.get(2).getRank());
		assertEquals(4, top.get(3).getRank());
		assertEquals("player11", scores.getValueAt(0, 1));
		// Column 1 is the nickname and column 2 the score, 11 * 100 = 1100.
		assertEquals(1100, scores.getValueAt(0, 2));

		click(buttons.getNextToHighScoreButton());
		waitFor("the startup screen", 5000, () -> buttons.getPlayButton().isVisible()
				&& layers.getPosition(layers.getStartupScreenPanel()) == 0);
		assertTrue(buttons.getHighScoreButton().isVisible());
		assertFalse(layers.getHighScorePanel().isVisible());
	}

	@Test
	public void gameOverWithoutALevelShowsTheTop10AndTheNotice() throws Exception {
		save("champion", 100000, "STT", "EN");
		TypingTetrisTableModel model = controller.getTableModel();
		// A copy-on-write list lets the listeners add to it while the test thread later reads it.
		List<Object> notices = new CopyOnWriteArrayList<Object>();
		model.addWordsTypedIncorrectListener((o, arg) -> notices.add(arg));
		model.addEndGameListener((o, arg) -> notices.add(arg));
		// 14 is the slider's maximum, so words fall fastest and, untouched, the stack fills and
		// ends the game without a level gained.
		AppletTestSupport.play(controller, 14);
		// The notice must be closed before the high score panel comes up.
		assertEquals(Labels.AT_LEAST_ONE_LEVEL_TO_SAVE_IN_HS.getLabel(), closeDialog());
		// the 15 words that land and the end of the game hand their listeners the model
		assertEquals(Collections.nCopies(16, model), notices);
		waitForTheHighScores();
		assertFalse(buttons.getPlayButton().isVisible());
		// Only the champion is listed, so the finished game was not saved.
		assertEquals(1, scores.getTopScores().size());
		assertEquals("champion", scores.getTopScores().get(0).getNickname());
		assertEquals(14, controller.getTableModel().getLevel());
	}

	@Test
	public void gameOverAfterALevelUpSavesTheScoreUnderAGoodNick() throws Exception {
		save("champion", 100000, "STT", "EN");
		AppletTestSupport.play(controller, 14);
		final TypingTetrisTableModel model = controller.getTableModel();
		JTextField field = layers.getHiddenTextField();
		// Fifteen correct words raise level 14 to 15, and gaining a level is what lets the score
		// be saved.
		for (int i = 0; i < 15; i++) {
			type(field, model.getWordsToType().getWords());
		}
		assertEquals(15, model.getLevel());
		waitFor("the nick screen", 30000, () -> buttons.getNextToNickButton().isVisible()
				&& layers.getPosition(layers.getNickPanel()) == 0);

		final JTextField nick = layers.getNickPanel().getNickTextField();
		// One name is padded with spaces and the other has 21 letters; both get the length message
		// and leave the nick screen in place.
		for (String wrong : new String[] { " abcd ", "abcdefghijklmnopqrstu" }) {
			onEdt(() -> {
				nick.setText(wrong);
				return null;
			});
			click(buttons.getNextToNickButton());
			assertEquals(Labels.INCORRECT_NICKNAME_LENGTH.getLabel(), closeDialog());
			assertTrue(buttons.getNextToNickButton().isVisible());
		}
		onEdt(() -> {
			nick.setText("abcde");
			return null;
		});
		click(buttons.getNextToNickButton());
		waitForTheHighScores();

		List<ScoreBean> top = scores.getTopScores();
		// The champion's 100000 stays first, so the new score is second with rank 2.
		assertEquals(2, top.size());
		ScoreBean me = top.get(1);
		assertEquals("abcde", me.getNickname());
		assertTrue(me.isCurrentPlayer());
		assertEquals(15, me.getGameLevel());
		assertEquals(15, me.getCorrectWords());
		assertEquals(controller.getContext().getScore(), me.getScore());
		assertEquals(2, me.getRank());
		final HighScoreTable table = layers.getHighScorePanel().getHighScoreTable();
		Font[] fonts = onEdt(() -> new Font[] { font(table, 0), font(table, 1) });
		assertFalse(fonts[0].isBold());
		assertTrue(fonts[1].isBold());
	}

	/**
	 * Renders column 1 of a row as the table would paint it and returns its font; callers run it
	 * on the event thread.
	 */
	private static Font font(HighScoreTable table, int row) {
		Component cell = table.prepareRenderer(table.getCellRenderer(row, 1), row, 1);
		return cell.getFont();
	}

	@Test
	public void anUnreachableDatabaseGivesAMessageThenSampleScores() throws Exception {
		// Points the MySQL URL at port 1 on the local host; setProperty returns the old value,
		// which finally puts back.
		String url = System.setProperty("highscore.mysql.url", "jdbc:mysql://127.0.0.1:1/highscore_db");
		try {
			click(buttons.getHighScoreButton());
			assertEquals(Labels.DATABASE_EXCEPTION_LABEL.getLabel(), closeDialog());
			waitForTheHighScores();
			// After the message, the panel shows the sample scores instead of staying empty.
			assertTrue(sampleScores());
		} finally {
			System.setProperty("highscore.mysql.url", url);
		}
	}

	@Test
	public void aRefusedSocketPermissionGivesAMessageThenSampleScores() throws Exception {
		// Refuses only socket permissions whose host starts with that name and allows every other
		// check.
		System.setSecurityManager(new java.lang.SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
				if (perm instanceof SocketPermission && perm.getName().startsWith("wordgame.example")) {
					throw new SecurityException("refused");
				}
			}
		});
		try {
			click(buttons.getHighScoreButton());
			assertEquals(Labels.SECURITY_EXCEPTION_LABEL.getLabel(), closeDialog());
			waitForTheHighScores();
			assertTrue(sampleScores());
		} finally {
			// Removing the manager here keeps it from affecting later tests in the same JVM.
			System.setSecurityManager(null);
		}
	}
}
