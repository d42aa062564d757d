/*
 * Models a liquid as many small dynamic circles laid out in two interleaved grids, drawing one
 * tinted texture at each circle's current position. init must load the texture before draw, and
 * isOffScreen reports whether every circle has fallen below y = 0.
 */
package wellenor.shorts.game.component;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;

import java.util.ArrayList;

public class Liquid extends Widget
{
	private static final float CELL_DIAMETER = 35f;
	private Texture texture;
	private Color color;
	private ArrayList<Body> cells;

	public Liquid(Color color)
	{
		this.color = color;
		cells = new ArrayList<Body>();
	}

	public void init(AssetManager manager)
	{
		texture = manager.get("textures/liquid.png", Texture.class);
	}

	public void initWorld(World world)
	{
		// Cells of an earlier round belong to a world that is gone.
		cells.clear();
		// The first grid gives 21 columns (45 to 745) by 5 rows (55 to 195), 105 cells; the second
		// gives 19 by 4 (70 to 700, 80 to 185), 76 cells, 181 in all.
		for (int i = 45; i < 760; i += CELL_DIAMETER)
		{
			for (int j = 55; j < 220; j += CELL_DIAMETER)
			{
				makeElement(world, i, j);
			}
		}

		// Offset by 25 on each axis, so diagonal neighbours are √(25²+25²) ≈ 35.4 apart, just over
		// the 35 diameter, and start without overlap.
		for (int i = 70; i < 735; i += CELL_DIAMETER)
		{
			for (int j = 80; j < 205; j += CELL_DIAMETER)
			{
				makeElement(world, i, j);
			}
		}
	}

	private void makeElement(World world, int i, int j)
	{
		BodyDef cellDef = new BodyDef();
		cellDef.position.set(i, j);
		cellDef.type = BodyDef.BodyType.DynamicBody;
		Body cell = world.createBody(cellDef);

		CircleShape circle = new CircleShape();
		circle.setRadius(CELL_DIAMETER / 2f);
		FixtureDef f = populateFixture(circle);
		cell.createFixture(f);
		circle.dispose();
		cells.add(cell);
	}

	protected FixtureDef populateFixture(CircleShape circle)
	{
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = circle;
		fixtureDef.density = 1f;
		fixtureDef.restitution = .05f;
		fixtureDef.friction = .01f;
		return fixtureDef;
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		Color old = batch.getColor();
		batch.setColor(color);
		for (Body cell : cells)
		{
			float x = cell.getPosition().x;
			float y = cell.getPosition().y;
			// Each texture's lower-left corner is placed one full diameter left of and below the
			// cell centre.
			batch.draw(texture, x - CELL_DIAMETER, y - CELL_DIAMETER);
		}
		batch.setColor(old);
		validate();
	}

	public AssetDescriptor<?>[] getAssetDescriptors()
	{
		return new AssetDescriptor<?>[] { new AssetDescriptor<Texture>("textures/liquid.png", Texture.class) };
	}

	public boolean isOffScreen()
	{
		// An empty list, as before initWorld, returns true.
		for (Body cell : cells)
		{
			if (cell.getPosition().y >= 0)
			{
				return false;
			}
		}
		return true;
	}
}
