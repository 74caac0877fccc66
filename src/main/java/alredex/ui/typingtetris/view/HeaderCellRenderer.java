/*
 * Renders every header cell with this one JLabel, setting its text to the column value and
 * centring it.
 */
package alredex.ui.typingtetris.view;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class HeaderCellRenderer extends JLabel implements TableCellRenderer {

    private int row;


    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        this.row = row;


        // Concatenating with "" turns a null header value into the text "null".
        setText(value + "");

        setHorizontalAlignment(CENTER);


        return this;
    }

}
