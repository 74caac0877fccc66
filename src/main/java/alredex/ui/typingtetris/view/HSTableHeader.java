/*
 * Builds a table header that is transparent and 50 px tall, and installs one shared
 * HeaderCellRenderer on its columns. init() must be called after the column model is set, because
 * the renderer is applied only to the columns present at that moment.
 */
package alredex.ui.typingtetris.view;

import java.awt.Dimension;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class HSTableHeader extends JTableHeader {

	
	private TableCellRenderer defaultCellRenderer;
	
	
	public HSTableHeader() {
		super();
	}


	public HSTableHeader(TableColumnModel columnModel) {
		super(columnModel);
	}


	public void init(){
		setOpaque(false);
		// The height is fixed at 50 px, and the width of 0 gives the header no preferred width of
		// its own.
		setPreferredSize(new Dimension(0, 50));
		setDefaultCellRenderer(new HeaderCellRenderer());
	}
	
	
	public void setDefaultCellRenderer(TableCellRenderer tableCellRenderer){
	    defaultCellRenderer = tableCellRenderer;
	    applyRenderer();
	}
	
	  private void applyRenderer(){
	        
	        // Only columns already in the column model get the renderer; columns added later keep
	        // whatever header renderer they had.
	        for(int i=0; i<getColumnModel().getColumnCount(); i++){
	            getColumnModel().getColumn(i).setHeaderRenderer(defaultCellRenderer);
	        }
	    };

	
}
