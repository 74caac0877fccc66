/*
 * Reads and writes the HIGH_SCORE table through JDBC on the connections supplied by BaseOracleDao.
 * The two readers share one ranked subquery: rank() gives tied scores the same rank, and
 * row_number() gives each row a unique position rn, with ties broken by the higher ID_GAME first.
 * Each reader maps columns 1–13 into ScoreBean objects. insertInto takes a new ID_GAME from
 * HIGH_SCORE_SEQ before inserting and returns it, so the caller can ask getHighScoreBy for that
 * game's neighbourhood. Every SQL or driver-class failure becomes a DatabaseException that keeps
 * only the message.
 */
package alredex.dao.oracle;

import alredex.app.Labels;
import alredex.dao.BaseOracleDao;
import alredex.dao.HighScoreDao;
import alredex.dao.beans.ScoreBean;
import alredex.dao.exceptions.DatabaseException;
import alredex.ui.commons.FrLogger;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class HighScoreOracleDaoImpl extends BaseOracleDao implements
		HighScoreDao {

	@Override
	public List<ScoreBean> getHighScore(String lang, String gameName)
			throws DatabaseException {
		Connection con = null;
		PreparedStatement st = null;
		List<ScoreBean> mList = new ArrayList<ScoreBean>();

		// Example: scores 90, 80, 80, 70 get rank 1, 2, 2, 4 and rn 1, 2, 3, 4. Filtering on rn <=
		// 10 therefore yields at most ten rows even when ties at tenth place would give more rows
		// rank 10.
		String sql = "SELECT  ID_GAME,NICKNAME,GAME_DATE,SCORE,GAME_LEVEL,CORRECT_CHARS,"
				+ "CORRECT_WORDS,CORRECT_CHARS_PER_MIN,CORRECT_WORDS_PER_MIN,GAME_NAME,"
				+ " LANG,rank,rn FROM ( \tSELECT hs.*, rank() over (order by SCORE DESC) AS rank , "
				+ "\t\t\trow_number() over (order by score DESC, hs.id_game desc) AS rn  "
				+ "\tFROM high_score hs  \tWHERE LANG = ? AND GAME_NAME = ?) "
				+ " WHERE rn <= 10";
		try {
			con = getConnection();
			st = con.prepareStatement(sql);
			// The two placeholders sit inside the inner WHERE, so the language is bound first and
			// the game name second.
			st.setString(1, lang);
			st.setString(2, gameName);
			ResultSet rs = st.executeQuery();
			ScoreBean sb;
			while (rs.next()) {
				int correctChars = rs.getInt(6);
				int correctCharsPerMin = rs.getInt(8);
				int correctWords = rs.getInt(7);
				int correctWordsPerMin = rs.getInt(9);
				Date gameDate = rs.getDate(3);
				int gameLevel = rs.getInt(5);
				int id_game = rs.getInt(1);
				String nickname = rs.getString(2);
				// Columns 10 and 11 are not read, because the WHERE clause already forces them to
				// equal the lang and gameName arguments placed in the bean.
				int rank = rs.getInt(12);
				int rn = rs.getInt(13);
				int score = rs.getInt(4);
				sb = new ScoreBean(correctChars, correctCharsPerMin,
						correctWords, correctWordsPerMin, gameDate, gameLevel,
						gameName, id_game, nickname, rank, rn, score, lang);
				mList.add(sb);
			}

		} catch (SQLException e) {
			throw new DatabaseException(e.getMessage());
		} catch (ClassNotFoundException e) {
			throw new DatabaseException(e.getMessage());
		} finally {
			// The inherited close gets the connection and statement on success and on every
			// exception path.
			close(con, st);
		}
		return mList;
	}

	@Override
	public List<ScoreBean> getHighScoreBy(int idGame, String lang,
			String gameName) throws DatabaseException {
		Connection con = null;
		PreparedStatement st = null;
		List<ScoreBean> mList = new ArrayList<ScoreBean>();

		// top 10 ranks plus the player's row and its direct neighbours
		String sql = "SELECT fullhs.ID_GAME,fullhs.NICKNAME,fullhs.GAME_DATE,fullhs.SCORE,"
				+ "fullhs.GAME_LEVEL,fullhs.CORRECT_CHARS,fullhs.CORRECT_WORDS,fullhs.CORRECT_CHARS_PER_MIN,"
				+ "fullhs.CORRECT_WORDS_PER_MIN,fullhs.GAME_NAME, fullhs.LANG,fullhs.rank,fullhs.rn "
				+ "FROM  (SELECT hs.*,rank() over (order by hs.SCORE DESC) AS rank ,"
				+ "row_number() over (order by hs.score DESC, hs.id_game desc) AS rn   "
				+ "  FROM high_score hs   "
				+ "  WHERE LANG = ?  AND GAME_NAME = ?) fullhs,  "
				+ "(SELECT rn   "
				+ "  FROM    (SELECT hs.*,    "
				+ "  rank() over (order by hs.SCORE DESC)     "
				+ "  AS rank ,      row_number() over (order by hs.score DESC, hs.id_game desc) AS rn "
				+ "      FROM high_score hs    "
				+ "  WHERE LANG = ?  AND GAME_NAME = ?  )    "
				+ "WHERE id_game = ?  ) threehs  "
				+ "WHERE fullhs.rn IN (1,2,3,4,5,6,7,8,9,10,threehs.rn -1, threehs.rn, threehs.rn +1)"
				+ "ORDER BY fullhs.rank , fullhs.id_game desc";
		try {

			con = getConnection();
			st = con.prepareStatement(sql);
			// Five placeholders in order: lang and game name for fullhs, the same again for
			// threehs, then the game id.
			st.setString(1, lang);
			st.setString(2, gameName);
			st.setString(3, lang);
			st.setString(4, gameName);
			st.setInt(5, idGame);
			ResultSet rs = st.executeQuery();
			ScoreBean sb;
			while (rs.next()) {
				int correctChars = rs.getInt(6);
				int correctCharsPerMin = rs.getInt(8);
				int correctWords = rs.getInt(7);
				int correctWordsPerMin = rs.getInt(9);
				Date gameDate = rs.getDate(3);
				int gameLevel = rs.getInt(5);
				int id_game = rs.getInt(1);
				String nickname = rs.getString(2);
				int rank = rs.getInt(12);
				int rn = rs.getInt(13);
				int score = rs.getInt(4);
				sb = new ScoreBean(correctChars, correctCharsPerMin,
						correctWords, correctWordsPerMin, gameDate, gameLevel,
						gameName, id_game, nickname, rank, rn, score, lang);
				mList.add(sb);
			}

		} catch (SQLException e) {
			FrLogger.exception(e.getMessage());
			throw new DatabaseException(e.getMessage());
		} catch (ClassNotFoundException e) {
			throw new DatabaseException(e.getMessage());
		} finally {
			close(con, st);
		}
		return mList;
	}

	@Override
	public int insertInto(ScoreBean sb) throws DatabaseException {
		Connection con = null;
		PreparedStatement st = null;
		int count = 0;
		int idGame = 0;

		try {
			con = getConnection();
			// Binding the sequence value as ID_GAME ties the returned id to the stored row, and
			// getHighScoreBy relies on that link.
			String sql = "Insert into HIGH_SCORE (ID_GAME,NICKNAME,GAME_DATE,"
					+ "SCORE,GAME_LEVEL,CORRECT_CHARS,CORRECT_WORDS,CORRECT_CHARS_PER_MIN,"
					+ "CORRECT_WORDS_PER_MIN,GAME_NAME,LANG) "
					+ "values (?,?,?,?,?,?,?,?,?,?,?)";
			String sqlSeqNumber = "select HIGH_SCORE_SEQ.NEXTVAL from DUAL ";
			st = con.prepareStatement(sqlSeqNumber);
			ResultSet rs1 = st.executeQuery();
			// If the sequence query returns no row, idGame stays 0 and is inserted and returned as
			// such.
			while (rs1.next()) {
				idGame = rs1.getInt(1);
			}
			st = con.prepareStatement(sql);
			st.setInt(1, idGame);
			st.setString(2, sb.getNickname());
			st.setDate(3, sb.getGameDate());
			st.setInt(4, sb.getScore());
			st.setInt(5, sb.getGameLevel());
			st.setInt(6, sb.getCorrectChars());
			st.setInt(7, sb.getCorrectWords());
			st.setInt(8, sb.getCorrectCharsPerMin());
			st.setInt(9, sb.getCorrectWordsPerMin());
			st.setString(10, sb.getGameName());
			st.setString(11, sb.getLang());
			count = st.executeUpdate();

			// An insert that reports zero affected rows is treated as a failure and reported with
			// the localized database error label.
			if (count == 0) {
				throw new DatabaseException(
						Labels.DATABASE_EXCEPTION_LABEL.getLabel());
			}

		} catch (SQLException e) {
			FrLogger.exception(e.getMessage());
			throw new DatabaseException(e.getMessage());
		} catch (ClassNotFoundException e) {
			throw new DatabaseException(e.getMessage());
		} finally {
			close(con, st);
		}
		return idGame;
	}

	
}
