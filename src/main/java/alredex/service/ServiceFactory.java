/*
 * Lazily created singleton, guarded by synchronization, that hands out a fresh
 * HighScoreServiceImpl on each request.
 */
package alredex.service;

public class ServiceFactory {
	private static ServiceFactory instance;

	public static synchronized ServiceFactory getInstance() {
		if (instance == null)
			instance = new ServiceFactory();
		return instance;
	}

	public HighScoreService getHighScoreService() {
		return new HighScoreServiceImpl();
	}

}
