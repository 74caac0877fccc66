/*
 * MySQL base DAO: one lazily created shared instance that opens JDBC connections to the high-score
 * database and hands out MySQL high-score DAOs.
 */
package alredex.dao;

import alredex.dao.mysql.HighScoreMySqlDaoImpl;
import alredex.ui.commons.FrLogger;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class BaseMySqlDao extends BaseDao {

	/**
	 * A driver class that cannot be found escapes as ClassNotFoundException, but instantiation
	 * errors are only logged and the connection attempt still goes ahead. The URL comes from the
	 * highscore.mysql.url system property, with a built-in default.
	 */
	@Override
	public Connection getConnection() throws SQLException, ClassNotFoundException {
		// Instantiating the driver class registers it with DriverManager
		try {
			Class.forName("com.mysql.jdbc.Driver").newInstance();
		} catch (InstantiationException e) {
			FrLogger.exception(e.getMessage());
		} catch (IllegalAccessException e) {
			FrLogger.exception(e.getMessage());
		}
		return DriverManager.getConnection(System.getProperty("highscore.mysql.url", "jdbc:mysql://db.example:3306/highscore_db"), "DB_USER", "DB_PASSWORD");
	}

	public static synchronized BaseMySqlDao getInstance() {
		if (instance == null) {
			instance = new BaseMySqlDao();
		}
		return instance;
	}

	private static BaseMySqlDao instance;

	/**
	 * Returns a fresh DAO on each call; that DAO is itself a BaseMySqlDao, so it opens its own
	 * connections.
	 */
	@Override
	public HighScoreDao getHighScoreDAO() {
		return new HighScoreMySqlDaoImpl();
	}

}
