/*
 * Runs the game from launch for a set number of frames, logging each change of screen with its
 * time.
 */
package wellenor.shorts;

import com.badlogic.gdx.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game on its host for start.seconds seconds, printing the game's log and each change
 * of screen. Run it with the README's start command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        // Sends the game's Android log to standard output while the loop runs.
        ShadowLog.stream = System.out;
        GameHost host = new GameHost();
        Screen shown = null;
        // start.seconds defaults to 10, which gives 600 frames; a value such as 2.5 gives 150.
        int frames = (int) (Float.parseFloat(System.getProperty("start.seconds", "10")) * GameHost.FPS);
        for (int i = 0; i < frames; i++) {
            host.frame();
            // Screens are compared by reference, so the first frame always prints. A new instance
            // of the same class also counts as a change.
            if (host.screen() != shown) {
                shown = host.screen();
                // The time printed is the frames already drawn divided by 60: frame 90 prints as
                // 1.50 s.
                System.out.printf("%.2f s: %s%n", (float) i / GameHost.FPS, shown.getClass().getSimpleName());
            }
        }
    }
}
