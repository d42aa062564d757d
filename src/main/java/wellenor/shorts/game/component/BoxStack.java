/*
 * A column of same-coloured boxes handled as one widget: it forwards init, world setup and drawing
 * to each box and reports whether all are still above y = 0.
 */
package wellenor.shorts.game.component;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;

public class BoxStack extends Widget
{
	private Box[] boxes;

	public BoxStack(int count, Color color)
	{
		boxes = new Box[count];
		for (int i = 0; i < count; i++)
		{
			boxes[i] = new Box(color);
		}
	}

	public void init(AssetManager manager)
	{
		for (Box box : boxes)
		{
			box.init(manager);
		}
	}

	public void initWorld(World world)
	{
		int i = 0;
		for (Box box : boxes)
		{
			// Box i sits i heights plus i units up, leaving 1-unit gaps; with height 16 the boxes
			// start at y, y+17, y+34. Height comes from init, so init must run first.
			box.setPosition(getX(), getY() + (i * box.getHeight()) + i);
			box.initWorld(world);
			i++;
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		for (Box box : boxes)
		{
			box.draw(batch, parentAlpha);
		}
	}

	public boolean isAllInsideScreen()
	{
		for (Box box : boxes)
		{
			if (!box.isInsideScreen())
				return false;
		}
		return true;
	}

}
