/*
 * Checks the main menu's buttons on a real activity driven by GameHost. The button states are
 * checked before and after sign-in, the sign-in button is tapped both ways, and the achievements,
 * leaderboard and credit buttons are checked for the intents they start. The last two tests cover
 * achievements earned while signed out and the round trip from play through the ad screen back to
 * a new menu. Each test starts its own host, and finishAll tears all of them down after each test.
 */
package wellenor.shorts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.google.android.gms.games.GamesClient;
import com.google.example.games.basegameutils.GameHelper;
import com.millennialmedia.android.MMInterstitial;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import wellenor.shorts.game.screen.DuxAdScreen;
import wellenor.shorts.game.screen.MainMenuScreen;
import wellenor.shorts.game.screen.SurvivalScreen;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Without this, hosts from earlier tests would stay in GameHost's static list and their
     * activities would keep running.
     */
    @After
    public void finishGames() throws Exception {
        GameHost.finishAll();
    }

    @Test
    public void achievementsAndHighScoresAreDisabledAndSignInReadsSignInWhileSignedOut() throws Exception {
        GameHost host = GameHost.atMainMenu();
        assertNotNull(host.button("Play!"));
        assertTrue(host.button("Achievements").isDisabled());
        assertTrue(host.button("High Scores").isDisabled());
        assertNotNull(host.button("Sign in"));

        // A successful RC_RESOLVE result stands for a completed sign-in, which reaches the game
        // without any tap.
        host.activity.onActivityResult(GameHelper.RC_RESOLVE, Activity.RESULT_OK, null);
        // The menu swaps buttons only when it draws, so a frame must pass before the checks.
        host.frame();
        assertFalse(host.button("Achievements").isDisabled());
        assertFalse(host.button("High Scores").isDisabled());
        assertNull(host.button("Sign in"));
        assertNotNull(host.button("Sign Out"));

        // Signs out through the service itself rather than the button, so the menu has to pick up
        // the change on its next frame.
        host.activity.playGameService.signOut();
        host.frame();
        assertTrue(host.button("Achievements").isDisabled());
        assertTrue(host.button("High Scores").isDisabled());
        assertNotNull(host.button("Sign in"));
    }

    @Test
    public void signInButtonSignsInAndOut() throws Exception {
        GameHost host = GameHost.atMainMenu();
        host.tap(host.button("Sign in"));
        // tap has drawn one frame already; the extra frame lets the sign-in state settle before it
        // is checked.
        host.frame();
        assertTrue(host.activity.playGameService.isSignedIn());

        host.tap(host.button("Sign Out"));
        host.frame();
        assertFalse(host.activity.playGameService.isSignedIn());
        assertNotNull(host.button("Sign in"));
    }

    @Test
    public void achievementsOpensTheAchievementsView() throws Exception {
        GameHost host = GameHost.signedInAtMainMenu();
        host.tap(host.button("Achievements"));
        // The views are started for a result, so they appear in the for-result queue rather than
        // the plain started-activity queue.
        ShadowActivity.IntentForResult started = shadowOf(host.activity).getNextStartedActivityForResult();
        assertEquals(GamesClient.ACTION_SHOW_ACHIEVEMENTS, started.intent.getAction());
        // Both the achievements and the leaderboard views use request code 1.
        assertEquals(1, started.requestCode);
    }

    @Test
    public void highScoresOpensTheSurvivalLeaderboard() throws Exception {
        GameHost host = GameHost.signedInAtMainMenu();
        host.tap(host.button("High Scores"));
        ShadowActivity.IntentForResult started = shadowOf(host.activity).getNextStartedActivityForResult();
        assertEquals(GamesClient.ACTION_SHOW_LEADERBOARD, started.intent.getAction());
        assertEquals(Leaderboard.survival, started.intent.getStringExtra("leaderboardId"));
        assertEquals(1, started.requestCode);
    }

    @Test
    public void musicCreditOpensTheArtistsPage() throws Exception {
        GameHost host = GameHost.atMainMenu();
        // The button text must match exactly, line break included, for button() to find it.
        host.tap(host.button("Music: How Ya Like Me Now Pt.2 by BLEO\nhttp://freemusicarchive.org/music/BLEO/"));
        Intent started = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("http://freemusicarchive.org/music/BLEO/"), started.getData());
    }

    @Test
    public void achievementsUnlockedWhileSignedOutAreDropped() throws Exception {
        GameHost host = GameHost.atMainMenu();
        host.tap(host.button("Play!"));
        // Allows up to 300 frames for the survival run to start.
        assertTrue(host.until(() -> host.screen() instanceof SurvivalScreen, 5));
        // Signs in only after play has begun, so any achievement unlocked before this point was
        // unlocked while signed out; the list must be empty.
        host.activity.playGameService.signIn();
        assertEquals(Arrays.asList(), host.achievements());
    }

    @Test
    public void adScreenShowsTheInterstitialThenLeadsBackToAFreshMainMenu() throws Exception {
        GameHost host = GameHost.atMainMenu();
        Screen firstMenu = host.screen();
        host.tap(host.button("Play!"));
        // A whole run can take up to 120 s (7200 frames) before the ad screen appears.
        assertTrue(host.until(() -> host.screen() instanceof DuxAdScreen, 120));
        // The interstitial intent is checked only after a frame drawn on the ad screen.
        host.frame();
        assertEquals(MMInterstitial.ACTION_DISPLAY, shadowOf(host.activity).getNextStartedActivity().getAction());

        // The button is looked up once while still hidden, and the same instance is watched as it
        // becomes visible.
        TextButton back = host.button("Back to Main Menu");
        // Together these bracket the moment the button appears: hidden after 4.9 s on the ad
        // screen, visible by 5.1 s.
        host.seconds(4.9f);
        assertFalse(back.isVisible());
        host.seconds(0.2f);
        assertTrue(back.isVisible());

        host.tap(back);
        assertTrue(host.until(() -> host.screen() instanceof MainMenuScreen, 5));
        // Returning builds a new main menu instead of reusing the one shown at start.
        assertNotSame(firstMenu, host.screen());
    }
}
