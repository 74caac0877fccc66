package alredex.app;

import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.controller.TypingTetrisControllerImpl;
import alredex.ui.typingtetris.view.TextPaneRenderer;

import javax.swing.table.TableCellRenderer;

/**
 * Classic Typing Tetris: the shuffle applet's start with the classic controller and the table's
 * own renderer.
 */
public class TypingTetrisApplet extends ShuffleTypingTetrisApplet {

	@Override
	protected TypingTetrisController createController() {
		return new TypingTetrisControllerImpl();
	}

	@Override
	protected TableCellRenderer createCellRenderer() {
		return new TextPaneRenderer();
	}
}
