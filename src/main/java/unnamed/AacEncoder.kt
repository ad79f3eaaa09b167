/*
 * Reads the whole WAV file and takes its format from header offsets. It feeds the samples to an
 * AAC-LC MediaCodec encoder and writes the encoded frames into an MPEG-4 MediaMuxer. One loop
 * alternates between queuing input and draining output, each with a 10 ms timeout, until an output
 * buffer carries END_OF_STREAM. Any exception is logged and gives false, and success also needs a
 * muxer track to have been added.
 */
package unnamed

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Compresses a 16-bit PCM WAV file into AAC in an .m4a container. */
interface AacEncoder {
    /** False when encoding fails; [output] is then not usable. */
    fun encode(input: File, output: File): Boolean
}

/**
 * The bitRate default is 64 kbps.
 */
class DefaultAacEncoder(private val bitRate: Int = 64_000) : AacEncoder {
    override fun encode(input: File, output: File): Boolean = try {
        // Offsets 22 and 24 hold the channel count and sample rate of a canonical little-endian
        // WAV header. The samples are taken to start right after its 44 bytes.
        val wav = ByteBuffer.wrap(input.readBytes()).order(ByteOrder.LITTLE_ENDIAN)
        val channels = wav.getShort(22).toInt()
        val sampleRate = wav.getInt(24)
        val pcm = input.readBytes().copyOfRange(44, input.length().toInt())
        val format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channels).apply {
            setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
            setInteger(MediaFormat.KEY_BIT_RATE, bitRate)
        }
        val codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
        val muxer = MediaMuxer(output.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        try {
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            codec.start()
            val info = MediaCodec.BufferInfo()
            var offset = 0
            var track = -1
            var inputDone = false
            while (true) {
                if (!inputDone) {
                    val index = codec.dequeueInputBuffer(10_000)
                    if (index >= 0) {
                        val buffer = codec.getInputBuffer(index)!!
                        val size = minOf(buffer.remaining(), pcm.size - offset)
                        buffer.put(pcm, offset, size)
                        // Stamps each chunk with the time of its first frame, counted as bytes / 2
                        // / channels. For example, offset 32000 in mono at 16 kHz is 16000 frames,
                        // which is 1,000,000 µs.
                        val timeUs = offset / 2L / channels * 1_000_000L / sampleRate
                        offset += size
                        // The chunk that reaches the end carries END_OF_STREAM. An empty PCM
                        // section sends that flag at once in a zero-size buffer.
                        inputDone = offset >= pcm.size
                        codec.queueInputBuffer(index, 0, size, timeUs, if (inputDone) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0)
                    }
                }
                val out = codec.dequeueOutputBuffer(info, 10_000)
                if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The track can be added, and the muxer started, only after the encoder
                    // reports its output format.
                    track = muxer.addTrack(codec.outputFormat)
                    muxer.start()
                } else if (out >= 0) {
                    // Codec-config buffers, empty buffers and anything that arrives before the
                    // track exists are not written.
                    if (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0 && info.size > 0 && track >= 0) {
                        muxer.writeSampleData(track, codec.getOutputBuffer(out)!!, info)
                    }
                    codec.releaseOutputBuffer(out, false)
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
                }
            }
            track >= 0
        } finally {
            codec.release()
            // stop throws if the muxer never started, so its failure is swallowed before release.
            runCatching { muxer.stop() }
            muxer.release()
        }
    } catch (e: Exception) {
        AppLogger.warn("AacEncoder", "encode failed: ${e.message}")
        false
    }
}
