/*
 * Building a host creates the activity and its surface and adds the host to a static list.
 * finishAll later empties that list, so every test class that makes hosts calls it after each
 * test. Time moves only through frame; until, seconds, tap and the atMainMenu starters all come
 * down to frames. Private AndroidGraphics state is reached by reflection. lastFrameTime fixes each
 * frame's delta, and the pause and destroy flags drive the helper GL thread used for lifecycle
 * steps.
 */
package wellenor.shorts;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import renderer.GLES20Driver;
import wellenor.quack.screen.Screen2D;
import wellenor.quack.screen.loading.LoadingScreen;
import wellenor.shorts.game.screen.MainMenuScreen;

/**
 * Does the host's part that Robolectric lacks: it starts MainActivity, calls the renderer's surface
 * callbacks at 800 x 480 and draws frames at a fixed 1/60 s step, running the main looper's queue
 * after each. Taps, drags and tilts reach the game through the Android view and sensors.
 */
public class GameHost {
    /**
     * Each frame stands for 1/60 s, so seconds(1.5f) draws 90 frames and a 10 s limit allows 600.
     */
    public static final int FPS = 60;
    /**
     * Static, so it is shared by every host made in the JVM; finishAll tears each one down and
     * clears the list.
     */
    private static final List<GameHost> RUNNING = new ArrayList<GameHost>();

    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    private final AndroidGraphics graphics;
    /**
     * The same GL object is handed to every renderer callback, both from frame and from the helper
     * GL thread.
     */
    private final GL10 gl = GLES20Driver.surfaceGL();
    /**
     * Set before every draw so that libGDX measures a fixed step instead of real elapsed time.
     */
    private final Field lastFrameTime;
    private final SensorManager sensors;
    private final Sensor accelerometer;
    private final Sensor compass;

    public GameHost() throws Exception {
        // Every media source reports a 60000 ms duration and no preparation delay, so players made
        // during startup can prepare and loop without real audio files; it is set before the
        // activity is built.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Both sensors exist before setup() creates the activity, so tilt() can later send events
        // for them.
        accelerometer = sensor(Sensor.TYPE_ACCELEROMETER);
        compass = sensor(Sensor.TYPE_MAGNETIC_FIELD);
        // setup() drives the activity through create, start and resume before the surface
        // callbacks below are made.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
        // The handle is resolved once here and reused by every frame() call.
        lastFrameTime = AndroidGraphics.class.getDeclaredField("lastFrameTime");
        lastFrameTime.setAccessible(true);
        // Created, then sized to 800 x 480; touch() flips y against that same 480 height.
        graphics.onSurfaceCreated(gl, null);
        graphics.onSurfaceChanged(gl, 800, 480);
        // Added only after everything above succeeds, so a host whose construction threw is never
        // torn down by finishAll.
        RUNNING.add(this);
    }

    /** Reads a field that the program keeps to itself, declared in the object's class or above. */
    public static Object field(Object object, String name) {
        // Searches from the runtime class upward and returns the first declaration found, so a
        // subclass field hides a superclass field of the same name. A name that is declared
        // nowhere ends in IllegalArgumentException.
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // declared further up
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }

    public PlayGameService gameService() {
        return activity.playGameService;
    }

    public Screen screen() {
        // Null until the activity has an application listener; any listener that exists is assumed
        // to be a SpinCycleGame.
        return activity.getApplicationListener() == null ? null
                : ((SpinCycleGame) activity.getApplicationListener()).getScreen();
    }

    public Stage stage() {
        // Only valid while the current screen is a Screen2D; otherwise the cast fails.
        return ((Screen2D) screen()).getStage();
    }

    /** The button on the current screen that reads text, or null. */
    public TextButton button(String text) {
        // Only the stage's top-level actors are checked, and the text must match exactly,
        // including any line breaks; the first match wins.
        for (Actor actor : stage().getActors()) {
            if (actor instanceof TextButton && ((TextButton) actor).getText().toString().equals(text)) {
                return (TextButton) actor;
            }
        }
        return null;
    }

    /** Starts the game and draws frames until the main menu shows. */
    public static GameHost atMainMenu() throws Exception {
        GameHost host = new GameHost();
        // Checks the screen before each frame, for up to 600 frames.
        if (!host.until(() -> host.screen() instanceof MainMenuScreen, 10)) {
            throw new AssertionError("no main menu");
        }
        // One more frame after the switch, so the menu has been drawn at least once before a test
        // inspects it.
        host.frame();
        return host;
    }

    /** Starts the game, draws frames until the main menu shows and signs in with its button. */
    public static GameHost signedInAtMainMenu() throws Exception {
        GameHost host = atMainMenu();
        // tap already ends with a frame; the extra frame gives the menu another pass after the
        // sign-in.
        host.tap(host.button("Sign in"));
        host.frame();
        return host;
    }

    /** The achievements that the games service's achievements view shows. */
    public List<String> achievements() {
        // Asking for the view makes the activity start an intent; reading it also removes it from
        // the shadow's queue of started activities.
        gameService().showAchievements();
        return Arrays.asList(shadowOf(activity).getNextStartedActivity().getStringArrayExtra("achievements"));
    }

    public void frame() throws Exception {
        // Only loading-screen frames spend real time, 2 ms each; all other frames run without
        // waiting.
        if (screen() instanceof LoadingScreen) {
            Thread.sleep(2);
        }
        // Backdates the last frame by 1_000_000_000 / 60 = 16,666,666 ns, so libGDX computes a
        // delta of about 1/60 s however long the test really took.
        lastFrameTime.setLong(graphics, System.nanoTime() - 1_000_000_000L / FPS);
        graphics.onDrawFrame(gl);
        // Then runs main-looper tasks due within 1000 / 60 = 16 ms (integer division) of simulated
        // time, so Android-side posts made during the frame take effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000 / FPS));
    }

    public void seconds(float seconds) throws Exception {
        // The count rounds up when seconds * 60 isn't whole: 0.01 s gives 0.6, so one frame is
        // still drawn.
        for (int i = 0; i < seconds * FPS; i++) {
            frame();
        }
    }

    /** Draws frames until the condition holds, for at most the given seconds; returns whether it held. */
    public boolean until(BooleanSupplier condition, float seconds) throws Exception {
        // The condition is checked before each frame, so a condition that already holds draws
        // nothing. The final check after the loop catches a condition that the last frame made
        // true.
        for (int i = 0; i < seconds * FPS && !condition.getAsBoolean(); i++) {
            frame();
        }
        return condition.getAsBoolean();
    }

    /** Pauses the activity; as the GL thread would, a frame answers libGDX's wait for the pause. */
    public void pause() throws Exception {
        // The pause itself runs on the calling thread while the helper thread supplies frames.
        withGLThread(controller::pause);
    }

    /** Ends every game started in this test, as a device does when their activities finish. */
    public static void finishAll() throws Exception {
        // Each activity is finished first, then walked through pause, stop and destroy with a GL
        // thread standing by.
        for (GameHost host : RUNNING) {
            host.activity.finish();
            host.withGLThread(() -> host.controller.pause().stop().destroy());
        }
        // Emptied so the next test starts with no hosts.
        RUNNING.clear();
    }

    /** Runs a lifecycle step while a GL thread answers libGDX's waits for pause and destroy. */
    private void withGLThread(Runnable step) throws Exception {
        // The helper thread polls these two private flags every 1 ms and draws a frame only while
        // one of them is set. Between lifecycle steps it stays idle.
        Field pause = AndroidGraphics.class.getDeclaredField("pause");
        Field destroy = AndroidGraphics.class.getDeclaredField("destroy");
        pause.setAccessible(true);
        destroy.setAccessible(true);
        AtomicBoolean done = new AtomicBoolean();
        Thread glThread = new Thread(() -> {
            try {
                while (!done.get()) {
                    if (pause.getBoolean(graphics) || destroy.getBoolean(graphics)) {
                        graphics.onDrawFrame(gl);
                    }
                    Thread.sleep(1);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        glThread.start();
        // Runs on the calling thread and returns only once libGDX's waits have been answered by
        // the helper's frames.
        step.run();
        // done is set only after the step returns, and join makes sure the helper thread has ended
        // before this method does.
        done.set(true);
        glThread.join();
    }

    /** Sends a touch at stage coordinates (y up), as the screen reports it (y down). */
    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Flips y against the 480-pixel surface: stage y 100 becomes view y 380. Nothing here
        // draws a frame, which is why tap() ends with one and drags call frame() themselves.
        graphics.getView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 480 - y, 0));
    }

    public void tap(Actor actor) throws Exception {
        // Aims at the actor's centre in its parent's coordinates, which equal stage coordinates
        // only for top-level actors. An actor at (100, 50) sized 200 x 60 is tapped at (200, 80).
        tap(actor.getX() + actor.getWidth() / 2, actor.getY() + actor.getHeight() / 2);
    }

    public void tap(float x, float y) throws Exception {
        // Down and up both arrive before the next frame, so the game sees them together.
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    private Sensor sensor(int type) {
        // Uses the device default when one exists; otherwise it registers a shadow sensor, so
        // later lookups by type find it.
        Sensor sensor = sensors.getDefaultSensor(type);
        if (sensor == null) {
            sensor = ShadowSensor.newInstance(type);
            shadowOf(sensors).addSensor(sensor);
        }
        return sensor;
    }

    /** Holds the device tilted: sensor events whose accelerometer and compass give this pitch. */
    public void tilt(float degrees) {
        // Gravity is split between y and z by the pitch: 30 degrees gives y = -9.81 * 0.5 = -4.905
        // and z = 9.81 * 0.866 ≈ 8.50, while 0 degrees puts all 9.81 on z.
        double r = Math.toRadians(degrees);
        float[] gravity = {0, (float) (-9.81 * Math.sin(r)), (float) (9.81 * Math.cos(r))};
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, gravity).build(), accelerometer);
        // A fixed magnetic reading is sent after every accelerometer event, so listeners that
        // combine the two readings always have both.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(compass, new float[] {0, 40, -20}).build(), compass);
    }
}
