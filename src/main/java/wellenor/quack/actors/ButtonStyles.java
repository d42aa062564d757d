/*
 * Supplies a text button style built from up and down textures, a font, a font color and a scale.
 * A subclass sets the file names in populateAssetFileNames, which assets() calls before returning
 * their descriptors. Those assets must be loaded into the manager before text() reads them. After
 * that, text() builds the style once and caches it.
 */
package wellenor.quack.actors;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

/**
 * ButtonStyles are just styles for text buttons, built from up and down textures, a font, a font
 * color and a font scale.
 */
public abstract class ButtonStyles {

    private TextButton.TextButtonStyle textStyle;
    protected String fontFile;
    protected String upFile;
    protected String downFile;
    protected Color fontColor;
    protected float fontScale = 1f;

    public TextButton.TextButtonStyle text(AssetManager manager) {
        // The style is built only on the first call, and later calls ignore the manager passed in.
        if (textStyle == null) {
            // The arguments are left 3, right 4, top 3 and bottom 4 pixels of each texture, which
            // stay fixed while the middle stretches.
            final NinePatchDrawable up = new NinePatchDrawable(new NinePatch(manager.get(upFile, Texture.class), 3, 4, 3, 4));
            final NinePatchDrawable down = new NinePatchDrawable(new NinePatch(manager.get(downFile, Texture.class), 3, 4, 3, 4));
            // The down drawable also serves as the checked look and, below, as the disabled look.
            textStyle = new TextButton.TextButtonStyle(up, down, down, manager.get(fontFile, BitmapFont.class));
            textStyle.fontColor = fontColor;
            textStyle.disabled = down;
        }
        // The scale is set on the font's data on every call, not only when the style is first
        // built.
        textStyle.font.getData().setScale(fontScale, fontScale);
        return textStyle;
    }

    public AssetDescriptor<?>[] assets() {
        populateAssetFileNames();
        return new AssetDescriptor[]{
                new AssetDescriptor<Texture>(upFile, Texture.class),
                new AssetDescriptor<Texture>(downFile, Texture.class),
                new AssetDescriptor<BitmapFont>(fontFile, BitmapFont.class)
        };
    }

    protected abstract void populateAssetFileNames();

}
