/*
 * A coloured 128×16 plank that, after init sets its size and centre origin, becomes a dynamic
 * Box2D box whose half-extents match the sprite. isInsideScreen reports whether the body's centre
 * is still above y = 0.
 */
package wellenor.shorts.game.component;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class Box extends PlayingPiece
{
	private static final int RECT_HEIGHT = 16;
	private static final int RECT_WIDTH = 128;
	private Body box;

	public Box(Color color)
	{
		super(color);
	}

	public void init(AssetManager manager)
	{
		Pixmap pixmap = manager.get("textures/wall.png", Pixmap.class);
		pixmap.setColor(color);
		Texture texture = new Texture(pixmap);
		// The whole pixmap is used and stretched to 128×16 when drawn.
		baseTextureRegion = new TextureRegion(texture);
		setOrigin(RECT_WIDTH / 2f, RECT_HEIGHT / 2f);
		setSize(RECT_WIDTH, RECT_HEIGHT);
	}

	public void initWorld(World world)
	{
		BodyDef boxDef = new BodyDef();
		boxDef.position.set(getX() + getOriginX(), getY() + getOriginY());
		boxDef.type = BodyDef.BodyType.DynamicBody;
		box = world.createBody(boxDef);
		box.setUserData(this);

		PolygonShape poly = new PolygonShape();
		// Box2D takes half-sizes: 64 by 8 gives the full 128×16 shape.
		poly.setAsBox(RECT_WIDTH / 2f, RECT_HEIGHT / 2f);
		FixtureDef f = new FixtureDef();
		f.shape = poly;
		f.density = 2f;
		// With zero restitution a plank does not bounce on contact, and friction 1 resists
		// sliding.
		f.restitution = 0f;
		f.friction = 1f;
		box.createFixture(f);
		poly.dispose();
	}

	public boolean isInsideScreen()
	{
		// Only the centre is tested, so a plank lying across y = 0 with its centre at y = 3 still
		// counts as inside.
		return (box.getPosition().y > 0);
	}

	public static AssetDescriptor<?>[] getAssetDescriptors()
	{
		return new AssetDescriptor<?>[] { new AssetDescriptor<Pixmap>("textures/wall.png", Pixmap.class) };
	}
}
