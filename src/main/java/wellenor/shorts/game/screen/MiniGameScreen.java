/*
 * Runs a chain of short physics mini-games against a clock. Subclasses pick the next game, set how
 * long each game lasts, and decide what a win or a loss does. init prepares every game and mounts
 * the first one. Each update adds frame time to an accumulator and moves the timer bar down. When
 * the accumulator passes the game length, the game's own isWon result is checked. A win usually
 * calls switchGame, which strips every stage actor but the timer bar, mounts the next game and
 * builds a new Box2D world for it. A loss sets a flag that freezes the clock for good.
 */
package wellenor.shorts.game.screen;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;

import wellenor.quack.AdController;
import wellenor.quack.GameService;
import wellenor.quack.actors.ProgressBar;
import wellenor.quack.screen.ScreenNavigation;
import wellenor.quack.screen.UrlLauncher;
import wellenor.shorts.common.SpinCycleLabelStyle;
import wellenor.shorts.game.minigames.BalanceMiniGame;
import wellenor.shorts.game.minigames.FanMiniGame;
import wellenor.shorts.game.minigames.FlickMiniGame;
import wellenor.shorts.game.minigames.MiniGame;
import wellenor.shorts.game.minigames.PopMiniGame;
import wellenor.shorts.game.minigames.PourMiniGame;
import wellenor.shorts.game.minigames.SpinnerMiniGame;
import wellenor.shorts.game.minigames.TiltMiniGame;

import java.util.HashSet;

public abstract class MiniGameScreen extends TouchablePhysicsScreen2D {
    /**
     * Seconds spent in the current game. setCurrentGame resets it to 0.
     */
    private float timeAccumulator;
    
    protected GameService gameService;
    protected AdController adController;
    
    private ScreenNavigation navigation;
    private UrlLauncher urlLauncher;
    /**
     * All games are created once and reused for this screen's whole life. A pick only chooses one
     * of them again; it never builds a new instance.
     */
    private MiniGame[] miniGames;
    private MiniGame currentGame;
    private ProgressBar timeRemaining;
    /**
     * Once set, this flag is never cleared, so after a loss the rest of the screen's life plays
     * out only the subclass's loss handling.
     */
    private boolean lost;
    
    public MiniGameScreen(AssetManager mgr, ScreenNavigation navigation,
            GameService gameService, AdController adController, UrlLauncher urlLauncher) {
        super(mgr);
        this.navigation = navigation;
        this.gameService = gameService;
        this.adController = adController;
        this.urlLauncher = urlLauncher;
        
        miniGames = new MiniGame[]{
                new FanMiniGame(mgr),
                new PopMiniGame(mgr), 
                new SpinnerMiniGame(mgr),
                new TiltMiniGame(mgr),
                new PourMiniGame(mgr),
                new FlickMiniGame(mgr),
                new BalanceMiniGame(mgr),
        };
    }
    
    /**
     * Every game has to be initialised before the first pick. The bar is built after
     * setCurrentGame because its colour comes from the current game. The bar is not on the stage
     * until initWorld adds it.
     */
    public void init() {
        for (MiniGame g : miniGames) {
            g.init(manager);
        }
        setCurrentGame(pickMiniGame());
        timeRemaining = new ProgressBar(currentGame.getColorScheme().getProgress());
        timeRemaining.setBounds((width - 240) / 2, height - 20, 240, 10);
    }
    
    /**
     * Take down all actors for the current MiniGame and mount a new one.
     */
    protected void switchGame() {
        if (currentGame != null) {
            currentGame.hide();

            // A copy is walked, since removing an actor shifts the ones after it.
            for (Actor a : stage.getActors().toArray(Actor.class)) {
                if (a != timeRemaining) {
                    a.remove();
                }
            }
        }
        // Picking happens while the old game is still current, so a subclass can compare against
        // it to avoid repeating the same game.
        setCurrentGame(pickMiniGame());
        initWorld();
        // The bar object is kept across switches and only recoloured.
        timeRemaining.setColor(currentGame.getColorScheme().getProgress());
    }

    private void setCurrentGame(MiniGame g) {
        currentGame = g;
        addActor(currentGame);
        timeAccumulator = 0;
        bgColor = currentGame.getBgColor();
    }
    
    @Override
    public void initWorld() {
        // The old world is disposed before the new one is made, so each switch drops the previous
        // game's physics bodies.
        if (world != null) {
            world.dispose();
        }
        // Gravity is per game. The true flag lets resting bodies sleep.
        world = new World(currentGame.getGravity(), true);
        currentGame.initWorld(world);
        currentGame.displayInstructions(manager);
        
        // The bar is added back after the game's world and instructions are set up, because
        // switchGame removed every other actor but left this one.
        addActor(timeRemaining);
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        // A lost game stays lost while the loss plays out.
        if (lost) {
            return;
        }
        float gameLength = getMiniGameLength();
        // For example, with a 10-second length, a time of 2.5 gives a progress of (10-2.5)/10 =
        // 0.75. The result is judged only on the first frame where the time goes over 10, and the
        // game does not get its update on that frame.
        timeAccumulator += delta;
        if (timeAccumulator > gameLength) {
            if (isMiniGameWon()) {
                handleWin();
            } else {
                // The flag is set before handleLoss so that later frames return early and the loss
                // is handled once.
                lost = true;
            	handleLoss();
            }
        } else {
            timeRemaining.setProgress((gameLength - timeAccumulator) / gameLength);
            currentGame.update(delta, frameCount);
        }
    }
    
    /**
     * Leaving the screen hides the game on it, as switching to the next game does.
     */
    @Override
    public void hide() {
        currentGame.hide();
    }

    protected boolean isMiniGameWon() {
        return currentGame.isWon();
    }
        
    @Override
    public AssetDescriptor<?>[] getAssetDescriptors() {
        // Every game's assets and the label style's assets are gathered in one set, so repeated
        // descriptors are listed once according to descriptor equality.
        HashSet<AssetDescriptor<?>> assets = new HashSet<AssetDescriptor<?>>();
        for (MiniGame g : miniGames) {
            for (AssetDescriptor<?> its : g.getAssetDescriptors()) {
                assets.add(its);
            }
        }
        for (AssetDescriptor<?> its : SpinCycleLabelStyle.assets()) {
            assets.add(its);
        }
        
        return assets.toArray(new AssetDescriptor[0]);
    }

    /**
     * The base screen is cleaned up first, then the game still mounted. Games that were already
     * switched out are not cleaned up here.
     */
    public void cleanUp() {
        super.cleanUp();
        currentGame.cleanUp();
    }
    
    protected abstract float getMiniGameLength();

    protected abstract void handleLoss();

    protected abstract void handleWin();

    protected abstract MiniGame pickMiniGame();
    
    public MiniGame[] getMiniGames() {
        return miniGames;
    }
    
    /**
     * The ad screen gets this screen's size and services. It passes them on when it later opens
     * the main menu.
     */
    protected void navigateToAdScreen() {
        navigation.loadScreen(new DuxAdScreen(manager, width, height,
                navigation, gameService, adController, urlLauncher));
    }
    
    protected MiniGame getCurrentGame() {
        return currentGame;
    }
}
