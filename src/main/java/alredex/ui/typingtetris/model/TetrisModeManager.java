package alredex.ui.typingtetris.model;

import alredex.ui.typingtetris.model.command.DefaultTetrisModeCommand;
import alredex.ui.typingtetris.model.command.LargeBombTetrisModeCommand;
import alredex.ui.typingtetris.model.command.MediumBombTetrisModeCommand;
import alredex.ui.typingtetris.model.command.MegaBombTetrisModeCommand;
import alredex.ui.typingtetris.model.command.SmallBombTetrisModeCommand;
import alredex.ui.typingtetris.model.command.TetrisModeCommand;

/**
 * Lazily created singleton; getInstance is synchronized so only one instance is ever built.
 */
public class TetrisModeManager {

	private static TetrisModeManager instance;
	
	
	private TetrisModeManager() {
		super();
	}
	
	
	/**
	 * Gets single instance of TetrisModeManager
	 * @return single instance of TetrisModeManager
	 */
	public static synchronized TetrisModeManager getInstance() {
		
		if(instance == null) {
			instance = new TetrisModeManager();
		} 
		
		return instance;
	}
	
	
	/**
	 * Builds a new command on every call, bound to the given table model.
	 */
	public TetrisModeCommand getActualTetrisModeCommand(TypingTetrisTableModel tableModel) {
		
		TetrisModeCommand tetrisModeCommand = null;
		
		switch (tableModel.getTetrisMode()) {
		case DEFAULT:
			tetrisModeCommand = new DefaultTetrisModeCommand(tableModel);
			break;
		case SMALL_BOMB:
			tetrisModeCommand = new SmallBombTetrisModeCommand(tableModel);
			break;
		case MEDIUM_BOMB:
			tetrisModeCommand = new MediumBombTetrisModeCommand(tableModel);
			break;
		case LARGE_BOMB:
			tetrisModeCommand = new LargeBombTetrisModeCommand(tableModel);
			break;
		case MEGA_BOMB:
			tetrisModeCommand = new MegaBombTetrisModeCommand(tableModel);
			break;
		default:
			tetrisModeCommand = new DefaultTetrisModeCommand(tableModel);
			break;
		}
		
		return tetrisModeCommand;
	}


	/**
	 * Picks the next word mode at random, weighted by each mode's occurrence.
	 * Without any wrong typed words the default mode is returned.
	 * @return the chosen next word mode
	 */
	public NextWordMode getRandomNextWordMode(int numOfWrongTypedWords) {
		
		if(numOfWrongTypedWords == 0) {
			return NextWordMode.DEFAULT;
		}
		
		int sum = 0;
		
		for(NextWordMode nextWordMode : NextWordMode.values()) {
			sum += nextWordMode.getOccurrence();
		}
		
		
		// Math.random() is in [0, 1), so randomOccurrence falls in 1..sum. With sum 638, 1–500
		// gives DEFAULT, 501–600 SMALL_BOMB, 601–630 MEDIUM_BOMB, 631–635 LARGE_BOMB and 636–638 MEGA_BOMB.
		int randomOccurrence = (int) (sum * Math.random()) + 1;
		int cumulativeOccurrence = 0;
		
		for(NextWordMode nextWordMode : NextWordMode.values()) {
			cumulativeOccurrence += nextWordMode.getOccurrence();
			if (randomOccurrence <= cumulativeOccurrence) {
				return nextWordMode;
			}

		}
		
		// Not reached while randomOccurrence stays within 1..sum.
		return NextWordMode.DEFAULT;
	}
	
}
