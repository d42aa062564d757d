/*
 * Runs a tilt game in which a ball rolls inside a box under a gravity that the device pitch
 * rotates each frame. The game is won while the ball's x lies strictly between a left and a right
 * boundary that depend on difficulty. A yellow nine-patch bar and a GOAL label mark that range,
 * and the label turns red while the game is won. init builds the ball, the bar and the label from
 * loaded assets. initWorld places the ball at (40, 40) and adds everything to the world and stage,
 * storing the world that update needs.
 */
package wellenor.shorts.game.minigames;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import wellenor.shorts.common.AssetDescriptors;
import wellenor.shorts.game.component.Ball;

/**
 * This is the Tilt! mini-game.
 */
public class TiltMiniGame extends MiniGameWithWalls {
    private static Vector2 gravity =
            new Vector2(0.0f, -50.0f);

    private ColorScheme colorScheme;
    private Ball ball;
    private World world;
    private Image target;
    private Label goal;

    public TiltMiniGame(AssetManager manager) {
        super(manager, gravity, "Tilt!");
    }

    @Override
    public void init(AssetManager manager) {
        ball = new Ball(getColorScheme().getForeground());
        ball.init(manager);

        // Get the pixmap explicitly
        Pixmap pix = manager.get("textures/wall.png", Pixmap.class);
        // The wall image is loaded as a Pixmap and wrapped in a Texture here; the nine-patch keeps
        // 16-pixel edges unscaled while the middle stretches.
        Texture tex = new Texture(pix);
        NinePatch patch = new NinePatch(tex, 16, 16, 16, 16);

        target = new Image(patch);
        target.setColor(Color.YELLOW);
        // The bar is as wide as the winning range but shifted 25 left; on EASY it starts at x=320
        // and is 505-345 = 160 wide.
        target.setBounds(getLeftBoundary() - 25, 0f, getRightBoundary() - getLeftBoundary(), 40f);

        Label.LabelStyle labelStyle = new Label.LabelStyle(
                manager.get("fonts/dejavu-sans-10-blue.fnt", BitmapFont.class),
                getColorScheme().getBackground());
        goal = new Label("GOAL", labelStyle);
        // Uses the same width as the bar but is shifted 30 left and right-aligned, which places
        // the text near the right end of the range.
        goal.setBounds(getLeftBoundary() - 30, 10f, getRightBoundary() - getLeftBoundary(), 40f);
        goal.setAlignment(Align.center, Align.right);
    }

    @Override
    public void initWorld(World world) {
        this.world = world;

        ball.setPosition(40f, 40f);
        addActor(ball);
        ball.initWorld(world);

        makeBox(world);
        addActor(target);
        addActor(goal);
    }

    @Override
    public void update(float delta, int frameCount) {
        // Example: a pitch of -90 rotates (0, -50) by 90 degrees to (50, 0), so the ball rolls
        // toward the right.
        world.setGravity(gravity.cpy().rotate(-Gdx.input.getPitch()));

        // The check runs every frame. Only goal uses this style object, so changing its font color
        // recolors just this label.
        if (isWon()) {
            goal.getStyle().fontColor = Color.RED;
        } else {
            goal.getStyle().fontColor = getColorScheme().getBackground();
        }
    }

    @Override
    public void hide() {
    }

    @Override
    public boolean isWon() {
        // Both bounds are exclusive: on MEDIUM, x=376 wins but x=375 does not. getX is the actor's
        // x position, not its center.
        return ball.getX() > getLeftBoundary() && ball.getX() < getRightBoundary();
    }

    /**
     * The ranges narrow with difficulty: EASY 345 to 505 (160 wide), MEDIUM 375 to 475 (100), HARD
     * 395 to 455 (60). An unlisted difficulty uses EASY.
     */
    private int getLeftBoundary() {
        int boundary;
        switch (difficulty) {
            case MEDIUM:
                boundary = 375;
                break;
            case HARD:
                boundary = 395;
                break;
            case EASY:
            default:
                boundary = 345;
        }
        return boundary;
    }

    private int getRightBoundary() {
        int boundary;
        switch (difficulty) {
            case MEDIUM:
                boundary = 475;
                break;
            case HARD:
                boundary = 455;
                break;
            case EASY:
            default:
                boundary = 505;
        }
        return boundary;
    }

    @Override
    public AssetDescriptor<?>[] getAssetDescriptors() {
        // The wall image is requested as a Pixmap, not a Texture, because init makes its own
        // Texture from it.
        return AssetDescriptors.aggregate(super.getAssetDescriptors(),
                Ball.getAssetDescriptors(),
                new AssetDescriptor[]{
                        new AssetDescriptor<BitmapFont>(
                                "fonts/dejavu-sans-10-blue.fnt",
                                BitmapFont.class),
                        new AssetDescriptor<Pixmap>(
                                "textures/wall.png", Pixmap.class)
                });
    }

    @Override
    public ColorScheme getColorScheme() {
        if (colorScheme == null) {
            colorScheme = new ColorScheme(Color.BLUE, Color.CYAN);
        }
        return colorScheme;
    }
}
