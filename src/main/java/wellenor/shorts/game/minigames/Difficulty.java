package wellenor.shorts.game.minigames;

/**
 * MiniGames can choose how to change based on the difficulty.
 */
public enum Difficulty {
	/**
	 * MiniGame starts at EASY until setDifficulty is called.
	 */
	EASY, MEDIUM, HARD
}
