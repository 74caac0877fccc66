/*
 * Exposes how a base DAO supplies its high-score DAO.
 */
package alredex.dao;

public interface BaseDaoMethods {
	public HighScoreDao getHighScoreDAO();
}
