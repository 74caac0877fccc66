/*
 * Controller for the shuffle variant of the typing game. It reuses the parent's init, listeners
 * and scoring, and swaps in a shuffle context and shuffle table model when the GUI is built. It
 * also tags word-list switches with the shuffle game names and ignores level slider changes.
 */
package alredex.ui.typingtetris.controller;

import alredex.app.Labels;
import alredex.dao.GameName;
import alredex.ui.commons.FrLogger;
import alredex.ui.commons.controller.WordsFactoryFileManager;
import alredex.ui.commons.model.WordsFactory;
import alredex.ui.typingtetris.controller.state.ShuffleTypingTetrisContext;
import alredex.ui.typingtetris.model.HighScoreTableModel;
import alredex.ui.typingtetris.model.ShuffleTypingTetrisTableModel;
import alredex.ui.typingtetris.model.TypingTetrisModelImpl;
import alredex.ui.typingtetris.view.MainPanel;

import java.awt.event.ItemEvent;

import javax.swing.JRadioButton;
import javax.swing.JSlider;

public class ShuffleTypingTetrisControllerImpl extends TypingTetrisControllerImpl {

	/**
	 * Same build order as the parent: both table models are initialized before the game model
	 * wraps them, and the panel is built last. The game name is set on the context right after it
	 * is created.
	 */
	@Override
	public void initGui() {
		context = new ShuffleTypingTetrisContext(this);
		context.setGameName(GameName.SHUFFLE_TYPING_TETRIS);
		tableModel = new ShuffleTypingTetrisTableModel();
		hsTableModel = new HighScoreTableModel();
		hsTableModel.init();
		tableModel.init();
		model = new TypingTetrisModelImpl(tableModel);
		model.setHsTableModel(hsTableModel);
		mainPanel = new MainPanel(this,model);
		mainPanel.init();
	}
	
	/**
	 * Acts only on selection, since ItemEvent also fires on deselection. It reloads the non-Polish
	 * word list, regenerates words, and switches scoring to the shuffle non-Polish game name.
	 */
	@Override
	public void nonPolishCharsRadioButtonChanged(ItemEvent e) {
		if (((JRadioButton) e.getSource()).isSelected()) {
			FrLogger.debug("nonPolishCharsRadioButtonChanged");
			WordsFactory.getInstance().clear();
			new WordsFactoryFileManager().loadWordsFromFile(Labels.FACTORY_OF_TTNPC_WORDS_PATH.getLabel());
			tableModel.generateWordsToType();
			tableModel.generateNextWords();
			context.setGameName(GameName.SHUFFLE_TYPING_TETRIS_NON_POLISH_CHARS);
		}
	}

	@Override
	public void polishCharsRadioButtonChanged(ItemEvent e) {
		if (((JRadioButton) e.getSource()).isSelected()) {
			FrLogger.debug("-----------polishCharsRadioButtonChanged");
			WordsFactory.getInstance().clear();
			new WordsFactoryFileManager().loadWordsFromFile(Labels.FACTORY_OF_TT_WORDS_PATH.getLabel());
			tableModel.generateWordsToType();
			tableModel.generateNextWords();
			context.setGameName(GameName.SHUFFLE_TYPING_TETRIS);
		}
	}
	
	/**
	 * Level slider moves are ignored in this variant.
	 */
	@Override
	public void levelSliderStateChanged(JSlider source) { }
}
