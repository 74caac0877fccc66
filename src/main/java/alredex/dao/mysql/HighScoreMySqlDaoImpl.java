/*
 * MySQL implementation of the high-score store: each method opens its own connection through the
 * inherited getConnection, runs parameterised SQL against the high_score table and passes the
 * connection and statement to the inherited close in a finally block. The two read methods share a
 * ranking subquery that orders rows by score descending, higher id_game first on ties. Both map
 * each row into a ScoreBean through the same column positions. insertInto runs its insert and the
 * id lookup in one transaction on one connection. SQL and driver-loading failures leave every
 * method as a DatabaseException carrying the original message.
 */
package alredex.dao.mysql;

import alredex.app.Labels;
import alredex.dao.BaseMySqlDao;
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

public class HighScoreMySqlDaoImpl extends BaseMySqlDao implements HighScoreDao {

	@Override
	public List<ScoreBean> getHighScore(String lang, String gameName) throws DatabaseException {
		Connection con = null;
		PreparedStatement ps = null;
		List<ScoreBean> answer = new ArrayList<ScoreBean>();
		ResultSet rs = null;

		// Session variables are seeded by the derived table r, and the inner query walks the
		// filtered rows in score order. @rownum counts rows into rn. rank compares the previous
		// row's score, still held in @score because @score is reassigned later in the select list,
		// with this one, and jumps to rn only when the score drops. Scores 90, 90, 70 give rn 1,
		// 2, 3 and rank 1, 1, 3. The outer WHERE keeps rn 1 to 10, so ties straddling tenth place
		// are cut by row number, not by rank.
		try {
			//@formatter:off
			String query=
				"SELECT  ID_GAME,"+
				"        NICKNAME,"+
				"        GAME_DATE,"+
				"        SCORE,"+
				"        GAME_LEVEL,"+
				"        CORRECT_CHARS,"+
				"        CORRECT_WORDS,"+
				"        CORRECT_CHARS_PER_MIN,"+
				"        CORRECT_WORDS_PER_MIN,"+
				"        GAME_NAME, "+
				"        LANG,"+
				"substring(s1.rank,1,10000) as rank,"+
				"s1.rn "+
				"FROM "+
				" (SELECT "+
				" 		@rownum:=@rownum+1 as rn,"+
				"		IF(@score>hs.score, @rownum2:=@rownum, @rownum2:=@rownum2) as rank,"+
				"		ID_GAME,"+
				"		NICKNAME,"+
				"		GAME_DATE,"+
				"		@score:=hs.score score, "+
				"		GAME_LEVEL,"+
				"		CORRECT_CHARS,"+
				"		CORRECT_WORDS,"+
				"		CORRECT_CHARS_PER_MIN,"+
				"		CORRECT_WORDS_PER_MIN,"+
				"		GAME_NAME, "+
				"		LANG"+
				"	FROM high_score hs, (SELECT @rownum:=0, @score:=0, @rownum2:=1)as  r "+
				"	WHERE LANG = ? AND GAME_NAME = ?"+
				"	order by score desc, id_game desc) as s1 "+
				"WHERE rn <= 10	";
			//@formatter:on
			con = this.getConnection();
			ps = con.prepareStatement(query);
		

			// Placeholders bind in the order they appear in the text: language first, then game
			// name.
			ps.setString(1, lang);
			ps.setString(2, gameName);
			rs = ps.executeQuery();
			// Column positions follow the SELECT list: 1 id_game, 2 nickname, 3 game_date, 4
			// score, 5 game_level, 6 to 9 the char and word counts, 12 rank, 13 rn. Columns 10 and
			// 11 are skipped; the bean takes gameName and lang from the arguments the rows were
			// filtered by.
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
				int rowNumber = rs.getInt(13);
				int score = rs.getInt(4);
				// Arguments must follow the full constructor's own order, which differs from the
				// column order above.
				answer.add(new ScoreBean(correctChars, correctCharsPerMin, correctWords, correctWordsPerMin, gameDate, gameLevel, gameName, id_game,
						nickname, rank, rowNumber, score, lang));
			}

		} catch (SQLException e) {
			// Only the message text is kept; the SQLException itself is not attached.
			throw new DatabaseException(e.getMessage());
		} catch (ClassNotFoundException e) {
			throw new DatabaseException(e.getMessage());
		} finally {
			// Close the connections
			this.close(con, ps);
		}

		// An empty list when no score matches the language and game, otherwise at most ten
		// entries.
		return answer;
	}

	@Override
	public List<ScoreBean> getHighScoreBy(int idGame, String lang, String gameName) throws DatabaseException {
		Connection con = null;
		PreparedStatement ps = null;
		List<ScoreBean> answer = new ArrayList<ScoreBean>();
		ResultSet rs = null;

		// fullhs is the same ranked list as in getHighScore without the top-ten cut. threehs
		// reruns that ranking with its own reset of the session variables, only to find the rn of
		// game idGame. Cross-joining them keeps rn 1 to 10 plus the rows just before, at and after
		// that game: rn 25 yields rows 1 to 10 and 24 to 26, thirteen in all, while rn 11 yields 1
		// to 12. If idGame has no row for this language and game, threehs is empty and so is the
		// result. rank is a string after SUBSTRING, so the final ORDER BY converts it to make 10
		// sort after 9.
		try {
			//@formatter:off
			String query = "" + 
					" SELECT fullhs.id_game," + 
					"       fullhs.nickname," + 
					"       fullhs.game_date," + 
					"       fullhs.score," + 
					"       fullhs.game_level," + 
					"       fullhs.correct_chars," + 
					"       fullhs.correct_words," + 
					"       fullhs.correct_chars_per_min," + 
					"       fullhs.correct_words_per_min," + 
					"       fullhs.game_name," + 
					"       fullhs.lang," + 
					"	   SUBSTRING(fullhs.rank, 1, 10000) AS rank," + 
					"              fullhs.rn" + 
					" FROM   (SELECT @rownum := @rownum + 1               AS rn," + 
					"               IF(@score > hs.score, @rownum2 := @rownum, @rownum2 := @rownum2)               AS rank" + 
					"                      ," + 
					"               id_game," + 
					"               nickname," + 
					"               game_date," + 
					"               @score := hs.score              score," + 
					"               game_level," + 
					"               correct_chars," + 
					"               correct_words," + 
					"               correct_chars_per_min," + 
					"               correct_words_per_min," + 
					"               game_name," + 
					"               lang" + 
					"        FROM   high_score hs," + 
					"               (SELECT @rownum := 0," + 
					"                       @score := 0," + 
					"                       @rownum2 := 1) AS r" + 
					"        WHERE  lang = ?" + 
					"               AND game_name = ?" + 
					"        ORDER  BY score DESC," + 
					"          id_game DESC) AS fullhs," + 
					"       (SELECT rn" + 
					"        FROM   (SELECT @rownum := @rownum + 1               AS rn," + 
					"               IF(@score > hs.score, @rownum2 := @rownum, @rownum2 := @rownum2)               AS rank" + 
					"                      ," + 
					"               id_game," + 
					"               nickname," + 
					"               game_date," + 
					"               @score := hs.score              score," + 
					"               game_level," + 
					"               correct_chars," + 
					"               correct_words," + 
					"               correct_chars_per_min," + 
					"               correct_words_per_min," + 
					"               game_name," + 
					"               lang" + 
					"        FROM   high_score hs," + 
					"               (SELECT @rownum := 0," + 
					"                       @score := 0," + 
					"                       @rownum2 := 1) AS r" + 
					"        WHERE  lang = ?" + 
					"               AND game_name = ?" + 
					"        ORDER  BY score DESC," + 
					"          id_game DESC) AS fullhs2" + 
					"        WHERE  id_game = ?) AS threehs" + 
					" WHERE  fullhs.rn IN ( 1, 2, 3, 4," + 
					"                      5, 6, 7, 8," + 
					"                      9, 10, threehs.rn - 1, threehs.rn, threehs.rn + 1 )" + 
					"ORDER  BY convert(fullhs.rank,UNSIGNED)," + 
					"          fullhs.id_game DESC  ";
			//@formatter:on
			con = this.getConnection();
			ps = con.prepareStatement(query);
			// Five placeholders in textual order: lang and gameName for fullhs, the same pair
			// again for the copy inside threehs, then the game id.
			ps.setString(1, lang);
			ps.setString(2, gameName);
			ps.setString(3, lang);
			ps.setString(4, gameName);
			ps.setInt(5, idGame);
			rs = ps.executeQuery();
			// Same column-to-bean mapping as in getHighScore.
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
				int rowNumber = rs.getInt(13);
				int score = rs.getInt(4);
				answer.add(new ScoreBean(correctChars, correctCharsPerMin, correctWords, correctWordsPerMin, gameDate, gameLevel, gameName, id_game,
						nickname, rank, rowNumber, score, lang));
			}

		} catch (SQLException e) {
			// Unlike getHighScore, this method also logs the SQL failure before wrapping it.
			FrLogger.exception(e.getMessage());
			throw new DatabaseException(e.getMessage());
		} catch (ClassNotFoundException e) {
			throw new DatabaseException(e.getMessage());
		} finally {
			// Close the connections
			this.close(con, ps);
		}

		return answer;
	}

	@Override
	public int insertInto(ScoreBean bean) throws DatabaseException {
		Connection con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		int lastInsertId = 0;
		try {
			con = this.getConnection();
			// Auto-commit is off so the insert and the id lookup form one transaction, committed
			// only after both succeed.
			con.setAutoCommit(false);
			// id_game is not supplied; the method reads back the generated value below. The bean's
			// rank, rowNumber, idGame and currentPlayer are not stored.
			ps = con.prepareStatement("Insert into high_score " + "(NICKNAME,GAME_DATE,SCORE,GAME_LEVEL,CORRECT_CHARS,CORRECT_WORDS,"
					+ "CORRECT_CHARS_PER_MIN,CORRECT_WORDS_PER_MIN,GAME_NAME,LANG)" + " values (?,?,?,?,?,?,?,?,?,?)");
			ps.setString(1, bean.getNickname());
			ps.setDate(2, bean.getGameDate());
			ps.setInt(3, bean.getScore());
			ps.setInt(4, bean.getGameLevel());
			ps.setInt(5, bean.getCorrectChars());
			ps.setInt(6, bean.getCorrectWords());
			ps.setInt(7, bean.getCorrectCharsPerMin());
			ps.setInt(8, bean.getCorrectWordsPerMin());
			ps.setString(9, bean.getGameName());
			ps.setString(10, bean.getLang());
			int affectedRows = ps.executeUpdate();
			// A zero row count becomes a DatabaseException with the text of
			// Labels.DATABASE_EXCEPTION_LABEL, and commit is never reached.
			if (affectedRows == 0) {
				throw new DatabaseException(Labels.DATABASE_EXCEPTION_LABEL.getLabel());
			}

			// MySQL keeps LAST_INSERT_ID() per connection, so it must run on the same connection
			// as the insert to return this row's id rather than another client's.
			String getLastInsertIdQuery = "select last_insert_id(); ";
			ps = con.prepareStatement(getLastInsertIdQuery);
			rs = ps.executeQuery();

			// lastInsertId stays 0 if this query returns no row.
			while (rs.next()) {
				lastInsertId = rs.getInt(1);
				FrLogger.debug("LAST INSERT ID=" + lastInsertId);
			}

			con.commit();
		} catch (SQLException e) {
			FrLogger.exception(e.getMessage());
			throw new DatabaseException(e.getMessage());
		} catch (ClassNotFoundException e) {
			throw new DatabaseException(e.getMessage());
		} finally {
			// Close the connections
			this.close(con, ps);
		}
		// The generated id of the new score row, the value getHighScoreBy looks up as idGame.
		return lastInsertId;
	}

}
