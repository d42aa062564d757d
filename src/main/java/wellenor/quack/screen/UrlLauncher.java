package wellenor.quack.screen;

/**
 * Opens a URL from the game, for example from a button that links to a help or tutorial page.
 */
public interface UrlLauncher {

    /**
     * How the URL gets opened is left to each platform's implementation.
     */
    public void openUrl(String url);
}
