/*
 * Removes the two topmost stacked untyped lines from the model's live list when a line in this
 * mode is completed, or clears the list when it holds at most one.
 */
package alredex.ui.typingtetris.model.command;

import alredex.ui.typingtetris.model.TypingTetrisTableModel;

import java.util.List;

public class MediumBombTetrisModeCommand implements TetrisModeCommand
{
   TypingTetrisTableModel tableModel;

   public MediumBombTetrisModeCommand(TypingTetrisTableModel tableModel)
   {
      this.tableModel = tableModel;
   }

   public void execute()
   {
      List wrongTypedWords = tableModel.getWrongTypedWords();

      // With 4 stacked lines, indices 3 and 2 go, leaving 2; with 1, it is cleared.
      if (wrongTypedWords.size() > 1)
      {
         wrongTypedWords.remove(wrongTypedWords.size() - 1);
         wrongTypedWords.remove(wrongTypedWords.size() - 1);
      }
      else
      {
         wrongTypedWords.clear();
      }
   }

}
