/*
 * Contract for a group of distinct words that all share one fixed length.
 */
package alredex.ui.commons.model;

import java.util.HashSet;

public interface Words {

	public boolean add(String testWord);
	public boolean checkLength(String testWord);
	public String getRandomWord();
	public int size();
	public HashSet<String> getSetOfStrings();
	public int getLength();
	public void clear();
}
