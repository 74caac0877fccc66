/*
 * Shows the game's table model as a transparent, non-interactive grid, with PaintManager painting
 * the background before the cells and a border after them. init must be called after construction
 * to apply font, row height and the shared cell renderer.
 */
package alredex.ui.typingtetris.view;

import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.model.TypingTetrisModel;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class TypingTetrisTable extends JTable{

	public static final int DEFAULT_FONT_SIZE = 17;
	public static final int DEFAULT_ROW_HEIGHT = 27;
	
	private Image image;
	
	private TableCellRenderer cellRenderer;
	
	public TypingTetrisTable(TypingTetrisModel model, TypingTetrisController controller) {
		super(model.getTableModel());
		
		setOpaque(false);

	}
	
	public void init(){
		setFont(new Font("Monospaced", Font.PLAIN, DEFAULT_FONT_SIZE));
		setRowHeight(DEFAULT_ROW_HEIGHT);
		setTableCellRenderer(new TextPaneRenderer());
		setShowHorizontalLines(false);
		setShowVerticalLines(false);
		// Disabling the table blocks user selection and editing.
		setEnabled(false);
	}
	
	public void setImg(Image img){
		image = img;
	}
	
	@Override
	public void paint(Graphics g) {
		
		g = PaintManager.getInstance().paintBackground(this, g);
		
		super.paint(g);
		
		g = PaintManager.getInstance().paintBorder(this, g, 3);
	}
	
	@Override
	public Component prepareRenderer(TableCellRenderer renderer, int row,
			int column) {
		
		Component c = super.prepareRenderer(renderer, row, column);
		if(c instanceof JComponent){
			((JComponent)c).setOpaque(false);
		}
		
		return c;
	}
	
	public void setTableCellRenderer(TableCellRenderer tableCellRenderer){
		cellRenderer = tableCellRenderer;
		applyCellRenderer();
	}
	
	private void applyCellRenderer(){
		// Only columns present when this runs receive the renderer.
		for (int i = 0; i < getModel().getColumnCount(); i++) {
			getColumnModel().getColumn(i).setCellRenderer(cellRenderer);
		}
	}
}
