/*
 * Swing table model for a typing game in which a line of words falls down a one-column table and
 * must be typed before it lands. Row 0 shows the next words, the bottom rows stack lines that
 * landed untyped, and the falling line sits between them. play starts a PlayingTetrisThread that
 * moves the line one row per display interval; when it lands it joins wrongTypedWords and the next
 * words take its place on a fresh thread. setTypingWords compares input with the line; a match
 * runs the active mode command, which may remove stacked lines, updates scores and level and
 * promotes the next words. Observers hear of landings, correct entries, row moves, level changes
 * and the end, which comes once no free row is left below row 0.
 */
package alredex.ui.typingtetris.model;

import alredex.ui.commons.FrLogger;
import alredex.ui.commons.model.WordsFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.swing.table.AbstractTableModel;

public class TypingTetrisTableModel extends AbstractTableModel
{
   // domyslna ilosc wierszy
   public static final int DEFAULT_ROW_COUNT = 16;
   // poczatkowy czas wyswietlania linijki w ms
   public final int STARTUP_WORDS_DISPLAY = 1000;
   protected static final String SPACE = "";

   public static final int DEFAULT_STARTUP_LEVEL = 1;
   public static final int MIN_LEVEL = 1;
   public static final int MAX_LEVEL = 15;
   // o ile ms skraca sie czas linijki na kazdy poziom
   public final int DEFAULT_LEVEL_INTERVAL = 66;

   /**
    * When the per-level counter reaches exactly this value, setCorrectWordsTypedPerLevel raises
    * the level and restarts the counter at 0.
    */
   public static final int CORRECT_WORDS_TO_TYPED_PER_LEVEL = 15;

   /**
    * Upper bound passed to WordsFactory when drawing both the next words and the words to type.
    */
   protected static final int MAX_LENGTH_OF_WORDS = 15;

   // ilość kolumn
   private int columnCount = 1;
   // ilość wierszy
   private int rowCount = DEFAULT_ROW_COUNT;
   // tetris mode
   private TetrisMode tetrisMode = TetrisMode.DEFAULT;
   // nast slowo
   private NextWordMode nextWordMode = NextWordMode.DEFAULT;
   // tekst wyświetlany jako następny
   protected String nextWords = "nextWords";
   // przemieszany tekst wyświetlany jako następny
   protected String shuffleNextWords = "shuffleNextWords";
   // tekst wyswietlany zamiast wyrazow podczas pauzy
   protected String pausedWords = "-----";
   // slowa wpisywane przez uzytkownika
   private String typingWords;
   // slowa do wpisania
   protected WordsToType wordsToType;
   // niepoprawnie wpisane slowa
   List<String> wrongTypedWords;
   // poziom gry
   private int level;
   // slowa poprawnie wpisane w poziomie
   private int correctWordsTypedPerLevel;
   // poprawnie wpisane slowa
   private int correctTypedWords;
   // poprawnie wpisane znaki
   private int correctTypedChars;
   // zeby przerywac
   private Thread playingThread;

   // Obserwable
   private Observable endGameObservable = new EndGameObservable();
   private Observable wordsTypedOkObservable = new WordsTypedOkObservable();
   private Observable wordsTypedIncorrectObservable = new WordsTypedIncorrectObservable();
   private Observable rowToTypedChangedObservable = new RowToTypedChangedObservable();
   private Observable levelChangedObservable = new LevelChangedObservable();

   /**
    * Level stays 0 until init runs, which would give 10 + 1000 - 0 = 1010 ms per row.
    */
   public TypingTetrisTableModel()
   {
      // slowa do wpisania startuja w wierszu 0
      wordsToType = new WordsToType(0, "wordsToType");
      // The list must stay mutable: the bomb mode commands remove entries from the list returned
      // by getWrongTypedWords.
      wrongTypedWords = new ArrayList<String>();

   }

   public void init()
   {
      setLevel(DEFAULT_STARTUP_LEVEL);
   }

   // uruchamia watek gry
   public void play()
   {
      // Clearing the pause flag first lets getWords and getNextWords return the real text before
      // the table repaints.
      wordsToType.setPaused(false);
      fireTableDataChanged();
      // Each call creates and starts a new thread that resumes from the line's current row;
      // stopping an earlier thread is left to pause.
      playingThread = new Thread(new PlayingTetrisThread());
      playingThread.start();
   }

   public synchronized void pause()
   {
      // Locks the model and then the current game thread, so play must have run once before:
      // synchronizing on a null playingThread throws NullPointerException. stop, restart and
      // generateNextAndSetWordsToType share this precondition.
      synchronized (playingThread)
      {
         wordsToType.setPaused(true);
         fireTableDataChanged();

         // The interrupt wakes the thread from its timed wait or makes its next interrupt check
         // throw, so it ends with the line where it is.
         playingThread.interrupt();
      }
   }

   // zatrzymuje gre i losuje nowe slowa
   public void stop()
   {
      // Scores and the stack are untouched here; reset clears those. Afterwards the line holds a
      // fresh word at row 1, ready for play.
      pause();
      generateNextWords();
      generateWordsToType();

   }

   // poczatkowe ustawienia
   public void reset()
   {
      FrLogger.debug("reset");
      // Mode commands fetch the list through getWrongTypedWords on each execute, so they act on
      // this new list.
      setWrongTypedWords(new ArrayList<String>());
      setCorrectWordsTypedPerLevel(0);
      setCorrectTypedChars(0);
      setCorrectTypedWords(0);

   }

   public void restart()
   {
      stop();
      play();
   }

   public void generateNextAndSetWordsToType()
   {
      // Pausing stops the running game thread before the next words become the line at row 1.
      pause();
      wordsToType.setWords(nextWords);
      wordsToType.setRowIndex(1);
      // Also makes the mode carried by the promoted words the active mode and draws new next words
      // with their own mode.
      generateNextWords();

      // Play resumes only while a free row lies below row 0; with 16 rows that holds until 15
      // lines are stacked, otherwise the model stays paused.
      if (getNumOfRowToType() > 0)
      {
         play();
      }

   }

   public int getColumnCount()
   {
      return columnCount;
   }

   public int getRowCount()
   {
      return rowCount;
   }

   // wiersz 0 to nastepne slowa, na dole leza niepoprawnie wpisane slowa
   public Object getValueAt(int rowIndex, int columnIndex)
   {
      if (rowIndex == 0)
      {
         return getNextWords();
      }

      // With 16 rows and 3 stacked lines, rows 13 to 15 are stack rows and rows 1 to 12 are free.
      if (rowIndex < getRowCount() - wrongTypedWords.size())
      {
         if (rowIndex == wordsToType.getRowIndex())
         {
            return wordsToType.getWords();
         }
         // Free rows other than the line's row stay blank.
         return "";
      }

      // The first stacked line, index 0, sits in the bottom row: row 15 maps to index 0 and row 13
      // to index 2, so newer lines pile on top.
      int wrongIndex = getRowCount() - 1 - rowIndex;
      return wrongTypedWords.get(wrongIndex);
   }

   // czas wyswietlania slow w jednym wierszu, malejacy z poziomem
   public int getWordsInRowDisplayTime()
   {
      // Level 1 gives 10 + 1000 - 66 = 944 ms; level 15, the cap kept by setLevel, gives 10 + 1000
      // - 990 = 20 ms.
      int displayTime = 10 + (STARTUP_WORDS_DISPLAY - (level * DEFAULT_LEVEL_INTERVAL));
      FrLogger.debug("czas w linijce = " + displayTime);
      return displayTime;
   }

   // wszystkie komorki sa edytowalne
   public boolean isCellEditable(int row, int col)
   {
      return true;
   }

   public WordsToType getWordsToType()
   {
      return wordsToType;
   }

   public String getNextWords()
   {
      // While paused, row 0 shows the pause text instead of the upcoming words.
      if (wordsToType.paused)
      {
         return pausedWords;
      }
      else
      {
         return nextWords;
      }

   }

   protected void setNextWords(String nextWords)
   {
      this.nextWords = nextWords;
   }

   public String getShuffleNextWords()
   {
      if (wordsToType.paused)
      {
         return pausedWords;
      }
      else
      {
         return shuffleNextWords;
      }

   }

   public void setShuffleNextWords(String shuffleNextWords)
   {
      this.shuffleNextWords = shuffleNextWords;
   }

   public List<String> getWrongTypedWords()
   {
      return wrongTypedWords;
   }

   public void setWrongTypedWords(List<String> wrongTypedWords)
   {
      this.wrongTypedWords = wrongTypedWords;
   }

   public String getTypingWords()
   {
      return typingWords;
   }

   /**
    * Zwraca znaki parametru, które na tych samych pozycjach zgadzają się ze słowami do wpisania.
    * 
    * @param newTypingWords
    * @return
    */
   public String checkNextChars(String newTypingWords)
   {
      // Differing positions are skipped rather than ending the scan, so with words cat and input
      // cut the result is ct; input beyond the words' length is ignored.
      String rollbackTyping = "";
      String newWordsToType = wordsToType.getWords();

      for (int i = 0; i < newWordsToType.length(); i++)
      {

         // Null or exhausted input ends the scan and returns the characters matched so far.
         if (null == newTypingWords || newTypingWords.length() <= i)
         {
            return rollbackTyping;
         }

         if (newWordsToType.charAt(i) == newTypingWords.charAt(i))
         {
            rollbackTyping += newWordsToType.charAt(i);
         }

      }

      return rollbackTyping;
   }

   // gdy wyrazy do wpisania sa rowne temu co wpisalismy, wykonuje sie komenda trybu,
   // liczy sie punkty, losuje nowe slowa i wysyla info o poprawnym wpisaniu
   public synchronized void setTypingWords(String typingWords)
   {
      // The text is stored and the table refreshed even when it does not match.
      this.typingWords = typingWords;
      fireTableDataChanged();

      if (wordsToType.getWords().equals(this.typingWords))
      {
         // The active mode command runs first, while the completed line is still in place, and may
         // shrink the stack.
         TetrisModeManager.getInstance().getActualTetrisModeCommand(this).execute();
         setCorrectWordsTypedPerLevel(getCorrectWordsTypedPerLevel() + 1);
         // Characters grow by the full typed length; words grow by the WordsFactory count for the
         // completed line.
         setCorrectTypedChars(getCorrectTypedChars() + this.typingWords.length());
         int correctTypedNow = WordsFactory.getInstance().getWordsCount(wordsToType.getWords());
         setCorrectTypedWords(getCorrectTypedWords() + correctTypedNow);

         // Promotion pauses the game thread and, if rows remain, starts a new one, so the next
         // line begins at row 1 with a full display interval.
         generateNextAndSetWordsToType();
         wordsTypedOkObservable.notifyObservers(this);
      }

   }

   public int getLastIndexToType()
   {
      // Index of the lowest free row: 15 with 16 rows and no stack, 12 with 3 stacked, and 0 with
      // 15 stacked, which ends the game loop.
      return rowCount - wrongTypedWords.size() - 1;
   }

   public int getActualIndexToType()
   {
      return wordsToType.getRowIndex();
   }

   public int getNumOfRowToType()
   {
      return getLastIndexToType();
   }

   public TetrisMode getTetrisMode()
   {
      return tetrisMode;
   }

   public NextWordMode getNextWordMode()
   {
      return nextWordMode;
   }

   public void setTetrisMode(TetrisMode tetrisMode)
   {
      this.tetrisMode = tetrisMode;
      fireTableDataChanged();
   }

   public void setNextWordMode(NextWordMode nextWordMode)
   {
      this.nextWordMode = nextWordMode;
      fireTableDataChanged();
   }

   public int getLevel()
   {
      return level;
   }

   public void setLevel(int level)
   {
      if (level > MAX_LEVEL)
         this.level = MAX_LEVEL;
      else
         this.level = level;

      // Observers are notified on every call, even when the capped level does not change.
      levelChangedObservable.notifyObservers(this);
   }

   public int getCorrectWordsTypedPerLevel()
   {
      return correctWordsTypedPerLevel;
   }

   public void setCorrectWordsTypedPerLevel(int correctWordTypedPerLevel)
   {
      // Only an exact match counts: the 15th correct line raises the level and the counter
      // restarts at 0.
      if (correctWordTypedPerLevel == CORRECT_WORDS_TO_TYPED_PER_LEVEL)
      {
         setLevel(getLevel() + 1);
         this.correctWordsTypedPerLevel = 0;
      }
      else
         this.correctWordsTypedPerLevel = correctWordTypedPerLevel;

      fireTableDataChanged();
   }

   public int getCorrectTypedWords()
   {
      return correctTypedWords;
   }

   public int getCorrectTypedChars()
   {
      return correctTypedChars;
   }

   public void setCorrectTypedWords(int correctTypedWords)
   {
      this.correctTypedWords = correctTypedWords;

   }

   public void setCorrectTypedChars(int correctTypedChars)
   {
      this.correctTypedChars = correctTypedChars;

   }

   public void generateNextWords()
   {
      // The mode carried by the previous next words becomes active, and a new mode is drawn for
      // the new next words from the current stack size.
      setTetrisMode(getNextWordMode().getTetrisMode());
      setNextWordMode(TetrisModeManager.getInstance().getRandomNextWordMode(getWrongTypedWords().size()));

      String nextRandomWord = WordsFactory.getInstance().getRandomWordWithMax(MAX_LENGTH_OF_WORDS);
      setNextWords(nextRandomWord);
      fireTableDataChanged();
   }

   public void generateWordsToType()
   {
      String word = WordsFactory.getInstance().getRandomWordWithMax(MAX_LENGTH_OF_WORDS);
      // Draws a fresh word for the line directly, leaving the next words unchanged, and puts it at
      // row 1.
      wordsToType.setWords(word);
      wordsToType.setRowIndex(1);
   }

   /**
    * Game loop run on its own thread by play; it drops the line row by row, stacks it when it
    * lands and ends the game when no free row remains.
    */
   public class PlayingTetrisThread implements Runnable
   {
      public synchronized void run()
      {
         try
         {
            // Each pass drops one line from its current row to the lowest free row, re-reading
            // that bound on every step, then stacks it.
            while (getNumOfRowToType() > 0)
            {
               int lastNumToTyp = getActualIndexToType();

               for (int i = lastNumToTyp; i <= getNumOfRowToType(); i++)
               {
                  // Each step holds the model's lock, as setTypingWords and pause do; once a
                  // correct entry or a pause has interrupted this thread, it leaves the words alone.
                  synchronized (TypingTetrisTableModel.this)
                  {
                     if (Thread.currentThread().isInterrupted())
                        throw new InterruptedException();
                     wordsToType.setRowIndex(i);
                     fireTableDataChanged();
                  }
                  // run is synchronized on this runnable so wait may use its monitor as an
                  // interruptible delay of the level's display time; the model's lock is not held
                  // here, so setTypingWords can run meanwhile.
                  wait(getWordsInRowDisplayTime());
                  // Row-change observers, like the table refresh above, run on this game thread
                  // rather than the Swing event thread.
                  rowToTypedChangedObservable.notifyObservers(TypingTetrisTableModel.this);
               }

               synchronized (TypingTetrisTableModel.this)
               {
                  if (Thread.currentThread().isInterrupted())
                     throw new InterruptedException();
                  // The line reached the lowest free row untyped, so it goes on top of the stack
                  // and one free row is lost.
                  wrongTypedWords.add(wordsToType.getWords());

                  // Promotion interrupts this very thread and, if rows remain, starts its
                  // successor; this thread finishes the step and exits at its next interrupt
                  // check.
                  generateNextAndSetWordsToType();
                  // Clears the stored typed text for the new line.
                  setTypingWords("");
               }
               wordsTypedIncorrectObservable.notifyObservers(TypingTetrisTableModel.this);

            }

            // Reached only when no free row remains; stop pauses and draws fresh words before the
            // end-game observers are told.
            stop();
            endGameObservable.notifyObservers(TypingTetrisTableModel.this);

         }
         catch (InterruptedException e)
         {

         }
      }
   }

   /**
    * The falling line: its text, its current row and the pause flag that the model's getters check
    * before showing any text.
    */
   public class WordsToType
   {
      public int rowIndex;
      public String words;
      public String shuffleWords;
      public boolean paused;

      public WordsToType(int rowIndex, String words)
      {
         this.rowIndex = rowIndex;
         this.words = words;
      }

      public int getRowIndex()
      {
         return rowIndex;
      }

      public void setRowIndex(int rowIndex)
      {
         this.rowIndex = rowIndex;
      }

      /**
       * While paused every caller, including setTypingWords and checkNextChars, sees pausedWords
       * instead of the real words.
       */
      public String getWords()
      {
         if (paused)
         {
            return pausedWords;
         }
         else
         {
            return words;
         }
      }

      public void setWords(String words)
      {
         this.words = words;
      }

      public String getShuffleWords()
      {
         if (paused)
         {
            return pausedWords;
         }
         else
         {
            return shuffleWords;
         }
      }

      public void setShuffleWords(String shuffleWords)
      {
         this.shuffleWords = shuffleWords;
      }

      public boolean isLastRowToType()
      {
         // True when the line sits one row above the lowest free row: with 16 rows and 2 stacked
         // lines, at row 12.
         if (rowIndex == (rowCount - 1) - wrongTypedWords.size() - 1)
         {
            return true;
         }
         else
         {
            return false;
         }
      }

      public void setPaused(boolean paused)
      {
         this.paused = paused;
      }
   }

   // ===== listenery
   private class EndGameObservable extends Observable
   {
      public void notifyObservers(Object object)
      {
         // java.util.Observable calls observers only after setChanged and clears the flag again in
         // notifyObservers, so each call here reaches every registered observer.
         setChanged();
         super.notifyObservers(object);
      }
   }

   public void addEndGameListener(Observer observer)
   {
      // Observers receive this model as the update argument.
      endGameObservable.addObserver(observer);

   }

   public void removeEndGameListener(Observer observer)
   {
      endGameObservable.deleteObserver(observer);
   }

   public void removeAllEndGameListener()
   {
      endGameObservable.deleteObservers();
   }

   private class WordsTypedOkObservable extends Observable
   {
      public void notifyObservers(Object object)
      {
         // Same setChanged step as in EndGameObservable; each observable subclass below repeats
         // it.
         setChanged();
         super.notifyObservers(object);
      }
   }

   public void addWordsTypedOkListener(Observer observer)
   {
      wordsTypedOkObservable.addObserver(observer);

   }

   public void removeWordsTypedOkListener(Observer observer)
   {
      wordsTypedOkObservable.deleteObserver(observer);
   }

   public void removeWordsTypedOkListener()
   {
      wordsTypedOkObservable.deleteObservers();
   }

   private class WordsTypedIncorrectObservable extends Observable
   {
      public void notifyObservers(Object object)
      {
         setChanged();
         super.notifyObservers(object);
      }
   }

   public void addWordsTypedIncorrectListener(Observer observer)
   {
      wordsTypedIncorrectObservable.addObserver(observer);
   }

   public void removeWordsTypedIncorrectListener(Observer observer)
   {
      wordsTypedIncorrectObservable.deleteObserver(observer);
   }

   public void removeWordsTypedIncorrectListener()
   {
      wordsTypedIncorrectObservable.deleteObservers();
   }

   private class RowToTypedChangedObservable extends Observable
   {
      public void notifyObservers(Object object)
      {
         setChanged();
         super.notifyObservers(object);
      }
   }

   public void addRowToTypedChangedListener(Observer observer)
   {
      // Observers are called once per row step, from the game thread.
      rowToTypedChangedObservable.addObserver(observer);
   }

   public void removeRowToTypedChangedListener(Observer observer)
   {
      rowToTypedChangedObservable.deleteObserver(observer);
   }

   public void removeRowToTypedChangedListener()
   {
      rowToTypedChangedObservable.deleteObservers();
   }

   private class LevelChangedObservable extends Observable
   {
      public void notifyObservers(Object object)
      {
         setChanged();
         super.notifyObservers(object);
      }
   }

   public void addLevelChangedListener(Observer observer)
   {
      // Called from init and from every setLevel call, including each level raise.
      levelChangedObservable.addObserver(observer);
   }

   public void removeLevelChangedListener(Observer observer)
   {
      levelChangedObservable.deleteObserver(observer);
   }

   public void removeLevelChangedListener()
   {
      levelChangedObservable.deleteObservers();
   }
}
