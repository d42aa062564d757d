/*
 * Runs a one-shot flick game. The player presses on the disc and drags it through a mouse joint
 * anchored to the bottom wall. On release the joint is destroyed and no further grab is accepted.
 * Gravity is zero and walls close the top, left and bottom, so the right side is open only through
 * a gap between two wall pieces whose size grows with difficulty. The round is won once the disc's
 * x passes 800. hide clears the world reference, so later touches create nothing.
 */
package wellenor.shorts.game.minigames;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import wellenor.shorts.common.AssetDescriptors;
import wellenor.shorts.game.component.Ball;
import wellenor.shorts.game.component.Disc;

public class FlickMiniGame extends MiniGameWithWalls {

	protected static final float	PHYS_BOOST		= -100000f;
	private Disc					disc;
	private ColorScheme				colorScheme;
	/**
	 * This is set when the first grab is released, and it blocks further grabs and drags until
	 * initWorld resets it.
	 */
	private boolean flicked;
	private World world;
	/**
	 * touchDown writes the touch point here and the query callback reads it.
	 */
	private Vector2 testPoint = new Vector2();
	private Body hitBody;
	private MouseJoint mouseJoint;
	/**
	 * Returning false ends the AABB query at the first fixture that really contains the point.
	 * Fixtures whose box only overlaps it are skipped.
	 */
	private QueryCallback callback = new QueryCallback() {
		
		@Override
		public boolean reportFixture(Fixture fixture) {
			if (fixture.testPoint(testPoint)) {
				hitBody = fixture.getBody();
				return false;
			}
			return true;
		}
	};
	private ClickListener clickListener = new ClickListener() {
		Vector2 target = new Vector2();
		
		@Override
		public boolean touchDown(InputEvent e, float screenX, float screenY, int pointer, int button) {
		    if (world != null && !flicked) {
		        testPoint.set(screenX, screenY);
		        hitBody = null;
		        // A 0.2-wide box around the touch finds candidate fixtures. Touch coordinates are
		        // used directly as world coordinates, so the world and this group must share
		        // units.
		        world.QueryAABB(callback, screenX - 0.1f, screenY - 0.1f, screenX + 0.1f, screenY + 0.1f);
		        if (hitBody != null) {
		            MouseJointDef def = new MouseJointDef();
		            // A mouse joint needs a second body, and the static bottom wall serves as it.
		            // That is why initWorld builds the box with its bottom side.
		            def.bodyA = bottomWall;
		            def.bodyB = hitBody;
		            def.collideConnected = true;
		            def.target.set(testPoint);
		            // Scaling the force by mass lets the pull keep up with the drag whatever the
		            // disc weighs. Zero damping adds no damping to the joint's spring.
		            def.maxForce = 1000000.0f * hitBody.getMass();
		            def.dampingRatio = 0;
		            mouseJoint = (MouseJoint)world.createJoint(def);
		            // The body is woken so that a sleeping body follows the joint.
		            hitBody.setAwake(true);
		        }
		    }
		    // Returning true claims the touch, so the drag and release events come to this
		    // listener.
		    return true;
		}
		
		@Override
		public void touchDragged (InputEvent event, float screenX, float screenY, int pointer) {
		    if (mouseJoint != null && !flicked) {
		        target.set(screenX, screenY);
		        mouseJoint.setTarget(target);
		    }
		}
		
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		    if (mouseJoint != null) {
		        // Destroying the joint leaves the disc with the velocity the drag gave it, which
		        // is the flick. flicked then allows only one throw per round.
		        world.destroyJoint(mouseJoint);
		        mouseJoint = null;
		        flicked = true;
		    }
		}
	};
	private Label goalLabel;
	
	public FlickMiniGame(AssetManager manager) {
		super(manager, new Vector2(0, 0), "Score!");
	}
	
	@Override
	public void init(AssetManager manager) {
		disc = new Disc(getColorScheme().getForeground());
		disc.init(manager);
		// This font has to be loaded already, which is why getAssetDescriptors lists it.
		Label.LabelStyle labelStyle = new Label.LabelStyle(manager.get("fonts/dejavu-sans-10-blue.fnt", BitmapFont.class), getColorScheme().getForeground());
		goalLabel = new Label("GOAL ->", labelStyle);
		goalLabel.setBounds(520, 230, 400, 60);
		goalLabel.setAlignment(Align.center, Align.right);
	}
	
	@Override
	public void initWorld(World world) {
		this.world = world;
		flicked = false;
		addListener(clickListener);
		disc.setPosition(100, 240);
		disc.initWorld(world);
		addActor(disc);
		addActor(goalLabel);
		makeBox(world, true, true, true, false);
		// Each piece has half-height h, so together they cover 0–2h and (480−2h)–480. That leaves
		// a 480−4h gap: 200 on EASY, 160 on MEDIUM and 120 on HARD.
		makeWall(world, 790, getWallHeight(), 20, getWallHeight());
		makeWall(world, 790, 480 - getWallHeight(), 20, getWallHeight());
	}
	
	private float getWallHeight() {
		float f;
		switch (difficulty) {
		case MEDIUM:
			f = 80;
			break;
		case HARD:
			f = 90;
			break;
		case EASY:
		default:
			f = 70;
			break;
		}
		
		return f;
	}
	
	@Override
	public boolean isWon() {
		// getX is the disc's left edge, so the whole disc must pass the right edge at 800.
		return disc.getX() > 800;
	}

	@Override
	public void hide() {
		world = null;
	}
	
	@Override
	public ColorScheme getColorScheme() {
		if (colorScheme == null) {
			colorScheme = new ColorScheme(Color.BLACK, Color.GREEN);
		}
		return colorScheme;
	}
	
   @Override
   public AssetDescriptor<?>[] getAssetDescriptors() {
        return AssetDescriptors.aggregate(super.getAssetDescriptors(), Ball.getAssetDescriptors(), new AssetDescriptor<?>[]{ new AssetDescriptor<BitmapFont>("fonts/dejavu-sans-10-blue.fnt", BitmapFont.class)});
    }
}
