/*
 * Shows the high score table model from the game model in a transparent, disabled JTable. paint()
 * draws a background through PaintManager before normal painting, and prepareRenderer makes every
 * renderer component non-opaque so that background shows through. init() must run after
 * construction to set the font, the row height, the renderers and the fixed column widths.
 */
package alredex.ui.typingtetris.view;

import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.model.TypingTetrisModel;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class HighScoreTable extends JTable {

	public static final int DEFAULT_FONT_SIZE = 16;
	public static final int DEFAULT_ROW_HEIGHT = 27;

	/**
	 * Indexed by column: an entry of -1 leaves that column free, any other entry fixes its width.
	 * For nine columns the total is 60+210+60+50+5×150 = 1130 px.
	 */
	private static final int[] columnWidths = new int[]{60, 210, 60, 50, 150, 150, 150, 150, 150};

	private Image image;

	private TableCellRenderer defaultCellRenderer;

	public HighScoreTable(TypingTetrisModel model, TypingTetrisController controller)
	{
		super(model.getHsTableModel());

		setOpaque(false);

	}

	public void init(){

		setFont(new Font("Monospaced", Font.PLAIN, DEFAULT_FONT_SIZE));
		// The header uses one HeaderCellRenderer for every column, with 10 px of empty space above
		// and below.
		getTableHeader().setDefaultRenderer(new HeaderCellRenderer());
		getTableHeader().setBorder(BorderFactory.createEmptyBorder(10, 0, 10, 0));
		setRowHeight(DEFAULT_ROW_HEIGHT);

		setDefaultCellRenderer(new HighScoreCellRenderer());

		setShowHorizontalLines(false);
		setShowVerticalLines(false);
		setColumnMaxMinWidth();
		// A disabled table ignores mouse input, so rows are never selected and the renderer's
		// isSelected branch is not reached through clicks.
		setEnabled(false);
	}



	public void setImg(Image image){
		this.image = image;
	}

	@Override
	public void paint(Graphics g) {

		// The background is painted first, and the Graphics that PaintManager returns is used for
		// the normal table painting.
		g = PaintManager.getInstance().paintBackground(this, g);

		super.paint(g);

	}

	@Override
	public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {

		Component c = super.prepareRenderer(renderer, row, column);

		// This overrides the opaque setting of HighScoreCellRenderer, so cell backgrounds stay
		// transparent.
		if(c instanceof JComponent) {
			JComponent jc = (JComponent)c;
			jc.setOpaque(false);
		}

		return c;
	}


	public void setDefaultCellRenderer(TableCellRenderer tableCellRenderer){
		defaultCellRenderer = tableCellRenderer;
		applyCellRenderer();
	}

	private void applyCellRenderer(){

		// The loop counts model columns but reads from the column model, so both must hold the
		// same number of columns.
		for(int i=0; i < getModel().getColumnCount(); i++){
			getColumnModel().getColumn(i).setCellRenderer(defaultCellRenderer);
		}
	};


	public void setColumnMaxMinWidth(){

		TableColumn tableColumn = null;

		// columnWidths has nine entries, so a table with more than nine columns throws
		// ArrayIndexOutOfBoundsException here.
		for(int i=0; i < getColumnCount(); i++){
			tableColumn = getColumnModel().getColumn(i);
			if(columnWidths[i] != -1){
				// Setting the same minimum and maximum fixes the width: column 1 is exactly 210
				// px.
				tableColumn.setMaxWidth(columnWidths[i]);
				tableColumn.setMinWidth(columnWidths[i]);
			}
		}
	}


}
