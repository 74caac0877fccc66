/*
 * Checks that shuffling a word permutes its letters: null stays null, one letter is unchanged, two
 * letters always swap, and longer words keep the same letters over 20 tries each.
 */
package alredex.ui.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

public class ShuffleStringTest {

	/**
	 * Sorting both strings' letters makes any permutation of a word compare equal to the word.
	 */
	private static String sorted(String word) {
		char[] letters = word.toCharArray();
		Arrays.sort(letters);
		return new String(letters);
	}

	@Test
	public void theShuffledWordHoldsExactlyTheWordsLetters() {
		assertNull(Utils.shuffleString(null));
		assertEquals("a", Utils.shuffleString("a"));
		assertEquals("ba", Utils.shuffleString("ab"));
		// The Polish word checks that letters outside ASCII are kept as well.
		for (String word : new String[] { "cat", "banana", "przedsięwzięcie" }) {
			for (int i = 0; i < 20; i++) {
				assertEquals(sorted(word), sorted(Utils.shuffleString(word)));
			}
		}
	}
}
