/*
 * Saves scores through the high-score service and checks the top-10 ranking and the window around
 * a newly saved player. Each test clears the scores first, then shares saveAndRank and rankAround.
 * The MySQL test also checks that the ids are consecutive and that the server's connection count
 * falls back to its starting level. The Oracle test switches the DAO factory to Oracle and
 * switches it back in a finally block, so later tests run on MySQL.
 */
package alredex.service;

import static alredex.app.AppletTestSupport.score;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import alredex.app.AppletTestSupport;
import alredex.dao.BaseMySqlDao;
import alredex.dao.DaoFactory;
import alredex.dao.beans.ScoreBean;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Keeps and ranks scores through the service, on the MySQL and on the Oracle backend.
 */
public class HighScoreServiceTest {

	/** Saves 13 scores and checks the top 10; returns the ids. */
	private static List<Integer> saveAndRank(HighScoreService service) throws Exception {
		List<Integer> ids = new ArrayList<Integer>();
		// Thirteen scores, with 1000 tied between player1 and player2; sorted, the tenth is 200
		// (player9).
		int[] scores = { 900, 1000, 1000, 800, 700, 600, 500, 400, 300, 200, 100, 50, 40 };
		for (int i = 0; i < scores.length; i++) {
			ids.add(service.insertScore(score("player" + i, scores[i], "STT", "EN")));
		}
		// Both of these outscore everyone, yet the top-10 assertions only pass if neither is
		// listed, so the game and the language both filter the ranking.
		service.insertScore(score("other game", 5000, "TT", "EN"));
		service.insertScore(score("other lang", 5000, "STT", "PL"));

		List<ScoreBean> top = service.getTop10HighScore("STT");
		assertEquals(10, top.size());
		// ties share a rank, the later one first, and the next rank counts them both
		assertEquals("player2", top.get(0).getNickname());
		assertEquals("player1", top.get(1).getNickname());
		// The two tied scores of 1000 share rank 1 and the next rank is 3, while the row number
		// keeps counting 1 to 10.
		int[] ranks = { 1, 1, 3, 4, 5, 6, 7, 8, 9, 10 };
		for (int i = 0; i < 10; i++) {
			assertEquals(ranks[i], top.get(i).getRank());
			assertEquals(i + 1, top.get(i).getRowNumber());
			assertFalse(top.get(i).isCurrentPlayer());
		}
		assertEquals(200, top.get(9).getScore());

		return ids;
	}

	/** Saves the player at place 13 of 14: the top 10 come back, then places 12, 13 and 14. */
	private static void rankAround(HighScoreService service, List<Integer> ids) throws Exception {
		// Among the 14 STT/EN scores, 45 falls between player11 (50) and player12 (40), so "me" is
		// place 13. The list holds the 10 top rows, then places 12, 13 and 14.
		List<ScoreBean> around = service.insertAndGetHsWithPlayerScore(score("me", 45, "STT", "EN"));
		assertEquals(13, around.size());
		assertEquals("player11", around.get(10).getNickname());
		ScoreBean me = around.get(11);
		assertEquals("me", me.getNickname());
		assertEquals(13, me.getRank());
		assertTrue(me.isCurrentPlayer());
		// player12 had the last of the 13 ids; the two other inserts took the next two, so "me"
		// gets that id plus 3.
		assertEquals(ids.get(12) + 3, me.getIdGame());
		assertEquals("player12", around.get(12).getNickname());
		assertFalse(around.get(12).isCurrentPlayer());
	}

	@Test
	public void mySqlKeepsAndRanksTheScores() throws Exception {
		AppletTestSupport.clearHighScores();
		HighScoreService service = ServiceFactory.getInstance().getHighScoreService();
		try (Connection con = BaseMySqlDao.getInstance().getConnection();
				Statement status = con.createStatement()) {
			// Baseline taken while this test's own connection is already open, so the later count
			// can be compared to it directly.
			int connections = connections(status);
			List<Integer> ids = saveAndRank(service);
			// MySQL gives the 13 inserts consecutive ids, from the first plus 12 up to the last.
			assertEquals(ids.get(0) + 12, (int) ids.get(12));
			rankAround(service, ids);
			// every query closes its connection
			AppletTestSupport.waitFor("the connections to close", 5000, () -> connections(status) <= connections);
		}
	}

	private static int connections(Statement status) throws Exception {
		// This status query returns a name column and a value column; the value is the number of
		// open client connections.
		try (ResultSet rs = status.executeQuery("SHOW STATUS LIKE 'Threads_connected'")) {
			rs.next();
			return rs.getInt(2);
		}
	}

	@Test
	public void oracleKeepsAndRanksTheScoresWithTheSequencesIds() throws Exception {
		// Restored to MySQL in the finally block whatever the outcome, since the factory setting
		// outlives this test.
		DaoFactory.getInstance().setActualDB(DaoFactory.ORACLE_DB);
		try {
			AppletTestSupport.clearHighScores();
			HighScoreService service = ServiceFactory.getInstance().getHighScoreService();
			List<Integer> ids = saveAndRank(service);
			// The ids come from a sequence, so they are positive and each is one more than the one
			// before.
			assertTrue(ids.get(0) > 0);
			for (int i = 1; i < ids.size(); i++) {
				assertEquals(ids.get(i - 1) + 1, (int) ids.get(i));
			}
			rankAround(service, ids);
		} finally {
			DaoFactory.getInstance().setActualDB(DaoFactory.MY_SQL_DB);
		}
	}
}
