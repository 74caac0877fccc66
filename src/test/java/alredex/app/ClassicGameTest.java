/*
 * Starts the classic applet, plays it through the hidden text field and checks the score against
 * the model's own tallies. Short words are typed away first until a word of two or more letters
 * falls. The test then waits until that word has passed row 2, types its first letter to see it
 * painted blue, and finishes it. The score must land between bounds built from the typed words and
 * letters.
 */
package alredex.app;

import static alredex.app.AppletTestSupport.click;
import static alredex.app.AppletTestSupport.renderedFallingWord;
import static alredex.app.AppletTestSupport.type;
import static alredex.app.AppletTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import alredex.dao.GameName;
import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.controller.state.TypingTetrisContext;
import alredex.ui.typingtetris.model.TypingTetrisTableModel;
import alredex.ui.typingtetris.view.ControlButtonsPanel;
import alredex.ui.typingtetris.view.TypingTetrisTable;

import java.awt.Color;
import java.util.AbstractMap;

import javax.swing.JTextField;

import org.junit.Test;

public class ClassicGameTest {

	@Test
	public void theClassicGameShowsTheWordAsItIsAndScoresIt() throws Exception {
		final TypingTetrisController controller = AppletTestSupport.controller(AppletTestSupport.start(
				"alredex.app.TypingTetrisApplet", "lang=EN", "resMan=LocalResourceManager"));
		final TypingTetrisTableModel model = controller.getTableModel();
		final TypingTetrisTable table = controller.getMainPanel().getMainLayeredPane().getTypingTetrisTable();
		ControlButtonsPanel buttons = controller.getMainPanel().getControlButtonsPanel();
		// Exact class equality shows that the classic controller builds the plain context, not a
		// subclass of it.
		assertEquals(TypingTetrisContext.class, controller.getContext().getClass());
		assertEquals(GameName.TYPING_TETRIS, controller.getContext().getGameName());

		click(buttons.getPlayButton());
		waitFor("the game to start", 5000, () -> buttons.getPauseButton().isVisible());
		JTextField field = controller.getMainPanel().getMainLayeredPane().getHiddenTextField();
		// a one-letter word is finished by its first letter: those are typed away first
		int words = 0;
		int letters = 0;
		// Every word typed here is added to words and letters, so that the model's correct-typed
		// counts can be matched at the end.
		while (model.getWordsToType().getWords().length() < 2) {
			letters += model.getWordsToType().getWords().length();
			words++;
			type(field, model.getWordsToType().getWords());
		}
		final String word = model.getWordsToType().getWords();
		// Row 0 holds the preview, and in the classic game it is the next word exactly as the
		// model gives it, with no reordering.
		assertEquals(model.getNextWords(), table.getValueAt(0, 0));
		// the per-minute rates count whole seconds of play
		waitFor("a second of play", 5000, () -> model.getActualIndexToType() > 2);
		type(field, word.substring(0, 1));
		// the typed letter blue
		assertEquals(new AbstractMap.SimpleEntry<String, Color>(word, Color.BLUE), renderedFallingWord(table));

		type(field, word);
		words++;
		letters += word.length();
		// The score label is updated after the word is handled, so it is polled until it leaves
		// "0" rather than read at once.
		waitFor("the score", 3000, () -> !"0".equals(controller.getMainPanel().getScorePanel().getScoreLabel().getText()));
		int score = controller.getContext().getScore();
		assertEquals(String.valueOf(score), controller.getMainPanel().getScorePanel().getScoreLabel().getText());
		// level 1 and no skipped levels: the per-minute rates of the words, then the words and their letters
		assertTrue(score > words + letters);
		// Worked bounds: two words, one of one letter and one of four, give words 2 and letters 5.
		// The score must then be above 7 and at most 60 * 7 + 7 = 427.
		assertTrue(score <= 60 * (words + letters) + words + letters);
		assertEquals(words, model.getCorrectTypedWords());
		assertEquals(letters, model.getCorrectTypedChars());
	}
}
