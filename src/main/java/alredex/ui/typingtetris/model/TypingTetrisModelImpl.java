/*
 * Holds the board and high-score table models behind TypingTetrisModel.
 */
package alredex.ui.typingtetris.model;

public class TypingTetrisModelImpl implements TypingTetrisModel {

	TypingTetrisTableModel tableModel;
	
	HighScoreTableModel hsTableModel;

	/**
	 * Only the board model is taken here; hsTableModel stays null until setHsTableModel is called.
	 */
	public TypingTetrisModelImpl(TypingTetrisTableModel tableModel) {
		this.tableModel = tableModel;
	}

	@Override
	public TypingTetrisTableModel getTableModel() {
		return tableModel;
	}

	@Override
	public void setTableModel(TypingTetrisTableModel tableModel) {
		this.tableModel = tableModel;
	}

	@Override
	public HighScoreTableModel getHsTableModel() {
		return hsTableModel;
	}

	@Override
	public void setHsTableModel(HighScoreTableModel hsTableModel) {
		this.hsTableModel = hsTableModel;
	}

	
}
