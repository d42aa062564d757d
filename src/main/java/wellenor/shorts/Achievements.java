/*
 * Holds achievement ID strings under readable names, as public static fields that callers read
 * directly.
 */
package wellenor.shorts;

public class Achievements {
	public static String justGettingStarted = "YOUR_ACHIEVEMENT_ID_JUST_GETTING_STARTED";
	public static String oneMoreGo = "YOUR_ACHIEVEMENT_ID_ONE_MORE_GO";
	public static String survivor = "YOUR_ACHIEVEMENT_ID_SURVIVOR";
	public static String newPlayer = "YOUR_ACHIEVEMENT_ID_NEW_PLAYER";
	public static String leaderboard = "YOUR_ACHIEVEMENT_ID_LEADERBOARD";
}
