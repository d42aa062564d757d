/*
 * Makes a survival run whose first mini-games follow a given list of classes. It builds the run
 * from the game's own private manager and services and replays the run's own pick until that pick
 * yields the wanted class. It also exposes the world and private labels to tests and can play a
 * game out and report a win or a loss.
 */
package wellenor.shorts.game.screen;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import wellenor.quack.AdController;
import wellenor.quack.GameService;
import wellenor.quack.screen.UrlLauncher;
import com.badlogic.gdx.assets.AssetManager;
import wellenor.shorts.GameHost;
import wellenor.shorts.SpinCycleGame;
import wellenor.shorts.game.minigames.MiniGame;

/**
 * A survival run whose first picks are the given mini-games, each found by the run's own pick
 * (which also sets its difficulty); later picks are the run's own.
 */
public class PickedSurvivalScreen extends SurvivalScreen {
    /**
     * Queue of wanted classes, used in order and emptied one per pick.
     */
    private final Deque<Class<? extends MiniGame>> picks;
    /**
     * Set while looping over the run's own pick, so any nested call to this method falls straight
     * through to super.
     */
    private boolean picking;

    private PickedSurvivalScreen(SpinCycleGame game, Class<? extends MiniGame>[] picks) {
        // The collaborators come from SpinCycleGame's private fields, so the run shares the live
        // game's services.
        super((AssetManager) GameHost.field(game, "manager"), game, (GameService) GameHost.field(game, "gameService"),
                (AdController) GameHost.field(game, "adController"), (UrlLauncher) GameHost.field(game, "urlLauncher"));
        this.picks = new ArrayDeque<Class<? extends MiniGame>>(Arrays.asList(picks));
    }

    @Override
    protected MiniGame pickMiniGame() {
        // Once the list is used up, picks are the run's own.
        if (picking || picks.isEmpty()) {
            return super.pickMiniGame();
        }
        picking = true;
        Class<? extends MiniGame> wanted = picks.poll();
        MiniGame game;
        // The wanted class must be one the run can pick; otherwise this loop never returns. Every
        // rejected pick is simply discarded.
        do {
            game = super.pickMiniGame();
        } while (!wanted.isInstance(game));
        picking = false;
        return game;
    }

    @Override
    public MiniGame getCurrentGame() {
        return super.getCurrentGame();
    }

    public World world() {
        return world;
    }

    public Label label(String name) {
        // Reads a private label of the run by its field name.
        return (Label) GameHost.field(this, name);
    }

    /**
     * Draws frames until the current game ends: true if it was won (the score went up), false if
     * it was lost (GAME OVER shows).
     */
    public boolean playOut(GameHost host) throws Exception {
        // One frame first, so the score captured below reflects the current game.
        host.frame();
        String score = label("scoreLabel").getText().toString();
        // Up to 720 frames, until the score text changes or the game-over label gains any opacity.
        host.until(() -> !label("scoreLabel").textEquals(score) || label("gameOver").getColor().a > 0, 12);
        // Only a changed score counts as a win, so running out of time counts as a loss.
        return !label("scoreLabel").textEquals(score);
    }

    /** Loads a run through the game's own navigation and draws frames until it shows. */
    @SafeVarargs
    public static PickedSurvivalScreen play(GameHost host, Class<? extends MiniGame>... picks) throws Exception {
        SpinCycleGame game = (SpinCycleGame) host.activity.getApplicationListener();
        PickedSurvivalScreen run = new PickedSurvivalScreen(game, picks);
        // Goes through the game's own screen loading rather than setting the screen directly.
        game.loadScreen(run);
        // Allows up to 600 frames for the run to become the current screen.
        if (!host.until(() -> host.screen() == run, 10)) {
            throw new AssertionError("the run did not start");
        }
        return run;
    }
}
