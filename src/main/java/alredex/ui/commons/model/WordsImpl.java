/*
 * Stores a set of distinct words of one fixed length and picks one at random. The factory uses it
 * as the bucket for that length.
 */
package alredex.ui.commons.model;

import java.util.HashSet;

public class WordsImpl implements Words {
	
	private int length;
	private HashSet<String> words;

	public WordsImpl( int testLength ) {
		length = testLength;
		words = new HashSet<String>();
	}

	@Override
	public boolean add(String testWord) {
		
		// Words of any other length, and null, are rejected and return false.
		if ( checkLength(testWord) )  {
			return words.add(testWord);
		}
		
		return false;
	}

	@Override
	public boolean checkLength(String testWord) {
		if ( testWord != null &&
				 testWord.length() == length ) {
			return true;
		}
		return false;
	}

	@Override
	public String getRandomWord() {
		int testSize = words.size();
		if ( testSize == 0 ) {
			return null;
		}
		String[] testArray = new String[testSize];
		// The index runs from 0 to size-1, so every word is equally likely; an empty set gives
		// null.
		return words.toArray(testArray) [ (int)Math.floor(Math.random() * testSize) ];
	}
	
	@Override
	public HashSet<String> getSetOfStrings() {
		return this.words;
	}
	
	/**
	 * hashCode and equals use only the length, so two buckets of the same length are equal
	 * whatever they hold. This is what lets the factory find a bucket by length.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + length;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		WordsImpl other = (WordsImpl) obj;
		if (length != other.length)
			return false;
		return true;
	}
	
	@Override
	public String toString() {
		String result = "length=" + length + "\n";

		if ( words == null ||
				 words.size() == 0 ) {
			return result;
		}

		for ( String currentString : words ) {
			result += currentString + " ";
		}

		return  result;
	}

	@Override
	public int size() {
		return this.words.size();
	}

	@Override
	public int getLength() {
		return length;
	}

	@Override
	public void clear() {
		this.words.clear();
	}
}
