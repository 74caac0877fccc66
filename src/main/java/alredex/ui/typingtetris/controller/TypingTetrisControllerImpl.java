/*
 * Controller for the typing game. initGui builds the state context, table models, game model and
 * main panel, and init then loads the word list, fills the table and wires observers. The
 * observers clear the hidden input field, recompute the score, end the game and move the level
 * slider. Word-set radio buttons reload the word list and switch the game name the context
 * records.
 */
package alredex.ui.typingtetris.controller;

import alredex.app.Labels;
import alredex.dao.GameName;
import alredex.dao.beans.ScoreBean;
import alredex.dao.exceptions.DatabaseException;
import alredex.service.ServiceFactory;
import alredex.ui.commons.FrLogger;
import alredex.ui.commons.controller.WordsFactoryFileManager;
import alredex.ui.commons.model.Words;
import alredex.ui.commons.model.WordsFactory;
import alredex.ui.typingtetris.SocketSecurityException;
import alredex.ui.typingtetris.controller.state.TypingTetrisContext;
import alredex.ui.typingtetris.model.HighScoreTableModel;
import alredex.ui.typingtetris.model.TypingTetrisModel;
import alredex.ui.typingtetris.model.TypingTetrisModelImpl;
import alredex.ui.typingtetris.model.TypingTetrisTableModel;
import alredex.ui.typingtetris.view.MainPanel;

import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class TypingTetrisControllerImpl implements TypingTetrisController {
	
	/**
	 * Holds the game name and score and performs end of game. It is created in initGui, so it is
	 * null before that.
	 */
	protected TypingTetrisContext context;
	
	protected MainPanel mainPanel;
	
	protected TypingTetrisModel model;

	protected TypingTetrisTableModel tableModel;

	protected HighScoreTableModel hsTableModel;
	
	public void initGui() {
		context = new TypingTetrisContext(this);
		
		tableModel = new TypingTetrisTableModel();
		
		hsTableModel = new HighScoreTableModel();
		
		hsTableModel.init();
		
		tableModel.init();
		
		model = new TypingTetrisModelImpl(tableModel);
		
		model.setHsTableModel(hsTableModel);
		
		mainPanel = new MainPanel(this,model);
		mainPanel.init();
	}
	
	/**
	 * Needs initGui to have run first, since it uses tableModel and mainPanel.
	 */
	public void init() {

		WordsFactoryFileManager manager = new WordsFactoryFileManager();

		// Clears the shared factory so words from an earlier list do not mix with the freshly
		// loaded file.
		WordsFactory.getInstance().clear();

		manager.loadWordsFromFile(Labels.FACTORY_OF_TT_WORDS_PATH.getLabel());

		tableModel.generateWordsToType();

		tableModel.generateNextWords();

		addListeners();
		
		// Shows the startup screen above the other layers once the game is ready.
		mainPanel.getMainLayeredPane().moveToFront(
				mainPanel.getMainLayeredPane().getStartupScreenPanel());
		
	}
	
	/**
	 * Debug aid that logs every string of each one-character word set in the factory.
	 */
	public void logOneCharacterWords() {
		Set<Words> setOfWords = WordsFactory.getSetOfWords();

		for (Words word : setOfWords) {
			if ( word.getLength() == 1) {
				Set<String> setOfStrings = word.getSetOfStrings();

				for (String s : setOfStrings) {
					FrLogger.debug("One character word=" + s);
				}


			}
		}
	}
	
	/**
	 * A refused permission is caught and ignored here, so the lookup still runs. A failure from
	 * the service is logged, and the loop then prints an empty list.
	 */
	public void printHighScoreWithPlayerScore() {
		alredex.ui.typingtetris.SecurityManager smg = alredex.ui.typingtetris.SecurityManager.getInstance();
		try {
			smg.checkPermission();
		} catch (SocketSecurityException e1) {

		}
		List<ScoreBean> highScoreBeans = new ArrayList<ScoreBean>();

		try {
			highScoreBeans = ServiceFactory.getInstance().getHighScoreService()
				.getHSwithPlayerScore(53, GameName.TYPING_TETRIS.getGameName());
		} catch (DatabaseException | SocketSecurityException e1) {
			FrLogger.exception(e1.getMessage());
		}
		for (ScoreBean sc : highScoreBeans) {
			System.out.println(sc);
		}
	}

	/**
	 * Every observer casts its argument to TypingTetrisTableModel, so the table model must notify
	 * with itself as the argument. Listeners attach only to the model present when init runs.
	 */
	private void addListeners() {
		tableModel.addWordsTypedOkListener(new Observer() {
			public void update(Observable o, Object arg) {
				clearHiddenTextField();
				// A correctly typed word resets the input and rescores; an incorrect one below
				// only resets the input.
				updateScore((TypingTetrisTableModel)arg);
			}
		});

		tableModel.addRowToTypedChangedListener(new Observer() {
			public void update(Observable o, Object arg) {
				updateScore((TypingTetrisTableModel)arg);
			}
		});

		tableModel.addWordsTypedIncorrectListener(new Observer() {
			public void update(Observable o, Object arg) {
				clearHiddenTextField();
			}
		});

		tableModel.addEndGameListener(new Observer() {
			public void update(Observable o, Object arg) {
				endGame();
			}
		});
		tableModel.addLevelChangedListener(new Observer() {
			public void update(Observable o, Object arg) {
				TypingTetrisTableModel m = (TypingTetrisTableModel)arg;
				levelChanged(m.getLevel());
			}
		});
	}
	
	/**
	 * The context computes the new score from the model, and the label then shows the context's
	 * total.
	 */
	public void updateScore(TypingTetrisTableModel ttModel) {
		context.countScore(ttModel);
		getMainPanel().getScorePanel().getScoreLabel()
		.setText(String.valueOf(context.getScore())); 
	}

	public void endGame() {
		getContext().endGame();
	}
	
	public void levelChanged(int level) {
		getMainPanel().getScorePanel().getDisplayControlPanel().
				getLevelSliderPanel().getSlider().setValue(level);
	}
	
	/**
	 * The field is looked up when the Runnable is built, on the calling thread. It is emptied
	 * later on the Swing event thread, while the model's typed buffer is reset immediately.
	 */
	public void clearHiddenTextField() {
		SwingUtilities.invokeLater(new Runnable() {
			JTextField hiddenTextField =  getMainPanel().getMainLayeredPane().getHiddenTextField();
			public void run() {
				hiddenTextField.setText("");

			}
		});
		tableModel.setTypingWords("");
	}

	
	@Override
	public TypingTetrisContext getContext() {
		return context;
	}

	@Override
	public TypingTetrisTableModel getTableModel() {
		return tableModel;
	}
	
	@Override
	public MainPanel getMainPanel() {
		return mainPanel;
	}
	
	/**
	 * Acts only on selection, then reloads the non-Polish word list and switches scoring to the
	 * non-Polish game name.
	 */
	public void nonPolishCharsRadioButtonChanged(ItemEvent e) {
		if (((JRadioButton) e.getSource()).isSelected()) {
			FrLogger.debug("nonPolishCharsRadioButtonChanged");
			WordsFactory.getInstance().clear();
			new WordsFactoryFileManager().loadWordsFromFile(Labels.FACTORY_OF_TTNPC_WORDS_PATH.getLabel());
			tableModel.generateWordsToType();
			tableModel.generateNextWords();
			context.setGameName(GameName.TYPING_TETRIS_NON_POLISH_CHARS);
		}
	}

	/**
	 * Same steps with the Polish word list and the base game name.
	 */
	public void polishCharsRadioButtonChanged(ItemEvent e) {
		if (((JRadioButton) e.getSource()).isSelected()) {
			FrLogger.debug("-----------polishCharsRadioButtonChanged");
			WordsFactory.getInstance().clear();

			new WordsFactoryFileManager().loadWordsFromFile(Labels.FACTORY_OF_TT_WORDS_PATH.getLabel());

			tableModel.generateWordsToType();

			tableModel.generateNextWords();
			context.setGameName(GameName.TYPING_TETRIS);
		}
	}
	
	/**
	 * Level slider moves are ignored here.
	 */
	@Override
	public void levelSliderStateChanged(JSlider source) { }

	/**
	 * A model set after init has no observers attached, because addListeners registers them only
	 * on the model present during init.
	 */
	@Override
	public void setTableModel(TypingTetrisTableModel tableModel) {
		this.tableModel = tableModel;
	}

}
