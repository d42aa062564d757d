/*
 * Runs a balloon game. Gravity points up at y +40, and balloons spawn at random x along the lower
 * part of the screen, some below its edge. Walls close the top, left and right, and the bottom is
 * open. The round is won once every balloon reports popped. hide removes the balloons and empties
 * the list.
 */
package wellenor.shorts.game.minigames;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

import wellenor.shorts.common.AssetDescriptors;
import wellenor.shorts.game.component.Balloon;

import java.util.ArrayList;

public class PopMiniGame extends MiniGameWithWalls {
	/**
	 * The list is created in init, so init must run before initWorld, hide or isWon.
	 */
	private ArrayList<Balloon> balloons;
	private ColorScheme colorScheme;
	
	public PopMiniGame(final AssetManager manager) {
		super(manager, new Vector2(0, 40), "Pop!");
	}
	
	@Override
	public void init(final AssetManager manager) {
		balloons = new ArrayList<Balloon>();
	}

	@Override
	public void initWorld(final World world) {
		// The difficulty sets the count: 7 on EASY, 10 on MEDIUM and 15 on HARD.
		for (int i = 0; i < getBalloonCount(); i++) {
			Balloon balloon = new Balloon(getColorScheme().getForeground());
			balloon.init(manager);
			// x falls in [70, 730) and y in [−75, 75), so up to half the balloons' spawn range
			// lies below the screen.
			final float x = (float) (Math.random() * 660 + 70);
			final float y = (float) (Math.random() * 150 - 75);
			balloon.setPosition(x, y);
			addActor(balloon);
			balloon.initWorld(world);
			balloons.add(balloon);
		}
		makeBox(world, true, true, false, true);
	}
	
	private int getBalloonCount() {
		int i;
		switch (difficulty) {
		case MEDIUM:
			i = 10;
			break;
		case HARD:
			i = 15;
			break;
		case EASY:
		default:
			i = 7;
			break;
		}
		return i;
	}

	@Override
	public AssetDescriptor<?>[] getAssetDescriptors() {
		return AssetDescriptors.aggregate(super.getAssetDescriptors(), Balloon.getAssetDescriptors());
	}
	
	@Override
	public void hide() {
		for (Balloon balloon : balloons) {
			balloon.remove();
		}
		// Clearing the list means the next initWorld and isWon see only that round's balloons.
		balloons.clear();
	}
	
	@Override
	public boolean isWon() {
		for (Balloon balloon: balloons) {
			if (!balloon.isPopped()) {
				return false;
			}
		}
		// An empty list also counts as won.
		return true;
	}
	
	@Override
	public ColorScheme getColorScheme() {
		if (colorScheme == null) {
			colorScheme = new ColorScheme(Color.GREEN, Color.BLUE);
		}
		return colorScheme;
	}
}
