package alredex.app;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import alredex.dao.DaoFactory;
import alredex.dao.beans.ScoreBean;
import alredex.ui.commons.ResourceManagerFactory;
import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.model.TypingTetrisTableModel;
import alredex.ui.typingtetris.view.ControlButtonsPanel;
import alredex.ui.typingtetris.view.MainPanel;

import applethost.AppletHost;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.Connection;
import java.sql.Date;
import java.util.AbstractMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.StyleConstants;

/**
 * Starts an applet through the stubs/ host and works its GUI the way a user does.
 */
public class AppletTestSupport {

	public static ShuffleTypingTetrisApplet start(String appletClass, String... params) throws Exception {
		return (ShuffleTypingTetrisApplet) AppletHost.start(appletClass, params);
	}

	/** Loads the English labels from the classpath, as the applet does before it builds the game. */
	public static void loadLabels() {
		ResourceManagerFactory.getInstance().setActualResManager(ResourceManagerFactory.LOCAL_RES_MANAGER);
		Labels.setGameName(GameNames.TYPING_TETRIS.getGameName());
		Labels.init();
	}

	public static TypingTetrisController controller(ShuffleTypingTetrisApplet applet) {
		return applet.controller;
	}

	public static MainPanel mainPanel(ShuffleTypingTetrisApplet applet) {
		return applet.controller.getMainPanel();
	}

	/** Sets the level slider and presses play. */
	public static void play(final TypingTetrisController controller, final int level) throws Exception {
		final ControlButtonsPanel buttons = controller.getMainPanel().getControlButtonsPanel();
		onEdt(() -> {
			controller.getMainPanel().getScorePanel().getDisplayControlPanel().getLevelSliderPanel().getSlider().setValue(level);
			return null;
		});
		click(buttons.getPlayButton());
		waitFor("the game to start", 5000, () -> buttons.getPauseButton().isVisible());
	}

	/** A score of the given player, game and language; its other figures are fixed. */
	public static ScoreBean score(String nickname, int score, String gameName, String lang) {
		return new ScoreBean(50, 100, 10, 20, new Date(System.currentTimeMillis()), 2, gameName, 0, nickname, 0, 0, score, lang);
	}

	public static <T> T onEdt(final Callable<T> callable) throws Exception {
		final AtomicReference<T> result = new AtomicReference<T>();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					result.set(callable.call());
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		return result.get();
	}

	/** Clicks later on the event thread, so that a modal dialog the click opens does not block the test. */
	public static void click(final AbstractButton button) {
		assertTrue("button is visible", button.isVisible());
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
	}

	/** Types into the hidden field as a key release hands it to the game. */
	public static void type(final JTextField field, final String text, final int keyCode, final int modifiers) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				field.setText(text);
				KeyEvent event = new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), modifiers, keyCode,
						KeyEvent.CHAR_UNDEFINED);
				for (KeyListener listener : field.getKeyListeners()) {
					listener.keyReleased(event);
				}
			}
		});
	}

	public static void type(JTextField field, String text) throws Exception {
		type(field, text, KeyEvent.VK_A, 0);
	}

	public static void waitFor(String what, long millis, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			if (onEdt(condition)) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out waiting for " + what);
	}

	/** Waits for a message dialog, closes it and returns its message. */
	public static String closeDialog() throws Exception {
		final AtomicReference<JOptionPane> pane = new AtomicReference<JOptionPane>();
		waitFor("a message dialog", 30000, new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					if (window instanceof JDialog && window.isShowing()) {
						pane.set(find(window, JOptionPane.class));
						return pane.get() != null;
					}
				}
				return false;
			}
		});
		return onEdt(new Callable<String>() {
			public String call() {
				pane.get().setValue(JOptionPane.OK_OPTION);
				return String.valueOf(pane.get().getMessage());
			}
		});
	}

	/**
	 * What the table's renderer paints in a row: its text, and the colour of its first letter. The
	 * renderer is shared by all cells, so this is read on the event thread.
	 */
	public static Map.Entry<String, Color> rendered(final JTable table, final int row) throws Exception {
		return onEdt(() -> paint(table, row));
	}

	/** The same for the row of the falling word, read while the word stays in it. */
	public static Map.Entry<String, Color> renderedFallingWord(final JTable table) throws Exception {
		final TypingTetrisTableModel model = (TypingTetrisTableModel) table.getModel();
		return onEdt(() -> {
			while (true) {
				int row = model.getActualIndexToType();
				Map.Entry<String, Color> painted = paint(table, row);
				if (row == model.getActualIndexToType()) {
					return painted;
				}
			}
		});
	}

	private static Map.Entry<String, Color> paint(JTable table, int row) {
		JTextPane pane = (JTextPane) table.prepareRenderer(table.getCellRenderer(row, 0), row, 0);
		return new AbstractMap.SimpleEntry<String, Color>(pane.getText(),
				StyleConstants.getForeground(pane.getStyledDocument().getCharacterElement(0).getAttributes()));
	}

	/** Empties the high score table of the selected backend, through the game's own connection. */
	public static void clearHighScores() throws Exception {
		try (Connection con = DaoFactory.getInstance().getActualBaseDao().getConnection()) {
			con.createStatement().executeUpdate("delete from high_score");
		}
	}

	public static <T> T find(Component component, Class<T> type) {
		if (type.isInstance(component)) {
			return type.cast(component);
		}
		if (component instanceof Container) {
			for (Component child : ((Container) component).getComponents()) {
				T found = find(child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
