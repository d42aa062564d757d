/*
 * Runs a background thread that keeps reading microphone samples and publishes a non-negative
 * average as the volume other threads poll. The loop runs after start until stopSampling clears
 * the flag, and then the thread disposes the recorder itself.
 */
package wellenor.shorts.game.input;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.AudioRecorder;

public class Microphone extends Thread {
	private static final int	SAMPLES_PER_SECOND	= 44100;
	private static final int	TICKS_PER_SECOND	= 50;
	/**
	 * 44100 / 50 gives 882 samples per read.
	 */
	private static final int	SAMPLES_PER_TICK	= SAMPLES_PER_SECOND / TICKS_PER_SECOND;
	
	private AudioRecorder recorder;
	private volatile boolean sampling;
	private short averageVolume;
	
	public Microphone() {
		this(Gdx.audio.newAudioRecorder(SAMPLES_PER_SECOND, true));
	}
	
	public Microphone(final AudioRecorder recorder) {
		this.recorder = recorder;
	}
	
	@Override
	public void run() {
		sampling = true;
		final short[] samples = new short[SAMPLES_PER_SECOND];
		while (sampling) {
			recorder.read(samples, 0, SAMPLES_PER_TICK);
			int sum = 0;
			for (final short sample: samples) {
				sum += sample;
			}
			// Negative averages are clamped to zero, so the volume is never negative.
			averageVolume = (short) Math.max(0, (short) (sum / SAMPLES_PER_TICK));
		}
		recorder.dispose();
	}
	
	public short getAverageVolume() {
		return averageVolume;
	}
	
	public void stopSampling() {
		sampling = false;
	}
}
