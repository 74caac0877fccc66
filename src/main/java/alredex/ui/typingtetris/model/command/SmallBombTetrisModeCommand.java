/*
 * Removes the topmost stacked untyped line from the model's live list when a line in this mode is
 * completed.
 */
package alredex.ui.typingtetris.model.command;

import alredex.ui.typingtetris.model.TypingTetrisTableModel;

import java.util.List;

public class SmallBombTetrisModeCommand implements TetrisModeCommand
{
  TypingTetrisTableModel tableModel;

  public SmallBombTetrisModeCommand(TypingTetrisTableModel tableModel)
    {
      this.tableModel = tableModel;
    }

  public void execute()
    {
      List wrongTypedWords = tableModel.getWrongTypedWords();
      // The size check keeps remove from running with index -1 on an empty list.
      if (wrongTypedWords.size() > 0)
      {
         wrongTypedWords.remove(wrongTypedWords.size() - 1);
      }
    }
}
