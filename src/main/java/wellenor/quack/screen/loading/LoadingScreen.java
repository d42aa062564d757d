/*
 * Shows a centered image and a progress bar while the shared AssetManager loads every asset the
 * next screen lists, then fades out and hands control to that screen. init creates the image,
 * queues the next screen's descriptors and starts loading. Each render copies the manager's
 * progress into the bar, draws, and advances loading by one step. When update() first reports
 * completion, the closing flag fixes a single fade-out whose last action calls setScreen on the
 * stored Game.
 */
package wellenor.quack.screen.loading;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import wellenor.quack.actors.ProgressBar;
import wellenor.quack.screen.Screen2D;

public class LoadingScreen extends Screen2D {
	private String loadingScreenImage;
	private Screen2D nextScreen;
	private Game screenControl;
	private Image image;
	private Texture texture;
	private Color progressBarColor;
	private ProgressBar progressBar;
	private boolean closing;
	
	/**
	 * Runs as the last action of the fade-out, so the switch happens only once the image is fully
	 * transparent.
	 */
	private final Runnable screenChange = new Runnable() {
		@Override
		public void run() {
			screenControl.setScreen(nextScreen);
		}
	};

	@Override
	public void update(float delta) {
	}
	
	public LoadingScreen(
			AssetManager manager,
			int width,
			int height,
			String loadingScreenImage,
			Color progressBarColor,
			Color bgColor,
			Screen2D nextScreen,
			Game screenControl){
		super(manager, width, height);
		this.loadingScreenImage = loadingScreenImage;
		this.nextScreen = nextScreen;
		this.screenControl = screenControl;
		this.progressBarColor = progressBarColor;
		this.bgColor = bgColor;
	}
	
	@Override
	public void render (float delta) {
		// Progress is set before this frame's update() call, so the bar trails loading by one
		// frame.
		progressBar.setProgress(manager.getProgress());
		super.render(delta);
		
		// update() keeps returning true on every frame after loading ends; the closing flag stops
		// the fade-out from being restarted each time.
		if(manager.update() && !closing ) {
			closing = true;
			// Clearing actions lets a fast load cut the fade-in short, and alpha(1) makes the
			// one-second fade-out start from full opacity.
			image.clearActions();
			image.addAction(Actions.sequence(Actions.alpha(1), Actions.fadeOut(1), Actions.after(Actions.run(screenChange))));
		}
	}

	@Override
	public void init() {
		texture = new Texture(Gdx.files.internal(this.loadingScreenImage));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// Uses the 800x480 region at the texture's top-left; for an 800-wide screen, x = (800 -
		// 800) / 2 = 0.
		TextureRegion region = new TextureRegion(texture, 0, 0, 800, 480);
		image = new Image(region);
		image.setPosition((width - image.getWidth()) / 2, (height - image.getHeight()) / 2);
		
		image.addAction(Actions.sequence(Actions.alpha(0), Actions.fadeIn(1.00f)));
		
		addActor(image);
		
		progressBar = new ProgressBar(progressBarColor);
		// The bar is 240 wide and 10 high, 20 above the bottom edge; a width of 800 gives x = (800
		// - 240) / 2 = 280.
		progressBar.setBounds((width - 240)/2, 20, 240, 10);
		addActor(progressBar);
		
		// The next screen must return a non-null array, because the loop throws on null.
		AssetDescriptor<?>[] assetDescriptors = nextScreen.getAssetDescriptors();
		for(AssetDescriptor<?> assetDescriptor : assetDescriptors) {
			manager.load(assetDescriptor);
		}
		manager.update();
	}

	@Override
	public AssetDescriptor<?>[] getAssetDescriptors() {
		return null;
	}
	
	@Override
	public void cleanUp(){
		texture.dispose();
	}
}
