/*
 * Starts the shuffle applet in Polish and switches the word list with the display-mode radio
 * buttons. After each switch it waits for the context's game name to change, then checks the words
 * WordsFactory holds. loadedWords merges the sets for every word length into one set.
 */
package alredex.app;

import static alredex.app.AppletTestSupport.click;
import static alredex.app.AppletTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import alredex.dao.GameName;
import alredex.ui.commons.model.Words;
import alredex.ui.commons.model.WordsFactory;
import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.view.DisplayModePanel;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class ShuffleWordListTest {

	private static Set<String> loadedWords() {
		Set<String> words = new HashSet<String>();
		for (Words ofOneLength : WordsFactory.getSetOfWords()) {
			words.addAll(ofOneLength.getSetOfStrings());
		}
		return words;
	}

	/**
	 * True when the text holds any Polish letter in either case; the leading and trailing ".*"
	 * make matches search the whole string.
	 */
	private static boolean polishLetters(String text) {
		return text.matches(".*[ąćęłńóśźżĄĆĘŁŃÓŚŹŻ].*");
	}

	@Test
	public void thePolishWordListIsChosenWithOrWithoutPolishLetters() throws Exception {
		final TypingTetrisController controller = AppletTestSupport.controller(AppletTestSupport.start(
				"alredex.app.ShuffleTypingTetrisApplet", "lang=PL", "resMan=LocalResourceManager"));
		DisplayModePanel modes = controller.getMainPanel().getScorePanel().getDisplayModePanel();
		assertTrue(loadedWords().contains("wiadomość"));

		click(modes.getNonPolishCharsRadioButton());
		waitFor("the words without Polish letters", 5000,
				() -> controller.getContext().getGameName() == GameName.SHUFFLE_TYPING_TETRIS_NON_POLISH_CHARS);
		assertTrue(loadedWords().contains("wiadomosc"));
		// The whole set is checked at once through its text, then the falling and preview words,
		// so the game in play also draws from the new list.
		assertFalse(polishLetters(loadedWords().toString()));
		assertFalse(polishLetters(controller.getTableModel().getWordsToType().getWords() + controller.getTableModel().getNextWords()));

		click(modes.getPolishCharsRadioButton());
		waitFor("the words with Polish letters", 5000,
				() -> controller.getContext().getGameName() == GameName.SHUFFLE_TYPING_TETRIS);
		assertTrue(loadedWords().contains("wiadomość"));
		// The list is replaced rather than merged, so the plain spelling is gone once Polish
		// letters return.
		assertFalse(loadedWords().contains("wiadomosc"));
	}
}
