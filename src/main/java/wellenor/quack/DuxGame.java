package wellenor.quack;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;

import wellenor.quack.screen.Screen2D;
import wellenor.quack.screen.ScreenNavigation;
import wellenor.quack.screen.UrlLauncher;
import wellenor.quack.screen.loading.LoadingScreen;
import wellenor.quack.screen.logo.AfterLogoScreenShow;
import wellenor.quack.screen.logo.LogoScreen;

import java.io.FileNotFoundException;

/**
 * Base Game implementation. DuxGame is a convenience class that will help reduce boiler plate
 * code: it shows the logo screen first and loads further screens through a loading screen.
 */
public abstract class DuxGame extends Game implements ScreenNavigation {

    /**
     * Virtual stage size handed to every screen, 800 by 480 unless a subclass changes it.
     */
    protected int width = 800;
    protected int height = 480;
    protected Color loadingBarColor = Color.BLUE;
    protected Color loadingBgColor = Color.BLACK;
    protected String loadingImageFileName;
    protected String logoFileName;
    protected GameService gameService;
    protected AdController adController;
    protected UrlLauncher urlLauncher;
    protected AssetManager manager;


    public DuxGame(GameService gameService, AdController adController, UrlLauncher urlLauncher) {
        this.gameService = gameService;
        this.adController = adController;
        this.urlLauncher = urlLauncher;
    }


    /**
     * Final, so subclasses set their fields in the constructor and put their game setup in init.
     */
    public final void create() {
        try {
            // Both file names must be set before create runs; if either is missing, the error is
            // logged and the app exits.
            validateFileNames();
        } catch (FileNotFoundException e) {
            Gdx.app.error("DuxGame", e.getMessage());
            System.exit(-1);
        }
        // A subclass may assign its own AssetManager first; one is created only when none was set.
        if (manager == null) {
            manager = new AssetManager();
        }
        // init runs only when the logo screen calls back, so the first game screen comes after the
        // logo.
        setScreen(new LogoScreen(manager, width, height, logoFileName, new AfterLogoScreenShow() {
            @Override
            public void apply() {
                DuxGame.this.init();
            }
        }));
    }

    private void validateFileNames() throws FileNotFoundException {
        if (loadingImageFileName == null) {
            throw new FileNotFoundException("Please set loadingImageFileName in your class extending DuxGame");
        }
        if (logoFileName == null) {
            throw new FileNotFoundException("Please set logoFileName in your class extending DuxGame");
        }
    }


    /**
     * Override and set up the first Screen2D once the logo screen is done. The games business
     * logic should be set up here.
     */
    public abstract void init();

    @Override
    public void loadScreen(final Screen2D screen) {
        // The target screen is handed to a LoadingScreen that shares this game's manager, size and
        // loading colors, with this game as its navigation.
        setScreen(new LoadingScreen(manager, width, height, loadingImageFileName,
                loadingBarColor, loadingBgColor, screen, this));
    }

}
