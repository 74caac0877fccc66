/*
 * Static helpers for a Swing UI that position windows, read text from files and classpath
 * resources, and split and count words on TextCell's separator characters. compareWords and
 * compareShuffleWords turn a typed input into one Boolean marker per position. containsTrue checks
 * those markers, and colorText repaints a JTextPane character by character from them. Images,
 * including the radio button icons, come from the resource manager that ResourceManagerFactory
 * hands out. The constructor is private, so every member is used statically.
 */
package alredex.ui.commons;

import alredex.app.Labels;
import alredex.ui.commons.model.TextCell;
import alredex.ui.commons.model.WordWrapper;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * Utils class for e.g. center component.
 */
public class Utils {

	/**
	 * Private default constructor.
	 */
	private Utils() {
		
	}
	
	/**
	 * Center component depends of Toolkit's screen size.
	 * @param component component to center.
	 */
	public static void centerComponent(Component component) {
		if (component == null) {
			throw new IllegalArgumentException("Component cannot be null");
		}
		// Uses the component's current size, so the size must be set before calling. Example: a
		// 1920x1080 screen and a 400x300 component give location (960-200, 540-150) = (760, 390).
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension compDim = component.getSize();
		component.setLocation((screen.width / 2) - (compDim.width / 2),
				(screen.height / 2) - (compDim.height / 2));

	}
	
	/**
	 * Reads file and returns file content like string.
	 * @param filePath file path to read.
	 * @return string content.
	 * @throws <code>IOException</code>.
	 */
	public static String fileToString(String filePath) throws IOException {

		File file = new File(filePath);
		BufferedReader br = null;
		String line = "";
		String returnValue = "";

		// A missing path or a directory yields an empty string rather than an exception.
		if (file.exists() && file.isFile()) {

			br = new BufferedReader(new FileReader(file));
			try {
				while ((line = br.readLine()) != null) {

					// Line terminators are dropped and lines are joined directly, so a file
					// holding "a" and "b" on two lines reads as "ab".
					returnValue += line;
				}
			} finally {
				// Closing in finally releases the file even when readLine throws, and the
				// exception still propagates.
				br.close();
			}
		}
		return returnValue;
	}
	
	/**
	 * Reads classpath resource and returns its content like string, lines ended with EOL.
	 * @param path resource path to read.
	 * @return string content.
	 */
	public static String readFromNetFile(final String path) {
		FrLogger.debug("readFromNetFile" + path);
		String ret = "";
		// Class.getResourceAsStream resolves a path without a leading "/" relative to this class's
		// package.
		try (InputStream is = Utils.class.getResourceAsStream(path)) {
			// A missing resource reads as an empty string.
			if (is == null) {
				return ret;
			}
			final InputStreamReader isr = new InputStreamReader(is);

			final BufferedReader rd = new BufferedReader(isr);
			String line = "";
			while ((line = rd.readLine()) != null) {

				// Every line, including the last, gets "\n", so "a\r\nb" reads as "a\nb\n".
				ret += line + "\n";
			}
			return ret;
		} catch (IOException ex) {
			// On a read error the message goes to stderr and whatever was read so far is returned.
			System.err.println(ex.getMessage());
		}
		return ret;
	}
	
	/**
	 * Read file with EOL characters, delegate to readFromNetFile.
	 * @param filePath file path to read.
	 */
	public static String fileToStringWithEOL(String filePath) throws IOException {
		// The path is treated as a classpath resource, not a file-system path, and readFromNetFile
		// catches its own IOException.
		return readFromNetFile(filePath);
	}
	
	/**
	 * Count words in argument data string.
	 * @param data string with data.
	 * @return number od words.
	 */
	public static int countWord(String data) {
		String[] words = splitWords(data);
		int wordCount = 0;
		
		for (String word : words) {
		   // splitWords already drops empty pieces, so this check also excludes pieces made only
		   // of whitespace.
		   if (!word.trim().equals("")) { // Use trim
		      wordCount++;
		   }
		}
		return wordCount;
	}

	/**
	 * Split word delegate to {@link splitWords(String,String)}.
	 * @param data string with data.
	 * @return array of word.
	 */
	public static final String[] splitWords(String data) {
		return Utils.splitWords(data, TextCell.wordsSeparatorsAsString());
	}	
	
	/**
	 * Split words in argument data string.
	 * @param data string with data.
	 * @param delimiter delimiter to split data.
	 * @return array of word.
	 */
	public static final String[] splitWords(String data, String delimiter) {
		// Each delimiter character becomes one alternative in a regex character class. The
		// delimiter must therefore be non-empty, because "[]" does not compile, and characters
		// such as ']', '\\', '^' or '-' change the class's meaning.
		String patternExr = "[" + delimiter + "]";
		Pattern pattern = Pattern.compile(patternExr);
		String[] rawStrings = pattern.split(data);

		List<String> list = new ArrayList<String>();
		for (String s : rawStrings) {
			// Adjacent separators and a leading separator produce empty pieces, which are skipped
			// here. Example: "a,,b" split on "," gives ["a","","b"], which becomes ["a","b"].
			if (s == null || s.length() <= 0) {
				continue;
			}
			list.add(s);
		}

		String[] ret = new String[list.size()];
		ret = list.toArray(ret);
		return ret;
	}
	
	/**
	 * Show 'info' message dialog depends parent component.
	 * @param parentComponent parent component.
	 * @param message message text.
	 */
	public static void showInfoMessage(Component parentComponent, String message) {
		JOptionPane.showMessageDialog(parentComponent, message, 
				Labels.INFO_TITLE.getLabel(), JOptionPane.INFORMATION_MESSAGE);
	}
	
	/**
	 * Show 'error' message dialog depends parent component.
	 * @param parentComponent parent component.
	 * @param message message text.
	 */
	public static void showErrorMessage(Component parentComponent, String message) {
		// The title is a fixed literal, unlike the info dialog, which takes its title from Labels.
		JOptionPane.showMessageDialog(parentComponent, message, "Error", 
				JOptionPane.ERROR_MESSAGE);
	}
	
	/**
	 * Create {@link ImageIcon} object from resource img.
	 * @param path image path.
	 * @param description image description.
	 */
    public static ImageIcon createImageIcon(String path, String description) {
        return ResourceManagerFactory.getInstance().getActualResManager().getImageFromRes(path, description);
    }
    
	/**
	 * Create {@link ImageIcon} object from properties file with img path.
	 * @param path image path.
	 * @param description image description.
	 */
    public static ImageIcon createImageIconFromProp(String path, String description) {
        return ResourceManagerFactory.getInstance().getActualResManager().getImageFromProp(path, description);
    }
    
    /**
     * Count average slider level.
     * @param speedSlider speed counting slider.
     * @return average slider's level.
     */
    public static int countAverageLabelPos(JSlider speedSlider) {
		int maxPos = speedSlider.getMaximum();
		int minPos = speedSlider.getMinimum();
		// Integer division rounds down. Example: min 1 and max 10 give (10-1)/2 = 4, so the result
		// is 5.
		int avgPos = (maxPos - minPos) / 2;
		return avgPos + minPos;
	}

	/**
	 * Builds a radio button whose normal, pressed, rollover, rollover-selected and selected icons
	 * are classpath images, each described by the label. The zero margin keeps the icon flush with
	 * the button's edges.
	 */
	public static JRadioButton getRadioButton(String label) {

		JRadioButton retRadioButton = new JRadioButton(label,
				Utils.createImageIcon("/resources/images/buttons/radioButton.png", label));
		retRadioButton.setFont(new Font("Dialog",Font.PLAIN,12));
		retRadioButton.setPressedIcon(Utils
				.createImageIcon("/resources/images/buttons/radioButtonP.png", label));
		retRadioButton.setRolloverIcon(Utils
				.createImageIcon("/resources/images/buttons/radioButtonR.png", label));
		retRadioButton
				.setRolloverSelectedIcon(Utils
						.createImageIcon("/resources/images/buttons/radioButtonRS.png", label));
		retRadioButton
				.setSelectedIcon(Utils
						.createImageIcon("/resources/images/buttons/radioButtonS.png", label));
		retRadioButton.setMargin(new Insets(0, 0, 0, 0));
		return retRadioButton;

	}
	
	/**
	 * Matches by text equality, so a null word throws NullPointerException as soon as the list is
	 * non-empty.
	 */
	public static boolean exists(String word, List<TextCell> words) {
		for (TextCell item : words) {
			if (word.equals(item.getText())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Matches by reference identity, not by equals, so an equal but distinct TextCell is not
	 * found.
	 */
	public static boolean exists(TextCell word, List<TextCell> words) {
		for (TextCell item : words) {
			if (word == item) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Produces one marker per input character, true where it equals the word's character at the
	 * same index. Input positions past the word's end are false, and extra word characters are
	 * ignored. Example: word "cat" and input "cart" give [true,true,false,false]. A null input
	 * gives an empty list.
	 */
	public static List<Boolean> compareWords(String word, String input) {
		if (word == null) {
			throw new IllegalArgumentException("Compared word w1 cannot be null");
		}
		List<Boolean> list = new ArrayList<Boolean>();
		
		if (input == null) {
			return list;
		}
		char[] w = word.toCharArray();
		char[] i = input.toCharArray();
		for (int j = 0; j < i.length; j++) {
			if (w.length < j+1) {
				list.add(false);
				continue;
			}
			if (w[j] == i[j]) {
				list.add(true);
			} else {
				list.add(false);
			}
		}
		return list;
	}
	
	public static List<Boolean> compareShuffleWords(String word, String input) {
		if (word == null) {
			throw new IllegalArgumentException("Compared word w1 cannot be null");
		}
		// The markers come entirely from WordWrapper's marking of the input; they are logged and
		// then returned unchanged.
		WordWrapper wordW = new WordWrapper(word);
		wordW.setMarked(input);
		
		for (Boolean m : wordW.getMarkers()) {
			FrLogger.debug("Marker="+m);
			
		}
		return wordW.getMarkers();
	}

	public static boolean containsTrue(List<Boolean> list) {
		if (list == null) {
			throw new IllegalArgumentException("List cannot be null");
		}
		// Elements must be non-null, since each one is dereferenced by equals.
		for (Boolean b : list) {
			if ( b.equals(true)) {
				return true;
			}
		}
		return false;
	}
	
	public static void colorText(JTextPane actualCell, List<Boolean> listPositionOfTrueValues,
			Color correctColor,
			Color incorrectColor) {
		
		if (actualCell == null) {
			throw new IllegalArgumentException("Text pane cannot be null");
		}
		// Recolors the pane's own current text; the overload below does the work.
		String text = actualCell.getText();
		
		if (text == null || text.length() == 0) {
				throw new IllegalArgumentException(
						"Text cannot be null neither size equals 0");
			
		}
		colorText(actualCell, text, listPositionOfTrueValues, 
				correctColor,
				incorrectColor);
		
	}

	public static void colorText(JTextPane actualCell,
			String text,
			List<Boolean> listPositionOfTrueValues, Color correctColor,
				Color incorrectColor) {
		if (actualCell == null) {
			throw new IllegalArgumentException("Text pane cannot be null");
		}
		
		if (text == null || text.length() == 0) {
			throw new IllegalArgumentException(
					"Text cannot be null neither size equals 0");
		
	}

		FrLogger.debug("pane.getText()"+actualCell.getText()+":");
		FrLogger.debug("paneText"+text+":");
		// The marker list must be non-null; it is dereferenced here.
		FrLogger.debug("markers.size()"+listPositionOfTrueValues.size());
		StyledDocument styledDoc = actualCell.getStyledDocument();
		// The font is captured before the document is emptied and reapplied afterwards, so the
		// rebuilt text keeps the pane's font.
		final Font f = styledDoc.getFont(actualCell.getInputAttributes());

		final SimpleAttributeSet attributesBlack =
		                new SimpleAttributeSet();
		final SimpleAttributeSet attributesCorrect =
		                new SimpleAttributeSet();
		final SimpleAttributeSet attributesIncorrect =
		                new SimpleAttributeSet();
		StyleConstants.setForeground(attributesBlack, Color.BLACK);
		StyleConstants.setForeground(attributesCorrect,
		                correctColor);
		StyleConstants.setForeground(attributesIncorrect,
		                incorrectColor);
		try {
			// The whole content is removed and rebuilt one character at a time, each character
			// inserted at its own index with its own colour.
			styledDoc.remove(0, styledDoc.getLength());

			actualCell.setFont(f);
			actualCell.setForeground(Color.black);

		    for (int i=0; i<text.length(); i++) {
		    	// More markers than characters colours every character incorrect. Fewer markers
		    	// leaves the characters past them black. Example: text "cat" with markers
		    	// [true,false] gives c correct, a incorrect, t black, while four markers for "cat"
		    	// make all three incorrect.
		    	if (text.length() < listPositionOfTrueValues.size()) {
					styledDoc.insertString(i, text.substring(i, i+1), attributesIncorrect);
				} else if (i >= listPositionOfTrueValues.size()) {
					styledDoc.insertString(i, text.substring(i, i+1), attributesBlack);
				} else if (listPositionOfTrueValues.get(i)) {
					styledDoc.insertString(i, text.substring(i, i+1), attributesCorrect);
				} else {
					styledDoc.insertString(i, text.substring(i, i+1), attributesIncorrect);
				}
		    }
			
		} catch (final BadLocationException e1) {
			// A bad location is only logged, so the document can be left partly rebuilt.
			FrLogger.exception(e1.getMessage());
		}
	}

	public static void colorText(final JTextPane actualCell, final String word,
			final Color color) {
		
		if (actualCell == null) {
			throw new IllegalArgumentException("Text pane cannot be null");
		}
		
		if (word == null || word.length() == 0) {
				throw new IllegalArgumentException(
						"Text cannot be null neither size equals 0");
			
		}
		// Replaces the whole pane content with the word in a single colour, and sets the pane's
		// foreground to that colour as well.
		final StyledDocument styledDoc = actualCell.getStyledDocument();
		final Font f = styledDoc.getFont(actualCell.getInputAttributes());

		final SimpleAttributeSet attributes =
		                new SimpleAttributeSet();
		StyleConstants.setForeground(attributes, color);
		try {

			styledDoc.remove(0, styledDoc.getLength());

			actualCell.setFont(f);
		    actualCell.setForeground(color);
			styledDoc.insertString(0, word, attributes);
		} catch (final BadLocationException e1) {
			FrLogger.exception(e1.getMessage());
		}
		
		
	}

	public static String shuffleString(String word) {
		String ret = word;
		if (ret == null) {
			return null;
		}
		// Null comes back as null and a single character unchanged. Two characters are always
		// swapped, so "ab" gives "ba".
		if (word.length() < 2) {
			return word;
		}
		if (word.length() == 2) {
			return Character.toString(word.charAt(1) )
					+Character.toString(word.charAt(0));
		}
		
		// Longer strings are split into single-character strings, randomly permuted and joined
		// again; the result can equal the input.
		List<String> shuffleList = Arrays.asList(ret.split(""));
		
		List<String> retList = new ArrayList<String>();
		for (int i = 0; i < shuffleList.size();i++) {
			retList.add(shuffleList.get(i));
		}
		Collections.shuffle(retList);
		ret = "";
		for (int i = 0; i < retList.size(); i++) {
			ret += retList.get(i);
		}
		return ret;
		
	}

	
}
