/*
 * Supplies a Swing table with a fixed 14-row high-score view built from a list of ScoreBean. The
 * first TOP_SCORE_ROW_COUNT rows show list entries in order, row 10 shows a "..." separator once
 * the list holds ten or more entries, and later rows show further entries shifted down by one.
 * init fills the list with generated sample scores, while setData swaps in a given list and tells
 * listeners to refresh. The order of columnNames must match the switch in getValueAt.
 */
package alredex.ui.typingtetris.model;

import alredex.app.Labels;
import alredex.dao.beans.ScoreBean;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class HighScoreTableModel extends AbstractTableModel {

	public static final int TOP_SCORE_ROW_COUNT = 10;

	String[] columnNames = { Labels.HS_RANK.getLabel(), Labels.HS_NICKNAME.getLabel(),
			Labels.HS_SCORE.getLabel(), Labels.HS_GAME_LEVEL.getLabel(),
			Labels.HS_CORRECT_CHARS_PER_MIN.getLabel(),
			Labels.HS_CORRECT_WORDS_PER_MIN.getLabel(),
			Labels.HS_CORRECT_CHARS.getLabel(), Labels.HS_CORRECT_WORDS.getLabel(),
			Labels.HS_GAME_DATE.getLabel() };

	private int columnCount = columnNames.length;

	/**
	 * Four rows beyond the top ten: one separator row and three extra entries.
	 */
	private int rowCount = TOP_SCORE_ROW_COUNT + 4;

	private List<ScoreBean> topScores;

	public void init() {
		generateSampleTopScores();
	}
	
	
	public void generateSampleTopScores() {
		topScores = new ArrayList<>();
		for (int i = 0; i < TOP_SCORE_ROW_COUNT; i++) {
			int nScore = 100 + i * 10;
			int nCorrectCharsPerMin = 100 + i * 10;
			int nCorrectChars = 15 +i;
			int nCorrectWords = 15 + i;
			Date gameDate = new Date(Calendar.getInstance()
					.getTimeInMillis());
			int rank = i + 1;
			String gameName = "TT";
			int gameLevel = 1;
			String nickname = Labels.HS_PLAYER.getLabel() + (i + 1);
			ScoreBean sc = new ScoreBean(nScore, nCorrectCharsPerMin,
					nCorrectChars, nCorrectWords, gameDate, rank, gameName,
					gameLevel, nickname, TOP_SCORE_ROW_COUNT - i, i , 1000 + i*100 , Labels.getLang());
			
			// Inserting at index 0 reverses the build order, so the entry with score 190 ends up
			// first and the one with score 100 last.
			topScores.add(0, sc);
		}
	}

	@Override
	public int getColumnCount() {
		return columnCount;
	}

	@Override
	public String getColumnName(int col) {
		return columnNames[col];
	}

	@Override
	public int getRowCount() {
		return rowCount;
	}

	public void setData(List<ScoreBean> data) {
		this.topScores = data;
		fireTableDataChanged();
	}

	@Override
	public Object getValueAt(int row, int col) {

		// init() or setData() must run before the table asks for values.
		if (topScores == null) {
			throw new NullPointerException("topScores cannot be null");
		} else {
			Object value = null;
			ScoreBean bean = null;
			if (topScores.size() < TOP_SCORE_ROW_COUNT) {
				if (row > topScores.size() - 1) {
					return " ";
				} else {
					bean = topScores.get(row);
				}
			} else {
				// With 12 entries, rows 11 and 12 read indexes 10 and 11, and row 13 is blank.
				if (topScores.size() <= row - 1) {
					return " ";
				} else {

					if (row == TOP_SCORE_ROW_COUNT) {
						if (col == 0) {
							return "...";
						} else {
							return " ";
						}
					} else if (row > TOP_SCORE_ROW_COUNT) {
						bean = topScores.get(row - 1);
					} else {
						bean = topScores.get(row);
					}
				}
			}

			switch (col) {
			case 0:
				value = bean.getRank();
				break;
			case 1:
				value = bean.getNickname();
				break;
			case 2:
				value = bean.getScore();
				break;
			case 3:
				value = bean.getGameLevel();
				break;
			case 4:
				value = bean.getCorrectCharsPerMin();
				break;
			case 5:
				value = bean.getCorrectWordsPerMin();
				break;
			case 6:
				value = bean.getCorrectChars();
				break;
			case 7:
				value = bean.getCorrectWords();
				break;
			case 8:
				value = bean.getGameDate();
				break;
			// Columns past 8 give a blank.
			default:
				value = " ";
			}
			return value;
		}
	}

	public List<ScoreBean> getTopScores() {
		return topScores;
	}

}
