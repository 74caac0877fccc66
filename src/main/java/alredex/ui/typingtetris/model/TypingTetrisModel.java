/*
 * Gives access to the game board table model and the high-score table model.
 */
package alredex.ui.typingtetris.model;

public interface TypingTetrisModel {

	TypingTetrisTableModel getTableModel();

	HighScoreTableModel getHsTableModel();

	void setHsTableModel(HighScoreTableModel hsTableModel);

	void setTableModel(TypingTetrisTableModel tableModel);

}
