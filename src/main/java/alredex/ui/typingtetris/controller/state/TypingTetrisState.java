/*
 * Actions each game state handles; TypingTetrisContext forwards its calls to the current one.
 */
package alredex.ui.typingtetris.controller.state;

public interface TypingTetrisState {

	void play();
	
	void pause();
	
	void endGame();
	
	void restart();
	
	void showHighScore();
	
	void wordsTyping(String typedWords);
	
	void showStartupScreen();
	
}
