package alredex.ui.typingtetris.model;

import alredex.ui.commons.Utils;
import alredex.ui.commons.model.WordsFactory;

/**
 * Variant that shows words with shuffled letters; word length is capped at the level plus
 * ADDITIONAL_WORD_LENGTH.
 */
public class ShuffleTypingTetrisTableModel extends TypingTetrisTableModel {

	public static final int ADDITIONAL_WORD_LENGTH = 2;

	@Override
	public Object getValueAt(int row, int col) {
		Object value = null;
		// Row 0 previews the shuffled next word, and only the row at wordsToType's index shows the
		// words to type. Bottom rows read entries of wrongTypedWords counted upward from the last row.
		if (row == 0) {
			value = getShuffleNextWords();
		} else if (row < this.getRowCount() - wrongTypedWords.size()) {
			if (row == this.wordsToType.getRowIndex()) {
				value = this.wordsToType.getWords();
			} else {
				value = "";
			}
		} else {
			int index = this.getRowCount() - 1 - row;
			value = this.wrongTypedWords.get(index);
		}
		return value;
	}

	@Override
	public void generateNextAndSetWordsToType() {
		// Paused while the words are swapped; play resumes only while a row is left to type.
		pause();

		this.wordsToType.setWords(this.nextWords);
		this.wordsToType.setShuffleWords(this.shuffleNextWords);
		this.wordsToType.setRowIndex(1);

		generateNextWords();

		if (this.getNumOfRowToType() > 0) {
			play();
		}
	}

	@Override
	public void generateNextWords() {
		
		// The mode picked earlier for the next word becomes current before a new next mode is
		// drawn.
		this.setTetrisMode(this.getNextWordMode().getTetrisMode());    
		this.setNextWordMode(TetrisModeManager.getInstance().getRandomNextWordMode(getWrongTypedWords().size()));
		
		// E.g. at level 3 words have at most 5 letters.
		String randomWord = WordsFactory.getInstance().getRandomWordWithMax(this.getLevel() + ADDITIONAL_WORD_LENGTH);
		setNextWords(randomWord);

		String shuffledNextWords = Utils.shuffleString(randomWord);

		setShuffleNextWords(shuffledNextWords);

		fireTableDataChanged();
	}

	@Override
	public void generateWordsToType() {
		String randomWord = WordsFactory.getInstance().getRandomWordWithMax(this.getLevel() + ADDITIONAL_WORD_LENGTH);
		String shuffledWords = Utils.shuffleString(randomWord);
		
		this.wordsToType.setWords(randomWord);
		this.wordsToType.setShuffleWords(shuffledWords);
		this.wordsToType.setRowIndex(1);   
		 
	}

}
