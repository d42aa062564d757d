package wellenor.quack.screen;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

/**
 * Screen2D with a Box2D world. Bodies whose user data is an Actor get that actor's position and
 * rotation updated from the body on every update.
 * <p/>
 * The update method takes care of updating physics. If you override the show and update methods
 * then it is very important to understand their behaviour.
 */
public abstract class PhysicsScreen2D extends Screen2D {

    protected Vector2 gravity = new Vector2(0, -10);
    protected World world;
    private Box2DDebugRenderer debugRenderer;
    /**
     * Static, so it switches debug drawing for every physics screen at once.
     */
    protected static boolean debug = false;

    public PhysicsScreen2D(AssetManager manager, int width, int height) {
        super(manager, width, height);
    }

    @Override
    public void show() {
        super.show();
        // A new world is made on each show; initWorld runs after super.show, so the stage already
        // exists.
        world = new World(gravity, true);
        // debug must be true before show, since the renderer is only created here.
        if (debug) debugRenderer = new Box2DDebugRenderer();
        initWorld();
    }

    public abstract void initWorld();

    @Override
    public void update(float delta) {
        if (debug) {
            debugRenderer.render(world, stage.getBatch().getProjectionMatrix());
        }
        // Fixed step of 1/45 s with 6 velocity and 2 position iterations, whatever the frame
        // delta.
        world.step(1 / 45f, 6, 2);
        Array<Body> bodies = new Array<Body>();
        world.getBodies(bodies);
        Iterator<Body> bi = bodies.iterator();
        while (bi.hasNext()) {
            Body b = bi.next();
            // User data must be an Actor or null; any other type fails this cast.
            Actor a = (Actor) b.getUserData();
            if (a != null) {
                // The body position maps to the actor's origin: body at (5,3), origin (1,1) puts
                // the actor at (4,2).
                a.setPosition(b.getPosition().x - a.getOriginX(), b.getPosition().y - a.getOriginY());
                // Box2D angles are radians; actors rotate in degrees.
                a.setRotation(b.getAngle() * MathUtils.radDeg);
            }
        }
    }

    @Override
    public void cleanUp() {
        world.dispose();
        if (debugRenderer != null) {
            debugRenderer.dispose();
        }
    }

}
