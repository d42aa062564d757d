/*
 * Adapts the game's GameService calls to Google Play games services through a GameHelper built
 * with the host activity. The activity drives it: setup runs from its onCreate, and onStart,
 * onStop and onActivityResult are forwarded from the matching lifecycle methods. Sign-in and
 * sign-out are posted to the UI thread. The achievements and leaderboard screens are started as
 * activities with request code 1.
 */
package wellenor.shorts;

import android.app.Dialog;
import android.content.Intent;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.example.games.basegameutils.GameHelper;

import wellenor.quack.GameService;

public class PlayGameService implements GameService {
	
	private PlayGameServicesApplication activity;
	private GameHelper helper;
	
	public PlayGameService(PlayGameServicesApplication activity){
		this.activity = activity;
		this.helper = new GameHelper(activity);
		this.helper.setSigningInMessage("Signing into Google+...");
		this.helper.setSigningOutMessage("Signing out of Google+...");
	}

	@Override
	public void setup() {
		helper.setup(activity);
	}

	@Override
	public void submitScore(String boardId, long score) {
		helper.getGamesClient().submitScore(boardId, score);
	}

	@Override
	public void testAvailability() {
        // Check Google Play services availability
        final int resultCode =
                GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);

        // Non-success codes show the Play services error dialog, with request code 0; an error
        // that can't be resolved has no dialog.
        if (resultCode != ConnectionResult.SUCCESS) {
            Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(
            		resultCode,
                    activity,
                    0
            	);
            if (errorDialog != null) {
                errorDialog.show();
            }
        }
	}

	@Override
	public boolean isSignedIn() {
		return helper.isSignedIn();
	}

	public void onStart(AndroidApplication activity) {
		helper.onStart(activity);
	}

	
	public void onStop() {
		helper.onStop();
	}
	
	/**
	 * Activity results, including those from the screens started with code 1, are passed to the
	 * helper unchanged.
	 */
	public void onActivityResult(int request, int response, Intent data) {
		helper.onActivityResult(request, response, data);
	}

	@Override
	public void showAchievements() {
		activity.startActivityForResult(
				helper.getGamesClient().getAchievementsIntent(),
				1
			);
	}

	@Override
	public void showHighScores() {
		activity.startActivityForResult(
				helper.getGamesClient().getLeaderboardIntent(Leaderboard.survival),
				1
			);
	}

	@Override
	public void signIn() {
		// beginUserInitiatedSignIn runs on the UI thread rather than on the calling thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				helper.beginUserInitiatedSignIn();
			}
		});
	}

	@Override
	public void signOut() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				helper.signOut();
			}
		});
	}

	@Override
	public void unlockAchievement(String achievementId) {
		// When no one is signed in, the unlock is skipped.
		if(helper.isSignedIn()){
			helper.getGamesClient().unlockAchievement(achievementId);
		}
	}
}
