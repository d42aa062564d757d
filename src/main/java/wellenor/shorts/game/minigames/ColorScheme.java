/*
 * Holds the four colours a mini-game draws with: background, foreground, progress and
 * instructions.
 */
package wellenor.shorts.game.minigames;

import com.badlogic.gdx.graphics.Color;

public class ColorScheme {
	private Color background;
	private Color foreground;
	private Color progress;
	private Color instructions;

	/**
	 * The two-colour form reuses the background for progress and the foreground for instructions.
	 * BalanceMiniGame, FlickMiniGame and PopMiniGame use this form.
	 */
	public ColorScheme(final Color background, final Color foreground) {
		this(background, foreground, background, foreground);
	}
	
	public ColorScheme(final Color background, final Color foreground, final Color progress, final Color instructions) {
		this.background = background;
		this.foreground = foreground;
		this.progress = progress;
		this.instructions = instructions;
	}

	public Color getBackground() {
		return background;
	}
	
	public Color getForeground() {
		return foreground;
	}
	
	public Color getProgress() {
		return progress;
	}
	
	public Color getInstructions() {
		return instructions;
	}
}
