package wellenor.quack;

/**
 * Interface to implement to display ads.
 */
public interface AdController {

    /**
     * Initialize the ad controller.
     */
    public void init();

    /**
     * Display an interstitial ad.
     */
    public void interstitialAd();

}
