/*
 * A text-button style for a sign-in button, built from two nine-patch textures and a font that
 * must already be loaded in the given AssetManager. assets() names only the two textures, so
 * something else must load the font before the constructor runs.
 */
package wellenor.shorts.common;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

public class SignInButtonStyle extends TextButton.TextButtonStyle
{
	private static final String signInUpFile = "textures/sign-in-button-up.png";
	private static final String signInDownFile = "textures/sign-in-button-down.png";
	private static final String fontFile = "fonts/dejavu-sans-10-blue.fnt";

	public SignInButtonStyle(AssetManager manager)
	{
		// Borders of 3, 4, 3 and 4 pixels (left, right, top, bottom) stay fixed while the centre
		// stretches to the button size.
		this.up = new NinePatchDrawable(new NinePatch(manager.get(signInUpFile, Texture.class), 3, 4, 3, 4));
		this.down = new NinePatchDrawable(new NinePatch(manager.get(signInDownFile, Texture.class), 3, 4, 3, 4));
		// The checked and disabled states reuse the pressed look.
		this.checked = this.down;
		this.disabled = this.down;
		this.font = manager.get(fontFile, BitmapFont.class);
		this.fontColor = Color.WHITE;
	}

	public static AssetDescriptor<?>[] assets()
	{
		return new AssetDescriptor<?>[] {
				new AssetDescriptor<Texture>(signInUpFile, Texture.class),
				new AssetDescriptor<Texture>(signInDownFile, Texture.class) };
	}

}
