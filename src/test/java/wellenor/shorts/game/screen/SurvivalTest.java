/*
 * Drives survival mode under Robolectric through a GameHost. PickedSurvivalScreen.play starts a
 * run limited to the given mini games, or to no chosen set when none are named. host.seconds and
 * host.frame advance the game clock, and playOut or handleWin settle the current game. The tests
 * then read back the stage's actors, the run's labels, the log and the unlocked achievements.
 * After a loss, a test follows the run to the ad screen and to the leaderboard intent handed out
 * by the stubbed games client. GameHost.finishAll runs after every test, whatever its outcome.
 */
package wellenor.shorts.game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import wellenor.quack.actors.ProgressBar;
import wellenor.shorts.Achievements;
import wellenor.shorts.GameHost;
import wellenor.shorts.Leaderboard;
import wellenor.shorts.game.minigames.BalanceMiniGame;
import wellenor.shorts.game.minigames.FlickMiniGame;
import wellenor.shorts.game.minigames.MiniGame;

@RunWith(RobolectricTestRunner.class)
public class SurvivalTest {

    @After
    public void finishGames() throws Exception {
        GameHost.finishAll();
    }

    /**
     * Reads the private progress field of the first ProgressBar on the stage by reflection. A
     * stage with no bar fails the test instead of returning a default.
     */
    private static float timeLeft(GameHost host) {
        for (Actor actor : host.stage().getActors()) {
            if (actor instanceof ProgressBar) {
                return (Float) GameHost.field(actor, "progress");
            }
        }
        throw new AssertionError("no time bar");
    }

    @Test
    public void aWinAddsAPointAndSwitchesGame() throws Exception {
        GameHost host = GameHost.signedInAtMainMenu();
        PickedSurvivalScreen run = PickedSurvivalScreen.play(host, BalanceMiniGame.class);
        MiniGame balance = run.getCurrentGame();
        assertTrue(host.achievements().contains(Achievements.newPlayer));

        host.seconds(2.5f);
        // A reading of 0.75 after 2.5 s means the bar is expected to start at 1 and lose a tenth
        // each second, so it empties at 10 s.
        assertEquals(0.75f, timeLeft(host), 0.02f);
        // This brings the clock to 9.8 s, still short of the ten seconds the reading above
        // implies, so no point may have been scored yet.
        host.seconds(7.3f);
        assertEquals("0", run.label("scoreLabel").getText().toString());
        assertTrue(run.playOut(host));
        assertEquals("1", run.label("scoreLabel").getText().toString());
        assertNotSame(balance, run.getCurrentGame());
        // One frame passes before the bar is read, and by then it must be back at full for the new
        // game.
        host.frame();
        assertEquals(1f, timeLeft(host), 0.02f);
    }

    @Test
    public void aLossShowsGameOverThenSubmitsTheScoreAndShowsTheAd() throws Exception {
        GameHost host = GameHost.signedInAtMainMenu();
        // With two games in the set, the first playOut wins the balance game. The second, on
        // whichever game follows, must lose.
        PickedSurvivalScreen run = PickedSurvivalScreen.play(host, BalanceMiniGame.class, FlickMiniGame.class);
        assertTrue(run.playOut(host));
        assertFalse(run.playOut(host));
        host.seconds(1);
        // One second after the loss, the label has faded in past 0.8 alpha. The last actor on the
        // stage is drawn on top.
        assertTrue(run.label("gameOver").getColor().a > 0.8f);
        assertSame(run.label("gameOver"), host.stage().getActors().peek());
        assertEquals(1, run.label("gameOver").getActions().size);

        // Waits up to 6 for the run to hand over to the ad screen, which comes only after the
        // game-over label.
        assertTrue(host.until(() -> host.screen() instanceof DuxAdScreen, 6));
        host.gameService().showHighScores();
        Intent leaderboard = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Leaderboard.survival, leaderboard.getStringExtra("leaderboardId"));
        // The single win scored 1, and the stub client puts the best submitted score on the
        // intent. A missing score would read -1.
        assertEquals(1L, leaderboard.getLongExtra("score", -1));
        assertTrue(host.achievements().contains(Achievements.leaderboard));
    }

    @Test
    public void theNextGameIsNeverTheCurrentOne() throws Exception {
        // Built without sign-in, since only the mini game picker is exercised here.
        PickedSurvivalScreen run = PickedSurvivalScreen.play(GameHost.atMainMenu());
        // The pick is repeated because a single random draw could miss a repeat.
        for (int i = 0; i < 100; i++) {
            assertNotSame(run.getCurrentGame(), run.pickMiniGame());
        }
    }

    @Test
    public void difficultyFollowsTheScoreAndAchievementsUnlockPastTenFiftyAndAHundred() throws Exception {
        GameHost host = GameHost.signedInAtMainMenu();
        PickedSurvivalScreen run = PickedSurvivalScreen.play(host);
        // Indexed by score, with slot 0 unused: scores 1 to 6 expect EASY, 7 to 13 MEDIUM, 14 to
        // 20 HARD, and 21 EASY again.
        String[] expected = new String[22];
        Arrays.fill(expected, 0, 7, "EASY");
        Arrays.fill(expected, 7, 14, "MEDIUM");
        Arrays.fill(expected, 14, 21, "HARD");
        expected[21] = "EASY";
        for (int score = 1; score <= 101; score++) {
            run.handleWin();
            List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("MiniGame");
            if (score < expected.length) {
                // Only the latest MiniGame log line counts, so each win must log its own
                // difficulty.
                assertEquals("score " + score, "Setting difficulty to " + expected[score], log.get(log.size() - 1).msg);
            }
            List<String> unlocked = host.achievements();
            // Each threshold is strict: 10 wins do not unlock the first achievement, but 11 do.
            assertEquals(score > 10, unlocked.contains(Achievements.justGettingStarted));
            assertEquals(score > 50, unlocked.contains(Achievements.oneMoreGo));
            assertEquals(score > 100, unlocked.contains(Achievements.survivor));
        }
        assertEquals("101", run.label("scoreLabel").getText().toString());
    }
}
