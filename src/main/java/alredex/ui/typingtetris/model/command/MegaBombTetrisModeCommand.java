/*
 * Empties the model's stack of untyped lines when a line in this mode is completed, freeing all
 * rows below row 0.
 */
package alredex.ui.typingtetris.model.command;

import alredex.ui.typingtetris.model.TypingTetrisTableModel;

public class MegaBombTetrisModeCommand implements TetrisModeCommand
{
   TypingTetrisTableModel tableModel;

   public MegaBombTetrisModeCommand(TypingTetrisTableModel tableModel)
   {
      this.tableModel = tableModel;
   }

   public void execute()
   {

      tableModel.getWrongTypedWords().clear();
   }

}
