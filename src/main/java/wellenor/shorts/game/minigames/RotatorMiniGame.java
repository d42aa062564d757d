/*
 * Shared base for spinning games, in which subclasses supply a Spinner and its assets through
 * abstract hooks that init, initWorld and update call around their own work. On every 30th frame
 * it samples the spinner's current speed, stores the sample, and shows the integer average of all
 * samples in a label. isWon parses that label text and compares it with a threshold that depends
 * on difficulty. init must run before initWorld, because initWorld adds the labels that init
 * creates. hide empties the samples so that the next round averages from scratch.
 */
package wellenor.shorts.game.minigames;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import wellenor.shorts.common.AssetDescriptors;
import wellenor.shorts.game.component.Spinner;

import java.util.ArrayList;

/**
 * This is the base class for all mini-games that involve spinning a wheel
 * of some sort.  It's partially implemented using the template method
 * pattern because some of the game implementation needs to be customized.
 */
public abstract class RotatorMiniGame extends MiniGame {
    private Label speedCaption;
    private Label speedLabel;
    private Label targetSpeedCaption;
    /**
     * Speed samples for the current round; the list only grows until hide clears it.
     */
    protected ArrayList<Integer> speedValues = new ArrayList<Integer>();

    public RotatorMiniGame(AssetManager manager, Vector2 gravity,
                           String oneWordInstructions) {
        super(manager, gravity, oneWordInstructions);
    }

    @Override
    public void init(AssetManager manager) {
        // The subclass builds its spinner first, so getRotator has something to return when
        // initWorld runs.
        initRotator(manager);

        // The font has to be loaded already, which is why getAssetDescriptors lists it.
        Label.LabelStyle labelStyle = new Label.LabelStyle(
                manager.get("fonts/dejavu-sans-10-blue.fnt", BitmapFont.class),
                getColorScheme().getForeground());

        speedCaption = new Label("Speed", labelStyle);
        speedCaption.setBounds(550f, 440f, 200f, 60f);
        speedCaption.setAlignment(Align.center, Align.right);

        speedLabel = new Label("0", labelStyle);
        speedLabel.setBounds(625f, 440f, 200f, 60f);
        speedLabel.setAlignment(Align.center, Align.left);

        targetSpeedCaption = new Label("Target > 0", labelStyle);
        targetSpeedCaption.setBounds(450f, 400f, 400f, 60f);
        targetSpeedCaption.setAlignment(Align.center, Align.left);
    }

    @Override
    public void initWorld(World world) {
        addActor(getRotator());
        addActor(speedCaption);
        addActor(speedLabel);
        addActor(targetSpeedCaption);

        // Replaces the placeholder "Target > 0" with the actual threshold for the current
        // difficulty.
        targetSpeedCaption.setText("Target > " + getWinThreshold());

        initWorldOnRotator(world);
    }

    @Override
    public void update(float delta, int frameCount) {
        // Samples on frames 0, 30, 60 and so on; a sample is added just before the average is
        // computed, so the list is never empty at that point.
        if (frameCount%30 == 0) {
            speedValues.add(getRotator().getCurrentSpeed());
            speedLabel.setText(calcAverageSpeed());
        }

        updateRotator(delta, frameCount);
    }

    /**
     * Integer division drops the fraction: samples 10 and 11 give 21/2 = 10, and samples 10, 11
     * and 12 give 33/3 = 11. With no samples this would divide by zero.
     */
    private String calcAverageSpeed() {
        int total = 0;
        for (Integer i : speedValues) {
            total += i;
        }
        return Integer.toString(total/speedValues.size());
    }

    @Override
    public AssetDescriptor<?>[] getAssetDescriptors() {
        return AssetDescriptors.aggregate(
                new AssetDescriptor[]{
                        new AssetDescriptor<BitmapFont>(
                                "fonts/dejavu-sans-10-blue.fnt",
                                BitmapFont.class)
                },
                getRotatorAssets());
    }

    @Override
    public void hide() {
        // Clearing the samples resets the average for the next round, and the two speed labels are
        // detached from the stage.
        speedValues.clear();
        speedCaption.remove();
        speedLabel.remove();
    }

    @Override
    public boolean isWon() {
        // The win check reads the displayed average, so it changes only when a new sample is
        // taken, and before the first sample it reads "0".
        return Integer.parseInt(speedLabel.getText().toString())
                >= getWinThreshold();
    }

    /**
     * EASY needs an average of 10, MEDIUM 12 and HARD 15; any other difficulty falls through to
     * 10.
     */
    private int getWinThreshold() {
        int threshold;
        switch (difficulty) {
            case MEDIUM:
                threshold = 12;
                break;
            case HARD:
                threshold = 15;
                break;
            case EASY:
            default:
                threshold = 10;
        }
        return threshold;
    }

    /**
     * Template hooks that the subclass implements: the spinner to measure, its extra assets, and
     * its share of init, initWorld and update.
     */
    public abstract Spinner getRotator();
    public abstract AssetDescriptor<?>[] getRotatorAssets();
    public abstract void initRotator(AssetManager manager);
    public abstract void initWorldOnRotator(World world);
    public abstract void updateRotator(float delta, int frameCount);
}
