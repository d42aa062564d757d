/*
 * Survival mode: each mini-game lasts 10 seconds and a win adds a point. A random game that
 * differs from the current one comes next, and the score sets its difficulty. Achievements unlock
 * as the score passes 10, 50 and 100. A loss fades in a black overlay and a GAME OVER label. It
 * then submits the score and moves to the ad screen. The score labels, overlay and label are
 * re-added in initWorld, because each game switch removes them from the stage.
 */
package wellenor.shorts.game.screen;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import wellenor.quack.AdController;
import wellenor.quack.GameService;
import wellenor.quack.screen.ScreenNavigation;
import wellenor.quack.screen.UrlLauncher;
import wellenor.shorts.Achievements;
import wellenor.shorts.Leaderboard;
import wellenor.shorts.game.minigames.Difficulty;
import wellenor.shorts.game.minigames.MiniGame;

public class SurvivalScreen extends MiniGameScreen {
    private Label gameOver, scoreCaption, scoreLabel;
    private Image gameOverlay;
    private int score;

    /**
     * This runs at the end of the game-over animation, so the score is submitted once, after the
     * final win count is known.
     */
    private final Runnable backToMainMenu = new Runnable() {
        public void run() {
            gameService.submitScore(Leaderboard.survival, score);
            gameService.unlockAchievement(Achievements.leaderboard);
            navigateToAdScreen();
        }
    };
    
    public SurvivalScreen(AssetManager mgr, ScreenNavigation navigation,
            GameService gameService, AdController adController, UrlLauncher urlLauncher) {
        super(mgr, navigation, gameService, adController, urlLauncher);
    }
    
    public void init() {
        // super.init already calls pickMiniGame once, while score is still 0, so the first game is
        // always EASY.
        super.init();
        gameService.unlockAchievement(Achievements.newPlayer);
        Label.LabelStyle style = new Label.LabelStyle(manager.get("fonts/dejavu-sans-10-blue.fnt",
                BitmapFont.class), Color.WHITE);
        // The caption is recoloured for each game, so it has a style of its own.
        scoreCaption = new Label("Score: ", new Label.LabelStyle(style));
        scoreCaption.setBounds(0, height - 35, 200, 60);
        // The text is centred vertically and each line is right-aligned.
        scoreCaption.setAlignment(Align.center, Align.right);
        
        scoreLabel = new Label("0", style);
        // The caption is right-aligned in x 0 to 200 and the number is left-aligned from x=100.
        // This makes them read as one line, "Score: 7".
        scoreLabel.setBounds(100, height - 35, 200, 60);
        scoreLabel.setAlignment(Align.center, Align.left);
        
        // A single black pixel stretched over the whole 800x480 screen acts as the fade-to-black
        // layer.
        Pixmap pix = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pix.setColor(Color.BLACK);
        pix.fill();
        Texture tex = new Texture(pix);
        pix.dispose();
        gameOverlay = new Image(tex);
        gameOverlay.setBounds(0, 0, 800, 480);
        // Both the overlay and the label start fully transparent, and handleLoss fades them in.
        // Touch is disabled on the overlay, so even at full opacity it does not block input to the
        // game underneath.
        gameOverlay.addAction(Actions.alpha(0));
        gameOverlay.setTouchable(Touchable.disabled);
        
        gameOver = new Label("GAME OVER", style);
        gameOver.setBounds(width / 2 - 100, height / 2, 200, 60);
        gameOver.setAlignment(Align.center, Align.center);
        gameOver.addAction(Actions.alpha(0));
    }

    protected MiniGame pickMiniGame() {
        // This draws an index from 0 to length-1. When the draw matches the current game, it draws
        // again until it gets a different game. The first pick has no current game, so any draw is
        // accepted.
        int rand = (int) Math.floor(Math.random() * getMiniGames().length);
        MiniGame cand = getMiniGames()[rand];
        if (cand == getCurrentGame()) {
            cand = pickMiniGame();
        } else {
            // With the seven games, scores 0 to 6 give EASY, 7 to 13 give MEDIUM and 14 to 20 give
            // HARD. At 21 the cycle starts again with EASY.
            switch ((score / getMiniGames().length) % 3) {
            case 0:
                cand.setDifficulty(Difficulty.EASY);
                break;
            case 1:
                cand.setDifficulty(Difficulty.MEDIUM);
                break;
            case 2:
                cand.setDifficulty(Difficulty.HARD);
                break;
            }
        }
        return cand;
    }
    
    @Override
    public void initWorld() {
        super.initWorld();
        // These are added after the game's own actors on every switch, so the score and the
        // game-over layer are mounted again each time.
        addActor(scoreCaption);
        addActor(scoreLabel);
        addActor(gameOverlay);
        addActor(gameOver);
        // This changes only the caption's private style copy, matching it to the new game's
        // timer-bar colour. The number and GAME OVER share the other style and stay white.
        scoreCaption.getStyle().fontColor = getCurrentGame().getColorScheme().getProgress();
    }

    protected void handleLoss() {
        // The overlay fades in over 1 second. The label fades in over 1 second, holds for 2
        // seconds, and then fades out over 1 second. Because of Actions.after, backToMainMenu runs
        // only once the label's other actions have finished, about 4 seconds in.
        gameOverlay.addAction(Actions.fadeIn(1));
        gameOver.addAction(Actions.sequence(Actions.fadeIn(1), Actions.delay(2),
                Actions.after(Actions.sequence(Actions.fadeOut(1), Actions.run(backToMainMenu)))));
    }

    protected void handleWin() {
        // The achievement checks use "greater than", so the 11th, 51st and 101st wins are the
        // first to unlock each one. Every later win asks for the unlock again.
        score++;
        if (score > 10) {
            gameService.unlockAchievement(Achievements.justGettingStarted);
        }
        if (score > 50) {
            gameService.unlockAchievement(Achievements.oneMoreGo);
        }
        if (score > 100) {
            gameService.unlockAchievement(Achievements.survivor);
        }
        
        scoreLabel.setText(Integer.toString(score));
        // The label is updated before the switch. The switch then picks the next game's difficulty
        // from the score that was just raised.
        switchGame();
    }

    protected float getMiniGameLength() {
        return 10;
    }

}
