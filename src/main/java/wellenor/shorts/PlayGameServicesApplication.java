package wellenor.shorts;

import android.content.Intent;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.example.games.basegameutils.GameHelper;

public abstract class PlayGameServicesApplication extends AndroidApplication implements GameHelper.GameHelperListener {

	protected PlayGameService playGameService;

	public PlayGameServicesApplication() {
		// Built in the constructor, so subclasses can hand it to the game in onCreate before
		// calling super.
		playGameService = new PlayGameService(this);
	}

	/** Called when we are started; forwards the start to the game service. */
	protected void onStart() {
		playGameService.onStart(this);
		super.onStart();
	}

	/** Called when we are stopped; forwards the stop to the game service. */
	@Override
	protected void onStop() {
		playGameService.onStop();
		super.onStop();
	}

	@Override
	protected void onActivityResult(int request, int response, Intent data) {
		// Every activity result goes to the game helper.
		playGameService.onActivityResult(request, response, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs after the Android onCreate has finished.
		playGameService.setup();

	}
}
