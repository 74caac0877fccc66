/*
 * Starts the shuffle applet in English and checks on the event thread what the user first sees.
 * The startup and score labels carry English text and the score reads 0. Play and high score are
 * shown while pause and stop are hidden. The level slider runs from 1 to 14 and starts at 1.
 */
package alredex.app;

import static alredex.app.AppletTestSupport.find;
import static alredex.app.AppletTestSupport.mainPanel;
import static alredex.app.AppletTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import alredex.ui.typingtetris.view.ControlButtonsPanel;
import alredex.ui.typingtetris.view.MainPanel;

import javax.swing.JLabel;
import javax.swing.JSlider;

import org.junit.Test;

public class ShuffleAppletEnglishStartTest {

	@Test
	public void startsOnTheStartupScreenInEnglish() throws Exception {
		final MainPanel main = mainPanel(AppletTestSupport.start("alredex.app.ShuffleTypingTetrisApplet", "lang=EN",
				"resMan=LocalResourceManager"));
		onEdt(() -> {
			// find walks the tree depth first and returns the first JLabel, so this relies on the
			// prompt being the panel's first label.
			assertEquals("Press play to start", find(main.getMainLayeredPane().getStartupScreenPanel(), JLabel.class).getText());
			assertEquals(0, main.getMainLayeredPane().getPosition(main.getMainLayeredPane().getStartupScreenPanel()));
			assertEquals("Score", find(main.getScorePanel(), JLabel.class).getText());
			assertEquals("0", main.getScorePanel().getScoreLabel().getText());
			ControlButtonsPanel buttons = main.getControlButtonsPanel();
			assertTrue(buttons.getPlayButton().isShowing());
			assertTrue(buttons.getHighScoreButton().isShowing());
			assertFalse(buttons.getPauseButton().isVisible());
			assertFalse(buttons.getStopButton().isVisible());
			JSlider level = main.getScorePanel().getDisplayControlPanel().getLevelSliderPanel().getSlider();
			assertEquals(1, level.getMinimum());
			assertEquals(14, level.getMaximum());
			assertEquals(1, level.getValue());
			assertEquals("Level", level.getName());
			// The display-mode panel stays hidden in English, whereas the Polish start shows it.
			assertFalse(main.getScorePanel().getDisplayModePanel().isVisible());
			return null;
		});
	}
}
