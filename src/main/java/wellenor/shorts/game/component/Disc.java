/*
 * A ball that starts at rest and has five times the ball's density, keeping its radius, bounce and
 * friction.
 */
package wellenor.shorts.game.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class Disc extends Ball
{

	public Disc(Color color)
	{
		super(color);
		circleRadius = 25;
	}

	/**
	 * Left empty, so no random push is applied.
	 */
	@Override
	protected void setInitialForce()
	{
	}

	@Override
	protected FixtureDef populateFixture(CircleShape circle)
	{
		FixtureDef f = new FixtureDef();
		f.shape = circle;
		f.density = 4f;
		f.restitution = .7f;
		f.friction = .1f;
		return f;
	}

}
