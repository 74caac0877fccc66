/*
 * Pairs one character with a changeable marked flag; WordWrapper keeps one of these per letter and
 * sets the flag as letters are matched.
 */
package alredex.ui.commons.model;

public class LetterWrapper {
	
	private Character letter;
	private boolean marked;
	
	public LetterWrapper(Character letter) {
		this.letter = letter;
	}

	public Character getLetter() {
		return letter;
	}

	public boolean isMarked() {
		return marked;
	}

	public void setLetter(Character letter) {
		this.letter = letter;
	}

	public void setMarked(boolean marked) {
		this.marked = marked;
	}
	
}
