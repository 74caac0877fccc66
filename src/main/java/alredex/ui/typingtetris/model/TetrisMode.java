/*
 * Lists the board modes, each with a background image path read from Labels when the enum is
 * initialized; NextWordMode entries map onto these.
 */
package alredex.ui.typingtetris.model;

import alredex.app.Labels;

public enum TetrisMode {

	DEFAULT(Labels.DEFAULT_PNG_PATH.getLabel()), 
	SMALL_BOMB(Labels.SMALL_BOMB_PNG_PATH.getLabel()), 
	MEDIUM_BOMB(Labels.MEDIUM_BOMB_PNG_PATH.getLabel()), 
	LARGE_BOMB(Labels.LARGE_BOMB_PNG_PATH.getLabel()), 
	MEGA_BOMB(Labels.MEGA_BOMB_PNG_PATH.getLabel());

	private String backgroundPath;

	private TetrisMode(String backgroundPath) {
		this.backgroundPath = backgroundPath;
	}

	public String getBackgroundPath() {
		return backgroundPath;
	}

}
