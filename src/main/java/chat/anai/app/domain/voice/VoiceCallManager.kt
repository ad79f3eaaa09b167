package chat.anai.app.domain.voice

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import unnamed.AppLogger
import unnamed.AudioOutputConfig
import unnamed.AudioPlaybackPrefs
import unnamed.PcmPlayer
import unnamed.VoiceApi

/**
 * 通话态语音管理器。
 */
class VoiceCallManager(
    private val context: Context,
    audioOutput: AudioOutputConfig,
    private val playerFactory: (CoroutineScope, () -> Unit, () -> Unit, (Exception) -> Unit) -> VoicePlayer =
        { scope, onStart, onComplete, onError ->
            VoicePlayer(context, scope, onStart, onComplete, onError, audioOutput)
        },
    private val voiceApiRequest: suspend (String, String, String, String) -> Any? =
        { first, second, third, fourth ->
            VoiceApi.request(first, second, third, fourth)
        }
) {
    private data class TtsJob(
        val speechText: String,
        val displayText: String,
        val displayParts: List<String> = listOf(displayText)
    )

    private val minimaxOmniReCjkDup = Regex("""([\u4e00-\u9fff])(?:\1){1,3}""")
    private val minimaxOmniReManual = Regex("""\[ (numbers?|english) \] ?: ?\{?\((.+?)\)?\}?""", RegexOption.IGNORE_CASE)

    /**
     * 朗读文本清洗：先用占位符保护结构化片段，去掉列表项、重要度标注和 JSON 之类的行，再还原占位符。
     */
    private fun minimaxOmniPreprocess(text: String): String {
        /**
         * Protected fragments are replaced by control-character placeholders holding their list
         * index, which ordinary text does not contain.
         */
        val protected = mutableListOf<String>()
        var processed = text

        // 1. 保护结构化内容，避免被逐行过滤误删
        processed = processed.replace(minimaxOmniReManual) { match ->
            "\u0001${protected.size}\u0002".also { protected.add(match.value) }
        }
        /**
         * A CJK character repeated two to four times in a row is protected so the line filter
         * cannot alter it.
         */
        processed = minimaxOmniReCjkDup.replace(processed) { match ->
            "\u0001${protected.size}\u0002".also { protected.add(match.value) }
        }

        // 2. 丢弃不该朗读的行
        processed = processed.lineSequence().filterNot { line ->
            val trimmed = line.trim()
            // Lines starting with list or quote markers are dropped from speech.
            Regex("^[\u2022\u00b7*\u25cb\u25cf\u25aa\u203a>\u2014-].*").matches(trimmed) ||
                trimmed.contains("importance:") ||
                Regex("\\(\u91cd\u8981\u5ea6[\uff1a:]").containsMatchIn(trimmed) ||
                trimmed.contains("\"type\":") ||
                trimmed.contains("\"content\":") ||
                Regex("^[\\{\\[].*[\\}\\]]\\s*$").matches(trimmed)
        }.joinToString("\n")

        // 3. 还原两次：后保护的片段里可能带着先前的占位符
        val placeholder = Regex("""\u0001(\d+)\u0002""")
        /**
         * An index missing from the list leaves the placeholder text unchanged.
         */
        processed = processed.replace(placeholder) { match ->
            protected.getOrNull(match.groupValues[1].toIntOrNull() ?: -1) ?: match.value
        }
        return processed.replace(placeholder) { match ->
            protected.getOrNull(match.groupValues[1].toIntOrNull() ?: -1) ?: match.value
        }
    }


    companion object {
        private const val TAG = "VoiceCallManager"
    }



    // With SupervisorJob, one failing coroutine does not cancel the others in this scope.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val hasRecordPermission: () -> Boolean = {
        ContextCompat.checkSelfPermission(
            context,
            android.Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    // Texts are joined with no separator, while displayParts keeps each piece. For example, "a"
    // and "b" become "ab" with parts ["a","b"].
    private fun mergeJobs(jobs: List<TtsJob>): TtsJob = TtsJob(
        speechText = jobs.joinToString("") { it.speechText },
        displayText = jobs.joinToString("") { it.displayText },
        displayParts = jobs.flatMap { it.displayParts }
    )

    /**
     * 句级流式播放：每句单独合成（并发数由 synthPermits 限制），音频按句子顺序送进播放器，
     * 字幕在该句第一段音频开始播放时切换。
     */
    private suspend fun playJobs(jobs: List<TtsJob>, speed: Float, synthPermits: Semaphore) = coroutineScope {
        var requestStartedAt = System.currentTimeMillis()
        var firstJobAt = 0L
        var firstAudioAt = 0L
        var player: PcmPlayer? = activePlayer
        // The channel is unlimited, so the send loop below never suspends on a slow producer.
        val jobChannel = Channel<TtsJob>(Channel.UNLIMITED)
        val sentences = Channel<Pair<TtsJob, Channel<Pair<ByteArray, Boolean>>>>(Channel.UNLIMITED)

        // 合成端：每句一个音频通道，先按顺序交给播放端，再并行合成
        launch {
            val producerScope = this
            for (job in jobChannel) {
                // Up to 256 chunks are buffered per sentence. Beyond that, the synthesis callback
                // waits for playback.
                val audio = Channel<Pair<ByteArray, Boolean>>(256)
                // The audio channel is queued for playback before synthesis starts. This keeps
                // playback in job order even when later sentences finish synthesizing first.
                sentences.send(job to audio)
                launch {
                    val startedAt = System.currentTimeMillis()
                    var firstChunkMs = 0L
                    var totalBytes = 0L
                    try {
                        synthPermits.withPermit {
                            ttsClient.synthesizeStream(
                                job.speechText,
                                ttsVoiceId(),
                                ttsModelName(),
                                speed,
                                ttsVolume(),
                                ttsLanguage,
                                ttsEmotionOverride() ?: ttsDefaultEmotion(),
                                ttsFormat()
                            ) { bytes, finished ->
                                if (bytes.isNotEmpty()) {
                                    totalBytes += bytes.size
                                    if (firstChunkMs == 0L) {
                                        firstChunkMs = System.currentTimeMillis() - startedAt
                                    }
                                }
                                // 回调在合成线程上，通道满时轮询等待
                                while (!audio.trySend(bytes to finished).isSuccess) {
                                    // The callback runs on the synthesis thread, so it cannot
                                    // suspend. It polls every 20 ms while the per-sentence channel
                                    // is full. It gives up on the chunk once the producer scope is
                                    // cancelled, so a stopped call does not spin forever.
                                    if (!producerScope.isActive) {
                                        return@synthesizeStream
                                    }
                                    Thread.sleep(20L)
                                }
                            }
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so a stop propagates instead of being logged as
                        // a sentence failure.
                        throw e
                    } catch (e: Exception) {
                        AppLogger.warn(TAG, "sentence TTS failed (skip sentence): ${e.message}")
                    } finally {
                        // Closing in finally lets the playback loop move on to the next sentence
                        // even when synthesis failed or was cancelled. A failed sentence is simply
                        // skipped.
                        audio.close()
                        recordSentenceStats(totalBytes, firstChunkMs)
                    }
                }
            }
            sentences.close()
        }

        // 播放端：按句子顺序消费音频
        launch {
            for ((job, audio) in sentences) {
                val currentPlayer = player ?: continue
                var subtitleScheduled = false
                var receivedBytes = 0
                for ((bytes, finished) in audio) {
                    // Empty chunks, such as a bare finished marker, carry no audio. They neither
                    // trigger the subtitle nor count as received.
                    if (bytes.isEmpty()) {
                        continue
                    }
                    if (!subtitleScheduled) {
                        val parts = job.displayParts
                        if (parts.size > 1) {
                            // 先前积压的字幕片段与本句第一段合并显示，其余片段重新排队
                            val carried = ArrayList<String>()
                            // Subtitle parts still queued from earlier sentences are shown
                            // together with this sentence's first part. For example, with queue
                            // ["X"] and parts ["A","B","C"], "XA" is shown and "B","C" are queued.
                            while (true) {
                                carried.add(pendingSubtitleParts.poll() ?: break)
                            }
                            val batchText = (carried + listOf(parts.first())).joinToString("")
                            parts.drop(1).forEach { pendingSubtitleParts.offer(it) }
                            currentPlayer.onNextAudioStart { positionMs ->
                                if (isActive) {
                                    subtitleSync.markBatchStart(positionMs)
                                    showSubtitle(batchText)
                                    AppLogger.warn(
                                        TAG,
                                        "[SUBTITLE] batch begin @${positionMs}ms, ${parts.size - 1} queued"
                                    )
                                }
                            }
                        } else {
                            val text = job.displayText
                            if (text.isNotBlank()) {
                                currentPlayer.onNextAudioStart {
                                    // This skips redundant updates when the same text is already
                                    // on screen.
                                    if (isActive && subtitleText.value != text) {
                                        showSubtitle(text)
                                    }
                                }
                            }
                        }
                        subtitleScheduled = true
                    }
                    receivedBytes += bytes.size
                    // This is set once per playJobs call, so latency is logged only for the very
                    // first audio chunk.
                    if (firstAudioAt == 0L) {
                        firstAudioAt = System.currentTimeMillis()
                        logLatency("first-chunk", requestStartedAt, firstAudioAt, firstJobAt)
                    }
                    AppLogger.info(TAG, "[AUDIO] sentence chunk: ${bytes.size}B, finished=$finished")
                    // After cancellation, remaining chunks are still drained but not played.
                    if (isActive) {
                        if (AudioPlaybackPrefs.useDirectWrite()) {
                            currentPlayer.playDirect(bytes)
                        } else {
                            currentPlayer.play(bytes)
                        }
                    }
                }
                if (receivedBytes == 0) {
                    AppLogger.warn(TAG, "[SUBTITLE-SKIP] no audio for: ${job.displayText.take(30)}")
                }
            }
        }

        for (job in jobs) {
            if (firstJobAt == 0L) {
                firstJobAt = System.currentTimeMillis()
            }
            jobChannel.send(job)
        }
        jobChannel.close()
    }

    fun stopAsync() {
        scope.launch {
            stop()
        }
    }

    // The poll blocks for up to 50 ms and returns null when no frame arrives.
    private suspend fun pollFrame(session: RecordingSession) = withContext(Dispatchers.IO) {
        session.frameQueue.poll(50L, TimeUnit.MILLISECONDS)
    }

    // The previous speech is cancelled and fully finished before new speech starts, so the two
    // never overlap.
    private fun speakAfter(previous: Job?, text: String) = scope.launch {
        previous?.cancelAndJoin()
        speakText(text)
    }

    // This blocks the calling thread until the job completes.
    private fun joinBlocking(job: Job) = runBlocking {
        job.join()
    }

}
