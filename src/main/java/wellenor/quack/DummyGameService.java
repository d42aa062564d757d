/*
 * Implements GameService by writing each call, with its arguments where it has any, to the libGDX
 * application log under one tag, and does nothing else. It keeps no state, so calls can come in
 * any order, and no player is ever reported as signed in.
 */
package wellenor.quack;

import com.badlogic.gdx.Gdx;

/**
 * Just a dummy place holder implementation of a GameService, it only logs the calls.
 */
public class DummyGameService implements GameService {

    @Override
    public void setup() {
        log("Setting up Dummy Game Service");
    }

    @Override
    public void testAvailability() {
        log("Testing game availability");
    }

    @Override
    public boolean isSignedIn() {
        // This always returns false, so callers see a player who is not signed in, even after
        // signIn.
        log("Checking sign in - defaults to false");
        return false;
    }

    @Override
    public void signIn() {
        log("Signing in");
    }

    @Override
    public void signOut() {
        log("Signing out");
    }

    @Override
    public void submitScore(String boardId, long score) {
        log(String.format("Submitting score of %d to board %s", score, boardId));
    }

    @Override
    public void unlockAchievement(String achievementId) {
        log(String.format("Unlocking Achievement %s", achievementId));
    }

    @Override
    public void showAchievements() {
        log("Showing achievements");
    }

    @Override
    public void showHighScores() {
        log("Showing high scores");
    }

    private void log(String message) {
        Gdx.app.log("DummyGameService", message);
    }

}
