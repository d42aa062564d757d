/*
 * Shows full-screen ads through the MMSDK library. init initializes the SDK with the stored
 * activity. Each interstitialAd call builds a fresh interstitial with a new request and a fixed
 * placement ID, then shows it at once if an ad is ready, or starts a fetch if not.
 */
package wellenor.shorts;

import android.app.Activity;

import com.badlogic.gdx.Gdx;
import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;
import com.millennialmedia.android.RequestListener;

import wellenor.quack.AdController;

public class MMAdController implements AdController {

	private Activity activity;

	public MMAdController(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void init() {
		MMSDK.initialize(this.activity);
	}

	@Override
	public void interstitialAd() {
		final MMInterstitial interstitial = new MMInterstitial(this.activity);
		interstitial.setMMRequest(new MMRequest());
		interstitial.setApid("YOUR_MM_APID");
		// The availability check and the display or fetch run on the Android UI thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(interstitial.isAdAvailable()){
					interstitial.display();
				}
				else{
					interstitial.fetch();
				}
			}
		});
		// When a fetch request completes, this listener displays the ad.
		interstitial.setListener(new RequestListener.RequestListenerImpl() {
			@Override
			public void requestCompleted(MMAd mmAd) {
				Gdx.app.log("MMAdController", "Request completed. Displaying ad...");
				interstitial.display();
			}
		});
	}
}
