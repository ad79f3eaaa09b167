/*
 * Default recorder factory for AudioRecorder; each invoke builds a new AndroidRecorder, and with
 * it a new AudioRecord, from the stored sample rate and buffer size.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultRecorderFactory extends Lambda implements Function0 {
    public final int sampleRate;
    public final int bufferSize;

    public DefaultRecorderFactory(int sampleRate, int bufferSize) {
        super(0);
        this.sampleRate = sampleRate;
        this.bufferSize = bufferSize;
    }

    @Override
    public final AudioRecorder.AndroidRecorder invoke() {
        return new AudioRecorder.AndroidRecorder(this.sampleRate, this.bufferSize);
    }
}
