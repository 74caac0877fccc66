/*
 * Runs each tetris mode's command over a stack of wrongly typed words, and draws next-word modes
 * from the manager. The bomb modes remove one, two or three top words, or the whole stack, and a
 * bomb larger than the stack leaves it empty. With 0 passed, every draw is the default mode; with
 * 1, the draws cover every mode, and each mode's background path ends in ".png".
 */
package alredex.ui.typingtetris.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import alredex.app.AppletTestSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

public class TetrisModeRulesTest {

	@BeforeClass
	public static void loadLabels() {
		// the modes read their images' paths from the labels
		AppletTestSupport.loadLabels();
	}

	/**
	 * Each call gets a fresh model with its own mutable copy of the stack, so the command can
	 * remove words without touching the caller's array.
	 */
	private static List<String> stackAfter(TetrisMode mode, String... stack) {
		TypingTetrisTableModel model = new TypingTetrisTableModel();
		model.setWrongTypedWords(new ArrayList<String>(Arrays.asList(stack)));
		model.setTetrisMode(mode);
		TetrisModeManager.getInstance().getActualTetrisModeCommand(model).execute();
		return model.getWrongTypedWords();
	}

	@Test
	public void bombsClearOneTwoThreeOrAllOfTheTopStackedWords() {
		String[] stack = { "bottom", "second", "third", "top" };
		// The default mode runs its command but leaves all four words in place.
		assertEquals(Arrays.asList(stack), stackAfter(TetrisMode.DEFAULT, stack));
		assertEquals(Arrays.asList("bottom", "second", "third"), stackAfter(TetrisMode.SMALL_BOMB, stack));
		assertEquals(Arrays.asList("bottom", "second"), stackAfter(TetrisMode.MEDIUM_BOMB, stack));
		assertEquals(Arrays.asList("bottom"), stackAfter(TetrisMode.LARGE_BOMB, stack));
		assertEquals(Arrays.asList(), stackAfter(TetrisMode.MEGA_BOMB, stack));
		// a bomb larger than the stack empties it
		assertEquals(Arrays.asList(), stackAfter(TetrisMode.SMALL_BOMB));
		assertEquals(Arrays.asList(), stackAfter(TetrisMode.MEDIUM_BOMB, "bottom"));
		assertEquals(Arrays.asList(), stackAfter(TetrisMode.LARGE_BOMB, "bottom", "top"));
	}

	@Test
	public void bombWordsAreDrawnOnlyOverAStack() {
		TetrisModeManager manager = TetrisModeManager.getInstance();
		Set<NextWordMode> drawn = EnumSet.noneOf(NextWordMode.class);
		for (int i = 0; i < 1000; i++) {
			// With 0 passed, 1000 draws in a row must all give the default mode.
			assertEquals(NextWordMode.DEFAULT, manager.getRandomNextWordMode(0));
		}
		// With 1 passed, 20000 draws are expected to produce every next-word mode at least once.
		for (int i = 0; i < 20000; i++) {
			drawn.add(manager.getRandomNextWordMode(1));
		}
		assertEquals(EnumSet.allOf(NextWordMode.class), drawn);
		for (NextWordMode mode : NextWordMode.values()) {
			assertTrue(mode.getBackgroundPath().endsWith(".png"));
		}
	}
}
