/*
 * Provides one shared white label style, created lazily from an AssetManager that has already
 * loaded the font listed by assets().
 */
package wellenor.shorts.common;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class SpinCycleLabelStyle
{
	private static Label.LabelStyle INSTANCE;

	public static AssetDescriptor<?>[] assets()
	{
		return new AssetDescriptor<?>[] { new AssetDescriptor<BitmapFont>("fonts/dejavu-sans-10-blue.fnt", BitmapFont.class) };
	}

	public static Label.LabelStyle get(AssetManager manager)
	{
		if (INSTANCE == null)
		{
			final BitmapFont font = manager.get("fonts/dejavu-sans-10-blue.fnt", BitmapFont.class);
			// This scales the single font object the manager holds, so every other style using
			// this font file also draws at three times size.
			font.getData().setScale(3);
			INSTANCE = new Label.LabelStyle(font, Color.WHITE);
		}

		return INSTANCE;
	}
}
