/*
 * Android entry point: passes the ad controller, the inherited Play Games service and a URL
 * launcher into SpinCycleGame, and keeps the screen on. It initializes the ad SDK only after the
 * base onCreate has set up the game service.
 */
package wellenor.shorts;

import android.os.Bundle;
import android.view.WindowManager;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class MainActivity extends PlayGameServicesApplication {
    @Override
    public void onCreate (Bundle savedInstanceState) {
    	MMAdController adController = new MMAdController(this);
    	
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        initialize(new SpinCycleGame(playGameService, adController, new AndroidUrlLauncher(this)), cfg);
        getWindow().addFlags(
 			   WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );
        
        super.onCreate(savedInstanceState);
        adController.init();
    }
    @Override
    public void onSignInFailed() {
    }

    @Override
    public void onSignInSucceeded() {
    }
}
