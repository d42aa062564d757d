/*
 * Base for textured, coloured pieces: subclasses assign the texture region in init, and draw
 * renders it tinted by the piece colour, scaled and rotated about the origin, then restores the
 * batch colour. Nothing is drawn before init.
 */
package wellenor.shorts.game.component;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;

public abstract class PlayingPiece extends Widget
{
	protected TextureRegion baseTextureRegion;
	protected Color color;

	public PlayingPiece(Color color)
	{
		this.color = color;
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		if (baseTextureRegion != null)
		{
			Color old = batch.getColor();
			batch.setColor(color);
			batch.draw(baseTextureRegion, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
					getScaleX(), getScaleY(), getRotation());
			batch.setColor(old);
			validate();
		}
	}

	public float roundToNearest(float round, float val)
	{
		// With round 5 and val 12, 12/5 = 2.4 rounds to 2, giving 10; each call also prints to
		// standard output.
		float ret = Math.round(val / round) * round;
		System.out.println(round + ", " + val + " = " + ret);
		return ret;
	}

	public abstract void init(AssetManager manager);
}
