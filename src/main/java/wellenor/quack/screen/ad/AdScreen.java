/*
 * Shows an interstitial ad and then a hidden "Back to Main Menu" button. The button becomes
 * visible once more than five seconds of updates have passed. Screen2D.show runs init, which
 * requests the ad and builds the button from the subclass's ButtonStyles. Clicking the button
 * hands control to the subclass's goToMainMenu.
 */
package wellenor.quack.screen.ad;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import wellenor.quack.AdController;
import wellenor.quack.GameService;
import wellenor.quack.actors.ButtonStyles;
import wellenor.quack.screen.Screen2D;
import wellenor.quack.screen.ScreenNavigation;

/**
 * Screen that displays an interstitial ad and, after a few seconds, shows a button to go back to
 * the main menu.
 */
public abstract class AdScreen extends Screen2D {

    protected ScreenNavigation navigation;
    protected GameService gameService;
    protected AdController adController;
    private TextButton mainMenuButton;
    private float timer;

    public AdScreen(AssetManager manager, int width, int height, ScreenNavigation navigation, GameService gameService, AdController adController) {
        super(manager, width, height);
        this.navigation = navigation;
        this.gameService = gameService;
        this.adController = adController;
    }

    @Override
    public void init() {
        adController.interstitialAd();
        // text() reads the style's textures and font from the manager. Since this screen declares
        // no assets, they must already be loaded there.
        mainMenuButton = new TextButton("Back to Main Menu", getButtonStyles().text(manager));
        mainMenuButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AdScreen.this.goToMainMenu();
            }
        });
        mainMenuButton.setVisible(false);
        // The button is a 400x100 box centered on the screen. With width 800 and height 480, its
        // corner lands at (200, 190).
        mainMenuButton.setBounds((width / 2) - 200, (height / 2) - 50, 400, 100);
        addActor(mainMenuButton);
    }

    @Override
    public void update(float delta) {
        // The timer sums the frame deltas in seconds and is never reset, so once the button is
        // shown it stays visible.
        timer += delta;
        if (timer > 5) {
            mainMenuButton.setVisible(true);
        }
    }

    @Override
    public AssetDescriptor<?>[] getAssetDescriptors(){
        return new AssetDescriptor[]{};
    }

    protected abstract ButtonStyles getButtonStyles();

    protected abstract void goToMainMenu();

    @Override
    public void cleanUp() {
    }
}
