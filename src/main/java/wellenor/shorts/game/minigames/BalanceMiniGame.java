/*
 * Sets up a tilt-to-balance game. A ball that starts at rest sits on a small block near the
 * bottom, and a stack of three boxes rests beside it. Walls close the top, left and right, and the
 * bottom is open. Each update turns gravity by the device pitch, so tilting the device moves the
 * bodies. The round counts as won while the box stack reports being inside the screen.
 */
package wellenor.shorts.game.minigames;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

import wellenor.shorts.common.AssetDescriptors;
import wellenor.shorts.game.component.Ball;
import wellenor.shorts.game.component.Box;
import wellenor.shorts.game.component.BoxStack;

public class BalanceMiniGame extends MiniGameWithWalls {
	/**
	 * This base vector is shared and never mutated, because update rotates a copy of it.
	 */
	private static Vector2 gravity = new Vector2(0, -50);
	
	private Ball ball;
	private BoxStack boxStack;
	private ColorScheme colorScheme;
	private World world;
	
	public BalanceMiniGame(final AssetManager manager) {
		super(manager, gravity, "Balance!");
	}
	
	@Override
	public void init(AssetManager manager) {
		// The empty setInitialForce override keeps the ball still until gravity moves it, and
		// density 1 gives its fixture mass.
		ball = new Ball(getColorScheme().getForeground()) {
			@Override
			protected void setInitialForce() {
			}
			
			@Override
			protected FixtureDef populateFixture(CircleShape circle) {
				FixtureDef f = super.populateFixture(circle);
				f.density = 1;
				return f;
			}
		};
		ball.init(manager);
		boxStack = new BoxStack(3, getColorScheme().getForeground());
		boxStack.init(manager);
	}
	
	@Override
	public void initWorld(World world) {
		// The world is kept so update can change its gravity each frame.
		this.world = world;
		ball.setPosition(400, 40);
		addActor(ball);
		ball.initWorld(world);
		boxStack.setPosition(getBoxPosition(), 80);
		addActor(boxStack);
		boxStack.initWorld(world);
		makeBox(world, true, true, false, true);
		// Half-extents 50 × 20 make a block from x 375 to 475 and y -10 to 30, right under the
		// ball at (400, 40).
		makeWall(world, 425, 10, 50, 20);
	}

	/**
	 * The difficulty picks the stack's x: 360 on EASY, 360.5 on MEDIUM and 361 on HARD.
	 */
	private float getBoxPosition() {
		float f;
		switch (difficulty) {
		case EASY:
			f = 360;
			break;
		case MEDIUM:
			f = 360.5f;
			break;
		case HARD:
			f = 361;
			break;
		default:
			f = 0;
			break;
		}
		return f;
	}
	
	@Override
	public void update(float delta, int frameCount) {
		// Rotating a fresh copy means each frame starts from straight down (0, -50) instead of
		// adding to the last rotation. For example, a pitch of 10 turns gravity 10 degrees
		// clockwise.
		world.setGravity(gravity.cpy().rotate(-Gdx.input.getPitch()));
	}
	
	@Override
	public AssetDescriptor<?>[] getAssetDescriptors() {
		return AssetDescriptors.aggregate(super.getAssetDescriptors(), Box.getAssetDescriptors(), Ball.getAssetDescriptors());
	}

	@Override
	public void hide() {
		
	}
	
	@Override
	public boolean isWon() {
		return boxStack.isAllInsideScreen();
	}
	
	@Override
	public ColorScheme getColorScheme() {
		if (colorScheme == null) {
			colorScheme = new ColorScheme(Color.CYAN, Color.BLUE);
		}
		return colorScheme;
	}
}
