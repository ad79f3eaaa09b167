/*
 * Captures audio into a raw file, by default from the microphone as mono 16-bit PCM. Each record
 * call asks the factory for a fresh Recorder, starts it, opens the output stream, then loops
 * reading into one reusable buffer and appending what was read until the caller's predicate or the
 * time limit ends it. The Recorder interface keeps the loop apart from the platform AudioRecord,
 * which AndroidRecorder wraps and owns. On both the normal and the failing path the stream is
 * closed and the recorder released, with close errors swallowed.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class AudioRecorder {
    /**
     * Requested read buffer size in bytes; record enlarges the buffer to at least sampleRate * 2
     * bytes.
     */
    public final int bufferSize;
    /**
     * Invoked once per record call; that same call releases the Recorder it returns.
     */
    public final Function0 recorderFactory;
    public final int sampleRate;

    /**
     * Recorder over one AudioRecord, which it owns and frees in release.
     */
    public static final class AndroidRecorder implements Recorder {
        public final AudioRecord recorder;

        // Microphone source, mono, 16-bit PCM.
        public AndroidRecorder(int sampleRate, int bufferSize) {
            this(new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize));
        }

        /**
         * Stops first only while recording, then releases; each step's exception is caught and
         * dropped, so a failing stop still lets release run.
         */
        @Override
        public void release() {
            try {
                if (this.recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    this.recorder.stop();
                }
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
            try {
                this.recorder.release();
            } catch (Throwable th2) {
                ResultKt.createFailure(th2);
            }
        }

        /**
         * Returns AudioRecord's count, which may be zero or a negative error code; record skips
         * non-positive values.
         */
        @Override
        public int read(byte[] buf) {
            Intrinsics.checkNotNullParameter(buf, "buf");
            return this.recorder.read(buf, 0, buf.length);
        }

        /**
         * Throws before startRecording when the AudioRecord failed to initialize; record then
         * releases it on its failure path.
         */
        @Override
        public void start() {
            if (this.recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new IllegalStateException("AudioRecord init failed (mic busy?)");
            }
            this.recorder.startRecording();
        }

        public AndroidRecorder(AudioRecord recorder) {
            Intrinsics.checkNotNullParameter(recorder, "recorder");
            this.recorder = recorder;
        }
    }

    public AudioRecorder(int sampleRate, int bufferSize, Function0 recorderFactory) {
        Intrinsics.checkNotNullParameter(recorderFactory, "recorderFactory");
        this.sampleRate = sampleRate;
        this.bufferSize = bufferSize;
        this.recorderFactory = recorderFactory;
    }

    // Writes raw audio to outFile until shouldContinue turns false or maxSeconds pass;
    // onSecondTick gets the elapsed whole seconds. Returns the number of bytes written.
    public final long record(File outFile, Function0 shouldContinue, long maxSeconds, Function1 onSecondTick) throws IOException {
        Intrinsics.checkNotNullParameter(outFile, "outFile");
        Intrinsics.checkNotNullParameter(shouldContinue, "shouldContinue");
        Intrinsics.checkNotNullParameter(onSecondTick, "onSecondTick");
        // The result of mkdirs is ignored; a directory that could not be made shows up as an
        // exception when the stream opens.
        File parentFile = outFile.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        Recorder recorder = null;
        FileOutputStream fileOutputStream = null;
        long size = 0;
        try {
            // The recorder is started before the file is opened, so a start failure leaves no file
            // opened by this call.
            recorder = (Recorder) this.recorderFactory.invoke();
            recorder.start();
            fileOutputStream = new FileOutputStream(outFile);
            // Holds at least one second of mono 16-bit audio: at 16000 Hz with bufferSize 4096 it
            // is max(4096, 32000) = 32000 bytes.
            byte[] buffer = new byte[RangesKt.coerceAtLeast(this.bufferSize, this.sampleRate * 2)];
            long startedAt = System.currentTimeMillis();
            // With maxSeconds 0 or less the time check fails at once, leaving an empty file and
            // returning 0.
            long maxMs = 1000 * maxSeconds;
            // Both conditions are tested only between reads, so a stop request waits for the
            // current blocking read to return.
            while (((Boolean) shouldContinue.invoke()) && System.currentTimeMillis() - startedAt < maxMs) {
                int read = recorder.read(buffer);
                // Zero or negative results write nothing and the loop goes on.
                if (read > 0) {
                    fileOutputStream.write(buffer, 0, read);
                    size += (long) read;
                }
                // Fires after every read, so the same second may be reported more than once.
                onSecondTick.invoke((int) ((System.currentTimeMillis() - startedAt) / 1000));
            }
        } catch (Throwable th2) {
            try {
                Unit closed;
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                    closed = Unit.INSTANCE;
                } else {
                    closed = null;
                }
            } catch (Throwable th3) {
                ResultKt.createFailure(th3);
            }
            if (recorder != null) {
                recorder.release();
            }
            throw th2;
        }
        // Normal exit runs the same cleanup, then returns the byte total.
        try {
            fileOutputStream.close();
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        recorder.release();
        return size;
    }

    /**
     * A set bit 8 in mask means onSecondTick was omitted, and IgnoreSecondTick takes its place.
     */
    public static long record$default(AudioRecorder audioRecorder, File outFile, Function0 shouldContinue, long maxSeconds, Function1 onSecondTick, int mask, Object marker) throws IOException {
        if ((mask & 8) != 0) {
            onSecondTick = IgnoreSecondTick.INSTANCE;
        }
        return audioRecorder.record(outFile, shouldContinue, maxSeconds, onSecondTick);
    }

    /**
     * Contract used by record: start once, read repeatedly into its buffer, release at the end.
     */
    public interface Recorder {
        void release();

        int read(byte[] buf);

        void start();
    }

    /**
     * A set bit 4 in mask swaps in DefaultRecorderFactory with the same sample rate and buffer
     * size.
     */
    public AudioRecorder(int sampleRate, int bufferSize, Function0 recorderFactory, int mask, DefaultConstructorMarker marker) {
        this(sampleRate, bufferSize, (mask & 4) != 0 ? new DefaultRecorderFactory(sampleRate, bufferSize) : recorderFactory);
    }
}
