/*
 * Covers startup on a real activity. It records the sequence of screen classes, the loading bar's
 * colour and final progress, and the background music player, then checks the keep-screen-on flag,
 * the wiring of the games helper and the ad SDK's logging. A second test follows the sign-in state
 * through a resolve result, stop and restart.
 */
package wellenor.shorts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.WindowManager;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.google.example.games.basegameutils.GameHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wellenor.quack.actors.ProgressBar;
import wellenor.quack.screen.loading.LoadingScreen;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void finishGames() throws Exception {
        GameHost.finishAll();
    }

    @Test
    public void startShowsLogoAndLoadingThenMainMenuWithMusicAndServices() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        // Registered before the host is built, so players created while the activity starts are
        // counted too.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        GameHost host = new GameHost();
        List<String> screens = new ArrayList<>();
        float loaded = 0;
        // Runs 420 frames, enough for the logo, loading and main menu screens.
        for (int i = 0; i < 7 * GameHost.FPS; i++) {
            Screen screen = host.screen();
            String name = screen.getClass().getSimpleName();
            // A name is added only when it differs from the last one recorded, so the list keeps
            // the order of changes rather than one entry per frame.
            if (screens.isEmpty() || !screens.get(screens.size() - 1).equals(name)) {
                screens.add(name);
            }
            if (screen instanceof LoadingScreen) {
                // Takes the first ProgressBar among the stage's top-level actors.
                ProgressBar bar = (ProgressBar) host.stage().getActors().select(a -> a instanceof ProgressBar).iterator().next();
                assertEquals(Color.RED, GameHost.field(bar, "color"));
                // Overwritten on every loading frame, so after the loop it holds the bar's value
                // on the last loading frame, which must be 1.
                loaded = (Float) GameHost.field(bar, "progress");
            }
            host.frame();
        }

        assertEquals(Arrays.asList("LogoScreen", "LoadingScreen", "MainMenuScreen"), screens);
        assertEquals(1f, loaded, 0);
        // Exactly one player was created during startup, and it must be both looping and playing.
        assertEquals(1, players.size());
        assertTrue(players.get(0).isLooping());
        assertTrue(players.get(0).isPlaying());
        assertTrue((host.activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // The helper is reached through the service's private field and must report back to the
        // activity.
        GameHelper helper = (GameHelper) GameHost.field(host.activity.playGameService, "helper");
        assertSame(host.activity, GameHost.field(helper, "listener"));
        // The ad SDK must have written at least one log line under the MMSDK tag.
        assertFalse(ShadowLog.getLogsForTag("MMSDK").isEmpty());
    }

    @Test
    public void activityStartStopAndResultsReachTheGameHelper() throws Exception {
        GameHost host = new GameHost();
        PlayGameService service = host.activity.playGameService;
        assertFalse(service.isSignedIn());

        // A successful RC_RESOLVE result signs in at once, without drawing a frame.
        host.activity.onActivityResult(GameHelper.RC_RESOLVE, Activity.RESULT_OK, null);
        assertTrue(service.isSignedIn());

        // Paused through GameHost so libGDX's wait for the GL thread is answered before the
        // activity is stopped.
        host.pause();
        host.controller.stop();
        assertFalse(service.isSignedIn());

        // Restarting the activity must restore the sign-in that stopping it had ended.
        host.controller.restart().start();
        assertTrue(service.isSignedIn());
    }
}
