/*
 * Turns a user audio file into cleaned 16 kHz mono 16-bit PCM for voice cloning, and can wrap that
 * PCM as WAV, save it, or upload a saved file to a remote voice service. process decodes through
 * the injected decoder and rejects oversized, empty, near-silent or too-short input. It then cuts
 * the audio to 30 seconds, trims leading and trailing silence, and scales the volume toward a 0.7
 * peak, reporting failures as PreprocessError inside the Result. The PCM helpers read
 * little-endian signed 16-bit samples and periodically check for thread interruption.
 * uploadForCloning works on its own: it may compress the file, uploads it to get a URL, then
 * creates or clones the voice from that URL.
 */
package chat.anai.app.domain.voice

import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import kotlin.coroutines.cancellation.CancellationException
import unnamed.AacEncoder
import unnamed.AppLogger
import unnamed.DefaultAacEncoder
import unnamed.VoiceApi
import unnamed.VoiceApiClient

/**
 * Each collaborator can be injected, so tests can swap in their own decoder, encoder or API
 * client.
 */
class AudioPreprocessor(
    private val decoder: AudioFileDecoder = DefaultAudioFileDecoder(),
    private val aacEncoder: AacEncoder = DefaultAacEncoder(),
    private val voiceCloneRemoteDataSource: VoiceApi = VoiceApiClient()
) {
    /**
     * The amplitude constants are fractions of full scale (32767). SILENCE_FLOOR is the whole-clip
     * peak below which input is rejected. SILENCE_AMPLITUDE is the windowed mean RMS that marks
     * the edge of speech when trimming.
     */
    companion object {
        private const val TAG = "AudioPreprocessor"
        const val MIN_DURATION_SECONDS = 10.0f
        const val MAX_DURATION_SECONDS = 30.0f
        const val TARGET_SAMPLE_RATE = 16000
        const val TARGET_CHANNELS = 1
        private const val TARGET_PEAK = 0.7f
        private const val SILENCE_AMPLITUDE = 0.025f
        private const val SILENCE_FLOOR = 0.002f
        private const val SILENCE_WINDOW_MS = 150
        private const val PCM_MAX = 32767f
    }

    /**
     * Each message is a fixed user-facing text. TooShort prints the measured seconds rounded to a
     * whole number.
     */
    sealed class PreprocessError(message: String) : Exception(message) {
        class DecodeFailed(d: String) : PreprocessError("这则音频，我解不出来。转作 MP3 或 WAV，再予我一回可好？")
        class NoAudioTrack : PreprocessError("里面静静的，没有声音呢。换一则试试？")
        class TooShort(actualSeconds: Float) : PreprocessError("此声略短，方 ${"%.0f".format(actualSeconds)} 秒。录足 10 秒，我便能记住你的声音了。")
        class UnsupportedFormat(d: String) : PreprocessError("这格式我还不会。转成 MP3 或 WAV 便好。")
    }

    /**
     * trimmedStartMs and trimmedEndMs measure the silence found before the detected voice edges.
     * The 50 ms of padding kept around the voice is not subtracted from them.
     */
    data class PreprocessResult(
        val audioBytes: ByteArray,
        val durationSeconds: Float,
        val originalDurationSeconds: Float,
        val trimmedStartMs: Int,
        val trimmedEndMs: Int,
        val peakBeforeNorm: Float,
        val peakAfterNorm: Float
    )

    /**
     * runCatching turns every throw into a failed Result, including InterruptedException from the
     * helpers. The steps must run in order: size checks, decode, silence check, duration checks,
     * trim, then normalize.
     */
    fun process(inputFile: File): Result<PreprocessResult> = runCatching {
        val startMs = System.currentTimeMillis()
        AppLogger.debug(TAG, "process start: ${inputFile.absolutePath} size=${inputFile.length()}")

        /**
         * Input larger than 20 MiB is reported as UnsupportedFormat, not DecodeFailed.
         */
        if (inputFile.length() > 20 * 1024 * 1024) {
            throw PreprocessError.UnsupportedFormat("过大(${inputFile.length() / 1024 / 1024}MB)")
        }
        if (inputFile.length() == 0L) throw PreprocessError.DecodeFailed("空文件")

        /**
         * All later duration math uses the target rate and channel count. This assumes the decoder
         * already outputs 16 kHz mono 16-bit PCM.
         */
        var pcm = decoder.decodeFile(inputFile)
        AppLogger.debug(TAG, "decodeToPcm done in ${System.currentTimeMillis() - startMs}ms, pcm=${pcm.size} bytes")
        if (pcm.size > 100 * 1024 * 1024) throw PreprocessError.DecodeFailed("OOM:${pcm.size / 1024 / 1024}MB")
        /**
         * 64000 bytes is 2 seconds at 32000 bytes per second, so even shorter decodes fail here
         * before the 10-second check.
         */
        if (pcm.size < 64000) throw PreprocessError.DecodeFailed("解码后数据太少")

        val peak = peakAmplitude(pcm)
        if (peak < SILENCE_FLOOR) {
            AppLogger.warn(TAG, "reject near-silent sample: peak=$peak")
            throw PreprocessError.NoAudioTrack()
        }

        /**
         * For example, 480000 bytes gives 480000 / 2 / 16000 = 15 seconds.
         */
        val rawDuration = pcmDurationSeconds(pcm, TARGET_SAMPLE_RATE, TARGET_CHANNELS)

        if (rawDuration < MIN_DURATION_SECONDS) {
            throw PreprocessError.TooShort(rawDuration)
        }

        if (rawDuration > MAX_DURATION_SECONDS) {
            // Keeps the first 16000 × 2 × 30 = 960000 bytes, so a 40 s clip becomes its first 30 s
            // before trimming.
            pcm = pcm.copyOf(TARGET_SAMPLE_RATE * 2 * MAX_DURATION_SECONDS.toInt())
        }

        val trimStartTime = System.currentTimeMillis()
        val (trimmedBytes, trimmedStartMs, trimmedEndMs) = trimSilence(pcm, TARGET_SAMPLE_RATE, TARGET_CHANNELS)
        AppLogger.debug(TAG, "trimSilence done in ${System.currentTimeMillis() - trimStartTime}ms")
        val rawDurationAfterTrim = pcmDurationSeconds(trimmedBytes, TARGET_SAMPLE_RATE, TARGET_CHANNELS)

        /**
         * Checked again because trimming silence can drop a clip that was long enough below 10
         * seconds.
         */
        if (rawDurationAfterTrim < MIN_DURATION_SECONDS) {
            throw PreprocessError.TooShort(rawDurationAfterTrim)
        }

        val normStartTime = System.currentTimeMillis()
        val originalPeak = peakAmplitude(trimmedBytes)
        val normalized = normalizeVolume(trimmedBytes)
        val finalPeak = peakAmplitude(normalized)
        AppLogger.debug(TAG, "normalize done in ${System.currentTimeMillis() - normStartTime}ms")

        val totalMs = System.currentTimeMillis() - startMs
        AppLogger.debug(
            TAG,
            "ok total=$totalMs" + "ms ${"%.1f".format(rawDuration)}s->${"%.1f".format(rawDurationAfterTrim)}s " +
                "trim=$trimmedStartMs/${trimmedEndMs}ms " +
                "pk=${"%.2f".format(originalPeak)}->${"%.2f".format(finalPeak)}"
        )

        PreprocessResult(
            audioBytes = normalized,
            durationSeconds = rawDurationAfterTrim,
            originalDurationSeconds = rawDuration,
            trimmedStartMs = trimmedStartMs,
            trimmedEndMs = trimmedEndMs,
            peakBeforeNorm = originalPeak,
            peakAfterNorm = finalPeak
        )
    }

    /**
     * Applies one gain to every sample so the loudest sample lands near targetPeak. The result is
     * a new array, or the input itself when no change is needed.
     */
    private fun normalizeVolume(pcm: ByteArray, targetPeak: Float = TARGET_PEAK): ByteArray {
        val peak = peakAmplitude(pcm)
        // A peak above 1.0 only comes from a -32768 sample (32768 / 32767), and that audio is
        // returned unscaled.
        if (peak < 0.001f || peak > 1.0f) return pcm

        val rawGain = targetPeak / peak
        // With a peak of 0.35, the gain is 0.7 / 0.35 = 2.0. A peak of 0.005 would want 140 and is
        // clamped to 100.
        val gain = rawGain.coerceIn(0.1f, 100.0f)
        // Gains within 2% of unity skip the copy and return the input array.
        if (gain > 0.98f && gain < 1.02f) return pcm

        val result = ByteArray(pcm.size)
        var i = 0
        while (i < pcm.size - 1) {
            if (i % 10000 == 0 && Thread.interrupted()) throw InterruptedException()
            val sample = ((pcm[i + 1].toInt() shl 8) or (pcm[i].toInt() and 0xFF)).toShort()
            // Clamping keeps a boosted sample in 16-bit range, so 20000 × 2.0 becomes 32767
            // instead of wrapping.
            var amplified = (sample * gain).toInt().coerceIn(-32768, 32767)
            result[i] = (amplified and 0xFF).toByte()
            result[i + 1] = ((amplified shr 8) and 0xFF).toByte()
            i += 2
        }
        return result
    }

    /**
     * Returns the largest absolute sample divided by 32767. Empty input gives 0, and a trailing
     * odd byte is ignored.
     */
    private fun peakAmplitude(pcm: ByteArray): Float {
        var peak = 0
        var i = 0
        while (i < pcm.size - 1) {
            if (i % 10000 == 0 && Thread.interrupted()) throw InterruptedException()
            val sample = ((pcm[i + 1].toInt() shl 8) or (pcm[i].toInt() and 0xFF)).toShort()
            peak = max(peak, abs(sample.toInt()))
            i += 2
        }
        return peak / PCM_MAX
    }

    // 以滑动 RMS 窗口裁掉首尾静音，返回（音频, 开头裁掉的毫秒, 结尾裁掉的毫秒）
    private fun trimSilence(pcm: ByteArray, sampleRate: Int, channels: Int): Triple<ByteArray, Int, Int> {
        val bytesPerSample = 2
        val frameSize = channels * bytesPerSample
        val totalFrames = pcm.size / frameSize
        if (totalFrames == 0) return Triple(pcm, 0, 0)

        // At 16000 Hz a 150 ms window is 2400 frames.
        val windowFrames = max((sampleRate * SILENCE_WINDOW_MS) / 1000, 1)
        val rms = FloatArray(totalFrames)
        var f = 0
        while (f < totalFrames) {
            if (f % 1000 == 0 && Thread.interrupted()) throw InterruptedException()
            val offset = f * frameSize
            var sum = 0.0
            var ch = 0
            while (ch < channels) {
                val s = offset + ch * bytesPerSample
                if (s + 1 < pcm.size) {
                    val sample = ((pcm[s + 1].toInt() shl 8) or (pcm[s].toInt() and 0xFF)).toShort()
                    val normalized = sample.toDouble() / PCM_MAX
                    sum += normalized * normalized
                }
                ch++
            }
            // Per-frame RMS across channels. For mono this is just |sample| / 32767.
            rms[f] = sqrt(sum / channels).toFloat()
            f++
        }

        // 前缀和，便于直接求窗口均值
        val prefix = FloatArray(totalFrames + 1)
        for (i in 0 until totalFrames) {
            prefix[i + 1] = prefix[i] + rms[i]
        }
        val invWindow = 1f / windowFrames
        var startFrame = 0
        var left = 0
        // Finds the first window whose mean RMS exceeds the threshold. If no window does, or the
        // clip is shorter than one window, startFrame stays 0 and endFrame stays totalFrames, so
        // nothing is cut.
        while (left <= totalFrames - windowFrames) {
            if (left % 1000 == 0 && Thread.interrupted()) throw InterruptedException()
            if ((prefix[left + windowFrames] - prefix[left]) * invWindow > SILENCE_AMPLITUDE) {
                startFrame = left; break
            }
            left++
        }

        var endFrame = totalFrames
        var right = totalFrames
        // right is the exclusive end of the window being tested, so endFrame ends up as the end of
        // the last loud window.
        while (right >= windowFrames) {
            if (right % 1000 == 0 && Thread.interrupted()) throw InterruptedException()
            if ((prefix[right] - prefix[right - windowFrames]) * invWindow > SILENCE_AMPLITUDE) {
                endFrame = right; break
            }
            right--
        }

        if (endFrame <= startFrame) return Triple(pcm, 0, 0)

        // Keeps 800 frames (50 ms) on each side. For example, startFrame 3200 gives a cut at (3200
        // − 800) × 2 = 4800 bytes and reports 200 ms trimmed.
        val padFrames = (sampleRate * 50) / 1000
        val leftTrim = (max(0, startFrame - padFrames) * frameSize)
        val rightTrim = min(pcm.size, (endFrame + padFrames) * frameSize)
        return Triple(
            pcm.copyOfRange(leftTrim, rightTrim),
            (startFrame * 1000) / sampleRate,
            ((totalFrames - endFrame) * 1000) / sampleRate
        )
    }

    /**
     * Divides bytes by two bytes per sample per channel, then by the rate: 320000 bytes at the
     * defaults gives 10 seconds.
     */
    fun pcmDurationSeconds(pcm: ByteArray, sampleRate: Int = TARGET_SAMPLE_RATE, channels: Int = TARGET_CHANNELS): Float {
        return pcm.size.toFloat() / (channels * 2) / sampleRate
    }

    /**
     * Builds the standard 44-byte RIFF header for uncompressed 16-bit PCM at the target rate and
     * channel count. It uses a byte rate of 32000 and a block align of 2, with the RIFF size field
     * counting everything after its first 8 bytes.
     */
    fun pcmToWav(pcm: ByteArray): ByteArray {
        val dataLen = pcm.size
        val header = ByteArray(44)
        ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN).run {
            put("RIFF".toByteArray())
            putInt(36 + dataLen)
            put("WAVE".toByteArray())
            put("fmt ".toByteArray())
            putInt(16)
            putShort(1)
            putShort(TARGET_CHANNELS.toShort())
            putInt(TARGET_SAMPLE_RATE)
            putInt(TARGET_SAMPLE_RATE * TARGET_CHANNELS * 2)
            putShort((TARGET_CHANNELS * 2).toShort())
            putShort(16)
            put("data".toByteArray())
            putInt(dataLen)
        }
        return header + pcm
    }

    /**
     * Replaces any existing content of outputFile with the full WAV, header included.
     */
    fun saveToFile(result: PreprocessResult, outputFile: File) {
        FileOutputStream(outputFile).use { stream ->
            stream.write(pcmToWav(result.audioBytes))
        }
    }

    /**
     * Assumes the 44-byte header written by pcmToWav. A 320044-byte file gives 10 seconds, and
     * files shorter than 44 bytes give 0.
     */
    fun wavDurationSeconds(wavFile: File): Float {
        val dataSize = wavFile.length() - 44
        val bytesPerSecond = TARGET_SAMPLE_RATE * TARGET_CHANNELS * 2
        return dataSize.coerceAtLeast(0) / bytesPerSecond.toFloat()
    }

    /**
     * Returns an ErrorResult instead of throwing for missing credentials, a blank upload URL, or
     * any non-cancellation exception.
     */
    suspend fun uploadForCloning(
        file: File,
        voiceId: String,
        providerBaseUrl: String? = null,
        providerApiKey: String? = null
    ): VoiceApi.PreprocessResult {
        return try {
            // The return inside the branch leaves the whole function, so no upload is attempted
            // without both a URL and a key.
            val audioUrl = if (providerBaseUrl.isNullOrBlank() || providerApiKey.isNullOrBlank()) {
                AppLogger.warn(TAG, "Clone: no server URL/token")
                return VoiceApi.PreprocessResult.ErrorResult("no server url/token")
            } else {
                // 压缩后上传到本服务端，获得公网可访问 Url
                val (uploadFile, mimeType) = if (file.length() > 10 * 1024 * 1024) {
                    // The compressed copy is written beside the input, with the same base name and
                    // an .m4a extension.
                    val compressedFile = File(file.parent, file.nameWithoutExtension + ".m4a")
                    val ok = aacEncoder.encode(file, compressedFile)
                    if (ok) {
                        AppLogger.debug(TAG, "Clone: compressed ${file.length()} -> ${compressedFile.length()} bytes")
                        compressedFile to "audio/mp4"
                    } else {
                        // If encoding fails, the original file is sent under the audio/wav type.
                        file to "audio/wav"
                    }
                } else {
                    AppLogger.debug(TAG, "Clone: upload wav ${file.length()} bytes")
                    file to "audio/wav"
                }

                // The bytes are read into memory before the network call, which lets the temporary
                // file be deleted even if reading throws.
                val bytes = try {
                    uploadFile.readBytes()
                } finally {
                    // 清理临时压缩文件
                    if (uploadFile != file && uploadFile.exists()) {
                        uploadFile.delete()
                    }
                }
                voiceCloneRemoteDataSource.uploadVoice(
                    bytes = bytes,
                    fileName = uploadFile.name,
                    mimeType = mimeType,
                    baseUrl = providerBaseUrl,
                    apiKey = providerApiKey
                )
            }

            // A null or blank URL from the upload counts as failure.
            if (audioUrl.isNullOrBlank()) {
                AppLogger.warn(TAG, "Clone: failed to upload audio to server")
                return VoiceApi.PreprocessResult.ErrorResult("upload failed")
            }
            AppLogger.debug(TAG, "Clone: publicUrl=$audioUrl")
            // A non-blank voiceId registers the audio under that id. Otherwise the provider clones
            // a new voice using the same credentials.
            val result = if (voiceId.isNotBlank()) {
                voiceCloneRemoteDataSource.createVoice(voiceId, audioUrl)
            } else {
                voiceCloneRemoteDataSource.cloneVoice(providerBaseUrl, providerApiKey, audioUrl)
            }
            AppLogger.debug(TAG, "Clone result=$result")
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.warn(TAG, "Clone err: ${e.message}")
            VoiceApi.PreprocessResult.ErrorResult(e.message)
        }
    }
}
