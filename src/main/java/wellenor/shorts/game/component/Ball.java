/*
 * A coloured circular playing piece: init loads the ball image as a 48×48 sprite with its origin
 * at the centre, and initWorld, which must follow init and positioning, creates a matching dynamic
 * Box2D circle. Subclasses change the radius, the starting push and the fixture values through the
 * protected hooks.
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
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

public class Ball extends PlayingPiece
{
	protected Body ball;
	protected float circleRadius = 25;

	public Ball(Color color)
	{
		super(color);
	}

	public void init(AssetManager manager)
	{
		Pixmap pixmap = manager.get("textures/ball.png", Pixmap.class);
		// Pixmap.setColor only sets the colour for later drawing on the pixmap; the visible tint
		// comes from PlayingPiece.draw.
		pixmap.setColor(color);
		Texture texture = new Texture(pixmap);
		baseTextureRegion = new TextureRegion(texture, 0, 0, 48, 48);
		setOrigin(48f / 2f, 48f / 2f);
		setSize(48, 48);
	}

	public void initWorld(World world)
	{
		BodyDef ballDef = new BodyDef();
		// The body centre is the actor position plus its origin, so an actor at (100, 200) gets a
		// body at (124, 224).
		ballDef.position.set(getX() + getOriginX(), getY() + getOriginY());
		ballDef.type = BodyDef.BodyType.DynamicBody;
		ball = world.createBody(ballDef);
		// Lets code that holds the body get back to this piece.
		ball.setUserData(this);
		setInitialForce();

		CircleShape circle = new CircleShape();
		circle.setRadius(circleRadius);
		ball.createFixture(populateFixture(circle));
		circle.dispose();
	}

	protected void setInitialForce()
	{
		// A random horizontal force in [-500, 500), applied on the next world step.
		ball.applyForceToCenter((float) (Math.random() * 1000.0) - 500f, 0f, true);
	}

	protected FixtureDef populateFixture(CircleShape circle)
	{
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = circle;
		fixtureDef.density = .8f;
		fixtureDef.restitution = .7f;
		fixtureDef.friction = .1f;
		return fixtureDef;
	}

	public static AssetDescriptor<?>[] getAssetDescriptors()
	{
		return new AssetDescriptor<?>[] { new AssetDescriptor<Pixmap>("textures/ball.png", Pixmap.class) };
	}
}
