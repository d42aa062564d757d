package wellenor.shorts.game.minigames;

import com.badlogic.gdx.audio.AudioRecorder;

/**
 * A fake AudioRecorder that produces a slowly rising sine wave instead of real input.
 */
public class FakeAudioRecorder implements AudioRecorder {
	/**
	 * Persists across reads, so the wave continues from call to call.
	 */
	private int count;
	
	@Override
	public void dispose() {
	}
	
	@Override
	public void read(short[] samples, int offset, int numSamples) {
		for (int i = offset; i < numSamples; i++) {
			count++;
			if (samples.length > i) {
				// count / 441 is integer division, so the phase only advances once every 441
				// samples; abs keeps samples within 0 to Short.MAX_VALUE.
				samples[i] = (short) Math.round(Math.abs(Math.sin(count / 441 / 22050f)) * Short.MAX_VALUE);
			}
		}
		
	}
}
