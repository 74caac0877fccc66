/*
 * Process-wide selector of the database backend: getActualBaseDao maps the name stored by
 * setActualDB, MySql by default, to the matching base DAO singleton.
 */
package alredex.dao;

public class DaoFactory {
	public static final String ORACLE_DB = "Oracle";
	public static final String MY_SQL_DB = "MySql";
	private String actualDB = MY_SQL_DB;
	private static DaoFactory instance;

	public static synchronized DaoFactory getInstance() {
		if (instance == null) {
			instance = new DaoFactory();
		}
		return instance;
	}

	public void setActualDB(String dbName) {
		this.actualDB = dbName;
	}

	/**
	 * Matching is exact and case-sensitive, so null or any unrecognized name falls back to Oracle.
	 */
	public BaseDao getActualBaseDao() {
		if (ORACLE_DB.equals(actualDB)) {
			return BaseOracleDao.getInstance();
		} else if (MY_SQL_DB.equals(actualDB)) {
			return BaseMySqlDao.getInstance();
		} else {
			return BaseOracleDao.getInstance();
		}
	}

}
