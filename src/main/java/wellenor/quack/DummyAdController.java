package wellenor.quack;

import com.badlogic.gdx.Gdx;

/**
 * Just a dummy place holder implementation of an AdController, it only logs the calls.
 */
public class DummyAdController implements AdController {

    @Override
    public void init() {
        log("Initialising DummyAdController");
    }

    @Override
    public void interstitialAd() {
        log("Displaying InterstitialAd");
    }

    private void log(String message) {
        // All calls log under the DummyAdController tag, so they are easy to filter in the log.
        Gdx.app.log("DummyAdController", message);
    }

}
