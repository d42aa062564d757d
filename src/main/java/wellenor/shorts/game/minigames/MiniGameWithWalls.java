/*
 * Lets mini-games build static Box2D walls, each paired with a tinted nine-patch image. makeBox
 * first removes the images from earlier makeWall calls, then adds the chosen sides of an 800×480
 * frame. It keeps the bottom wall's body for subclasses that need an anchor. The width and height
 * given are half-extents, so a wall spans from x − width to x + width for both its body and its
 * image. The wall pixmap must be loaded through getAssetDescriptors before the first wall is made.
 */
package wellenor.shorts.game.minigames;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

/**
 * MiniGames that can surround the screen with static walls.
 */
public abstract class MiniGameWithWalls extends MiniGame {

	/**
	 * This is assigned only when makeBox builds a bottom side. Otherwise it keeps its earlier
	 * value, or null.
	 */
	protected Body bottomWall;
	private NinePatch patch;
	/**
	 * This list holds every image made by makeWall since the last makeBox, so the next makeBox can
	 * take them off the stage.
	 */
	private final ArrayList<Image> wallImages = new ArrayList<Image>();
	
	public MiniGameWithWalls(AssetManager manager, Vector2 gravity,
			String oneWordInstructions) {
		super(manager, gravity, oneWordInstructions);
	}
	
    /**
     * This overload builds all four sides.
     */
    protected void makeBox(World world) {
        makeBox(world, true, true, true, true);
    }
    protected void makeBox(World world, boolean top, boolean left, boolean bottom, boolean right) {
        final int width = 800;
		final float halfWidth = width / 2f;
        final int height = 480;
		final float halfHeight = height / 2f;
        // The wall images of an earlier round come down before this round's go up.
        for (Image image : wallImages) {
            image.remove();
        }
        wallImages.clear();
        if (bottom) {
			// With halfWidth 400 and width 800, the body spans x from −400 to 1200 and y from −10
			// to 30, well past both screen edges.
			bottomWall = makeWall(world, halfWidth, 10, width, 20);
        }
        if (top) {
            makeWall(world, halfWidth, height - 10, width, 20);
        }
        if (left) {
            makeWall(world, 10, halfHeight, 20, height);
        }
        if (right) {
			makeWall(world, width - 10, halfHeight, 20, height);
        }
    }
    
    protected Body makeWall(final World world, final float x, final float y, final float width, final float height) {
        BodyDef wallDef = new BodyDef();
        wallDef.type = BodyDef.BodyType.StaticBody;
        wallDef.position.set(x, y);
        Body wall = world.createBody(wallDef);
        Image image = getWallSprite(x, y, width, height);
        wallImages.add(image);
        addActor(image);
        PolygonShape box = new PolygonShape();
        // setAsBox takes half-width and half-height, so the body is twice the size passed in.
        box.setAsBox(width, height);
        // The density of 100 does not move the body, because static bodies ignore mass.
        wall.createFixture(box, 100);
        // Box2D copies the shape into the fixture, so the shape can be freed at once.
        box.dispose();
        return wall;
    }
    
    private Image getWallSprite(final float x, final float y, final float width, final float height) {
    	// The nine-patch is built once and shared by all walls. Its 16-pixel borders keep their
    	// size while the middle stretches.
    	if (patch == null) {
    		Pixmap pix = manager.get("textures/wall.png", Pixmap.class);
    		final Texture tex = new Texture(pix);
    		patch = new NinePatch(tex, 16, 16, 16, 16);
    	}
    	// The size is doubled because width and height are half-extents. The corner is the centre
    	// minus those half-extents.
    	final float fullWidth = width * 2;
    	final float fullHeight = height * 2;
    	final float leftX = x - width;
		final float bottomY = y - height;
    	final Image image = new Image(patch);
    	image.setColor(getColorScheme().getForeground());
    	image.setBounds(leftX, bottomY, fullWidth, fullHeight);
    	return image;
    }
    
    @Override
    public AssetDescriptor<?>[] getAssetDescriptors() {
        // Only the wall pixmap is listed here, and subclasses add their own assets to it with
        // AssetDescriptors.aggregate.
        return new AssetDescriptor<?>[]{new AssetDescriptor<Pixmap>("textures/wall.png", Pixmap.class)};
    }
}
