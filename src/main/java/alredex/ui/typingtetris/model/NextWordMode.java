/*
 * Lists the kinds of next word, each tied to the TetrisMode it leads to, a preview image path and
 * a weight. TetrisModeManager picks a mode with chance occurrence out of the total 638, so DEFAULT
 * comes about 78% of the time.
 */
package alredex.ui.typingtetris.model;

import alredex.app.Labels;

public enum NextWordMode {

	DEFAULT(TetrisMode.DEFAULT,Labels.DEFAULT_NW_PNG_PATH.getLabel(), 500), 
	SMALL_BOMB(TetrisMode.SMALL_BOMB, Labels.SMALL_BOMB_NW_PNG_PATH.getLabel(), 100), 
	MEDIUM_BOMB(TetrisMode.MEDIUM_BOMB, Labels.MEDIUM_BOMB_NW_PNG_PATH.getLabel(), 30), 
	LARGE_BOMB(TetrisMode.LARGE_BOMB, Labels.LARGE_BOMB_NW_PNG_PATH.getLabel(), 5), 
	MEGA_BOMB(TetrisMode.MEGA_BOMB, Labels.MEGA_BOMB_NW_PNG_PATH.getLabel(), 3);

	private TetrisMode tetrisMode;
	private String backgroundPath;
	private int occurrence;

	private NextWordMode(TetrisMode tetrisMode, String backgroundPath,
			int occurrence) {
		this.tetrisMode = tetrisMode;
		this.backgroundPath = backgroundPath;
		this.occurrence = occurrence;
	}

	public String getBackgroundPath() {
		return backgroundPath;
	}

	public int getOccurrence() {
		return occurrence;
	}

	public TetrisMode getTetrisMode() {
		return tetrisMode;
	}

}
