/*
 * Stand-in for the Google Play games client: it keeps the scores (the best per board) and the
 * unlocked achievements it is given, and hands out the intents that show them.
 */
package com.google.android.gms.games;

import android.content.Intent;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class GamesClient {
    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";

    private final Map<String, Long> scores = new HashMap<String, Long>();
    private final Set<String> achievements = new LinkedHashSet<String>();

    public void submitScore(String leaderboardId, long score) {
        Long best = scores.get(leaderboardId);
        // A higher score always wins here; a real leaderboard may rank lower scores first.
        if (best == null || score > best) {
            scores.put(leaderboardId, score);
        }
    }

    public void unlockAchievement(String achievementId) {
        achievements.add(achievementId);
    }

    public Intent getAchievementsIntent() {
        return new Intent(ACTION_SHOW_ACHIEVEMENTS)
                .putExtra("achievements", achievements.toArray(new String[0]));
    }

    public Intent getLeaderboardIntent(String leaderboardId) {
        Intent intent = new Intent(ACTION_SHOW_LEADERBOARD).putExtra("leaderboardId", leaderboardId);
        if (scores.containsKey(leaderboardId)) {
            intent.putExtra("score", scores.get(leaderboardId).longValue());
        }
        return intent;
    }
}
