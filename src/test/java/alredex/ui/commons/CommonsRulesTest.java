/*
 * Checks edge cases of the shared helpers: random words for a length too short for any word,
 * trimming an empty or null cell, reading a missing resource, a slider with no range, and
 * colouring a word typed in full.
 */
package alredex.ui.commons;

import static org.junit.Assert.assertEquals;

import alredex.app.AppletTestSupport;
import alredex.app.Labels;
import alredex.ui.commons.model.TextCell;
import alredex.ui.commons.model.WordsFactory;
import alredex.ui.commons.view.SliderPanel;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JTextPane;
import javax.swing.text.StyleConstants;

import org.junit.Test;

/**
 * The shared words, text, resource and view helpers.
 */
public class CommonsRulesTest {

	@Test
	public void aLengthWithNoWordsIsSplitAroundSpacesDownToNothing() {
		WordsFactory words = WordsFactory.getInstance();
		words.add("house");
		// Length 11 fits "house", a space and "house" (5 + 1 + 5); length 3 fits no word and comes
		// back as 3 spaces.
		assertEquals("house house", words.getRandomWords(11));
		assertEquals("   ", words.getRandomWords(3));
	}

	@Test
	public void anEmptyCellHasNoWordToTrim() {
		// Both an empty and a null text trim to 0 without throwing.
		assertEquals(0, new TextCell("").trimTextRight());
		assertEquals(0, new TextCell(null).trimTextRight());
	}

	@Test
	public void aMissingResourceReadsAsEmpty() {
		// A path that does not exist reads as an empty string rather than failing.
		assertEquals("", Utils.readFromNetFile("/resources/no-such-file.txt"));
	}

	@Test
	public void aSliderWithNoRangeShowsItsNameAlone() {
		AppletTestSupport.loadLabels();
		SliderPanel panel = new SliderPanel();
		panel.init();
		// With no range, the label table holds a single entry, at key 0, showing the default
		// slider label.
		assertEquals(1, panel.getSlider().getLabelTable().size());
		assertEquals(Labels.DEFAULT_SLIDER_LABEL.getLabel(), ((JLabel) panel.getSlider().getLabelTable().get(0)).getText());
	}

	@Test
	public void aFullyTypedWordKeepsTheColourOfItsCorrectLetters() {
		JTextPane pane = new JTextPane();
		pane.setText("cat");
		// The typed text matches the whole word, so each of the three letters takes the correct
		// colour, blue.
		alredex.ui.typingtetris.Utils.colorText(pane, "cat", Color.BLUE, Color.RED);
		for (int i = 0; i < 3; i++) {
			assertEquals(Color.BLUE, StyleConstants.getForeground(pane.getStyledDocument().getCharacterElement(i).getAttributes()));
		}
	}
}
