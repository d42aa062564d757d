/*
 * Runs a rotator game in which sound pushes the fan. Building the world starts a Microphone
 * thread. Each rotator update turns the thread's latest average volume into a sideways impulse on
 * the fan, and hiding stops the thread. Gravity is zero, so that impulse is the only push this
 * game applies.
 */
package wellenor.shorts.game.minigames;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

import wellenor.shorts.game.component.Fan;
import wellenor.shorts.game.component.Spinner;
import wellenor.shorts.game.input.Microphone;

public class FanMiniGame extends RotatorMiniGame {
	protected static final int		PHYS_BOOST		= 300;

	private ColorScheme				colorScheme;
	private Fan						fan;
	private Microphone				microphone;

	public FanMiniGame(final AssetManager manager) {
		super(manager, new Vector2(0, 0), "Blow!");
	}

	@Override
	public void initRotator(final AssetManager manager) {
		fan = new Fan(getColorScheme().getForeground());
		fan.init(manager);
		fan.setBounds(200, 40, 400, 400);
	}

	@Override
	public Spinner getRotator() {
		return fan;
	}

	@Override
	public void initWorldOnRotator(final World world) {
		fan.initWorld(world);
		microphone = new Microphone();
		microphone.start();
	}
	
	@Override
	public ColorScheme getColorScheme() {
		if (colorScheme == null) {
			colorScheme = new ColorScheme(Color.RED, Color.YELLOW, Color.YELLOW, Color.BLUE);
		}
		return colorScheme;
	}

	@Override
	public void updateRotator(float delta, int frameCount) {
		// The impulse is volume × 300 along x, applied at point (200, 10). A volume of 10 gives
		// 3000, and silence gives no push.
		fan.applyLinearImpulse(new Vector2(microphone.getAverageVolume() * PHYS_BOOST, 0), new Vector2(200, 10));
	}

	@Override
	public AssetDescriptor<?>[] getRotatorAssets() {
		return Fan.getAssetDescriptors();
	}
	
	@Override
	public void hide() {
		super.hide();
		// This ends the sampling loop, which then disposes its recorder. The next
		// initWorldOnRotator makes a new Microphone.
		microphone.stopSampling();
	}
}
