/*
 * Base for mini-games: a WidgetGroup the size of the 800×480 screen. It carries the gravity the
 * physics world should use, a one-word instruction and the current difficulty, which starts at
 * EASY. Subclasses supply assets, colours, world setup, the win test and hiding. update and
 * cleanUp do nothing unless overridden.
 */
package wellenor.shorts.game.minigames;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.utils.Align;

import wellenor.shorts.common.SpinCycleLabelStyle;

/**
 * All mini-games extend MiniGame.
 */
public abstract class MiniGame extends WidgetGroup {
	private Vector2 gravity;
	private String oneWordInstructions;
	
	protected AssetManager manager;
	protected Difficulty difficulty;
	
	public MiniGame(final AssetManager manager, final Vector2 gravity, final String oneWordInstructions) {
		this.manager = manager;
		this.gravity = gravity;
		this.oneWordInstructions = oneWordInstructions;
		setBounds(0, 0, 800, 480);
		difficulty = Difficulty.EASY;
	}
	
	public Vector2 getGravity() {
		return gravity;
	}
	
	public abstract void initWorld(World world);
	
	public abstract boolean isWon();
	
	public abstract void hide();
	
	public abstract void init(AssetManager manager);

	public abstract AssetDescriptor<?>[] getAssetDescriptors();
	
	public abstract ColorScheme getColorScheme();
	
	public void update(float delta, int frameCount) {
	}
	
	/**
	 * When a MiniGame is done it will have some cleanup to do.
	 */
	public void cleanUp() {
	}
	
	/**
	 * The background always comes from the subclass's colour scheme, and subclasses cannot
	 * override this method.
	 */
	public final Color getBgColor() {
		return getColorScheme().getBackground();
	}
	
	/**
	 * Display the mini-game instructions so that the player knows what to do.
	 */
	public void displayInstructions(AssetManager manager) {
		Label.LabelStyle style = SpinCycleLabelStyle.get(manager);
		// The instruction colour comes from the scheme, so each game's word matches its palette.
		style.fontColor = getColorScheme().getInstructions();
		Label label = new Label(oneWordInstructions, style);

		label.setAlignment(Align.center);
		// A y of 240 is half of 480, and the full width with centre alignment centres the word
		// across the screen.
		label.setPosition(0, 240);
		label.setWidth(800);
		
		// The word fades over three seconds. The fade changes only its alpha, so the label stays a
		// child of this group.
		label.addAction(Actions.fadeOut(3));
		
		addActor(label);
	}
	
	/**
	 * Subclasses read difficulty while building their world, so it must be set before initWorld to
	 * take effect that round.
	 */
	public void setDifficulty(Difficulty difficulty) {
		Gdx.app.log("MiniGame", "Setting difficulty to " + difficulty);
		this.difficulty = difficulty;
	}
}
