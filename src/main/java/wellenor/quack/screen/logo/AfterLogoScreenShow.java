/*
 * Callback run once the logo screen's fade sequence has finished.
 */
package wellenor.quack.screen.logo;

public interface AfterLogoScreenShow {
	public void apply();
}
