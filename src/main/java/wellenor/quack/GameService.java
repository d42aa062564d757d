package wellenor.quack;

/**
 * Interface to implement for the game's online services, such as sign in, leaderboards and
 * achievements.
 */
public interface GameService {

    public void setup();

    public void testAvailability();

    /**
     * Reports the current sign-in state; DummyGameService always returns false.
     */
    public boolean isSignedIn();

    public void signIn();

    public void signOut();

    public void submitScore(String boardId, long score);

    public void unlockAchievement(String achievementId);

    public void showAchievements();

    public void showHighScores();

}
