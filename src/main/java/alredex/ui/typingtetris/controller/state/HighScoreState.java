/*
 * Handles the high score screen. Only showStartupScreen acts: it restores the startup screen's
 * buttons and score controls, hides the high score panel and switches the context to the startup
 * screen state.
 */
package alredex.ui.typingtetris.controller.state;

import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.view.ControlButtonsPanel;
import alredex.ui.typingtetris.view.MainPanel;

public class HighScoreState extends AbstractTypingTetrisState implements TypingTetrisState {

	public HighScoreState(TypingTetrisController controller, TypingTetrisContext context) {
		super(controller, context);
	}

	@Override
	public void showStartupScreen() {
		// update buttons panel
		MainPanel mainPanel = controller.getMainPanel();
		ControlButtonsPanel controlButtonsPanel = mainPanel.getControlButtonsPanel();
		controlButtonsPanel.getPlayButton().setVisible(true);
		controlButtonsPanel.getHighScoreButton().setVisible(true);
		// Hides the button that was shown on entering this screen, whether from EnterNickState,
		// PlayingState.endGame or StartupScreenState.showHighScore.
		controlButtonsPanel.getNextToHighScoreButton().setVisible(false);

		// update score panel
		mainPanel.getScorePanel().getDisplayModePanel().setEnabled(true);
		mainPanel.getScorePanel().getDisplayControlPanel().setEnabled(true);

		// update high score panel
		mainPanel.getMainLayeredPane().getHighScorePanel().setVisible(false);

		// show startup screen
		mainPanel.getMainLayeredPane().moveToFront(mainPanel.getMainLayeredPane()
				.getStartupScreenPanel());

		// change state
		context.setActualState(context.getStartupScreenState());

	}

	@Override
	public void wordsTyping(String typedText) {
		// do nothing

	}

	@Override
	public void showHighScore() {
		// do nothing

	}

	@Override
	public void play() {
		// do nothing

	}

	@Override
	public void pause() {
		// do nothing

	}

	@Override
	public void restart() {
		// do nothing

	}

	@Override
	public void endGame() {
		// do nothing

	}

}
