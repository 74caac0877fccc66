/*
 * Splits a word into LetterWrapper objects so that single letters can be marked as matched. The
 * markers then come back as a Boolean list in letter order.
 */
package alredex.ui.commons.model;

import java.util.ArrayList;
import java.util.List;

public class WordWrapper {
	
	List<LetterWrapper> letters;

	public WordWrapper(String word) {	
		letters = new ArrayList<LetterWrapper>();
		if ( word == null || 
				 "".equals(word) ) {
			return;
		}
		
		for ( int currentLetterIndex = 0; currentLetterIndex < word.length(); currentLetterIndex ++) {
			letters.add( new LetterWrapper(word.charAt(currentLetterIndex)));
		}
	}
	
	public List<LetterWrapper> getWord() {
		return letters;
	}
	
	public int getLength() {
		return letters.size();
	}

	public void setMarked(int index, boolean marked) {
		if ( index>=letters.size() ) {
			throw new IndexOutOfBoundsException("Index is out of word");
		}
		
		letters.get(index).setMarked(marked);
	}
	
	/**
	 * Marks only the first letter equal to testLetter that is still unmarked, so each call marks
	 * at most one letter.
	 */
	public void setMarked(Character testLetter) {
		if ( letters.size() == 0 ) {
			return;
		}
		
		for ( LetterWrapper currentLetter : letters ) {
			if ( currentLetter.isMarked() ) {
				continue;
			}
			if ( currentLetter.getLetter().equals(testLetter) ) {
				currentLetter.setMarked(true);
				break;
			}
		}
	}
	
	public void setMarked(String testWord) {
		if ( letters.size() == 0 ) {
			return;
		}
		
		if ( testWord == null || 
				 "".equals(testWord) ) {
			return;			
		}
		
		// One letter is marked per character, so duplicates count: "aa" against "banana" marks the
		// first two 'a's and leaves the third unmarked.
		for ( int testWordIndex = 0; testWordIndex < testWord.length(); testWordIndex ++) {
			setMarked( testWord.charAt(testWordIndex) );
		}	
	}
	
	public List<Boolean> getMarkers() {
		List<Boolean> markers = new ArrayList<>();
		for ( LetterWrapper currentLetter : letters ) {
			markers.add(currentLetter.isMarked());
		}
		return markers;
	}
	
}
