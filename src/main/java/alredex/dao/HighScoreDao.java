/*
 * Storage contract for high scores filtered by language and game name: a top list, a list around
 * one game, and an insert returning an int.
 */
package alredex.dao;

import alredex.dao.beans.ScoreBean;
import alredex.dao.exceptions.DatabaseException;

import java.util.List;

public interface HighScoreDao {
	public List<ScoreBean> getHighScore(String lang, String gameName) throws DatabaseException;
	public List<ScoreBean> getHighScoreBy(int idGame, String lang, String gameName) throws DatabaseException;
	public int insertInto(ScoreBean bean) throws DatabaseException;

}
