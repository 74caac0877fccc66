/*
 * Holds the current game state and the timing and score figures for one game, following the state
 * pattern. Every public action such as play, pause or wordsTyping is forwarded to actualState,
 * which starts as the startup screen state. The five state objects are built once in the
 * constructor, and each receives both the controller and this context. Playing time is kept in
 * milliseconds as startTime/endTime segments summed into playingTime, and countScore combines that
 * time with counts read from the table model to set score.
 */
package alredex.ui.typingtetris.controller.state;

import alredex.dao.GameName;
import alredex.ui.commons.FrLogger;
import alredex.ui.commons.model.WordsFactory;
import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.model.TypingTetrisTableModel;

import java.util.Calendar;

public class TypingTetrisContext {
	
	private TypingTetrisController controller;
	
	private TypingTetrisState startupScreenState;
	private TypingTetrisState playingState;
	private TypingTetrisState pausedState;
	private TypingTetrisState enterNickState;
	private TypingTetrisState highScoreState;
	
	/**
	 * Milliseconds from the clock at the start of the current timing segment; countPlayingTime()
	 * and resetTime() set it back to 0.
	 */
	protected long startTime = 0;
	
	protected long endTime = 0;
	
	/**
	 * Sum of closed segments in milliseconds, grown by countPlayingTime().
	 */
	protected long playingTime = 0;
	
	protected int score = 0;
	
	private GameName gameName;
	
	/**
	 * Level the game began at; countScore credits the levels below it as if they had been typed.
	 */
	protected int startupLevel;
	
	private TypingTetrisState actualState;
	
	

	public TypingTetrisContext(TypingTetrisController controller) {
		this.controller = controller;
		
		startupScreenState = new StartupScreenState(controller, this);
		playingState = new PlayingState(controller, this);
		pausedState = new PausedState(controller, this);
		enterNickState = new EnterNickState(controller, this);
		highScoreState = new HighScoreState(controller, this);
		
		actualState = startupScreenState;
		
		setGameName(GameName.TYPING_TETRIS);
	}

	
	public TypingTetrisState getActualState() {
		return actualState;
	}

	public void setActualState(TypingTetrisState actualState) {
		this.actualState = actualState;
	}

	public TypingTetrisState getStartupScreenState() {
		return startupScreenState;
	}
	
	
	public TypingTetrisState getPlayingState() {
		return playingState;
	}
	
	public TypingTetrisState getPausedState() {
		return pausedState;
	}
	
	public TypingTetrisState getEnterNickState() {
		return enterNickState;
	}
	
	
	public TypingTetrisState getHighScoreState() {
		return highScoreState;
	}
	
	
	public void setStartupScreenState(TypingTetrisState startupScreenState) {
		this.startupScreenState = startupScreenState;
	}
	
	public void setPlayingState(TypingTetrisState playingState) {
		this.playingState = playingState;
	}
	
	public void setPausedState(TypingTetrisState pausedState) {
		this.pausedState = pausedState;
	}

	public void setEnterNickState(TypingTetrisState enterNickState) {
		this.enterNickState = enterNickState;
	}

	public void setHighScoreState(TypingTetrisState highScoreState) {
		this.highScoreState = highScoreState;
	}

	public void endGame() {
		actualState.endGame();
	}

	public void pause() {
		actualState.pause();
	}

	public void play() {
		actualState.play();	
	}

	public void restart() {
		actualState.restart();		
	}

	public void showHighScore() {
		actualState.showHighScore();
	}

	public void showStartupScreen() {
		actualState.showStartupScreen();
	}

	public void wordsTyping(String string) {
		actualState.wordsTyping( string);
	}

	/**
	 * Stopping is handled like a request for the startup screen in the current state.
	 */
	public void stop() {
		actualState.showStartupScreen();
	}
	
	
	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public long getPlayingTime() {
		return playingTime;
	}

	public void setPlayingTime(long playingTime) {
		this.playingTime = playingTime;
	}

	public void setScore(int score) {
		this.score = score;
	}
	
	public int getScore() {
		return score;
	}
	
	
	public GameName getGameName() {
		return gameName;
	}

	public void setGameName(GameName gameName) {
		this.gameName = gameName;
	}
	
	
	/**
	 * Closes the current segment by adding endTime - startTime to playingTime and zeroing both
	 * marks, so endTime must be set first. For example, start 10000 and end 25000 add 15000 ms.
	 * The level is read only for logging.
	 */
	public void countPlayingTime() {
		FrLogger.debug("--------End time=" + endTime);
		FrLogger.debug("--------Start time=" + startTime);
		long diff = this.endTime - this.startTime;
		
		FrLogger.debug("Playing time = " + diff / 1000 + " seconds");
		
		this.setStartTime(0);
		this.setEndTime(0);
		
		this.playingTime += diff;
		FrLogger.debug("playingTime = " + this.playingTime / 1000
				+ " seconds");
		
		int level = controller.getTableModel().getLevel();
		
		FrLogger.debug("level = " + level);
	}
	
	
	/**
	 * Returns the total as if the segment ended at time, changing no field, so it can be used
	 * while a game runs. For example, playingTime 30000, startTime 50000 and time 80000 give
	 * 60000.
	 */
	public long countPlayingTime(long time) {
		FrLogger.debug("--------End time=" + time);
		FrLogger.debug("--------Start time=" + startTime);
		long diff = time - this.startTime;
		
		FrLogger.debug("lPlayingTime = " + diff / 1000 + " seconds");
		
		long lPlayingTime = this.playingTime + diff;
		FrLogger.debug("lPlayingTime = " + lPlayingTime / 1000	+ " seconds");
		
		int level = controller.getTableModel().getLevel();
		
		FrLogger.debug("level = " + level);
		
		return lPlayingTime;
	}

	public float getPlayingTimeInSec() {
		return playingTime / 1000;
	}

	public void countScore(TypingTetrisTableModel tableModel) {

		int level = tableModel.getLevel();
		int correctWords = tableModel.getCorrectTypedWords();
		int correctChars = tableModel.getCorrectTypedChars();
		// Total time including the running segment, measured to the current clock without closing
		// it.
		long lPlayingTime =  this.countPlayingTime(Calendar.getInstance().getTimeInMillis());
		// The long division leaves whole seconds, which are widened to float for countPerMin.
		int correctCharsPerMin = this.countPerMin(correctChars,
				lPlayingTime / 1000);
		int correctWordsPerMin = this.countPerMin(correctWords,
				lPlayingTime / 1000);
		
		FrLogger.debug("correctWords=" + correctWords);
		FrLogger.debug("correctChars=" + correctChars);
		FrLogger.debug("correctCharsPerMin=" + correctCharsPerMin);
		FrLogger.debug("correctWordsPerMin=" + correctWordsPerMin);
		FrLogger.debug("Startup level=" + startupLevel);
		FrLogger.debug("WordsFactory.getInstance().getAverageWordLength()="
				+ WordsFactory.getInstance().getAverageWordLength());
		// Credits (startupLevel - 1) levels' worth of words and, through the average word length,
		// characters, truncated by the int cast; startup level 1 credits nothing.
		int startupChars = (int) ((startupLevel - 1)
				* (WordsFactory.getInstance().getAverageWordLength() * TypingTetrisTableModel.CORRECT_WORDS_TO_TYPED_PER_LEVEL));
		int startupWords = (startupLevel - 1) * TypingTetrisTableModel.CORRECT_WORDS_TO_TYPED_PER_LEVEL;
		FrLogger.debug("----------startupChars=" + startupChars);
		FrLogger.debug("----------startupWords=" + startupWords);
		// Example: level 2, 10 words, 50 chars in 60 s and startup level 1 give 50 chars/min and
		// 10 words/min, so 100 + 2 * 60 + 10 + 50 = 280.
		this.setScore((level - 1) * 100 + level
				* (correctCharsPerMin + correctWordsPerMin) + correctWords
				+ correctChars + startupWords + startupChars);
		
		FrLogger.debug("-----------------------" + level + "        -SCORE="
				+ this.score);
	}

	
	/**
	 * Rate per minute, truncated toward zero: 45 chars over 30 s give 90. With 0 seconds the float
	 * division gives infinity, cast to Integer.MAX_VALUE, or NaN for 0 chars, cast to 0.
	 */
	public int countPerMin(int chars, float playingTime) {
		
		return (int) (60 * (chars / playingTime));
	}

	
	/**
	 * Clears both marks and the total so a new game is timed from zero.
	 */
	public void resetTime() {
		this.setStartTime(0);
		this.setEndTime(0);
		this.setPlayingTime(0);
	}
	
	public void resetScore() {
		this.setScore(100000);
	}

	
	public void setStartupLevel(int level) {
		this.startupLevel = level;
	}

	public int getStartupLevel() {
		return this.startupLevel;
	}
}
