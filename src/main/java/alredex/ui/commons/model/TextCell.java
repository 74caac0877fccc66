/*
 * Holds one piece of display text with its visibility, font color (gray by default), and last-cell
 * and marked flags. It also offers helpers that test for and strip characters from the shared
 * wordsSeparators list. trimTextRight cuts the text back by one word or one separator, and clone
 * copies every field into a new cell.
 */
package alredex.ui.commons.model;

import java.awt.Color;

public class TextCell {
  /**
   * isWordsSeparator and wordsSeparatorsAsString both read this array, so an edit here changes
   * both.
   */
  public static char[] wordsSeparators = new char[]{' ', ',', '.', '?', '!', '"', '\'', '-', '+', '=', '(', ')', '{', '}', ';'};

  private String text;
  private Boolean visible;
  private Color fontColor;

  private boolean lastCell = false;
  private boolean marked = false;

  public TextCell(String text) {
    // A cell built from text alone starts hidden.
    this(text, false);
  }

  public TextCell(String text, boolean visible) {
    this.text = text;
    this.visible = visible;
    fontColor = Color.GRAY;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public Boolean isVisible() {
    return visible;
  }

  public void setVisible(Boolean visible) {
    this.visible = visible;
  }

  public void setFontColor(Color fontColor) {
    this.fontColor = fontColor;
  }

  public Color getFontColor() {
    return fontColor;
  }

  public boolean isLastCell() {
    return lastCell;
  }

  public void setLastCell(boolean lastCell) {
    this.lastCell = lastCell;
  }

  public boolean isMarked() {
    return marked;
  }

  public void setMarked(boolean marked) {
    this.marked = marked;
  }

  /**
   * Returns how many characters were cut; null or empty text is left as it is and gives 0.
   */
  public int trimTextRight() {

    String prevText = text;
    int countTrimed = 0;

    if ( text == null ||
         "".equals(text) ) {
      return 0;
    }

    // A trailing separator is cut on its own, so "ab " becomes "ab" and the method returns 1.
    if ( isWordsSeparator(text.charAt(text.length() - 1)) ) {
      text = text.substring(0, text.length() -1);
      return 1;
    }

    int lastIndex = text.length();
    char lastChar = text.charAt(lastIndex - 1);
    // Walks back over the trailing run of non-separators while counting it. For "ab cd" it stops
    // at the space with lastIndex 3 and count 2, which leaves "ab " with the space kept.
    while ( isWordsSeparator(lastChar) == false ) {

      lastIndex --;
      countTrimed++;
      if (lastIndex - 1 < 0) {
        break;
      }
      lastChar = text.charAt(lastIndex - 1) ;
    }

    if(lastIndex > 0) {
      text = text.substring(0, lastIndex);
    }

    // Text with no separator, such as "abc", counts its full length; only its last character is
    // dropped ("ab") and 1 is returned.
    if ( countTrimed == prevText.length() ) {
      text = prevText.substring(0, prevText.length() - 1);
      return 1;
    }

    return countTrimed;
  }

  public static boolean isWordsSeparator(char testWordsSeparator) {
    for ( char currentWordsSeparator : wordsSeparators ) {
      if ( currentWordsSeparator == testWordsSeparator ) {
        return true;
      }
    }
    return false;
  }

  public boolean isLastCharIsWordsSeparator() {

    if ( text == null ||
         text.isEmpty() ) {
      return false;
    }

    return isWordsSeparator( text.charAt(text.length() - 1));

  }

  public static String wordsSeparatorsAsString() {
    String result = "";
    for ( char currentWordsSeparator : wordsSeparators ) {
      result = result + currentWordsSeparator;
    }

    return result;
  }

  @Override
  public String toString() {
    return text;
  }

  /**
   * Built through the constructor rather than Object.clone, then the last three fields are copied
   * by hand.
   */
  @Override
  public TextCell clone() {
    TextCell cloneTextCell = new TextCell(this.text, this.visible);
    cloneTextCell.setFontColor(this.getFontColor());
    cloneTextCell.setLastCell(this.isLastCell());
    cloneTextCell.setMarked(this.isMarked());

    return cloneTextCell;
  }
}
