/*
 * A Metal theme named "White" that changes only the secondary3 color, to pure white.
 */
package alredex.ui.commons.view;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

public class WhiteTheme extends DefaultMetalTheme {

	@Override
	public String getName() {
		return "White";
	}

	private final ColorUIResource secondary3 = new ColorUIResource(255,
			255,
			255);
	@Override
	protected ColorUIResource getSecondary3() {
		return secondary3;
	}
}
