/*
 * Runs a Microphone against a fake recorder for 50 reads and checks that its reported average
 * volume matches the mean of the last block read.
 */
package wellenor.shorts.game.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import wellenor.shorts.game.minigames.FakeAudioRecorder;

public class MicrophoneTest {
    /**
     * 44100 / 50 = 882 samples, which must match the size of each read for the comparison at the
     * end to hold.
     */
    private static final int SAMPLES_PER_TICK = 44100 / 50;

    @Test
    public void averageVolumeFollowsTheSamplesItReads() throws Exception {
        final short[] lastRead = new short[SAMPLES_PER_TICK];
        // A one-element array, so the recorder's anonymous class can reach the microphone that is
        // assigned after it is created.
        final Microphone[] microphone = new Microphone[1];
        microphone[0] = new Microphone(new FakeAudioRecorder() {
            private int reads;

            @Override
            public void read(short[] samples, int offset, int numSamples) {
                super.read(samples, offset, numSamples);
                System.arraycopy(samples, offset, lastRead, 0, numSamples);
                // Stops sampling on the 50th read, which ends the microphone's thread.
                if (++reads == 50) {
                    microphone[0].stopSampling();
                }
            }
        });
        microphone[0].start();
        // Waits at most 5 s for that thread to finish.
        microphone[0].join(5000);

        long sum = 0;
        for (short sample : lastRead) {
            sum += sample;
        }
        assertTrue(sum > 0);
        // Long division: a block summing to 882000 must report 1000.
        assertEquals(sum / SAMPLES_PER_TICK, microphone[0].getAverageVolume());
    }
}
