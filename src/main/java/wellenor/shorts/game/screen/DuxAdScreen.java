/*
 * An ad screen that takes the shared ad flow and sets two game-specific things: the button look
 * comes from the shared spin-cycle style, and leaving the screen opens a fresh main menu. The URL
 * launcher is held only so it can be passed on to that menu.
 */
package wellenor.shorts.game.screen;

import com.badlogic.gdx.assets.AssetManager;

import wellenor.quack.AdController;
import wellenor.quack.GameService;
import wellenor.quack.actors.ButtonStyles;
import wellenor.quack.screen.ScreenNavigation;
import wellenor.quack.screen.UrlLauncher;
import wellenor.quack.screen.ad.AdScreen;
import wellenor.shorts.common.SpinCycleButtonStyle;

public class DuxAdScreen extends AdScreen {
    private UrlLauncher urlLauncher;

    public DuxAdScreen(AssetManager mgr, int width, int height,
            ScreenNavigation navigation, GameService gameService,
            AdController adController, UrlLauncher urlLauncher) {
        super(mgr, width, height, navigation, gameService, adController);
        this.urlLauncher = urlLauncher;
    }

    @Override
    protected ButtonStyles getButtonStyles() {
        return SpinCycleButtonStyle.get();
    }

    /**
     * A new menu is built on each visit, and it gets the same services this screen was given.
     */
    @Override
    protected void goToMainMenu() {
        navigation.loadScreen(new MainMenuScreen(manager, navigation, gameService, adController, urlLauncher));
    }
}
