/*
 * Recolors a text pane in place by comparing its text against a reference string. Each method
 * clears the styled document and reinserts the text one character at a time with a per-character
 * color. colorText uses the ordinary word comparison, and colorShuffleText uses the shuffle
 * comparison from the common utilities.
 */
package alredex.ui.typingtetris;

import alredex.ui.commons.FrLogger;

import java.awt.Color;
import java.awt.Font;
import java.util.List;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class Utils {

	/**
	 * Throws IllegalArgumentException for a null or empty pane; otherwise any BadLocationException
	 * is only logged, so the pane may be left partly rebuilt.
	 */
	public static  void colorText(JTextPane baseWord, String standardStr, Color correctColor, Color incorrectColor) {
		if (baseWord == null) throw new IllegalArgumentException("Text pane cannot be null ");
		// The text is captured before the document is cleared below, so it survives the removal
		// and can be reinserted.
		String baseWordStr = baseWord.getText();
		if (baseWord.getText().length() == 0) throw new IllegalArgumentException("Text pane cannot be with length == 0");
		List<Boolean> compareWords = alredex.ui.commons.Utils.compareWords(baseWordStr, standardStr);
		StyledDocument doc = baseWord.getStyledDocument();
		// The font is read from the input attributes before clearing and reapplied afterwards, so
		// rebuilding keeps the pane's font.
		Font font = doc.getFont(baseWord.getInputAttributes());
		SimpleAttributeSet blackClr = new SimpleAttributeSet();
		SimpleAttributeSet correctClr = new SimpleAttributeSet();
		SimpleAttributeSet incorrectClr = new SimpleAttributeSet();
		SimpleAttributeSet incorrectClrNecessary = new SimpleAttributeSet();
		StyleConstants.setForeground(blackClr, Color.BLACK);
		StyleConstants.setForeground(correctClr, correctColor);
		StyleConstants.setForeground(incorrectClr,incorrectColor);
		StyleConstants.setForeground(incorrectClrNecessary,incorrectColor);
		StyleConstants.setUnderline(incorrectClrNecessary,true);
		try {
			doc.remove(0, doc.getLength());
			baseWord.setFont(font);
			baseWord.setForeground(Color.black);
			boolean t;
			// Typed text at least as long as the comparison list is colored per character. A
			// shorter text is inserted whole in the incorrect color. Inserting at offset i works
			// because each step appends exactly one character.
			if (baseWordStr.length() >= compareWords.size()) {
				for (int i=0; i < baseWordStr.length(); i++) {
					
					if (i < compareWords.size()) {
						// A fully typed entry with a wrong character is shown whole in the incorrect color.
						if ((i == baseWordStr.length() -1) && (i == (compareWords.size()-1)) && compareWords.contains(false)) {
							// Drops the characters inserted in earlier iterations, so the word
							// appears once.
							doc.remove(0, doc.getLength());
							doc.insertString(0, baseWordStr, incorrectClr);
						} else {
							t = compareWords.get(i);
							if (t) {
								doc.insertString(i, baseWordStr.substring(i, i+1), correctClr);
							} else {
								String substring = baseWordStr.substring(i, i+1);
								// A wrong space would be invisible as a color change alone, so it
								// also gets an underline.
								if (" ".equals(substring)) {
									doc.insertString(i, substring, incorrectClrNecessary);
								} else {
									doc.insertString(i, substring, incorrectClr);
								}
								
							}
						}
						
					} else {
						// Characters past the end of the comparison list are typed beyond the
						// reference and stay black.
						doc.insertString(i, baseWordStr.substring(i, i+1), blackClr);
					}
				}
				
			} else {
				doc.insertString(0, baseWordStr, incorrectClr);
			}
		} catch (BadLocationException e) {
			FrLogger.exception(e.getMessage());
		}
	}
	
	/**
	 * Unlike colorText, there is no incorrect coloring: unmatched characters stay black, and
	 * incorrectColor and the underline style are never applied.
	 */
	public static void colorShuffleText(JTextPane baseWord, String standardStr, Color correctColor, Color incorrectColor) {
		if (baseWord == null) throw new IllegalArgumentException("Text pane cannot be null ");
		String baseWordStr = baseWord.getText();
		if (baseWord.getText().length() == 0) throw new IllegalArgumentException("Text pane cannot be with length == 0");
		List<Boolean> compareWords = alredex.ui.commons.Utils.compareShuffleWords(baseWordStr, standardStr);
		StyledDocument doc = baseWord.getStyledDocument();
		Font font = doc.getFont(baseWord.getInputAttributes());
		SimpleAttributeSet blackClr = new SimpleAttributeSet();
		SimpleAttributeSet correctClr = new SimpleAttributeSet();
		SimpleAttributeSet incorrectClr = new SimpleAttributeSet();
		SimpleAttributeSet incorrectClrNecessary = new SimpleAttributeSet();
		StyleConstants.setForeground(blackClr, Color.BLACK);
		StyleConstants.setForeground(correctClr, correctColor);
		StyleConstants.setForeground(incorrectClr,incorrectColor);
		StyleConstants.setForeground(incorrectClrNecessary,incorrectColor);
		StyleConstants.setUnderline(incorrectClrNecessary,true);
		try {
			doc.remove(0, doc.getLength());
			baseWord.setFont(font);
			baseWord.setForeground(Color.black);
			boolean t;
			
			for (int i=0; i < baseWordStr.length(); i++) {
				// Reads one list entry per character of the text, so the list needs at least as
				// many entries as the text has characters.
				t = compareWords.get(i);
				if (t) {
					doc.insertString(i, baseWordStr.substring(i, i+1), correctClr);
				} else {
					doc.insertString(i, baseWordStr.substring(i, i+1), blackClr);
				}
			}			
		} catch (BadLocationException e) {
			FrLogger.exception(e.getMessage());
		}
	}
}
