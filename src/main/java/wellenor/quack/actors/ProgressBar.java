/*
 * Draws a flat bar in one color whose width follows a progress fraction. One white 8x8 texture is
 * tinted through the batch color at draw time. Progress and color can be changed at any time and
 * take effect on the next draw.
 */
package wellenor.quack.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;

/**
 * Simple progress bar widget drawn in a single color, filled in proportion to its progress.
 */
public class ProgressBar extends Widget {
    private float progress;
    private Texture texture;
    private Color color;

    public ProgressBar(Color color) {
        // A white texture lets the batch tint produce any color. The pixmap can be disposed once
        // the texture has been made from it.
        Pixmap pixmap = new Pixmap(8, 8, Pixmap.Format.RGB888);
        pixmap.setColor(Color.WHITE);
        pixmap.fill();
        texture = new Texture(pixmap);
        pixmap.dispose();
        setColor(color);
    }

    public float getPrefWidth() {
        return 240;
    }

    public float getPrefHeight() {
        return 10;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The batch color is saved and restored so the tint does not carry over to whatever is
        // drawn next.
        Color c = batch.getColor();
        batch.setColor(color);
        // With progress 0.5 the bar is 120 of the 240 preferred pixels wide, and its height stays
        // 10.
        batch.draw(texture, getX(), getY(), progress * getPrefWidth(), getPrefHeight());
        batch.setColor(c);
        super.draw(batch, parentAlpha);
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setColor(Color color) {
        this.color = color;
    }

}
