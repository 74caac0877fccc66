package alredex.ui.typingtetris.controller.state;

import static org.junit.Assert.assertEquals;

import alredex.app.AppletTestSupport;
import alredex.ui.commons.model.WordsFactory;
import alredex.ui.typingtetris.controller.ShuffleTypingTetrisControllerImpl;
import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.model.TypingTetrisTableModel;

import org.junit.Before;
import org.junit.Test;

/**
 * A game at level 3, started at level 3, with 10 words of 50 letters typed in one minute, over a
 * word list whose words have 2 and 4 letters.
 */
public class ScoreRulesTest {

	private TypingTetrisTableModel model;
	private TypingTetrisController controller;

	@Before
	public void game() {
		AppletTestSupport.loadLabels();
		WordsFactory.getInstance().clear();
		WordsFactory.getInstance().add(new String[] { "ab", "abcd" });
		model = new TypingTetrisTableModel();
		model.setLevel(3);
		model.setCorrectTypedWords(10);
		model.setCorrectTypedChars(50);
		controller = new ShuffleTypingTetrisControllerImpl();
		controller.setTableModel(model);
	}

	private int score(TypingTetrisContext context) {
		context.setStartupLevel(3);
		context.setPlayingTime(60000);
		context.setStartTime(System.currentTimeMillis());
		context.countScore(model);
		return context.getScore();
	}

	@Test
	public void shuffleScoreCreditsEachSkippedLevelByItsWordLengths() {
		// levels, rates, words and letters, 2 * 15 skipped words, 15 * 2.0 + 15 * 3.0 skipped letters
		assertEquals(2 * 100 + 3 * (50 + 10) + 10 + 50 + 30 + 75, score(new ShuffleTypingTetrisContext(controller)));
	}

	@Test
	public void classicScoreCreditsSkippedLevelsByTheAverageWordLength() {
		// as above, with 2 * 15 * 3.0 skipped letters
		assertEquals(2 * 100 + 3 * (50 + 10) + 10 + 50 + 30 + 90, score(new TypingTetrisContext(controller)));
	}
}
