/*
 * A single shared button style whose file names and font settings are written into fields
 * inherited from ButtonStyles, plus a cached sign-in style. Its asset list merges the base list
 * with the sign-in textures, so one load covers both styles.
 */
package wellenor.shorts.common;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import wellenor.quack.actors.ButtonStyles;

public class SpinCycleButtonStyle extends ButtonStyles
{
	private static SpinCycleButtonStyle style;
	private static TextButton.TextButtonStyle signInStyle;

	private SpinCycleButtonStyle()
	{
	}

	protected void populateAssetFileNames()
	{
		this.upFile = "textures/button-up.png";
		this.downFile = "textures/button-down.png";
		this.fontFile = "fonts/dejavu-sans-10-blue.fnt";
		this.fontColor = Color.BLUE;
		this.fontScale = 2;
	}

	public static SpinCycleButtonStyle get()
	{
		if (style == null)
		{
			style = new SpinCycleButtonStyle();
		}

		return style;
	}

	/**
	 * Built on the first call and cached; the manager passed on any later call is ignored, so the
	 * sign-in textures and font must be loaded before the first call.
	 */
	public static TextButton.TextButtonStyle getSignInButton(AssetManager manager)
	{
		if (signInStyle == null)
		{
			signInStyle = new SignInButtonStyle(manager);
		}

		return signInStyle;

	}

	@Override
	public AssetDescriptor<?>[] assets()
	{
		return AssetDescriptors.aggregate(super.assets(), SignInButtonStyle.assets());
	}

}
