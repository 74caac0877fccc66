/*
 * Keeps a single shared store of words, grouped into one WordsImpl bucket per length, and draws
 * random words or phrases from it. add trims each word and files it under its length, and the
 * random-draw methods look up that length's bucket. wordsSet is static and is created only by the
 * private constructor, so getSetOfWords returns null until getInstance has run. Buckets are
 * created on demand, even during a draw.
 */
package alredex.ui.commons.model;

import alredex.app.Labels;
import alredex.ui.commons.Utils;

import java.util.HashSet;
import java.util.Set;

public class WordsFactory {

	private static Set<Words> wordsSet;

	// Singleton
	private static WordsFactory instance;
	private WordsFactory() {
		wordsSet = new HashSet<Words>();
	}
	public static synchronized WordsFactory getInstance() {
		if ( instance == null ) {
			instance = new WordsFactory();
		}
		return instance;
	}

	/**
	 * The probe bucket only gives a length to compare, because WordsImpl equality looks at length
	 * alone; a missing length gets a new, empty bucket.
	 */
	private synchronized Words wordsOfLength(int testLength) {
		Words val = findWords(new WordsImpl(testLength));
		if ( val == null ) {
			val = new WordsImpl(testLength);
			wordsSet.add(val);
		}
		return val;
	}

	public void clear() {
		for ( Words currentWords : wordsSet ) {
			currentWords.clear();
		}
		wordsSet.clear();
	}


	public static Set<Words> getSetOfWords() {
		return wordsSet;
	}


	private Words findWords(Words testWords) {

		if ( wordsSet == null ) {
			return null;
		}

		if ( wordsSet.size() == 0 ) {
			return null;
		}

		for ( Words currentWords : wordsSet ) {
			if ( currentWords.equals(testWords) ) {
				return currentWords;
			}
		}

		return null;
	}
	
	public void add( String testWord ) {
		if ( testWord == null ) {
			return;
		}
		testWord = testWord.trim();
		wordsOfLength(testWord.length()).add(testWord);
	}
	
	public void add( String[] testWords ) {
		if ( testWords == null ) {
			return;
		}
		
		for ( String testWord : testWords ){
			add( testWord );
		}
	}
	
	public String getRandomWord(int testLength) {
		
		Words currentTestWords = wordsOfLength(testLength);
		
		// For lengths above 8 with fewer than 10 known words, about 90% of calls return null. This
		// makes long rare words unlikely, and callers then split the length.
		if ( testLength > 8 ) {
			if ( currentTestWords.size() < 10 ) {
				if ( Math.random() > 0.1 ) {
					return null;
				}
			}
		}
		
		return currentTestWords.getRandomWord();
	}

	public String getRandomWords(int testLength) {
		// A length below 1 holds no word, so the split ends there with an empty string.
		if ( testLength <= 0 ) {
			return "";
		}
		String val = getRandomWord(testLength);
		if ( val != null ) {
			return val;
		}
		else {
			// The extra -1 leaves room for the joining space, so the result keeps the asked
			// length: 7 becomes 3 + " " + 3. Since this method always returns a string, the loop
			// in getRandomWordsWithMax ends on its first pass.
			return getRandomWords(testLength / 2) + " " + getRandomWords ( testLength - testLength / 2 -1);
		}
	}
	
	public String getRandomNumbers(int testLength) {
		
		String result = "";
		
		for ( int currentIndex = 0; currentIndex < testLength; currentIndex++ ) {
			// Each step appends one digit from 0 to 9; a length of 0 or less gives "".
			result += (int) ( Math.random() * 10 );
		}
		
		return result;
	}

	public void initDefaultData() {

		String[] defaultWords =
				Utils.splitWords(
						Labels.DEFAULT_WORDS_FACTORY.getLabel()
				);

		this.add( defaultWords );
	}

	public String getRandomWordsWithMax(int maxWordsWithMax) {
		String val;
		while ( true ) {
			// Gives a length from 1 to maxWordsWithMax.
			int testLength = (int) ( Math.random() * maxWordsWithMax + 1 );
			val = getRandomWords (testLength == 0 ? 1 : testLength);
			if ( val != null ) {
				break;
			}
		}

		return val;
	}

	public String getRandomWordWithMax(int maxWordsWithMax) {
		while ( true ) {
			// Gives a length from 0 to maxWordsWithMax, with 0 mapped to 1, so length 1 is drawn
			// twice as often. The loop runs until some draw returns a word.
			int testLength = (int) ( Math.random() * ( maxWordsWithMax + 1) );
			String val = getRandomWord(testLength == 0 ? 1 : testLength);
			if ( val != null ) {
				return val;
			}
		}
	}

	public int getWordsCount() {
		int result = 0;
		for ( Words currentWords : wordsSet ) {
			result += currentWords.size();
		}

		return result;
	}

	public int getWordsCount(String values) {
		if ( values == null ||
				 values.length() == 0 ) {
			throw new NullPointerException("Words cannot be null");
		}
		return Utils.splitWords(values).length;
	}

	public float getAverageWordLength() {

		int summary = 0;
		int currentCount = getWordsCount();

		for ( Words currentWords : wordsSet ) {
			for ( String currentWord : currentWords.getSetOfStrings() ) {
				summary += currentWord.length();
			}
		}

		// If no words are stored this is 0f/0, which is NaN.
		return (float)summary / currentCount;
	}

	public float getAverageWordLength(int maxWordLength) {
		int summary = 0;
		int currentCount = 0;

		for ( Words currentWords : wordsSet ) {
			for ( String currentWord : currentWords.getSetOfStrings() ) {
				// Only words no longer than maxWordLength count toward the average.
				if ( currentWord.length() > maxWordLength ) {
					continue;
				}
				summary += currentWord.length();
				currentCount ++;
			}
		}

		return (float)summary / currentCount;
	}
}
