/*
 * A ball variant drawn from the balloon texture with a 35-unit radius, bouncier fixture values and
 * a random spin. Clicking it sets the popped flag, which stops drawing, and removes its body from
 * the physics world.
 */
package wellenor.shorts.game.component;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

public class Balloon extends Ball
{
	private boolean popped;

	public Balloon(Color color)
	{
		super(color);
		circleRadius = 35;
	}

	public void init(AssetManager manager)
	{
		Texture texture = manager.get("textures/balloon.png", Texture.class);
		baseTextureRegion = new TextureRegion(texture, 0, 0, 71, 88);
		// The origin (35, 53) is not the sprite centre, so the body sits at that point of the
		// 71×88 image.
		setOrigin(35f, 53f);
		setSize(71, 88);

		addListener(new ClickListener()
		{
			public void clicked(InputEvent event, float x, float y)
			{
				popped = true;
				// The body is destroyed only while it is still in the world's body list, so a
				// second click finds no match and destroys nothing.
				Array<Body> bodies = new Array<Body>();
				ball.getWorld().getBodies(bodies);
				Iterator<Body> it = bodies.iterator();
				while (it.hasNext())
				{
					Body next = it.next();
					if (next != null && next.equals(ball))
					{
						ball.getWorld().destroyBody(ball);
					}
				}
			}
		});
	}

	@Override
	protected void setInitialForce()
	{
		super.setInitialForce();
		// Adds a random spin in [-3, 3) radians per second on top of the inherited push.
		ball.setAngularVelocity((float) (Math.random() * 6.0) - 3f);
	}

	@Override
	protected FixtureDef populateFixture(CircleShape circle)
	{
		FixtureDef f = super.populateFixture(circle);
		f.density = 2f;
		// Restitution above 1 gives back more speed than each bounce takes in.
		f.restitution = 1.3f;
		f.friction = 1f;
		return f;
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		if (!popped)
		{
			batch.setColor(getColor());
			super.draw(batch, parentAlpha);
			// Resets the batch to white so actors drawn afterwards are not tinted.
			batch.setColor(Color.WHITE);
		}
	}

	public boolean isPopped()
	{
		return popped;
	}

	public static AssetDescriptor<?>[] getAssetDescriptors()
	{
		return new AssetDescriptor<?>[] { new AssetDescriptor<Texture>("textures/balloon.png", Texture.class) };
	}
}
