package wellenor.quack.screen;

/**
 * Navigates from the current screen to another Screen2D.
 */
public interface ScreenNavigation {

    /**
     * Implementations may route through a loading screen first, as DuxGame does.
     */
    public void loadScreen(Screen2D screen);

}
