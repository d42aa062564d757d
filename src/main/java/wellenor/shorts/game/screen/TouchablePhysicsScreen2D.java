/*
 * Passes the asset manager through and fixes PhysicsScreen2D's stage size at 800 by 480 for every
 * subclass.
 */
package wellenor.shorts.game.screen;

import com.badlogic.gdx.assets.AssetManager;

import wellenor.quack.screen.PhysicsScreen2D;

/**
 * PhysicsScreen2D over the game's 800 by 480 stage, which takes the touches for its actors.
 */
public abstract class TouchablePhysicsScreen2D extends PhysicsScreen2D {

    public TouchablePhysicsScreen2D(AssetManager manager) {
        super(manager, 800, 480);
    }
}
