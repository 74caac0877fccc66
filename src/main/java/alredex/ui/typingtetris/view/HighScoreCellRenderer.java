/*
 * Renders each high score cell with one reused label. The label takes the table's selection or
 * normal colours and the table's font, centres the text, and switches to bold for the row holding
 * the current player's score. The table model must be a HighScoreTableModel, because the renderer
 * reads its top-score list to find that row.
 */
package alredex.ui.typingtetris.view;

import alredex.dao.beans.ScoreBean;
import alredex.ui.typingtetris.model.HighScoreTableModel;

import java.awt.Component;
import java.awt.Font;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class HighScoreCellRenderer extends JLabel implements TableCellRenderer {

    
	public HighScoreCellRenderer()
	{
		super();
		// HighScoreTable.prepareRenderer later sets this label non-opaque, so the colours chosen
		// below do not fill the cell there.
		setOpaque(true);
	}
	
	
	
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {




        if (isSelected) {
            setForeground(table.getSelectionForeground());
            setBackground(table.getSelectionBackground());
        } else {
            setForeground(table.getForeground());
            setBackground(table.getBackground());
        }

    
        // The font is reset on every call because the label is reused, otherwise a bold font from
        // the player's row would carry over into later cells.
        setFont(table.getFont());

        setHorizontalAlignment(CENTER);
        
        
        // This cast throws ClassCastException if the table uses any other model type.
        HighScoreTableModel model = (HighScoreTableModel) table.getModel();

        List<ScoreBean> topScores = model.getTopScores();
        
        
        // bold the current player's row; rows after index 10 are shifted by one
        for(int i = 0; i < topScores.size(); i++){
            ScoreBean scoreBean = topScores.get(i);
            if(scoreBean.isCurrentPlayer()){
            	// For a player at list index 3 with 3 < TOP_SCORE_ROW_COUNT, only row 3 turns
            	// bold.
            	if(row < HighScoreTableModel.TOP_SCORE_ROW_COUNT && row == i){
            		Font f = table.getFont();
                    Font f2 = new Font(f.getName(), Font.BOLD, f.getSize());
                    setFont(f2);
            	}
            	else if(row != HighScoreTableModel.TOP_SCORE_ROW_COUNT && row > HighScoreTableModel.TOP_SCORE_ROW_COUNT && row == i+1){
            		Font f = table.getFont();
                    Font f2 = new Font(f.getName(), Font.BOLD, f.getSize());
                    setFont(f2);
            	}
            	// The search stops at the first current-player entry, so any later one is never
            	// bolded.
            	break;
            }
        }
  

        // As in the header renderer, a null value is displayed as "null".
        setText(value + "");


        return this;

    }

}
