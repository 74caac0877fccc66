package alredex.dao;

import alredex.ui.commons.FrLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Common base of the database backends: each one opens its own connections, and the DAOs close
 * them through close.
 */
public abstract class BaseDao implements BaseDaoMethods {

	public abstract Connection getConnection() throws SQLException, ClassNotFoundException;

	/**
	 * Closes the statement, then the connection; either may be null.
	 */
	public void close(Connection con, PreparedStatement ps) {
		try {
			if (ps != null) {
				ps.close();
			}
			if (con != null) {
				con.close();
			}
		} catch (SQLException e) {
			FrLogger.exception(e.getMessage());
		}
	}
}
