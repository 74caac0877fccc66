/*
 * Contract between the typing-game view and its controller: building and starting the GUI, access
 * to the panel, table model and state context, clearing typed input, ending a game, and reacting
 * to word-set radio buttons and the level slider.
 */
package alredex.ui.typingtetris.controller;

import alredex.ui.typingtetris.controller.state.TypingTetrisContext;
import alredex.ui.typingtetris.model.TypingTetrisTableModel;
import alredex.ui.typingtetris.view.MainPanel;

import java.awt.event.ItemEvent;

import javax.swing.JSlider;

public interface TypingTetrisController {

	MainPanel getMainPanel();

	void init();
	
	void setTableModel(TypingTetrisTableModel tableModel);

	TypingTetrisTableModel getTableModel();

	/**
	 * Implementations build the components that init relies on, so this must run first.
	 */
	void initGui();

	void clearHiddenTextField();

	void endGame();

	TypingTetrisContext getContext();

	void polishCharsRadioButtonChanged(ItemEvent e);

	void nonPolishCharsRadioButtonChanged(ItemEvent e);

	void levelSliderStateChanged(JSlider source);

}
