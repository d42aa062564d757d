/*
 * Runs a zero-gravity spinning game in which dragging pushes a wheel. touchDown records where the
 * drag began, and each drag event applies an impulse at that point, scaled from the offset between
 * the start and the current pointer position. The wheel is built in initRotator and joined to the
 * stage and physics world in initWorldOnRotator, where the drag listener is also attached. Because
 * updateRotator does nothing, all spinning comes from these impulses and the physics step.
 */
package wellenor.shorts.game.minigames;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import wellenor.shorts.game.component.Spinner;
import wellenor.shorts.game.component.Wheel;

/**
 * This is the Spin! mini-game.
 */
public class SpinnerMiniGame extends RotatorMiniGame {
    /**
     * The negative factor flips the offset into the drag direction: dragging from x=100 to x=120
     * gives (100-120)*-10000 = 200000 along x.
     */
    private static final int PHYS_BOOST = -10000;

    private ColorScheme colorScheme;
    private Texture texture;
    private float startTouchX;
    private float startTouchY;
    private Wheel wheel;

    private ClickListener clickListener = new ClickListener() {
        @Override
        public boolean touchDown(InputEvent e, float screenX, float screenY,
                                 int pointer, int button) {
            // The start point stays fixed for the whole drag, and every impulse is applied there
            // rather than at the current pointer position.
            startTouchX = screenX;
            startTouchY = screenY;
            // Returning true accepts the touch, so this listener then receives the following drag
            // events.
            return true;
        }

        @Override
        public void touchDragged(InputEvent e, float screenX, float screenY,
                                 int pointer) {
            wheel.applyLinearImpulse(
                    new Vector2((startTouchX - screenX)*PHYS_BOOST,
                            (startTouchY - screenY)*PHYS_BOOST),
                    new Vector2(startTouchX, startTouchY));
        }
    };

    public SpinnerMiniGame(AssetManager manager) {
        // Zero gravity leaves the wheel moved only by drag impulses.
        super(manager, new Vector2(0.0f, 0f), "Spin!");
    }

    @Override
    public void initRotator(AssetManager manager) {
        wheel = new Wheel(getColorScheme().getForeground());
        wheel.init(manager);
        wheel.setBounds(200f, 40f, 400f, 400f);
    }

    @Override
    public void initWorldOnRotator(World world) {
        addActor(wheel);
        // The listener is placed on the mini-game itself, not on the wheel, and it needs the
        // wheel's body from initWorld before a drag can push it.
        addListener(clickListener);

        wheel.initWorld(world);
    }

    @Override
    public void cleanUp() {
        // Nothing assigns the texture, so there may be none to dispose.
        if (texture != null) {
            texture.dispose();
        }
    }

    @Override
    public ColorScheme getColorScheme() {
        if (colorScheme == null) {
            colorScheme = new ColorScheme(Color.DARK_GRAY, Color.YELLOW,
                    Color.YELLOW, Color.RED);
        }
        return colorScheme;
    }

    @Override
    public Spinner getRotator() {
        return wheel;
    }

    @Override
    public void updateRotator(float delta, int frameCount) {
        /* do nothing*/
    }

    @Override
    public AssetDescriptor<?>[] getRotatorAssets() {
        // Only the wheel's assets are given here; the base class adds its font to them.
        return Wheel.getAssetDescriptors();
    }
}
