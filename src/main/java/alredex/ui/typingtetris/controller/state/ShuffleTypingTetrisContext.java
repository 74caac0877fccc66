/*
 * Computes the score for the shuffle variant of the game. countScore combines the table model's
 * level and correct counts, per-minute rates over the time played so far, and credit for the
 * levels skipped by choosing a higher startup level. It then stores the total with setScore.
 */
package alredex.ui.typingtetris.controller.state;

import alredex.ui.commons.FrLogger;
import alredex.ui.commons.model.WordsFactory;
import alredex.ui.typingtetris.controller.TypingTetrisController;
import alredex.ui.typingtetris.model.TypingTetrisTableModel;

import java.util.Calendar;

public class ShuffleTypingTetrisContext extends TypingTetrisContext {

	public ShuffleTypingTetrisContext(TypingTetrisController controller) {
		super(controller);
	}

	/**
	 * Counts score for tetris shuffle version.
	 * Formula: score = (level - 1) * 100 + level * (correct chars per minute + correct words per minute)
	 * + words correct typed + chars correct typed + startup words + startup chars
	 */
	@Override
	public void countScore(TypingTetrisTableModel tableModel) {
		int actualLevel = tableModel.getLevel();
		int correctTypedWords = tableModel.getCorrectTypedWords();
		int correctTypedChars = tableModel.getCorrectTypedChars();
		long timeInMillis = Calendar.getInstance().getTimeInMillis();
		// countPlayingTime is given the current time, so the rates reflect the game so far. Its
		// result is divided by 1000 to give the seconds that countPerMin receives, as
		// EnterNickState also passes seconds.
		long playingTime = countPlayingTime(timeInMillis);
		int correctTypedCharsPerMin = countPerMin(correctTypedChars, playingTime / 1000);
		int correctTypedWordsPerMin = countPerMin(correctTypedWords, playingTime / 1000);

		FrLogger.debug("correctWords=" + correctTypedWords);
		FrLogger.debug("correctChars=" + correctTypedChars);

		FrLogger.debug("correctCharsPerMin=" + correctTypedCharsPerMin);
		FrLogger.debug("correctWordsPerMin=" + correctTypedWordsPerMin);
		FrLogger.debug("Startup level=" + startupLevel);

		FrLogger.debug("WordsFactory.getInstance().getAverageWordLength()="
				+ WordsFactory.getInstance().getAverageWordLength());

		int startupChars = countStartupChars();
		// Levels below the startup level are credited as if their words had been typed: startup
		// level 1 gives 0 words, and startup level 3 gives 2 * CORRECT_WORDS_TO_TYPED_PER_LEVEL.
		int startupWords = (startupLevel - 1) * TypingTetrisTableModel.CORRECT_WORDS_TO_TYPED_PER_LEVEL;
		FrLogger.debug("----------startupChars=" + startupChars);
		FrLogger.debug("----------startupWords=" + startupWords);

		// Example with startup level 1: level 3, 150 chars and 30 words per minute, and 300 chars
		// and 60 words typed give 200 + 3 * 180 + 360 = 1100.
		setScore(((actualLevel - 1) * 100) + ((actualLevel) * (correctTypedCharsPerMin + correctTypedWordsPerMin))
				+ (correctTypedWords + correctTypedChars) + startupWords + startupChars);
		FrLogger.debug("-----------------------" + actualLevel + "        -SCORE=" + score);
	}

	private int countStartupChars() {
		int startupChars = 0;
		// Each level below the startup level adds the words per level times getAverageWordLength(i
		// + 2). Startup level 3 sums the values for 3 and 4, while startup level 1 runs no
		// iteration and returns 0.
		for (int i = 1; i < startupLevel; i++) {
			FrLogger.debug("WordsFactory.getInstance().getAverageWordLength(maxLength)="
					+ WordsFactory.getInstance().getAverageWordLength(i + 2));
			startupChars += TypingTetrisTableModel.CORRECT_WORDS_TO_TYPED_PER_LEVEL * (WordsFactory.getInstance().getAverageWordLength(i + 2));
		}
		return startupChars;
	}

}
