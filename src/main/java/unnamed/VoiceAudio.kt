package unnamed

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger

/** Where the call's synthesized speech plays: 16-bit mono PCM at [sampleRate] (the synthesizer sends 24 kHz), as [usage]. */
data class AudioOutputConfig(
    val sampleRate: Int = 24000,
    val usage: Int = AudioAttributes.USAGE_VOICE_COMMUNICATION,
)

/** Playback choice of the call: write each chunk to the track at once instead of through the player's queue. */
object AudioPlaybackPrefs {
    @Volatile
    var directWrite: Boolean = false

    fun useDirectWrite(): Boolean = directWrite
}

/**
 * Streams PCM chunks to an AudioTrack. [play] queues a chunk for the writer coroutine, [playDirect] writes it on the
 * caller's thread; [onNextAudioStart] runs once when the next chunk is handed
 * in, with the playback position (ms) at which it starts.
 */
open class PcmPlayer(
    private val config: AudioOutputConfig,
    private val scope: CoroutineScope,
    private val onStart: () -> Unit,
    private val onComplete: () -> Unit,
    private val onError: (Exception) -> Unit,
) {
    private val track: AudioTrack by lazy {
        val minBuffer = AudioTrack.getMinBufferSize(config.sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)
        AudioTrack.Builder()
            .setAudioAttributes(AudioAttributes.Builder().setUsage(config.usage).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
            .setAudioFormat(
                AudioFormat.Builder().setSampleRate(config.sampleRate).setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build()
            )
            .setBufferSizeInBytes(minBuffer.coerceAtLeast(config.sampleRate * 2 / 5))
            .setTransferMode(AudioTrack.MODE_STREAM)
            .build()
    }
    private val queue = Channel<ByteArray>(Channel.UNLIMITED)
    private val pending = AtomicInteger(0)
    private var writer: Job? = null
    private var started = false
    private var submittedBytes = 0L

    @Volatile
    private var nextStart: ((Long) -> Unit)? = null

    fun onNextAudioStart(callback: (Long) -> Unit) {
        nextStart = callback
    }

    fun play(bytes: ByteArray) {
        submit(bytes)
        pending.incrementAndGet()
        if (writer == null) {
            writer = scope.launch(Dispatchers.IO) {
                for (chunk in queue) {
                    write(chunk)
                    pending.decrementAndGet()
                }
            }
        }
        queue.trySend(bytes)
    }

    fun playDirect(bytes: ByteArray) {
        submit(bytes)
        write(bytes)
    }

    // The pending start callback runs as the chunk is handed in, with the position at which that chunk plays.
    @Synchronized
    private fun submit(bytes: ByteArray) {
        nextStart?.let { callback ->
            nextStart = null
            callback(submittedBytes * 1000 / (config.sampleRate * 2))
        }
        submittedBytes += bytes.size
    }

    @Synchronized
    private fun write(bytes: ByteArray) {
        try {
            if (!started) {
                track.play()
                started = true
                onStart()
            }
            track.write(bytes, 0, bytes.size)
        } catch (e: Exception) {
            onError(e)
        }
    }

    /** Waits until every queued chunk is written, then reports completion. */
    suspend fun drain() {
        withContext(Dispatchers.IO) {
            while (pending.get() > 0) Thread.sleep(10L)
        }
        onComplete()
    }

    /** Stops playback and frees the track; queued chunks are dropped. */
    fun release() {
        queue.close()
        writer?.cancel()
        pending.set(0)
        synchronized(this) {
            if (started) runCatching { track.stop() }
            runCatching { track.release() }
        }
    }
}

/** One hold-to-talk recording: the microphone's PCM chunks (16 kHz) land in [frameQueue] until [stop]. */
class RecordingSession(private val recorder: AudioRecorder2, private val scope: CoroutineScope) {
    val frameQueue: BlockingQueue<ByteArray> = LinkedBlockingQueue()

    fun start() {
        recorder.startRecording(scope) { bytes, _ -> frameQueue.offer(bytes) }
    }

    fun stop() = recorder.stop()
}
