package alredex.service;

import alredex.dao.beans.ScoreBean;
import alredex.dao.exceptions.DatabaseException;
import alredex.ui.typingtetris.SocketSecurityException;

import java.util.List;

public interface HighScoreService {
	/**
	 * The same limit as the hard-coded rn <= 10 in the high score queries.
	 */
	public static final int TOP_10_SCORES = 10;

	/**
	 * zwraca 10 najlepszych wyników dla danego gameName
	 * 
	 * @param gameName
	 * @throws SocketSecurityException
	 * @throws DatabaseException
	 */
	public List<ScoreBean> getTop10HighScore(String gameName)
			throws SocketSecurityException, DatabaseException;

	/**
	 * zwraca 10 najlepszych wyników oraz wynik aktualnego gracza
	 * <br> wraz z sąsiednimi wynikami (rn -1, rn, rn +1);
	 * wynik gracza jest oznaczony jako currentPlayer
	 * 
	 * @param idGame
	 * @param gameName
	 * @throws SocketSecurityException
	 * @throws DatabaseException
	 * @see getTop10HighScore
	 */
	public List<ScoreBean> getHSwithPlayerScore(int idGame, String gameName)
			throws SocketSecurityException, DatabaseException;

	/**
	 * Stores a score and returns the id generated for it.
	 */
	public int insertScore(ScoreBean sb) throws SocketSecurityException,
			DatabaseException;

	/**
	 * Inserts the score, then returns the list around it with the new row flagged as the current
	 * player.
	 */
	public List<ScoreBean> insertAndGetHsWithPlayerScore(ScoreBean sb)
			throws SocketSecurityException, DatabaseException;
}
