/*
 * Each test starts a fresh English shuffle applet, keeps its model, table, buttons, hidden field
 * and slider, and plays from a chosen starting level. Input goes through the hidden field's key
 * listeners on the event thread, so the model can be read right after each typed word. stopGame
 * stops the context on the event thread after every test, so no game keeps running into the next
 * one.
 */
package alredex.app;

import static alredex.app.AppletTestSupport.click;
import static alredex.app.AppletTestSupport.onEdt;
import static alredex.app.AppletTestSupport.rendered;
import static alredex.app.AppletTestSupport.renderedFallingWord;
import static alredex.app.AppletTestSupport.type;
import static alredex.app.AppletTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.model.TetrisMode;
import alredex.ui.typingtetris.model.TypingTetrisTableModel;
import alredex.ui.typingtetris.view.ControlButtonsPanel;
import alredex.ui.typingtetris.view.MainPanel;
import alredex.ui.typingtetris.view.TypingTetrisTable;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.util.AbstractMap;
import java.util.Arrays;

import javax.swing.JSlider;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Plays Shuffle Typing Tetris through the applet's buttons, slider and hidden field.
 */
public class ShuffleGameTest {

	private TypingTetrisController controller;
	private MainPanel main;
	private TypingTetrisTableModel model;
	private TypingTetrisTable table;
	private ControlButtonsPanel buttons;
	private JTextField field;
	private JSlider slider;

	@Before
	public void startApplet() throws Exception {
		controller = AppletTestSupport.controller(AppletTestSupport.start("alredex.app.ShuffleTypingTetrisApplet",
				"lang=EN", "resMan=LocalResourceManager"));
		main = controller.getMainPanel();
		model = controller.getTableModel();
		table = main.getMainLayeredPane().getTypingTetrisTable();
		buttons = main.getControlButtonsPanel();
		field = main.getMainLayeredPane().getHiddenTextField();
		slider = main.getScorePanel().getDisplayControlPanel().getLevelSliderPanel().getSlider();
	}

	@After
	public void stopGame() throws Exception {
		onEdt(() -> {
			controller.getContext().stop();
			return null;
		});
	}

	private void play(int level) throws Exception {
		AppletTestSupport.play(controller, level);
	}

	/**
	 * Sorting gives every shuffle of a word the same key, e.g. "tac" and "cat" both become "act".
	 */
	private static String sorted(String word) {
		char[] letters = word.toCharArray();
		Arrays.sort(letters);
		return new String(letters);
	}

	@Test
	public void wordsFallShuffledAndTypingKeepsOnlyTheRightLetters() throws Exception {
		play(5);
		final String word = model.getWordsToType().getWords();
		String next = model.getNextWords();
		final int row = model.getActualIndexToType();
		// Waiting for one row of fall puts the word on the board before any typing.
		waitFor("the word to fall a row", 3000, () -> model.getActualIndexToType() > row);
		// A single wrong letter is dropped, leaving the field empty.
		type(field, "#");
		assertEquals("", field.getText());
		// The correct prefix stays and only the trailing wrong letter is removed.
		type(field, word.substring(0, word.length() - 1) + "#");
		assertEquals(word.substring(0, word.length() - 1), field.getText());
		type(field, word);
		waitFor("the score to rise", 3000, () -> !"0".equals(main.getScorePanel().getScoreLabel().getText()));
		assertEquals(String.valueOf(controller.getContext().getScore()), main.getScorePanel().getScoreLabel().getText());
		// Finishing a word makes the preview the new falling word.
		assertEquals(next, model.getWordsToType().getWords());
		assertEquals(1, model.getCorrectTypedWords());

		// the preview and the falling word show all their letters, shuffled
		boolean longFalling = false;
		boolean longNext = false;
		// One- and two-letter words show little of a shuffle, so the loop runs until a longer word
		// has appeared both falling and in the preview, for at most 14 words.
		for (int i = 0; i < 14 && !(longFalling && longNext); i++) {
			String falling = model.getWordsToType().getWords();
			next = model.getNextWords();
			assertEquals(sorted(next), sorted((String) table.getValueAt(0, 0)));
			assertEquals(sorted(falling), sorted(renderedFallingWord(table).getKey()));
			longFalling |= falling.length() > 2;
			longNext |= next.length() > 2;
			type(field, falling);
		}
		assertTrue(longFalling && longNext);
	}

	@Test
	public void aMissedWordJoinsTheStackInRed() throws Exception {
		// At level 14 an untyped word lands within the wait.
		play(14);
		String word = model.getWordsToType().getWords();
		waitFor("the word to land", 10000, () -> model.getWrongTypedWords().size() > 0);
		assertEquals(word, model.getWrongTypedWords().get(0));
		int bottom = model.getRowCount() - 1;
		assertEquals(word, table.getValueAt(bottom, 0));
		// The landed word stays in the bottom row and is painted red from its first letter.
		assertEquals(new AbstractMap.SimpleEntry<String, Color>(word, Color.RED), rendered(table, bottom));
	}

	@Test
	public void aTypedBombWordClearsTheTopOfTheStack() throws Exception {
		play(14);
		// Three stacked words give each bomb size something to clear.
		waitFor("three words to land", 15000, () -> model.getWrongTypedWords().size() >= 3);
		for (int i = 0; i < 60; i++) {
			TetrisMode mode = model.getTetrisMode();
			int stacked = model.getWrongTypedWords().size();
			type(field, model.getWordsToType().getWords());
			if (mode != TetrisMode.DEFAULT) {
				// small, medium, large and mega bombs clear 1, 2, 3 and all words
				int cleared = mode == TetrisMode.MEGA_BOMB ? stacked : mode.ordinal();
				// Math.max keeps the expectation at 0 when a bomb clears more words than are
				// stacked.
				assertEquals(Math.max(0, stacked - cleared), model.getWrongTypedWords().size());
				return;
			}
		}
		fail("no bomb word in 60 words");
	}

	@Test
	public void everyFifteenWordsTheLevelRisesAndTheSliderFollows() throws Exception {
		play(1);
		for (int i = 1; i <= 15; i++) {
			assertEquals(1, model.getLevel());
			type(field, model.getWordsToType().getWords());
			// i % 15 runs 1 to 14 and then 0, since the per-level counter resets on the fifteenth
			// word.
			assertEquals(i % 15, model.getCorrectWordsTypedPerLevel());
		}
		assertEquals(2, model.getLevel());
		waitFor("the slider to follow", 3000, () -> slider.getValue() == 2);
		// By the formula checked in theSliderSetsTheStartingLevel, level 1 gives 10 + 1000 - 66 =
		// 944, so anything lower shows the fall sped up.
		assertTrue(model.getWordsInRowDisplayTime() < 944);
	}

	@Test
	public void pauseAndResume() throws Exception {
		play(1);
		final String word = model.getWordsToType().getWords();
		click(buttons.getPauseButton());
		waitFor("the pause", 3000, () -> buttons.getPlayButton().isVisible());
		int row = model.getActualIndexToType();
		// While paused, both the preview row and the falling word's row are masked with dashes.
		assertEquals("-----", table.getValueAt(0, 0));
		assertEquals("-----", table.getValueAt(row, 0));
		assertFalse(field.isEditable());
		// Input sent while paused must not count as a typed word.
		type(field, word);
		assertEquals(0, model.getCorrectTypedWords());
		// Over a second without the row changing shows the fall is halted.
		Thread.sleep(1200);
		assertEquals(row, model.getActualIndexToType());

		click(buttons.getPlayButton());
		waitFor("the game to resume", 3000, () -> buttons.getPauseButton().isVisible());
		assertEquals(word, model.getWordsToType().getWords());
		// After resuming, the word may have moved at most one row.
		assertTrue(model.getActualIndexToType() - row <= 1);
		assertTrue(field.isEditable());

		// Ctrl+P from the hidden field toggles the pause as well; while paused, the falling word
		// reads as dashes.
		type(field, "", KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK);
		assertEquals("-----", model.getWordsToType().getWords());
		type(field, "", KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK);
		assertEquals(word, model.getWordsToType().getWords());
	}

	@Test
	public void stopReturnsToTheStartupScreen() throws Exception {
		play(3);
		click(buttons.getStopButton());
		waitFor("the startup screen", 3000, () -> buttons.getPlayButton().isVisible());
		onEdt(() -> {
			assertEquals(0, main.getMainLayeredPane().getPosition(main.getMainLayeredPane().getStartupScreenPanel()));
			assertTrue(buttons.getHighScoreButton().isVisible());
			assertFalse(buttons.getPauseButton().isVisible());
			assertFalse(buttons.getStopButton().isVisible());
			assertTrue(slider.isEnabled());
			assertTrue(main.getScorePanel().getDisplayModePanel().getNonPolishCharsRadioButton().isEnabled());
			assertFalse(field.isEnabled());
			return null;
		});
		// After stop, the falling row no longer advances.
		int row = model.getActualIndexToType();
		Thread.sleep(300);
		assertEquals(row, model.getActualIndexToType());
	}

	@Test
	public void theSliderSetsTheStartingLevel() throws Exception {
		play(5);
		assertFalse(slider.isEnabled());
		assertEquals(5, model.getLevel());
		assertEquals(5, controller.getContext().getStartupLevel());
		// Level 5 gives 10 + 1000 - 5 * 66 = 680.
		assertEquals(10 + 1000 - 5 * 66, model.getWordsInRowDisplayTime());
		// At level 5 the preview holds no more than 7 letters.
		assertTrue(model.getNextWords().length() <= 5 + 2);
		// the per-minute rates count whole seconds of play
		waitFor("a second of play", 5000, () -> model.getActualIndexToType() > 2);
		type(field, model.getWordsToType().getWords());
		assertEquals(1, model.getCorrectTypedWords());
		// credit for the four skipped levels: 4 * 100 + 4 * 15 words
		assertTrue(controller.getContext().getScore() >= 460);
	}
}
