package chat.anai.app.domain.voice

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Decodes an audio file into 16 kHz mono 16-bit little-endian PCM, the form AudioPreprocessor works on. */
interface AudioFileDecoder {
    fun decodeFile(file: File): ByteArray
}

/** PCM WAV files are read directly; other formats (MP3, M4A …) go through MediaExtractor and MediaCodec. */
class DefaultAudioFileDecoder : AudioFileDecoder {
    override fun decodeFile(file: File): ByteArray {
        val bytes = file.readBytes()
        if (bytes.size > 12 && String(bytes, 0, 4, Charsets.US_ASCII) == "RIFF" && String(bytes, 8, 4, Charsets.US_ASCII) == "WAVE") {
            return decodeWav(bytes)
        }
        return decodeWithCodec(file)
    }

    private fun decodeWav(bytes: ByteArray): ByteArray {
        val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        var channels = 0
        var sampleRate = 0
        var bits = 0
        var at = 12
        while (at + 8 <= bytes.size) {
            val id = String(bytes, at, 4, Charsets.US_ASCII)
            val size = buffer.getInt(at + 4)
            if (id == "fmt ") {
                if (buffer.getShort(at + 8).toInt() != 1) throw AudioPreprocessor.PreprocessError.UnsupportedFormat("wav format")
                channels = buffer.getShort(at + 10).toInt()
                sampleRate = buffer.getInt(at + 12)
                bits = buffer.getShort(at + 22).toInt()
            } else if (id == "data") {
                if (bits != 16 || channels < 1) throw AudioPreprocessor.PreprocessError.UnsupportedFormat("wav ${bits}bit")
                val end = minOf(bytes.size, at + 8 + size)
                return toMono16k(bytes.copyOfRange(at + 8, end), sampleRate, channels)
            }
            at += 8 + size + (size and 1)
        }
        throw AudioPreprocessor.PreprocessError.NoAudioTrack()
    }

    private fun decodeWithCodec(file: File): ByteArray {
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(file.absolutePath)
            val track = (0 until extractor.trackCount).firstOrNull {
                extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
            } ?: throw AudioPreprocessor.PreprocessError.NoAudioTrack()
            extractor.selectTrack(track)
            val format = extractor.getTrackFormat(track)
            val codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
            val out = ByteArrayOutputStream()
            var sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
            var channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
            try {
                codec.configure(format, null, null, 0)
                codec.start()
                val info = MediaCodec.BufferInfo()
                var inputDone = false
                while (true) {
                    if (!inputDone) {
                        val index = codec.dequeueInputBuffer(10_000)
                        if (index >= 0) {
                            val size = extractor.readSampleData(codec.getInputBuffer(index)!!, 0)
                            inputDone = size < 0
                            codec.queueInputBuffer(index, 0, size.coerceAtLeast(0), extractor.sampleTime.coerceAtLeast(0),
                                if (inputDone) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0)
                            if (!inputDone) extractor.advance()
                        }
                    }
                    val index = codec.dequeueOutputBuffer(info, 10_000)
                    if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        sampleRate = codec.outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                        channels = codec.outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                    } else if (index >= 0) {
                        val chunk = ByteArray(info.size)
                        codec.getOutputBuffer(index)!!.get(chunk)
                        out.write(chunk)
                        codec.releaseOutputBuffer(index, false)
                        if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
                    }
                }
            } finally {
                codec.release()
            }
            return toMono16k(out.toByteArray(), sampleRate, channels)
        } catch (e: AudioPreprocessor.PreprocessError) {
            throw e
        } catch (e: Exception) {
            throw AudioPreprocessor.PreprocessError.DecodeFailed(e.message ?: "decode")
        } finally {
            extractor.release()
        }
    }

    /** Averages the channels and resamples linearly to 16 kHz. */
    private fun toMono16k(pcm: ByteArray, sampleRate: Int, channels: Int): ByteArray {
        val input = ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        val frames = input.remaining() / channels
        val mono = FloatArray(frames) { f -> (0 until channels).sumOf { input.get(f * channels + it).toInt() }.toFloat() / channels }
        val target = AudioPreprocessor.TARGET_SAMPLE_RATE
        val outFrames = (frames.toLong() * target / sampleRate).toInt()
        val out = ByteBuffer.allocate(outFrames * 2).order(ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until outFrames) {
            val pos = i.toDouble() * sampleRate / target
            val j = pos.toInt().coerceAtMost(frames - 1)
            val next = (j + 1).coerceAtMost(frames - 1)
            val v = mono[j] + (mono[next] - mono[j]) * (pos - j).toFloat()
            out.putShort(v.toInt().coerceIn(-32768, 32767).toShort())
        }
        return out.array()
    }
}
