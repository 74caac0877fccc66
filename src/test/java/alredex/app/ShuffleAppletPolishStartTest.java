/*
 * Starts the shuffle applet with lang=PL and checks on the event thread that the startup text,
 * score label and slider name are in Polish. It also checks that the display-mode panel shows both
 * word-list choices, with Polish letters selected.
 */
package alredex.app;

import static alredex.app.AppletTestSupport.find;
import static alredex.app.AppletTestSupport.mainPanel;
import static alredex.app.AppletTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import alredex.ui.typingtetris.view.DisplayModePanel;
import alredex.ui.typingtetris.view.MainPanel;

import javax.swing.JLabel;

import org.junit.Test;

public class ShuffleAppletPolishStartTest {

	@Test
	public void startsInPolishWithTheWordListButtons() throws Exception {
		final MainPanel main = mainPanel(AppletTestSupport.start("alredex.app.ShuffleTypingTetrisApplet", "lang=PL",
				"resMan=LocalResourceManager"));
		onEdt(() -> {
			assertEquals("Naciśnij play aby zagrać", find(main.getMainLayeredPane().getStartupScreenPanel(), JLabel.class).getText());
			assertEquals("Wynik", find(main.getScorePanel(), JLabel.class).getText());
			assertEquals("Poziom", main.getScorePanel().getDisplayControlPanel().getLevelSliderPanel().getSlider().getName());
			DisplayModePanel modes = main.getScorePanel().getDisplayModePanel();
			assertTrue(modes.getPolishCharsRadioButton().isShowing());
			assertTrue(modes.getNonPolishCharsRadioButton().isShowing());
			assertEquals("z polskimi znakami", modes.getPolishCharsRadioButton().getText());
			assertEquals("bez polskich znaków", modes.getNonPolishCharsRadioButton().getText());
			// Polish letters are the default, which ShuffleWordListTest relies on when it first
			// looks for the accented word.
			assertTrue(modes.getPolishCharsRadioButton().isSelected());
			return null;
		});
	}
}
