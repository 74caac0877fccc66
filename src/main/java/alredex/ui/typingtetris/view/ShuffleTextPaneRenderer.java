/*
 * Renders every cell of the game table with one reused text pane, choosing per row what text to
 * show and which decorations to draw. getTableCellRendererComponent stores the row and the table's
 * model in fields and sets the text. paint then reads those fields, so painting only works after
 * the renderer has been configured for a row. The row being typed shows shuffled words coloured
 * against the typed input, and the row above it shows the typed words. Rows from just past the
 * model's last index to type onward show the wrongly typed words.
 */
package alredex.ui.typingtetris.view;

import alredex.ui.commons.FrLogger;
import alredex.ui.typingtetris.Utils;
import alredex.ui.typingtetris.model.NextWordMode;
import alredex.ui.typingtetris.model.TetrisMode;
import alredex.ui.typingtetris.model.TypingTetrisTableModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class ShuffleTextPaneRenderer extends JTextPane implements
        TableCellRenderer {

	/**
	 * Row from the most recent configuration call; paint and the decoration helpers use it, so
	 * they apply only to that row.
	 */
	private int row;
	TypingTetrisTableModel tableModel;

	public void colorText(String typingWords) {

		String shuffledWords = tableModel.getWordsToType().getShuffleWords();

		setText(shuffledWords);
		FrLogger.debug("This=" + getText());
		FrLogger.debug("typingWords=" + typingWords);
		// Blue and red are passed to Utils.colorShuffleText, which decides which characters of the
		// shuffled text receive each colour.
		Utils.colorShuffleText(this, typingWords, Color.BLUE, Color.RED);
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
	        boolean isSelected, boolean hasFocus, int row, int column) {

		this.row = row;
		this.tableModel = (TypingTetrisTableModel) table.getModel();
		String typingWords = tableModel.getTypingWords();
		int indexToType = tableModel.getWordsToType().getRowIndex();

		StyledDocument document = getStyledDocument();
		SimpleAttributeSet simpleAttributeSet = new SimpleAttributeSet();
		StyleConstants.setAlignment(simpleAttributeSet,
		        StyleConstants.ALIGN_CENTER);
		StyleConstants.setFontSize(simpleAttributeSet, table.getFont().getSize());
		// Replaces the paragraph attributes so the text is centred and sized like the table's font
		// before the new text is set.
		document.setParagraphAttributes(0, 0, simpleAttributeSet, true);

		SimpleAttributeSet simpleAttributeSetChars = new SimpleAttributeSet();
		StyleConstants.setAlignment(simpleAttributeSetChars,
		        StyleConstants.ALIGN_CENTER);
		this.setCharacterAttributes(simpleAttributeSetChars, true);
		this.setText(value + "");

		// Each later step calls setText again, so when a row matches several cases, the last step
		// that applies decides what it shows.
		if (!getText().isEmpty()) {
			if (row == indexToType) {
				colorText(typingWords);
			}
		}

		if (row != 0 && row == indexToType - 1 && typingWords != null
		        && typingWords.length() > 0) {
			showTypingWords(typingWords);
		}

		int indexWrongTypedWord = tableModel.getLastIndexToType() + 1;
		// Wrong words are indexed from the bottom: with 15 rows, row 14 reads entry 0 and row 13
		// reads entry 1.
		int indexOfWrongTypedTab = tableModel.getRowCount() - row - 1;
		if (row >= indexWrongTypedWord) {
			showWrongWords(tableModel.getWrongTypedWords().get(
			        indexOfWrongTypedTab));
		}

		return this;
	}

	private void showWrongWords(String wrongWords) {
		this.setText(wrongWords);
		alredex.ui.commons.Utils.colorText(this, wrongWords, Color.RED);
	}

	private void showTypingWords(String typingWords) {
		this.setText(typingWords);
		alredex.ui.commons.Utils.colorText(this, typingWords, Color.BLUE);
	}

	public void paint(Graphics g) {
		// Only the top row gets the bottom shading strip.
		if (row == 0) {
			g = PaintManager.getInstance().paintBottom(this, g);
		}
		paintLevel(g);
		paintCorrectWordsPerLevel(g);
		paintNextWordMode(g);
		paintMode(g);
		super.paint(g);
	}

	public void paintLevel(Graphics g) {
		// Marks the bottom getLevel rows: with 15 rows and level 3, rows 12 to 14 get the level
		// bar.
		if (row >= tableModel.getRowCount() - tableModel.getLevel()) {
			g = PaintManager.getInstance().paintLevel(this, g, 10);
		}
	}

	public void paintCorrectWordsPerLevel(Graphics g) {
		if (row >= tableModel.getRowCount()
		        - tableModel.getCorrectWordsTypedPerLevel()) {
			g = PaintManager.getInstance().paintCorrectWordsPerLevel(this, g,
			        10);
		}
	}

	public void paintMode(Graphics g) {
		if (row == tableModel.getWordsToType().getRowIndex()) {
			if (tableModel.getTetrisMode() != TetrisMode.DEFAULT) {
				// Both mode icons are drawn at x 17, y 3. A row gets both only when row 0 is also
				// the row to type.
				g.drawImage(alredex.ui.commons.Utils.createImageIconFromProp(
				        tableModel.getTetrisMode().getBackgroundPath(), "img")
				        .getImage(), 17, 3, null);
			}
		}
	}

	public void paintNextWordMode(Graphics g) {
		if (row == 0) {
			if (tableModel.getNextWordMode() != NextWordMode.DEFAULT) {
				g.drawImage(alredex.ui.commons.Utils.createImageIconFromProp(tableModel
				        .getNextWordMode().getBackgroundPath(), "img")
				        .getImage(), 17, 3, null);
			}
		}
	}

}
