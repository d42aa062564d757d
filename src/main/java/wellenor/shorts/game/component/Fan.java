/*
 * A spinner drawn from the fan image, 401 pixels square with its origin at the centre pixel, whose
 * body is a single solid circle of radius 200. Touch is disabled, so clicks go to actors beneath
 * it.
 */
package wellenor.shorts.game.component;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class Fan extends Spinner
{
	public Fan(Color color)
	{
		super(color);
		setTouchable(Touchable.disabled);
	}

	public void init(AssetManager manager)
	{
		Pixmap pixmap = manager.get("textures/fan.png", Pixmap.class);
		pixmap.setColor(color);
		Texture texture = new Texture(pixmap);
		baseTextureRegion = new TextureRegion(texture, 0, 0, 401, 401);
		// Size is not set here; Spinner reports 401 as the preferred width and height.
		setOrigin(200f, 200f);
	}

	public void addFixtures(Body spinner)
	{
		CircleShape circle = new CircleShape();
		circle.setRadius(200f);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = circle;
		// The collision shape is a full disc; the low density keeps its inertia small, so impulses
		// spin it readily.
		fixtureDef.density = .1f;
		fixtureDef.friction = .5f;
		spinner.createFixture(fixtureDef);
		circle.dispose();
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		batch.setColor(color);
		super.draw(batch, parentAlpha);
	}

	public static AssetDescriptor<?>[] getAssetDescriptors()
	{
		return new AssetDescriptor<?>[] { new AssetDescriptor<Pixmap>("textures/fan.png", Pixmap.class) };
	}
}
