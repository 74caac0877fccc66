/*
 * Command for the default mode: completing a line in it leaves the stacked untyped lines as they
 * are.
 */
package alredex.ui.typingtetris.model.command;

import alredex.ui.typingtetris.model.TypingTetrisTableModel;

public class DefaultTetrisModeCommand implements TetrisModeCommand
{
   TypingTetrisTableModel tableModel;

   public DefaultTetrisModeCommand(TypingTetrisTableModel tableModel)
   {
      this.tableModel = tableModel;
   }

   // domyslny tryb nic nie robi
   public void execute()
   {

   }

}
