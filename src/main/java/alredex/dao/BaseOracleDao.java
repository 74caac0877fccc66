/*
 * Supplies Oracle connections and high-score DAOs; getConnection loads the driver and opens a new
 * connection on each call, which the caller closes through close.
 */
package alredex.dao;

import alredex.dao.oracle.HighScoreOracleDaoImpl;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Oracle backend, handed out by DaoFactory when Oracle is selected.
 */
public class BaseOracleDao extends BaseDao {

	@Override
	public Connection getConnection() throws SQLException, ClassNotFoundException {
		Class.forName("oracle.jdbc.OracleDriver");
		// The URL is read from the highscore.oracle.url system property, with a built-in default
		// when it is unset.
		return DriverManager.getConnection(System.getProperty("highscore.oracle.url", "jdbc:oracle:thin:@db.example:1521/highscore_db"), "DB_USER", "DB_PASSWORD");
	}

	/**
	 * Synchronized, so that concurrent first calls create only one instance.
	 */
	public static synchronized BaseOracleDao getInstance() {
		if (instance == null) {
			instance = new BaseOracleDao();
		}
		return instance;
	}

	private static BaseOracleDao instance;

	@Override
	public HighScoreDao getHighScoreDAO() {
		return new HighScoreOracleDaoImpl();
	}

}
