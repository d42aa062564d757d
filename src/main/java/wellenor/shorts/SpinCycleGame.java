/*
 * Sets up the game on top of DuxGame. The constructor fills in the inherited loading image,
 * loading bar color and logo file name. init then starts looping background music before loading
 * the main menu screen with the shared manager and platform services.
 */
package wellenor.shorts;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;

import wellenor.quack.AdController;
import wellenor.quack.DuxGame;
import wellenor.quack.GameService;
import wellenor.quack.screen.UrlLauncher;
import wellenor.shorts.game.screen.MainMenuScreen;

public class SpinCycleGame extends DuxGame {
	private Music music;

	public SpinCycleGame(GameService gameService, AdController adController, UrlLauncher urlLauncher){
		super(gameService, adController, urlLauncher);
		this.loadingImageFileName = "textures/loading.png";
		this.loadingBarColor = Color.RED;
		this.logoFileName = "textures/duxgameslogo.png";
	}
	
	public void init(){
		music = Gdx.audio.newMusic(Gdx.files.internal("music/how-ya-like-me-now-BLEO.mp3"));
		music.setLooping(true);
		music.play();
		loadScreen(new MainMenuScreen(manager, this, gameService, adController, urlLauncher));
	}
}
