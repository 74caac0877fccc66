/*
 * Removes the three topmost stacked untyped lines from the model's live list when a line in this
 * mode is completed, or clears the list when it holds two or fewer.
 */
package alredex.ui.typingtetris.model.command;

import alredex.ui.typingtetris.model.TypingTetrisTableModel;

import java.util.List;

public class LargeBombTetrisModeCommand implements TetrisModeCommand
{
   TypingTetrisTableModel tableModel;

   public LargeBombTetrisModeCommand(TypingTetrisTableModel tableModel)
   {
      this.tableModel = tableModel;
   }

   public void execute()
   {
      List wrongTypedWords = tableModel.getWrongTypedWords();
      // With 5 stacked lines, indices 4, 3 and 2 go, leaving 2; with 2 stacked, both go.
      if (wrongTypedWords.size() > 2)
      {
         wrongTypedWords.remove(wrongTypedWords.size() - 1);
         wrongTypedWords.remove(wrongTypedWords.size() - 1);
         wrongTypedWords.remove(wrongTypedWords.size() - 1);
      }
      else
      {
         wrongTypedWords.clear();
      }
   }
}
