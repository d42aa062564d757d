/*
 * Holds the survival leaderboard ID, which PlayGameService.showHighScores reads.
 */
package wellenor.shorts;

public class Leaderboard {
	public static String survival = "YOUR_LEADERBOARD_ID_SURVIVAL";
}
