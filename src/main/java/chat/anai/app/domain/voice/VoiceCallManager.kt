/*
 * Runs a voice call. While a hold-to-talk press lasts, microphone frames stream into realtime
 * recognition, and the recognised text goes to `replyProvider`. The reply is then cleaned, split
 * into sentences and synthesised two at a time. Its audio is played in sentence order, and the
 * subtitle switches as each sentence's audio starts. `startCall` must come first, because talking
 * and sending are refused while the call state is IDLE. `cancel` returns the call to IDLE. All
 * background work runs as children of one supervisor scope and reports through the exposed state
 * flows.
 */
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
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.ConcurrentLinkedQueue
import unnamed.AndroidAudioRecorder
import unnamed.AsrRemoteImpl
import unnamed.DashScopeAsrClient
import unnamed.Notice
import unnamed.RecordingSession
import unnamed.TalkState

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
            null
        }
) {
    private data class TtsJob(
        val speechText: String,
        val displayText: String,
        val displayParts: List<String> = listOf(displayText)
    )

    // Matches a character in the range U+4E00 to U+9FFF repeated two to four times in a row. For
    // example, "哈哈哈" is matched whole.
    private val minimaxOmniReCjkDup = Regex("""([\u4e00-\u9fff])(?:\1){1,3}""")
    // Matches, case-insensitively, a "[ number ]", "[ numbers ]" or "[ english ]" tag followed by
    // a colon and a parenthesised part.
    private val minimaxOmniReManual = Regex("""\[ (numbers?|english) \] ?: ?\{?\((.+?)\)?\}?""", RegexOption.IGNORE_CASE)

    /**
     * 朗读文本清洗：先用占位符保护结构化片段，去掉列表项、重要度标注和 JSON 之类的行，再还原占位符。
     */
    private fun minimaxOmniPreprocess(text: String): String {
        val protected = mutableListOf<String>()
        var processed = text

        // 1. 保护结构化内容，避免被逐行过滤误删
        processed = processed.replace(minimaxOmniReManual) { match ->
            "\u0001${protected.size}\u0002".also { protected.add(match.value) }
        }
        /**
         * Protection also shields lines from the filters below. A line such as "[ english ]:(x)"
         * starts with "[" and ends with ")". Once replaced, it starts with a control character, so
         * neither the bullet rule nor the JSON-line rule can drop it.
         */
        processed = minimaxOmniReCjkDup.replace(processed) { match ->
            "\u0001${protected.size}\u0002".also { protected.add(match.value) }
        }

        // 2. 丢弃不该朗读的行
        processed = processed.lineSequence().filterNot { line ->
            val trimmed = line.trim()
            // A line is dropped when it starts with a bullet-like mark (including *, > and -),
            // carries an importance tag or JSON keys, or is wrapped entirely in braces or
            // brackets.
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
         * A placeholder whose index does not parse or is out of range is left in the text as it
         * is.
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
        private const val ASR_MODEL = "fun-asr-realtime"
    }



    // SupervisorJob keeps a failing child, such as a speech, pump or stop coroutine, from
    // cancelling the others or the scope. The IO dispatcher suits the blocking polls and sleeps
    // below.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Checked on every hold-to-talk press, so a permission granted or revoked mid-call takes
    // effect on the next press.
    private val hasRecordPermission: () -> Boolean = {
        ContextCompat.checkSelfPermission(
            context,
            android.Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    // Texts are joined with no separator, but displayParts keeps one entry per original sentence.
    // A merge of three sentences therefore has three parts and takes the batch-subtitle path in
    // playJobs.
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
        // Unlimited capacity means the feeding loop at the end never suspends.
        val jobChannel = Channel<TtsJob>(Channel.UNLIMITED)
        // Each sentence is paired with its own audio channel. Pairs are queued in job order before
        // synthesis starts, so playback order is fixed even when later sentences finish
        // synthesising first.
        val sentences = Channel<Pair<TtsJob, Channel<Pair<ByteArray, Boolean>>>>(Channel.UNLIMITED)

        // 合成端：每句一个音频通道，先按顺序交给播放端，再并行合成
        launch {
            val producerScope = this
            for (job in jobChannel) {
                // Holds up to 256 chunks. When the player falls behind, the synthesis callback
                // below waits rather than dropping audio.
                val audio = Channel<Pair<ByteArray, Boolean>>(256)
                sentences.send(job to audio)
                launch {
                    val startedAt = System.currentTimeMillis()
                    var firstChunkMs = 0L
                    var totalBytes = 0L
                    try {
                        // speakText passes Semaphore(2), so at most two sentences are being
                        // synthesised at once. The rest wait here with their slots already queued.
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
                                    // Once the producer coroutine is cancelled, this chunk is
                                    // abandoned instead of waiting forever on a channel no one
                                    // reads.
                                    if (!producerScope.isActive) {
                                        return@synthesizeStream
                                    }
                                    Thread.sleep(20L)
                                }
                            }
                        }
                    } catch (e: CancellationException) {
                        // Rethrown so that cancellation ends the coroutine; otherwise the catch
                        // below would take it for a failed sentence.
                        throw e
                    } catch (e: Exception) {
                        // One sentence failing costs only that sentence. The finally block still
                        // closes its channel, so playback moves on to the next.
                        AppLogger.warn(TAG, "sentence TTS failed (skip sentence): ${e.message}")
                    } finally {
                        // Closing is what ends the player's inner loop over this sentence's audio.
                        audio.close()
                        recordSentenceStats(totalBytes, firstChunkMs)
                    }
                }
            }
            // Reached once jobChannel is closed and every sentence has a queued channel. The
            // player then stops after consuming the queued sentences.
            sentences.close()
        }

        // 播放端：按句子顺序消费音频
        launch {
            for ((job, audio) in sentences) {
                // The player is captured once when playJobs starts. A sentence is skipped if no
                // player was active at that moment.
                val currentPlayer = player ?: continue
                var subtitleScheduled = false
                var receivedBytes = 0
                for ((bytes, finished) in audio) {
                    // Empty chunks, for example a bare finished marker, neither trigger the
                    // subtitle nor reach the player.
                    if (bytes.isEmpty()) {
                        continue
                    }
                    // The subtitle is scheduled once per sentence, on its first non-empty chunk,
                    // and fires when the player actually starts that audio.
                    if (!subtitleScheduled) {
                        val parts = job.displayParts
                        if (parts.size > 1) {
                            // 先前积压的字幕片段与本句各段合并显示：合并的各段同在这一段音频里
                            val carried = ArrayList<String>()
                            // Subtitle parts still queued from earlier sentences are shown
                            // together with all of this job's parts, which share its one audio.
                            // For example, with queue ["X"] and parts ["A","B","C"], "XABC" is shown.
                            while (true) {
                                carried.add(pendingSubtitleParts.poll() ?: break)
                            }
                            val batchText = (carried + parts).joinToString("")
                            // The identity check drops the callback if this player has been
                            // replaced or released, for instance after stop(). A stale reply then
                            // cannot overwrite the current subtitle.
                            currentPlayer.onNextAudioStart { positionMs ->
                                if (activePlayer === currentPlayer) {
                                    subtitleSync.markBatchStart(positionMs)
                                    showSubtitle(batchText)
                                    AppLogger.warn(
                                        TAG,
                                        "[SUBTITLE] batch begin @${positionMs}ms, ${parts.size} parts"
                                    )
                                }
                            }
                        } else {
                            val text = job.displayText
                            if (text.isNotBlank()) {
                                currentPlayer.onNextAudioStart {
                                    // Skips the update when the same text is already shown.
                                    if (activePlayer === currentPlayer && subtitleText.value != text) {
                                        showSubtitle(text)
                                    }
                                }
                            }
                        }
                        subtitleScheduled = true
                    }
                    receivedBytes += bytes.size
                    // firstAudioAt is set once per playJobs call, so the latency line is logged
                    // only for the reply's first audible chunk.
                    if (firstAudioAt == 0L) {
                        firstAudioAt = System.currentTimeMillis()
                        logLatency("first-chunk", requestStartedAt, firstAudioAt, firstJobAt)
                    }
                    AppLogger.info(TAG, "[AUDIO] sentence chunk: ${bytes.size}B, finished=$finished")
                    // Chunks are written to the player only while this playback coroutine is
                    // active.
                    if (isActive) {
                        // The preference is read for every chunk, so changing it affects the reply
                        // already playing.
                        if (AudioPlaybackPrefs.useDirectWrite()) {
                            currentPlayer.playDirect(bytes)
                        } else {
                            currentPlayer.play(bytes)
                        }
                    }
                }
                // Zero bytes means synthesis failed or returned nothing. The sentence's subtitle
                // was then never scheduled.
                if (receivedBytes == 0) {
                    AppLogger.warn(TAG, "[SUBTITLE-SKIP] no audio for: ${job.displayText.take(30)}")
                }
            }
        }

        // coroutineScope returns only after both launched coroutines finish, meaning every
        // sentence's audio has been handed to the player.
        for (job in jobs) {
            if (firstJobAt == 0L) {
                firstJobAt = System.currentTimeMillis()
            }
            jobChannel.send(job)
        }
        jobChannel.close()
    }

    // Fire-and-forget: the caller continues before the speech has actually stopped.
    fun stopAsync() {
        scope.launch {
            stop()
        }
    }

    // The 50 ms timeout returns null when no frame arrived, so the pump loop rechecks isActive at
    // least that often.
    private suspend fun pollFrame(session: RecordingSession) = withContext(Dispatchers.IO) {
        session.frameQueue.poll(50L, TimeUnit.MILLISECONDS)
    }

    // Cancels the previous reply and waits for its cleanup before speaking, so two replies never
    // play over each other.
    private fun speakAfter(previous: Job?, text: String) = scope.launch {
        previous?.cancelAndJoin()
        speakText(text)
    }

    private fun joinBlocking(job: Job) = runBlocking {
        job.join()
    }

    enum class CallState { IDLE, LISTENING, INPUTTING, PROCESSING, SPEAKING }

    private val _callState = MutableStateFlow(CallState.IDLE)
    val callState: StateFlow<CallState> = _callState.asStateFlow()
    private val _elapsedSeconds = MutableStateFlow(0L)
    val elapsedSeconds: StateFlow<Long> = _elapsedSeconds.asStateFlow()
    private val _transcript = MutableStateFlow("")
    val transcript: StateFlow<String> = _transcript.asStateFlow()
    private val _error = MutableStateFlow<AsrSession.AsrError?>(null)
    val error: StateFlow<AsrSession.AsrError?> = _error.asStateFlow()
    private val _notice = MutableStateFlow<Notice?>(null)
    val notice: StateFlow<Notice?> = _notice.asStateFlow()
    private val _talkState = MutableStateFlow(TalkState.IDLE)
    val talkState: StateFlow<TalkState> = _talkState.asStateFlow()
    private val _subtitle = MutableStateFlow("")
    val subtitleText: StateFlow<String> = _subtitle.asStateFlow()
    val subtitle: StateFlow<String> get() = subtitleText

    // Only setMuted changes it. startTalking refuses while it is true.
    var isMuted = false
        private set

    /** Sends what was said to the chat and returns its reply (ChatVoiceCallSheet hands in ChatViewModel.voiceCallSend). */
    var replyProvider: (suspend (String) -> String?)? = null

    /** The speech service's key and relay for this call's recognition and synthesis (a relay takes the key as its token). */
    var speechApiKey: String? = null
    var speechRelayUrl: String? = null
    var voiceId = TtsClient.DEFAULT_VOICE

    private val ttsClient = TtsClient()
    // playJobs hands the values below to TtsClient.synthesizeStream by position: its instruction, voiceId,
    // pitchRatio, styleText, apiKey and relayUrl.
    var ttsLanguage = ""
    fun ttsVoiceId(): String = ""
    fun ttsModelName(): String = voiceId
    fun ttsVolume(): Float = 1.0f
    fun ttsEmotionOverride(): String? = speechApiKey
    fun ttsDefaultEmotion(): String? = null
    fun ttsFormat(): String? = speechRelayUrl

    // Compared by identity in subtitle callbacks and cleanup, so work belonging to an older reply
    // cannot affect a newer one.
    private var activePlayer: PcmPlayer? = null
    // Cleared at the end of every spoken reply, so parts left from one reply never carry into the
    // next.
    private val pendingSubtitleParts = ConcurrentLinkedQueue<String>()
    // Written from the player's audio-start callback, which is why batchStartMs is volatile.
    private val subtitleSync = SubtitleSync()

    /** Playback position (ms) at which the subtitle batch now shown began. */
    private class SubtitleSync {
        @Volatile
        var batchStartMs = 0L
            private set

        fun markBatchStart(positionMs: Long) {
            batchStartMs = positionMs
        }
    }

    // Recording, ASR, start result and pump are set together in startTalking and cleared together
    // in finishTalking or cancelTalking.
    private var timerJob: Job? = null
    private var speakJob: Job? = null
    private var recording: RecordingSession? = null
    private var asr: AsrSession? = null
    private var asrStarted: kotlinx.coroutines.Deferred<Boolean>? = null
    private var pumpJob: Job? = null

    private fun showSubtitle(text: String) {
        _subtitle.value = text
    }

    private fun recordSentenceStats(bytes: Long, firstChunkMs: Long) {
        AppLogger.info(TAG, "[TTS] sentence: ${bytes}B, first chunk after ${firstChunkMs}ms")
    }

    private fun logLatency(label: String, requestStartedAt: Long, firstAudioAt: Long, firstJobAt: Long) {
        AppLogger.info(TAG, "[LATENCY] $label: ${firstAudioAt - requestStartedAt}ms after the request, ${firstAudioAt - firstJobAt}ms after the first sentence")
    }

    /** Opens the call: listening, with the elapsed-time clock running. */
    fun startCall() {
        // Only an idle manager can start, so repeated calls do not add a second clock. The clock
        // then ticks once a second until cancel() cancels the scope's children.
        if (_callState.value != CallState.IDLE) return
        _elapsedSeconds.value = 0L
        _callState.value = CallState.LISTENING
        timerJob = scope.launch {
            while (isActive) {
                delay(1000L)
                _elapsedSeconds.value += 1
            }
        }
    }

    /** Hold-to-talk pressed: speech stops, the microphone streams to realtime recognition. */
    fun startTalking() {
        // Requires a started call, no press already in progress (including recognition still
        // finishing), and the microphone not muted.
        if (isMuted || _callState.value == CallState.IDLE || _talkState.value != TalkState.IDLE) return
        if (!hasRecordPermission()) {
            AppLogger.warn(TAG, "no RECORD_AUDIO permission")
            return
        }
        // Interrupts any reply being spoken, asynchronously, while the user talks.
        stopAsync()
        val recognizer = DashScopeAsrClient().also { it.onNotice = { n -> _notice.value = n } }
        val session = AsrSession(AsrRemoteImpl(recognizer)).also { it.onError = { e -> _error.value = e } }
        val rec = RecordingSession(AndroidAudioRecorder(context), scope)
        // Recognition connects in the background while recording starts at once. Frames captured
        // meanwhile wait in the session's frame queue.
        val started = scope.async { session.start(apiKey = speechApiKey.orEmpty(), vocabularyId = null, relayUrl = speechRelayUrl, model = ASR_MODEL) }
        asr = session
        asrStarted = started
        recording = rec
        _talkState.value = TalkState.RECORDING
        _callState.value = CallState.INPUTTING
        rec.start()
        pumpJob = scope.launch {
            // If recognition failed to start, the pump ends without sending anything.
            // finishTalking then sees false and treats the press as having produced no text.
            if (!started.await()) return@launch
            while (isActive) {
                // A timed-out poll returns null and simply polls again.
                session.sendAudio(pollFrame(rec) ?: continue)
            }
        }
    }

    /** Hold-to-talk released: the rest of the audio is sent, the recognised text goes to the chat. */
    fun finishTalking() {
        // Any missing piece means no press is in progress, so a release without a press is
        // ignored.
        val rec = recording ?: return
        val session = asr ?: return
        val started = asrStarted ?: return
        val pump = pumpJob
        // The fields are cleared at once. talkState stays RECOGNIZING until recognition finishes,
        // which keeps startTalking from beginning another press meanwhile.
        recording = null
        asr = null
        asrStarted = null
        pumpJob = null
        rec.stop()
        _talkState.value = TalkState.RECOGNIZING
        scope.launch {
            // The pump is cancelled and awaited first, so the remaining frames below are not sent
            // concurrently with it and keep their order.
            pump?.cancelAndJoin()
            val text = if (started.await()) {
                // Drains whatever frames are still queued without waiting, then asks for the final
                // text.
                while (true) session.sendAudio(rec.frameQueue.poll() ?: break)
                session.finish().orEmpty()
            } else ""
            _talkState.value = TalkState.IDLE
            if (text.isBlank()) {
                // LISTENING is restored only from INPUTTING, so a call that ended meanwhile stays
                // IDLE.
                if (_callState.value == CallState.INPUTTING) _callState.value = CallState.LISTENING
            } else {
                sendText(text)
            }
        }
    }

    /** Hold-to-talk abandoned: recording and recognition end, nothing is sent. */
    fun cancelTalking() {
        // With no press in progress, the null checks skip every call and only the states are
        // reset.
        recording?.stop()
        pumpJob?.cancel()
        asr?.cancel()
        recording = null
        asr = null
        asrStarted = null
        pumpJob = null
        _talkState.value = TalkState.IDLE
        if (_callState.value == CallState.INPUTTING) _callState.value = CallState.LISTENING
    }

    /** Sends [text] to the chat and speaks its reply. */
    suspend fun sendText(text: String) {
        // Blank text is ignored, and nothing is sent once the call has ended.
        if (text.isBlank() || _callState.value == CallState.IDLE) return
        _transcript.value = text
        _callState.value = CallState.PROCESSING
        // With no provider set, reply is null and the call goes back to listening.
        val reply = replyProvider?.invoke(text)
        if (reply.isNullOrBlank()) {
            // The state is restored only if nothing else changed it while the reply was awaited.
            if (_callState.value == CallState.PROCESSING) _callState.value = CallState.LISTENING
            return
        }
        speakJob = speakAfter(speakJob, reply)
    }

    /** Speaks [text] sentence by sentence, with the subtitle following the audio. */
    private suspend fun speakText(text: String) {
        // Splits after runs of sentence-ending marks or at newlines, keeping the marks. For
        // example, "你好！今天呢" gives "你好！" and "今天呢".
        val sentences = Regex("""[^。！？!?\n]+[。！？!?]*""").findAll(text).map { it.value.trim() }.filter { it.isNotEmpty() }
        val jobs = mutableListOf<TtsJob>()
        var short = mutableListOf<TtsJob>()
        for (sentence in sentences) {
            val speech = minimaxOmniPreprocess(sentence).trim()
            if (speech.isEmpty()) continue
            short.add(TtsJob(speech, sentence))
            // Very short sentences ride with the next one, so each request carries enough text.
            if (short.sumOf { it.speechText.length } >= 8) {
                jobs.add(mergeJobs(short))
                short = mutableListOf()
            }
        }
        // A short tail left at the end becomes its own job.
        if (short.isNotEmpty()) jobs.add(mergeJobs(short))
        // Everything was filtered out by cleaning, so there is nothing to say and the call returns
        // to listening.
        if (jobs.isEmpty()) {
            _callState.value = CallState.LISTENING
            return
        }
        _callState.value = CallState.SPEAKING
        // A new player is created for each reply. Its start and completion callbacks do nothing,
        // and errors are only logged.
        val player = playerFactory(scope, {}, {}, { e -> AppLogger.warn(TAG, "playback failed: ${e.message}") })
        activePlayer = player
        try {
            playJobs(jobs, 1.0f, Semaphore(2))
            // Waits for the buffered audio to finish before cleanup releases the player.
            player.drain()
        } finally {
            // NonCancellable ensures the player is released and the state restored even when
            // stop() or cancel() cancelled this reply.
            withContext(NonCancellable) {
                player.release()
                if (activePlayer === player) activePlayer = null
                pendingSubtitleParts.clear()
                if (_callState.value == CallState.SPEAKING) _callState.value = CallState.LISTENING
            }
        }
    }

    /** Stops the speech now playing. */
    suspend fun stop() {
        val job = speakJob
        job?.cancelAndJoin()
        // The field is cleared only if no newer reply has replaced it in the meantime.
        if (speakJob === job) speakJob = null
        // Releases whichever player is still active, even if the reply job had already finished.
        activePlayer?.release()
        activePlayer = null
        _subtitle.value = ""
        if (_callState.value == CallState.SPEAKING) _callState.value = CallState.LISTENING
    }

    /** The text-input panel opened: speech and talking stop while the user types. */
    fun startInput() {
        // Ends any press, stops any reply and holds the call in INPUTTING until stopInput.
        cancelTalking()
        stopAsync()
        _callState.value = CallState.INPUTTING
    }

    // Only leaves INPUTTING. In any other state the call is left unchanged.
    fun stopInput() {
        if (_callState.value == CallState.INPUTTING) _callState.value = CallState.LISTENING
    }

    /** Muting closes the microphone: talking stops and hold-to-talk is ignored until unmuted. */
    fun setMuted(muted: Boolean) {
        isMuted = muted
        // Muting abandons a press in progress. Unmuting only lifts the block on startTalking.
        if (muted) cancelTalking()
    }

    fun dismissNotice() {
        _notice.value = null
    }

    /** Ends the call: recording, recognition, speech and the clock stop. */
    fun cancel() {
        cancelTalking()
        // Cancels the clock, speech, pump and recognition coroutines while leaving the scope
        // usable, so startCall can open another call later.
        scope.coroutineContext.cancelChildren()
        activePlayer?.release()
        activePlayer = null
        speakJob = null
        timerJob = null
        _error.value = null
        _subtitle.value = ""
        // Back to IDLE, where startTalking and sendText refuse and startCall is accepted again.
        _callState.value = CallState.IDLE
    }

}
