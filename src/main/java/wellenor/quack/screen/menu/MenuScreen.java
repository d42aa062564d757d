/*
 * Base for menu screens: init adds one MenuButton per command plus a logo image, and subclasses
 * place them through setButtonBounds and setLogoBounds. The logo texture is read from the
 * AssetManager, so it must already be loaded. getAssetDescriptors makes that possible by listing
 * the logo and the button styles' assets for a loading screen to queue.
 */
package wellenor.quack.screen.menu;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import wellenor.quack.actors.ButtonStyles;
import wellenor.quack.screen.Screen2D;

import java.util.HashSet;

public abstract class MenuScreen extends Screen2D {

	private String logoFileName;
	private ButtonStyles buttonStyles;
	private MenuCommand[] menuCommands;

	public MenuScreen(AssetManager manager, int width, int height, String logoFileName, ButtonStyles buttonStyles, MenuCommand... menuCommands) {
		super(manager, width, height);
		this.logoFileName = logoFileName;
		this.buttonStyles = buttonStyles;
		this.menuCommands = menuCommands;
	}

	@Override
	public void update(float delta) {

	}

	@Override
	public void init() {
		int i = 0;
		// i counts from 0 in array order, so the first command is placed at index 0.
		for (MenuCommand menuCommand : menuCommands) {
			MenuButton menuButton = new MenuButton(buttonStyles.text(manager), menuCommand);
			setButtonBounds(menuButton, i++);
			this.addActor(menuButton);
		}

		// AssetManager.get throws if this texture was not loaded beforehand.
		Texture tex = manager.get(logoFileName, Texture.class);
		TextureRegion reg = new TextureRegion(tex, 800, 240);
		Image logo = new Image(reg);
		setLogoBounds(logo);
		this.addActor(logo);

		addExtraItems(manager);
	}

	/**
	 * Hook called last in init; it does nothing unless overridden.
	 */
	public void addExtraItems(AssetManager assets) {

	}
	public abstract void setLogoBounds(Image logo);

	public abstract void setButtonBounds(MenuButton menuButton, int i);

	@Override
	public AssetDescriptor<?>[] getAssetDescriptors() {
		HashSet<AssetDescriptor<?>> assets = new HashSet<AssetDescriptor<?>>();
		for (AssetDescriptor<?> asset : buttonStyles.assets()) {
			assets.add(asset);
		}
		assets.add(new AssetDescriptor<Texture>(logoFileName, Texture.class));

		return assets.toArray(new AssetDescriptor<?>[] {});
	}

	@Override
	public void cleanUp() {
	}
}
