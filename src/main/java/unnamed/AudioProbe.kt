/*
 * Checks, once per process and on a background dispatcher, whether this device can play audio, and
 * caches the result in shared preferences keyed by the ROM build fingerprint. runProbe guards
 * against repeat calls and hands off to probeInBackground, which asks RetryPolicy whether to run.
 * It then checks that an AudioTrack initializes, decodes a bundled MP3 clip through MediaCodec via
 * decodeAudio and tryDecode2, and checks that MediaPlayer can prepare the same clip. A clean run
 * stores the fingerprint as passed; a failed run raises an attempt counter tied to that
 * fingerprint and, for codec-stage failures, sets the flag that isCodecBroken reads.
 */
package unnamed

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaPlayer
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File
import java.nio.ByteBuffer
import unnamed.Analytics as Stats

object AudioProbe {
    /**
     * caps failed runs per fingerprint; RetryPolicy checks it and the fail log prints it as the
     * denominator.
     */
    private const val MAX_ATTEMPTS = 3

    private const val PREFS = "anai_audio_probe"
    private const val KEY_PASSED = "passed_fingerprint"
    /**
     * the attempt count only counts while this stored fingerprint matches the current build, so a
     * new ROM build starts again from zero.
     */
    private const val KEY_ATTEMPTS_FP = "attempts_fingerprint"
    private const val KEY_ATTEMPTS = "attempts"
    // set to the ROM fingerprint once a codec-stage probe failure was seen on that build.
    private const val KEY_CODEC_BROKEN = "codec_broken_fingerprint"

    /**
     * set before any work starts, so later calls in the same process return at once even when the
     * first run failed or threw.
     */
    @Volatile
    private var probeStarted = false

    suspend fun runProbe(context: Context) {
        if (probeStarted) return
        probeStarted = true
        try {
            // any throwable from the background work, including preference access, is logged here
            // and never reaches the caller.
            withContext(Dispatchers.Default) { probeInBackground(context) }
        } catch (t: Throwable) {
            AppLogger.error("DeviceAudioProbe", "probe failed: ${t.javaClass.simpleName}: ${t.message}")
        }
    }

    /**
     * builds a 44.1 kHz mono 16-bit streaming track, reads its state and releases it at once; any
     * exception counts as not alive.
     */
    fun isAudioTrackAlive(): Boolean {
        return try {
            val rate = 44100
            val mask = AudioFormat.CHANNEL_OUT_MONO
            val enc = AudioFormat.ENCODING_PCM_16BIT
            // getMinBufferSize returns a negative error code on unsupported formats; coerceAtLeast
            // turns that, e.g. -2, into a 4096-byte buffer so the builder still gets a valid size.
            val min = AudioTrack.getMinBufferSize(rate, mask, enc)
            val track = AudioTrack.Builder()
                .setAudioFormat(
                    AudioFormat.Builder()
                        .setSampleRate(rate)
                        .setChannelMask(mask)
                        .setEncoding(enc)
                        .build()
                )
                .setTransferMode(AudioTrack.MODE_STREAM)
                .setBufferSizeInBytes(min.coerceAtLeast(4096))
                .build()
            // the state is read before release, since a released track no longer reports it.
            val alive = track.state == AudioTrack.STATE_INITIALIZED
            track.release()
            alive
        } catch (t: Throwable) {
            AppLogger.error("DeviceAudioProbe", "audioTrackAlive: ${t.javaClass.simpleName}: ${t.message}")
            false
        }
    }

    // true when the probe flagged MediaCodec as broken for the current Build.FINGERPRINT.
    fun isCodecBroken(context: Context): Boolean {
        // only reads the stored flag and never runs the probe; nothing in this object clears the
        // flag, so a later passing run on the same build leaves it set.
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return prefs.getString(KEY_CODEC_BROKEN, null) == Build.FINGERPRINT
    }

    // outcome of one MediaCodec decode attempt. a stream that decodes with output returns [Ok].
    private sealed interface ProbeResult {
        /**
         * omx is true when the decoder name contains "omx."; pcmBytes is the total size of all
         * decoded output buffers.
         */
        data class Ok(val omx: Boolean, val pcmBytes: Int) : ProbeResult
        object CrashIllegalState : ProbeResult
        object CrashOther : ProbeResult
        object ConfigFailure : ProbeResult
    }

    /**
     * decodes the bundled probe clip with MediaCodec: first with the found frame header as csd-0,
     * then, if that attempt did not decode, once more without it.
     */
    private suspend fun decodeAudio(clip: ByteArray): ProbeResult {
        val localHeader = findFrameHeader(clip)
        val result = tryDecode2(clip, localHeader)
        // with no header found there is only one attempt; otherwise the second attempt's result
        // replaces the first, whatever kind of failure the first was.
        if (result !is ProbeResult.Ok && localHeader != null) {
            return tryDecode2(clip, null)
        }
        return result
    }

    private suspend fun probeInBackground(context: Context) {
        val prefs = probePrefs(context)
        val fp = Build.FINGERPRINT
        // e.g. stored fingerprint A with 3 attempts, current build B: attempts reads as 0, so B
        // gets a fresh set of tries.
        val attempts = if (prefs.getString(KEY_ATTEMPTS_FP, null) == fp) prefs.getInt(KEY_ATTEMPTS, 0) else 0
        if (!RetryPolicy.shouldAttempt(prefs.getString(KEY_PASSED, null), fp, attempts)) return

        Stats.recordStat("audioProbeRun")
        AppLogger.info("DeviceAudioProbe", "background probe start fp=$fp attempts=$attempts")

        // holds the first failing stage; null after all three checks means a pass.
        var stage: String? = null

        if (!isAudioTrackAlive()) {
            Stats.recordStat("audioProbeFailTrack")
            stage = "track"
        } else {
            val bytes = try {
                context.assets.open("audioprobe/probe_tone.mp3").use { it.readBytes() }
            } catch (t: Throwable) {
                AppLogger.error("DeviceAudioProbe", "probe asset missing: ${t.message}")
                null
            }
            // a missing asset ends the run without writing preferences, so it neither counts as an
            // attempt nor reaches the MediaPlayer check.
            if (bytes == null) return
            when (val result = decodeAudio(bytes)) {
                // records which kind of decoder handled the clip
                is ProbeResult.Ok -> {
                    Stats.recordStat(if (result.omx) "audioProbeDecoderOmx" else "audioProbeDecoderC2")
                }
                ProbeResult.ConfigFailure -> { Stats.recordStat("audioProbeFailCodec"); stage = "codec_config" }
                ProbeResult.CrashIllegalState -> {
                    Stats.recordStat("audioProbeFailCodec")
                    Stats.recordStat("audioProbeCrashIllegalState")
                    stage = "codec_crash_illegal_state"
                }
                ProbeResult.CrashOther -> {
                    Stats.recordStat("audioProbeFailCodec")
                    Stats.recordStat("audioProbeCrashOther")
                    stage = "codec_crash_other"
                }
            }
        }

        // runs even after a track or codec failure so its stat is still recorded; the elvis keeps
        // the earlier stage name.
        if (!canPlayMediaPlayer(context)) {
            Stats.recordStat("audioProbeFailPlayer")
            stage = stage ?: "player"
        }

        if (stage == null) {
            prefs.edit().putString(KEY_PASSED, fp).apply()
            Stats.recordStat("audioProbePass")
            AppLogger.info("DeviceAudioProbe", "background probe PASS (cached for this ROM build)")
            return
        }
        // fingerprint and count are written together, e.g. 2 becomes 3, after which RetryPolicy
        // stops further runs on this build.
        prefs.edit().putString(KEY_ATTEMPTS_FP, fp).putInt(KEY_ATTEMPTS, attempts + 1).apply()
        // a codec-stage failure marks this ROM build's codec as broken; a player-only failure
        // does not. the flag is written only when it changes.
        if (stage.startsWith("codec") && prefs.getString(KEY_CODEC_BROKEN, null) != fp) {
            prefs.edit().putString(KEY_CODEC_BROKEN, fp).apply()
            Stats.recordStat("audioProbeCodecBrokenFlag")
            AppLogger.error(
                "DeviceAudioProbe",
                "[AUDIO] ROM codec broken (probe verdict) → calls will prefer MediaPlayer fallback",
            )
        }
        AppLogger.error("DeviceAudioProbe", "background probe FAIL stage=$stage attempt=${attempts + 1}/$MAX_ATTEMPTS")
    }

    private suspend fun tryDecode2(clip: ByteArray, localHeader: ByteArray?): ProbeResult {
        // starts as CrashOther so any path that does not set a result reports a failure.
        var result: ProbeResult = ProbeResult.CrashOther
        // held outside the try so the finally block can release a codec that was created but
        // failed in configure or start.
        var codec: MediaCodec? = null
        try {
            val fmt = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_MPEG, 44100, 1)
            // the found frame header is passed as csd-0 when there is one
            localHeader?.let { fmt.setByteBuffer("csd-0", ByteBuffer.wrap(it)) }
            val decoder = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_AUDIO_MPEG)
            codec = decoder
            decoder.configure(fmt, null, null, 0)
            decoder.start()
            val info = MediaCodec.BufferInfo()
            var fed = 0; var pcmOut = 0; var sawEos = false; var gotFirst = false
            // a 3 s wall-clock limit; the loop ends on the output end-of-stream flag or on
            // timeout, and a timeout with some output still counts as Ok.
            val deadline = System.currentTimeMillis() + 3000
            while (!sawEos && System.currentTimeMillis() < deadline) {
                // delay is cancellable; a cancellation thrown here is caught by the Throwable
                // branch below and reported as CrashOther.
                delay(1)
                // gotFirst turns true once the end-of-stream input buffer is queued; after that
                // the loop only drains output.
                if (!gotFirst) {
                    val idx = decoder.dequeueInputBuffer(10000)
                    if (idx >= 0) {
                        val buf = decoder.getInputBuffer(idx)
                        if (buf != null) {
                            buf.clear()
                            if (fed < clip.size) {
                                // e.g. a 10000-byte clip with 4096-byte buffers is fed as 4096,
                                // 4096 and 1808 bytes, then an empty end-of-stream buffer, all
                                // with timestamp 0.
                                val n = kotlin.math.min(buf.capacity(), clip.size - fed)
                                buf.put(clip, fed, n)
                                decoder.queueInputBuffer(idx, 0, n, 0, 0)
                                fed += n
                            } else {
                                decoder.queueInputBuffer(idx, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                                gotFirst = true
                            }
                        }
                    }
                }
                // waits up to 10 ms; format changes, try-later and any other negative code are
                // ignored, and only real buffer indexes are counted.
                when (val out = decoder.dequeueOutputBuffer(info, 10000)) {
                    MediaCodec.INFO_OUTPUT_FORMAT_CHANGED,
                    MediaCodec.INFO_TRY_AGAIN_LATER -> {}
                    else -> if (out >= 0) {
                        pcmOut += info.size
                        decoder.releaseOutputBuffer(out, false)
                        if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) sawEos = true
                    }
                }
            }
            // zero output bytes count as CrashOther; e.g. "OMX.google.mp3.decoder" gives omx true,
            // "c2.android.mp3.decoder" gives false.
            result = if (pcmOut > 0)
                ProbeResult.Ok(decoder.name.lowercase().contains("omx."), pcmOut)
            else
                ProbeResult.CrashOther
        } catch (e: IllegalStateException) {
            // state errors from configure/start/queue are reported as their own outcome
            result = ProbeResult.CrashIllegalState
        } catch (t: Throwable) {
            AppLogger.error("DeviceAudioProbe", "tryDecode(csd=${localHeader != null}): ${t.javaClass.simpleName}: ${t.message}")
            result = ProbeResult.CrashOther
        } finally {
            // stop and release, ignoring failures
            try { codec?.stop() } catch (ignored: Throwable) {}
            try { codec?.release() } catch (ignored: Throwable) {}
        }
        return result
    }

    /**
     * copies the asset to a cache file with a nanoTime-based name, since the data source here is a
     * file path, then prepares it synchronously; success means prepare returned without throwing.
     */
    private fun canPlayMediaPlayer(context: Context): Boolean {
        var tmp: File? = null
        return try {
            val b = context.assets.open("audioprobe/probe_tone.mp3").use { it.readBytes() }
            val f = File(context.cacheDir, "anai_probe_${System.nanoTime()}.mp3")
            f.writeBytes(b)
            // recorded only after the write so the outer catch can delete the file when an error
            // escapes the inner block.
            tmp = f
            val mp = MediaPlayer()
            try {
                mp.setAudioAttributes(AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
                mp.setDataSource(f.absolutePath)
                mp.prepare()
            } finally {
                // the player is released and the file deleted whether or not prepare threw; a
                // prepare exception still reaches the outer catch and yields false.
                try { mp.release() } catch (ignored: Throwable) {}
                try { f.delete() } catch (ignored: Throwable) {}
            }
            true
        } catch (t: Throwable) {
            AppLogger.error("DeviceAudioProbe", "mediaPlayerPrepares: ${t.javaClass.simpleName}: ${t.message}")
            // don't leave the temp file behind
            try { tmp?.delete() } catch (ignored: Throwable) {}
            false
        }
    }

    // finds the first MPEG sync (0xFF followed by a byte with its top three bits set) whose
    // header bits don't hold the reserved values checked below, and returns its 4 header bytes.
    private fun findFrameHeader(bytes: ByteArray): ByteArray? {
        // inputs shorter than 5 bytes give an empty range and return null.
        for (i in 0..(bytes.size - 5)) {
            val a = bytes[i].toInt() and 0xFF
            if (a != 0xFF) continue
            val b = bytes[i + 1].toInt() and 0xFF
            if (b and 0xE0 != 0xE0) continue
            // layer holds bits 4-3 of the second byte and bitrate holds bits 2-1; e.g. 0xFF 0xFB
            // gives 0b11 and 0b01, so the header is accepted.
            val layer = b shr 3 and 0x03
            val bitrate = b shr 1 and 0x03
            if (layer == 0b01 || bitrate == 0b00) continue
            return byteArrayOf(bytes[i], bytes[i + 1], bytes[i + 2], bytes[i + 3])
        }
        return null
    }

    /**
     * the same preferences file that isCodecBroken reads.
     */
    private fun probePrefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    // a fingerprint that has not passed yet is probed while fewer than MAX_ATTEMPTS attempts were made.
    internal object RetryPolicy {
        // e.g. nothing passed and 2 attempts gives true, 3 attempts gives false, and a passed
        // fingerprint equal to the current one always gives false.
        fun shouldAttempt(passedFp: String?, fingerprint: String, attempts: Int): Boolean =
            passedFp != fingerprint && attempts < MAX_ATTEMPTS
    }
}
