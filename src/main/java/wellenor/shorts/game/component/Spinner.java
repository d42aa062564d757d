/*
 * A piece pinned at its centre so it can only rotate: initWorld creates a damped dynamic body, a
 * static body at the same point and a revolute joint between them, and subclasses supply the
 * fixtures. applyLinearImpulse and getCurrentSpeed need initWorld to have run first.
 */
package wellenor.shorts.game.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

public abstract class Spinner extends PlayingPiece
{
	private Body spinner;

	public Spinner(Color color)
	{
		super(color);
	}

	@Override
	public float getPrefWidth()
	{
		return 401f;
	}

	@Override
	public float getPrefHeight()
	{
		return 401f;
	}

	public void initWorld(World world)
	{
		BodyDef spinnerDef = new BodyDef();
		spinnerDef.position.set(getX() + getOriginX(), getY() + getOriginY());
		spinnerDef.type = BodyDef.BodyType.DynamicBody;
		// Damping makes a spin slow down on its own once impulses stop.
		spinnerDef.angularDamping = .7f;
		spinner = world.createBody(spinnerDef);
		spinner.setUserData(this);
		addFixtures(spinner);

		// static anchor the spinner rotates around
		BodyDef floorDef = new BodyDef();
		floorDef.type = BodyDef.BodyType.StaticBody;
		floorDef.position.set(getX() + getOriginX(), getY() + getOriginY());
		Body floor = world.createBody(floorDef);

		RevoluteJointDef joint = new RevoluteJointDef();
		joint.bodyA = floor;
		joint.bodyB = spinner;
		joint.collideConnected = false;
		joint.localAnchorA.set(0.0f, 0.0f);
		joint.localAnchorB.set(0.0f, 0.0f);
		world.createJoint(joint);
	}

	public abstract void addFixtures(Body spinner);

	public void applyLinearImpulse(Vector2 impulse, Vector2 position)
	{
		// On the pinned body an off-centre impulse becomes spin; true wakes a sleeping body.
		spinner.applyLinearImpulse(impulse, position, true);
	}

	public Integer getCurrentSpeed()
	{
		// Rounds up before taking the absolute value, so 2.3 gives 3 but -2.3 gives 2.
		return (int) Math.abs(Math.ceil(spinner.getAngularVelocity()));
	}
}
