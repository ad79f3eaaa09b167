/*
 * Captures 16 kHz mono 16-bit microphone audio on an IO coroutine and passes it to a callback as
 * little-endian byte chunks, each with its peak amplitude. startRecording cancels any earlier job,
 * and the new job joins that job before opening a fresh AudioSource. stop only cancels the current
 * job. The default source wraps AudioRecord and enables echo cancellation and noise suppression
 * when the device offers them.
 */
package unnamed

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.NoiseSuppressor
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class AndroidAudioRecorder(private val context: Context, private val handleFactory: () -> AudioSource = { RecorderDevice() }) : AudioRecorder2 {
    private var recordingJob: Job? = null
    companion object
    // read returns the number of samples read; the recording loop treats 0 as no data yet and a
    // negative value as failure.
    interface AudioSource { fun start(); fun release(); fun read(buffer: ShortArray): Int }
    class RecorderDevice : AudioSource {
        /**
         * The buffer is the platform minimum but at least 32000 bytes, which is one second of 16
         * kHz 16-bit mono audio (16000 × 2).
         */
        private val audioRecord = AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT).coerceAtLeast(32000))
        /**
         * Both effects attach to this record's audio session and are null when the device does not
         * support them.
         */
        private val echoCanceler = if (AcousticEchoCanceler.isAvailable()) AcousticEchoCanceler.create(audioRecord.audioSessionId) else null
        private val noiseSuppressor = if (NoiseSuppressor.isAvailable()) NoiseSuppressor.create(audioRecord.audioSessionId) else null
        /**
         * Fails fast if construction left AudioRecord uninitialised. A failure to enable AEC or NS
         * is only logged, and capture still starts.
         */
        override fun start() { if (audioRecord.state != AudioRecord.STATE_INITIALIZED) error("AudioRecord init failed (mic busy?)"); try { echoCanceler?.apply { setEnabled(true); AppLogger.debug("AndroidAudioRecorder", "AEC enabled on session ${audioRecord.audioSessionId}") }; noiseSuppressor?.apply { setEnabled(true); AppLogger.debug("AndroidAudioRecorder", "NS enabled on session ${audioRecord.audioSessionId}") } } catch (e: Exception) { AppLogger.error("AndroidAudioRecorder", "Failed to enable AEC/NS: ${e.message}") }; audioRecord.startRecording(); AppLogger.debug("AndroidAudioRecorder", "AudioRecord started, state=${audioRecord.recordingState}") }
        override fun read(buffer: ShortArray) = audioRecord.read(buffer, 0, buffer.size)
        /**
         * Each step is wrapped separately so that one failing release does not skip the others;
         * stop is attempted only while recording.
         */
        override fun release() { runCatching { if (audioRecord.recordingState == AudioRecord.RECORDSTATE_RECORDING) audioRecord.stop() }; runCatching { echoCanceler?.release() }; runCatching { noiseSuppressor?.release() }; runCatching { audioRecord.release() } }
    }
    // Each read of up to 1600 samples (0.1 s) becomes read*2 bytes, low byte first. For negative
    // samples the amplitude uses -(s+1), so -32768 gives 32767. Zero reads are logged when the
    // running count is a multiple of ten. A negative read throws an error, which is logged, and
    // the source is released in finally.
    override fun startRecording(scope: CoroutineScope, onChunk: (ByteArray, Int) -> Unit): Job {
        val previousJob = recordingJob
        // Cancelling only requests a stop; the new job joins previousJob before creating its
        // source, so the old device is released before the new one opens.
        previousJob?.cancel()
        // Reads until cancelled; yield() throws CancellationException once the job is cancelled
        recordingJob = scope.launch(Dispatchers.IO) { previousJob?.join(); val recorder = handleFactory(); val buffer = ShortArray(1600); var chunkCount = 0; try { recorder.start(); while (true) { yield(); val read = recorder.read(buffer); if (read > 0) { val bytes = ByteArray(read * 2); var maxAmplitude = 0; repeat(read) { i -> val s = buffer[i].toInt(); bytes[i * 2] = (s and 0xff).toByte(); bytes[i * 2 + 1] = (s shr 8 and 0xff).toByte(); val absS = if (s < 0) -(s + 1) else s; if (absS > maxAmplitude) maxAmplitude = absS }; onChunk(bytes, maxAmplitude); chunkCount++ } else if (read < 0) { error("AudioRecord read failed: $read") } else { if (chunkCount % 10 == 0) AppLogger.debug("AndroidAudioRecorder", "AudioRecord read=$read"); chunkCount++ } } } catch (e: CancellationException) { AppLogger.debug("AndroidAudioRecorder", "Recording cancelled") } catch (e: Exception) { AppLogger.error("AndroidAudioRecorder", "Recording error: ${e.message}") } finally { recorder.release() } }
        return recordingJob!!
    }
    // The loop sees the cancellation at its next yield() and then releases the source in finally;
    // stop does not wait for that to happen.
    override fun stop() { recordingJob?.cancel(); recordingJob = null }
}
