/*
 * Wraps the high-score DAO for the UI. Every public path first passes
 * SecurityManager.checkPermission, then reaches the DAO chosen by DaoFactory, with the language
 * taken from Labels. getHSwithPlayerScore flags the caller's own row, and
 * insertAndGetHsWithPlayerScore chains insert and lookup through the id the insert returns.
 */
package alredex.service;

import alredex.app.Labels;
import alredex.dao.DaoFactory;
import alredex.dao.beans.ScoreBean;
import alredex.dao.exceptions.DatabaseException;
import alredex.ui.typingtetris.SecurityManager;
import alredex.ui.typingtetris.SocketSecurityException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HighScoreServiceImpl implements HighScoreService {

	@Override
	public List<ScoreBean> getTop10HighScore(
			String gameName) throws SocketSecurityException, DatabaseException {
		SecurityManager secManager = SecurityManager.getInstance();
		List<ScoreBean> mList = new ArrayList<ScoreBean>();
		secManager.checkPermission();
		mList = DaoFactory.getInstance().getActualBaseDao()
				.getHighScoreDAO()
				.getHighScore(Labels.getLang(), gameName);
		return mList;
	}

	@Override
	public List<ScoreBean> getHSwithPlayerScore(int idGame, String gameName)
			throws SocketSecurityException, DatabaseException {
		SecurityManager secManager = SecurityManager.getInstance();
		List<ScoreBean> mList = new ArrayList<ScoreBean>();
		secManager.checkPermission();
		mList = DaoFactory.getInstance().getActualBaseDao()
				.getHighScoreDAO()
				.getHighScoreBy(idGame, Labels.getLang(), gameName);
		// Only the first bean with a matching id is flagged. If the id is absent, the list (empty
		// in that case) goes back with no flag set.
		for (Iterator<ScoreBean> iterator = mList.iterator(); iterator
				.hasNext();) {
			ScoreBean scoreBean = iterator.next();
			if (scoreBean.getIdGame() == idGame) {
				scoreBean.setCurrentPlayer(true);
				break;
			}
		}
		return mList;
	}

	@Override
	public int insertScore(ScoreBean sb) throws SocketSecurityException,
			DatabaseException {
		SecurityManager secManager = SecurityManager.getInstance();
		secManager.checkPermission();
		return DaoFactory.getInstance().getActualBaseDao()
				.getHighScoreDAO().insertInto(sb);
	}

	@Override
	public List<ScoreBean> insertAndGetHsWithPlayerScore(ScoreBean sb)
			throws SocketSecurityException, DatabaseException {
		// Permission is checked again inside each of the two calls. The lookup uses the sequence
		// id returned by the insert, not an id carried in sb.
		int gameId = insertScore(sb);
		return getHSwithPlayerScore(gameId, sb.getGameName());
	}

}
