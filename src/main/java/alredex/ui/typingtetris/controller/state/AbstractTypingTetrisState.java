/*
 * Base for the game's state objects, holding the controller whose panels and table model they
 * change and the context that switches states.
 */
package alredex.ui.typingtetris.controller.state;

import alredex.ui.typingtetris.controller.TypingTetrisController;

public abstract class AbstractTypingTetrisState {

	protected TypingTetrisController controller;
	protected TypingTetrisContext context;

	public AbstractTypingTetrisState(TypingTetrisController controller,
			TypingTetrisContext context) {
		this.controller = controller;
		this.context = context;
	}

}
