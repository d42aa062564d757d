/*
 * Runs a physics mini-game in which a liquid is held by walls under a strong downward gravity, and
 * that gravity is turned each frame by the device pitch so that tilting the device tips the
 * liquid. The game is won once the liquid reports that it is off screen. init prepares the liquid
 * from loaded assets before initWorld attaches it to the physics world. update relies on the world
 * that initWorld stores.
 */
package wellenor.shorts.game.minigames;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

import wellenor.shorts.game.component.Liquid;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This is the Pour! mini-game.
 */
public class PourMiniGame extends MiniGameWithWalls {
    /**
     * One shared base vector; update rotates only a copy of it, so its value stays fixed across
     * frames and instances.
     */
    private static Vector2 gravity =
            new Vector2(0.0f, -110.0f);

    private ColorScheme colorScheme;
    private World world;
    private Liquid liquid;

    public PourMiniGame(AssetManager manager) {
        super(manager, gravity, "Pour!");
        // getColorScheme builds the scheme lazily, so it can be called here although colorScheme
        // has no initializer.
        liquid = new Liquid(getColorScheme().getForeground());
    }

    @Override
    public void init(AssetManager manager) {
        liquid.init(manager);
    }

    @Override
    public void initWorld(World world) {
        this.world = world;

        liquid.initWorld(world);
        addActor(liquid);
        makeBox(world, true, true, false, true);
        makeWall(world, 650f, 10f, 150f, 20f);
    }

    @Override
    public boolean isWon() {
        return liquid.isOffScreen();
    }

    @Override
    public void hide() {
    }

    @Override
    public void update(float delta, int frameCount) {
        // Example: with a pitch of 90 the vector is rotated by -90 degrees, turning (0, -110) into
        // (-110, 0), so gravity pulls sideways.
        world.setGravity(gravity.cpy().rotate(-Gdx.input.getPitch()));
    }

    @Override
    public AssetDescriptor<?>[] getAssetDescriptors() {
        AssetDescriptor<?>[] assets = super.getAssetDescriptors();
        List<AssetDescriptor<?>> list = new ArrayList<AssetDescriptor<?>>(Arrays.asList(assets));
        list.addAll(Arrays.asList(liquid.getAssetDescriptors()));
        // When the liquid adds nothing, the original array is large enough and is refilled;
        // otherwise toArray allocates a new array of the needed length.
        return list.toArray(assets);
    }

    @Override
    public ColorScheme getColorScheme() {
        if (colorScheme == null) {
            colorScheme = new ColorScheme(Color.MAGENTA, Color.BLUE);
        }
        return colorScheme;
    }
}
