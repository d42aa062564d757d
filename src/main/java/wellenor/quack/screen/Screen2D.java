package wellenor.quack.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * Screen2D implementation. Screen2Ds are like layouts. Every window and every level is equivalent to
 * a Screen2D object. This class is a convenience class that handles the Screen2D implementations that
 * are common to all screens.
 *
 * Screen2D uses a Stage for rendering and the init method populates all the actors. If you
 * override the show and render methods then it is very important to understand their behaviour.
 *
 */
public abstract class Screen2D implements Screen {

    protected AssetManager manager;
    protected Stage stage;
    protected int width;
    protected int height;
    protected Color bgColor = Color.BLACK;
    protected int frameCount = 0;


    public Screen2D(AssetManager manager, int width, int height) {
        this.manager = manager;
        this.width = width;
        this.height = height;
    }

    public abstract AssetDescriptor<?>[] getAssetDescriptors();

    public abstract void init();

    @Override
    public void render(float delta) {
        // Counts rendered frames since this screen was created.
        frameCount++;
        Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // update runs before the stage acts and draws, so its changes show in the same frame.
        update(delta);
        stage.act(delta);
        stage.draw();
    }

    public abstract void update(float delta);

    /**
     * Only valid after show, since the stage is created there.
     */
    protected final void addActor(Actor a) {
        stage.addActor(a);
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
        // A new stage is built on each show, stretched to the screen since aspect ratio is not
        // kept.
        stage = new Stage(new StretchViewport(width, height));
        Gdx.input.setInputProcessor(stage);
        // init runs after the stage takes input, so actors added there receive events.
        init();
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public final void dispose() {
        stage.dispose();
        cleanUp();
    }

    public abstract void cleanUp();

    public Stage getStage() {
        return stage;
    }
}
