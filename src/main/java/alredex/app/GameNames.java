/*
 * Pairs each game variant with the short code that Labels.init puts into the labels file name.
 */
package alredex.app;

public enum GameNames {
	TYPING_TETRIS("TT"), SHUFFLE_TYPING_TETRIS("STT");
	
	private String name;
	
	private GameNames(String name){
		this.name = name;
	}
	
	public String getGameName(){
		return this.name;
	}
}
