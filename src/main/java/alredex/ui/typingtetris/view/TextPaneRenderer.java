/*
 * Renders each game table cell with one reused text pane that stores the row and model from the
 * latest getTableCellRendererComponent call. That call centers the text, shows the cell value,
 * then may swap in the words being typed or a wrong-typed word. paint reads the stored row to draw
 * extra layers through PaintManager and mode images before the pane's own content, so a cell must
 * be configured before it is painted.
 */
package alredex.ui.typingtetris.view;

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

public class TextPaneRenderer extends JTextPane implements TableCellRenderer{

	/**
	 * Row of the cell most recently configured; every paint method tests it.
	 */
	private int row;
	/**
	 * Taken from the table on each render call, so colorText and the paint methods need at least
	 * one render first.
	 */
	TypingTetrisTableModel tableModel;
	
	public TextPaneRenderer() {
	}
	
	public void colorText(String typingWords){
		// The cell value is replaced by the model's full word line, then colored against the typed
		// text.
		String words = tableModel.getWordsToType().getWords();
		
		setText(words);
		Utils.colorText(this, typingWords, Color.BLUE, Color.RED);
	}
	
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		
		this.row = row;
		tableModel = (TypingTetrisTableModel)table.getModel();
		String typingWords = tableModel.getTypingWords();
		int currentWordsIndex = tableModel.getWordsToType().getRowIndex();
		
		//String : aligin Center
        StyledDocument doc = getStyledDocument();
        SimpleAttributeSet center = new SimpleAttributeSet();
		StyleConstants.setAlignment(center, StyleConstants.ALIGN_CENTER);
		StyleConstants.setFontSize(center, table.getFont().getSize());
		// A zero length at offset 0 applies the centered style and table font size to the first
		// paragraph.
		doc.setParagraphAttributes(0, 0, center, true);
		
		//set Font Center
		SimpleAttributeSet attrs = new SimpleAttributeSet();
        StyleConstants.setAlignment(attrs, StyleConstants.ALIGN_CENTER);
      	setCharacterAttributes(attrs, true);
	 	
      	setText(value+"");
      	// Only a non-empty cell on the current words row shows typing progress.
      	if(!getText().isEmpty() && row == currentWordsIndex){
  			colorText(typingWords);
  		}
      	
      	int wrongTypedWordsIndex = tableModel.getLastIndexToType()+1;
      	// Counts from the last row up: with 20 rows, row 19 reads list index 0 and row 18 reads
      	// index 1.
      	int wrongTypedWordsListIndex = tableModel.getRowCount()-row-1;
      	// This runs after the typing coloring, so a wrong-typed word overrides it on the same row.
      	if(row >= wrongTypedWordsIndex){
      		colorWrongText(tableModel.getWrongTypedWords().get(wrongTypedWordsListIndex));	
      	}
      	
		return this;
	}
	
	private void colorWrongText(String text){
		setText(text);
		alredex.ui.commons.Utils.colorText(this, text, Color.RED);
	}
	
	@Override
	public void paint(Graphics g) {

		// Row 0 gets the bottom layer first; the returned Graphics is passed to the later layers.
		if(row == 0){
			g = PaintManager.getInstance().paintBottom(this, g);
		}		
		
		paintLevel(g);

		paintCorrectWordsPerLevel(g);

		paintNextWordMode(g);

		paintMode(g);
		
		// The pane's own painting comes last so the text stays above the drawn layers.
		super.paint(g);

	}

	public void paintLevel(Graphics g) {
		// With 20 rows and level 3, rows 17 to 19 are marked, one bottom row per level.
		if(row >= tableModel.getRowCount()-tableModel.getLevel()){
			g = PaintManager.getInstance().paintLevel(this, g, 10);
		}
	}

	public void paintCorrectWordsPerLevel(Graphics g) {

		if(row >= tableModel.getRowCount()-tableModel.getCorrectWordsTypedPerLevel()){
			g = PaintManager.getInstance().paintCorrectWordsPerLevel(this, g, 10);
		}
	}

	public void paintMode(Graphics g) {
		// The mode image is drawn at (17, 3) only on the row holding the current words.
		if (row == tableModel.getWordsToType().getRowIndex()) {
			if (tableModel.getTetrisMode() != TetrisMode.DEFAULT) {
				g.drawImage(alredex.ui.commons.Utils.createImageIconFromProp(
						tableModel.getTetrisMode().getBackgroundPath(), "img").getImage(), 17, 3, null);
			}
		}
	}

	public void paintNextWordMode(Graphics g) {
		if (row == 0) {
			if (tableModel.getNextWordMode() != NextWordMode.DEFAULT) {
				g.drawImage(alredex.ui.commons.Utils.createImageIconFromProp(
						tableModel.getNextWordMode().getBackgroundPath(), "img").getImage(), 17, 3, null);
			}
		}
	}
}
