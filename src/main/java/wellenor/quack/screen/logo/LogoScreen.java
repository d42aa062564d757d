/*
 * Displays a logo on a white background. init loads the texture directly and centers it. It then
 * attaches one action chain that fades the logo in over 1 second, holds it 2 seconds and fades it
 * out over 1 second, about 4 seconds in all. At the end the chain calls the supplied callback,
 * which decides what comes next; this screen has no update logic of its own.
 */
package wellenor.quack.screen.logo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import wellenor.quack.screen.Screen2D;

public class LogoScreen extends Screen2D {

	private String logoFileName;
	private Image image;
	private Texture texture;
	private AfterLogoScreenShow afterLogoScreenShow;

	@Override
	public void update(float delta) {
	}

	public LogoScreen(AssetManager manager, int width, int height, String logoFileName, AfterLogoScreenShow afterLogoScreenShow) {
		super(manager, width, height);
		this.logoFileName = logoFileName;
		this.afterLogoScreenShow = afterLogoScreenShow;

		this.bgColor = Color.WHITE;
	}

	private final Runnable logoFinished = new Runnable() {
		@Override
		public void run() {
			afterLogoScreenShow.apply();
		}
	};

	@Override
	public void init() {
		texture = new Texture(Gdx.files.internal(logoFileName));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		image = new Image(texture);
		image.setPosition((width - image.getWidth()) / 2, (height - image.getHeight()) / 2);
		// Actions.after waits for the image's other actions to end, so the callback fires only
		// after the fade-out is complete.
		image.addAction(Actions.sequence(Actions.alpha(0), Actions.fadeIn(1.00f), Actions.delay(2), Actions.fadeOut(1.00f), Actions.after(Actions.run(logoFinished))));

		addActor(image);
	}

	@Override
	public AssetDescriptor<?>[] getAssetDescriptors() {
		return null;
	}

	@Override
	public void cleanUp() {
		texture.dispose();
	}
}
