package alredex.dao;

public enum GameName{

	TYPING_TETRIS("TT"), 
	TYPING_TETRIS_NON_POLISH_CHARS("TTNPC"), 
	SHUFFLE_TYPING_TETRIS_NON_POLISH_CHARS("STTNPC"),
	SHUFFLE_TYPING_TETRIS("STT");
	/* codes descriptions
STT  SHUFFLE TT
STTNPC  SHUFFLE TYPING TETRIS NON POLISH CHARS
TT  TYPING TETRIS
TTNPC  TYPING TETRIS NON POLISH CHARS
	*/
	
	String gameCode;
	
	GameName(String name){
		gameCode = name;
	}
	
	/**
	 * Returns the short code, not the constant name, e.g. "STT" for SHUFFLE_TYPING_TETRIS.
	 */
	public String getGameName(){
		return gameCode;
	}
}
