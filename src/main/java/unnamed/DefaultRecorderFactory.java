package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultRecorderFactory extends Lambda implements Function0 {
    public final int sampleRate;
    public final int bufferSize;

    public DefaultRecorderFactory(int i, int i2) {
        super(0);
        this.sampleRate = i;
        this.bufferSize = i2;
    }

    @Override
    public final AudioRecorder.AndroidRecorder invoke() {
        return new AudioRecorder.AndroidRecorder(this.sampleRate, this.bufferSize);
    }
}
