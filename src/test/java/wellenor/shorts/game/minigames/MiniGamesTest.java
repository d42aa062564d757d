/*
 * Plays single mini-games inside a survival run made with PickedSurvivalScreen and drives them
 * with the host's taps, drags, tilts and a fake microphone. Each play call starts a fresh host at
 * the main menu and stores the host and the run in fields for the helper methods. Some tests play
 * the game out through the run; others change the difficulty, reposition actors or Box2D bodies
 * directly and then read isWon.
 */
package wellenor.shorts.game.minigames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wellenor.shorts.GameHost;
import wellenor.shorts.game.component.Ball;
import wellenor.shorts.game.component.Balloon;
import wellenor.shorts.game.component.Box;
import wellenor.shorts.game.component.Disc;
import wellenor.shorts.game.screen.DuxAdScreen;
import wellenor.shorts.game.screen.PickedSurvivalScreen;

@RunWith(RobolectricTestRunner.class)
public class MiniGamesTest {

    @After
    public void finishGames() throws Exception {
        GameHost.finishAll();
    }

    /**
     * Both fields are replaced by every play call, so helpers always refer to the most recent run.
     */
    private GameHost host;
    private PickedSurvivalScreen run;

    @SafeVarargs
    private final MiniGame play(Class<? extends MiniGame>... picks) throws Exception {
        host = GameHost.atMainMenu();
        run = PickedSurvivalScreen.play(host, picks);
        return run.getCurrentGame();
    }

    /**
     * Only the game's direct children are searched, in child order.
     */
    private static <T> List<T> children(MiniGame game, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Actor actor : game.getChildren()) {
            if (type.isInstance(actor)) {
                found.add(type.cast(actor));
            }
        }
        return found;
    }

    /**
     * Copies the world's current bodies, so moving a body afterwards does not change the list.
     */
    private List<Body> bodies() {
        Array<Body> bodies = new Array<Body>();
        run.world().getBodies(bodies);
        return Arrays.asList(bodies.toArray(Body.class));
    }

    /**
     * Matches user data by identity; a body with no match fails the test.
     */
    private Body body(Object userData) {
        for (Body body : bodies()) {
            if (body.getUserData() == userData) {
                return body;
            }
        }
        throw new AssertionError("no body");
    }

    /** Holds the device at a pitch until the current game is decided; true if it was won. */
    private boolean hold(float degrees) throws Exception {
        // A single tilt event is sent before the game is played out.
        host.tilt(degrees);
        return run.playOut(host);
    }

    private static void speaking(short level) {
        // The source stays installed for later recorders until clearSource; every read is filled
        // with the level and reports the full size.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] samples, int offset, int size, boolean isBlocking) {
                Arrays.fill(samples, offset, offset + size, level);
                return size;
            }
        });
    }

    @Test
    public void blowingSpinsTheFanAndSilenceLosesAndStopsTheMicrophone() throws Exception {
        // A steady level of 20000 on every sample keeps the fan going long enough to win.
        speaking((short) 20000);
        play(FanMiniGame.class);
        assertTrue(run.playOut(host));

        // With the loud source removed, the second fan run is lost.
        ShadowAudioRecord.clearSource();
        MiniGame fan = play(FanMiniGame.class);
        assertFalse(run.playOut(host));
        // Allows up to 360 frames to reach the ad screen, then up to 2 s for the game's microphone
        // thread to end.
        assertTrue(host.until(() -> host.screen() instanceof DuxAdScreen, 6));
        Thread microphone = (Thread) GameHost.field(fan, "microphone");
        microphone.join(2000);
        assertFalse(microphone.isAlive());
    }

    @Test
    public void tappingEveryBalloonPopsThemAll() throws Exception {
        MiniGame pop = play(PopMiniGame.class);
        // Up to 540 passes; each taps only the first unpopped balloon at its origin point, and tap
        // draws the frame that registers it.
        for (int i = 0; i < 9 * GameHost.FPS && !pop.isWon(); i++) {
            for (Balloon balloon : children(pop, Balloon.class)) {
                if (!balloon.isPopped()) {
                    host.tap(balloon.getX() + balloon.getOriginX(), balloon.getY() + balloon.getOriginY());
                    break;
                }
            }
        }
        assertTrue(run.playOut(host));
    }

    @Test
    public void draggingOnTheWheelSpinsIt() throws Exception {
        play(SpinnerMiniGame.class);
        host.touch(MotionEvent.ACTION_DOWN, 400, 400);
        for (int i = 1; i < 9 * GameHost.FPS; i++) {
            // The drag moves 10 px per frame up to +300, and i % 2 adds a pixel on odd frames. At
            // i = 5 it is at 451; once capped it alternates between 700 and 701, so consecutive
            // moves still differ.
            host.touch(MotionEvent.ACTION_MOVE, 400 + Math.min(i * 10, 300) + i % 2, 400);
            host.frame();
        }
        host.touch(MotionEvent.ACTION_UP, 700, 400);
        assertTrue(run.playOut(host));
    }

    @Test
    public void tiltingRollsTheBallIntoTheGoalAndLevelDoesNot() throws Exception {
        Ball ball = children(play(TiltMiniGame.class), Ball.class).get(0);
        float last = ball.getX();
        for (int i = 0; i < 9.5 * GameHost.FPS; i++) {
            // Steers toward x = 425: -0.2 degrees per pixel of error plus 20 times the last
            // frame's movement. A ball resting at 325 gets -20 degrees; larger results are clamped
            // to ±30.
            float pitch = -0.2f * (425 - ball.getX()) + 20 * (ball.getX() - last);
            last = ball.getX();
            host.tilt(Math.max(-30, Math.min(30, pitch)));
            host.frame();
        }
        // A non-zero rotation shows the ball rolled rather than slid.
        assertNotEquals(0, ball.getRotation(), 0);
        assertTrue(hold(0));

        // A fresh tilt game held level from the start is lost.
        play(TiltMiniGame.class);
        assertFalse(hold(0));
    }

    @Test
    public void tiltingPoursTheLiquidOffEachTimeItIsPlayed() throws Exception {
        // The second pour is played after a balance game, which shows pouring still works when the
        // game comes round again.
        play(PourMiniGame.class, BalanceMiniGame.class, PourMiniGame.class);
        assertTrue(hold(30));
        assertTrue(hold(0));
        assertTrue(hold(30));
    }

    @Test
    public void flickingTheDiscScoresThroughTheGap() throws Exception {
        Disc disc = children(play(FlickMiniGame.class), Disc.class).get(0);
        // One frame first, so the disc's position is read after it has been laid out.
        host.frame();
        float x = disc.getX() + disc.getOriginX();
        float y = disc.getY() + disc.getOriginY();
        host.touch(MotionEvent.ACTION_DOWN, x, y);
        host.frame();
        // Five moves of 60 px, one per frame, then release at +300, giving the flick its speed to
        // the right.
        for (int i = 1; i <= 5; i++) {
            host.touch(MotionEvent.ACTION_MOVE, x + 60 * i, y);
            host.frame();
        }
        host.touch(MotionEvent.ACTION_UP, x + 300, y);
        assertTrue(run.playOut(host));
    }

    @Test
    public void levelKeepsTheStackAndASteepTiltSpillsIt() throws Exception {
        play(BalanceMiniGame.class);
        assertTrue(hold(0));

        play(BalanceMiniGame.class);
        assertFalse(hold(45));
    }

    @Test
    public void spinsAreWonWhenTheDisplayedAverageReachesTheThresholdOfTheDifficulty() throws Exception {
        // Each difficulty is tried one below its threshold and at it. Two samples, speed and speed
        // + 1, are fed per try; with threshold 10, speeds 9 and 10 lose while 10 and 11 win.
        // hide() runs before each pair so one pair's samples don't carry over.
        RotatorMiniGame spinner = (RotatorMiniGame) play(SpinnerMiniGame.class);
        Body wheel = body(spinner.getRotator());
        int[] thresholds = {10, 12, 15};
        for (Difficulty difficulty : Difficulty.values()) {
            spinner.setDifficulty(difficulty);
            int threshold = thresholds[difficulty.ordinal()];
            for (int speed : new int[] {threshold - 1, threshold}) {
                spinner.hide();
                for (int sample : new int[] {speed, speed + 1}) {
                    wheel.setAngularVelocity(sample);
                    // update with zero arguments only samples the velocity set just above.
                    spinner.update(0, 0);
                }
                assertEquals(difficulty + " at " + speed, speed == threshold, spinner.isWon());
            }
        }
    }

    @Test
    public void theTiltGoalZoneNarrowsWithDifficulty() throws Exception {
        MiniGame tilt = play(TiltMiniGame.class);
        Ball ball = children(tilt, Ball.class).get(0);
        // Bounds are exclusive: on the first difficulty x = 345 and 505 are lost while 346 and 504
        // are won.
        int[][] zones = {{345, 505}, {375, 475}, {395, 455}};
        for (Difficulty difficulty : Difficulty.values()) {
            tilt.setDifficulty(difficulty);
            int[] zone = zones[difficulty.ordinal()];
            for (int x : new int[] {zone[0], zone[0] + 1, zone[1] - 1, zone[1]}) {
                ball.setX(x);
                assertEquals(difficulty + " at " + x, x != zone[0] && x != zone[1], tilt.isWon());
            }
        }
    }

    @Test
    public void balloonCountFollowsDifficulty() throws Exception {
        MiniGame pop = play(PopMiniGame.class);
        // The game starts with 7 balloons; after hide, a difficulty change and initWorld, the
        // count must be 7, 10 or 15.
        assertEquals(7, children(pop, Balloon.class).size());
        int[] counts = {7, 10, 15};
        for (Difficulty difficulty : Difficulty.values()) {
            pop.hide();
            pop.setDifficulty(difficulty);
            pop.initWorld(run.world());
            assertEquals(counts[difficulty.ordinal()], children(pop, Balloon.class).size());
        }
    }

    @Test
    public void theFlickGoalGapNarrowsWithDifficulty() throws Exception {
        MiniGame flick = play(FlickMiniGame.class);
        int[][] gaps = {{140, 340}, {160, 320}, {180, 300}};
        for (Difficulty difficulty : Difficulty.values()) {
            flick.setDifficulty(difficulty);
            // initWorld runs without hide, so the walls are measured after each rebuild.
            flick.initWorld(run.world());
            float bottom = 0;
            float top = 480;
            // At x = 770, a wall starting at y = 0 bounds the gap from below and a wall reaching
            // 480 bounds it from above. Taking the max and min means any extra walls there can
            // only narrow the gap measured: 140 to 340 is 200 px, then 160 and 120.
            for (Image wall : children(flick, Image.class)) {
                if (wall.getX() == 770 && wall.getY() == 0) {
                    bottom = Math.max(bottom, wall.getTop());
                } else if (wall.getX() == 770 && wall.getTop() == 480) {
                    top = Math.min(top, wall.getY());
                }
            }
            assertEquals(gaps[difficulty.ordinal()][0], bottom, 0);
            assertEquals(gaps[difficulty.ordinal()][1], top, 0);
        }
    }

    @Test
    public void everyBoxAndEveryDropOfLiquidCounts() throws Exception {
        MiniGame balance = play(BalanceMiniGame.class);
        // The stack starts as a win; moving one box to y = -10 must turn it into a loss.
        assertTrue(balance.isWon());
        for (Body box : bodies()) {
            if (box.getUserData() instanceof Box) {
                box.setTransform(box.getPosition().x, -10, 0);
                break;
            }
        }
        assertFalse(balance.isWon());

        MiniGame pour = play(PourMiniGame.class);
        List<Body> cells = new ArrayList<Body>();
        for (Body body : bodies()) {
            // Every dynamic body is counted as a cell, 181 of them.
            if (body.getType() == com.badlogic.gdx.physics.box2d.BodyDef.BodyType.DynamicBody) {
                cells.add(body);
            }
        }
        assertEquals(181, cells.size());
        // Dropping all but one cell below the floor still doesn't win; the last cell moved to
        // (400, -20) decides it.
        for (Body cell : cells.subList(1, cells.size())) {
            cell.setTransform(cell.getPosition().x, -20, 0);
        }
        assertFalse(pour.isWon());
        cells.get(0).setTransform(400, -20, 0);
        assertTrue(pour.isWon());
    }
}
