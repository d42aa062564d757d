/*
 * Main menu with a logo, a large Play button and three smaller buttons for achievements, high
 * scores and signing in or out. The four commands are passed to the base menu in order, and
 * setButtonBounds lays out each button by that index. Each frame, update checks the game service's
 * sign-in state and finds buttons by their label text. It flips the sign-in label and turns the
 * two score buttons on or off. addExtraItems reads an icon texture from the asset manager, and
 * getAssetDescriptors adds that texture so it is loaded first.
 */
package wellenor.shorts.game.screen;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import wellenor.quack.AdController;
import wellenor.quack.GameService;
import wellenor.quack.screen.ScreenNavigation;
import wellenor.quack.screen.UrlLauncher;
import wellenor.quack.screen.menu.MenuButton;
import wellenor.quack.screen.menu.MenuCommand;
import wellenor.quack.screen.menu.MenuScreen;
import wellenor.shorts.common.AssetDescriptors;
import wellenor.shorts.common.SpinCycleButtonStyle;

public class MainMenuScreen extends MenuScreen {
	private GameService gameService;
	private UrlLauncher urlLauncher;
	
	public MainMenuScreen(final AssetManager mgr, final ScreenNavigation navigation,
	        final GameService gameService, final AdController adController,
	        final UrlLauncher urlLauncher) {
	    // The screen is 800 by 480. The command order here sets the index that setButtonBounds
	    // receives: Play is 0, Achievements 1, High Scores 2 and Sign in 3.
	    super(mgr, 800, 480, "textures/manymini-logo.png",
	            SpinCycleButtonStyle.get(),
				new MenuCommand("Play!") { public void execute() {
				    navigation.loadScreen(new SurvivalScreen(mgr, navigation, gameService, adController, urlLauncher));
				}},
				
				new MenuCommand("Achievements") { public void execute() {
			        gameService.showAchievements();
				}},
				
				new MenuCommand("High Scores") { public void execute() {
			        gameService.showHighScores();
				}},
				
				new MenuCommand("Sign in") { public void execute() {
				    // The same command signs in or out, depending on the state at the moment of
				    // the click. The label is fixed later by update.
				    if (gameService.isSignedIn()) {
				        gameService.signOut();
				    } else {
				        gameService.signIn();
				    }
				}}
				);
		
		this.gameService = gameService;
		this.urlLauncher = urlLauncher;
		this.bgColor = Color.BLUE;
	}

	/**
	 * Play takes the lower-left 400x300 block. The other three are stacked in the right half at
	 * height 90 each, with Achievements at y=10, High Scores at y=100 and Sign in at y=190.
	 */
	public void setButtonBounds(MenuButton b, int i) {
		switch (i) {
		case 0: // play button
			b.setBounds(0, 0, 400, 300);
			b.setColor(Color.YELLOW);
			break;
		case 1: // achievements button
		case 2: // high scores button
			b.setColor(Color.YELLOW);
			// For i=1 this gives y=10, and for i=2 it gives y=100.
			b.setBounds(400, 10 + (i-1)*90, 400, 90);
			// The score buttons start disabled when the player is not signed in. update enables
			// them again once sign-in succeeds.
			if (!gameService.isSignedIn() && i != 3) {
				b.setDisabled(true);
			}
			break;
		case 3: // sign in button
			if (gameService.isSignedIn()) {
				b.setText("Sign Out");
			}
			b.setBounds(400, 190, 400, 90);
			b.setStyle(SpinCycleButtonStyle.getSignInButton(manager));
			b.setColor(Color.valueOf("cc3732"));
			break;
		}
	}
	
	/**
	 * Buttons are matched by exact, case-sensitive label text, so renaming a command or the "Sign
	 * Out" text here would stop the sync. This runs each frame and brings the buttons back in line
	 * with the service's current sign-in state.
	 */
	public void update(float deltaTime) {
	    if (gameService.isSignedIn()) {
	        for (Actor a : getStage().getActors()) {
				if (a instanceof MenuButton) {
					MenuButton b = (MenuButton)a;
					String label = b.getText().toString();
					// Only the still-unswitched "Sign in" label is matched, so the text is set
					// once and not on every frame.
					if (label.equals("Sign in")) {
						b.setText("Sign Out");
					} else if (label.equals("High Scores")
					        || label.equals("Achievements")) {
						b.setDisabled(false);
					}
				}
			}
		} else {
			for (Actor a : getStage().getActors()) {
				if (a instanceof MenuButton) {
					MenuButton b = (MenuButton)a;
					String label = b.getText().toString();
					if (label.equals("Sign Out")) {
						b.setText("Sign in");
					} else if (label.equals("High Scores")
					        || label.equals("Achievements")) {
						b.setDisabled(true);
					}
				}
			}
		}
	}

	public void setLogoBounds(Image i){
		// The logo spans the full width, starting at y=320. At 240 high it reaches y=560, past the
		// 480-high screen.
		i.setBounds(0, 320, 800, 240);
	}
	
	public void addExtraItems(AssetManager mgr) {
		// The asset manager throws if this texture is not loaded. getAssetDescriptors below lists
		// it for that reason.
		Texture pgsTexture = mgr.get("textures/pgs-icon.png", Texture.class);
		Image pgsLogo = new Image(pgsTexture);
		pgsLogo.setBounds(568, 270, 64, 64);
		addActor(pgsLogo);
		
		final TextButton button = new TextButton(
		        "Music: How Ya Like Me Now Pt.2 by BLEO\nhttp://freemusicarchive.org/music/BLEO/",
		        SpinCycleButtonStyle.get().text(mgr));
		// The credit text is laid out as a wide button across most of the left side, just above
		// the Play block.
		button.setBounds(-18, 270, 600, 80);
		button.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                urlLauncher.openUrl("http://freemusicarchive.org/music/BLEO/");
                // The checked state is cleared after the link opens, so the button does not stay
                // shown as pressed.
                button.setChecked(false);
            }
        });
        addActor(button);
	}
	
	@Override
	public AssetDescriptor<?>[] getAssetDescriptors() {
	    return AssetDescriptors.aggregate(super.getAssetDescriptors(),
	            new AssetDescriptor[] {
	                new AssetDescriptor<Texture>("textures/pgs-icon.png", Texture.class),
	            });
	}
}
