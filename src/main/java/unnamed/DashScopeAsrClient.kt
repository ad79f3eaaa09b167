/*
 * Streams 16 kHz PCM audio over a WebSocket to a realtime speech recognition service and turns its
 * JSON events into recognized text. startRecognition checks credentials, resets per-session state
 * under stateMutex and launches runSession. runSession connects, sends a run-task message and
 * passes every text frame to handleEvent, while the caller waits up to 20 s for task-started
 * before moving to RECORDING. sendAudio pushes binary frames during STARTING or RECORDING, and
 * finishAndGetResult sends finish-task and waits for the assembled text. In continuous mode
 * sentences are not buffered, and a session that ends is retried by scheduleReconnect up to three
 * consecutive times.
 */
package unnamed

import io.ktor.client.plugins.websocket.webSocket
import io.ktor.client.request.header
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketSession
import io.ktor.websocket.close
import io.ktor.websocket.readText
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlin.random.Random

/**
 * One recognizer drives at most one WebSocket session at a time; all mutable session fields are
 * swapped together under stateMutex.
 */
class DashScopeAsrClient : SpeechRecognizer {
    /**
     * The HTTP client comes from a process-wide holder, so connections use whatever plugins that
     * shared client was built with, including WebSocket support.
     */
    private val httpClient = SharedValueHolder.INSTANCE.value
    /**
     * Server events carry more fields than are read here, so unknown keys must not fail parsing.
     */
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * SupervisorJob keeps one failed session or reconnect coroutine from cancelling the scope that
     * later sessions and delayed closes still need.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * kotlinx Mutex is not reentrant, so collectFinalText, which takes this lock itself, must
     * never be called while it is already held.
     */
    private val stateMutex = Mutex()
    /**
     * Written under stateMutex but read without it in sendAudio and on the fast path of
     * finishAndGetResult, hence the atomic.
     */
    private val state = atomic(SpeechRecognizer.State.IDLE)
    /**
     * False for sessions started through start and true for sessions started by scheduleReconnect,
     * which switches sentence handling and enables reconnects.
     */
    private val continuous = atomic(false)
    // 为 true 时不再自动重连
    private val reconnecting = atomic(false)

    /**
     * Counts consecutive reconnects; a successful task-started resets it to 0.
     */
    private val reconnectAttempts = atomic(0)
    /**
     * The last credentials and options are kept so that a reconnect can start an identical
     * session.
     */
    private val apiKey = atomic("")
    private val model = atomic<String?>(null)
    private val vocabularyId = atomic<String?>(null)
    private val token = atomic<String?>(null)

    /**
     * A fresh 32-character hex id per session, sent in both run-task and finish-task so the server
     * can match them.
     */
    private var taskId = ""
    /**
     * Both deferreds are replaced for each session, so waiters must capture the instance they
     * await, as startRecognition does with startedSignal.
     */
    private var taskStarted = CompletableDeferred<Boolean>()
    private var finalText = CompletableDeferred<String?>()

    override var onEvent: ((SpeechRecognizer.Event) -> Unit)? = null
    override var onNotice: ((Notice) -> Unit)? = null
    override val onSentence: ((String, Boolean) -> Unit)? = null

    /**
     * Keyed by the server's sentence_id; a sentence moves from interimSentences to finalSentences
     * once sentence_end arrives, and both maps are guarded by stateMutex.
     */
    private val finalSentences = LinkedHashMap<Long, String>()
    private val interimSentences = LinkedHashMap<Long, String>()
    private var runJob: Job? = null
    private var reconnectJob: Job? = null
    private var webSocket: WebSocketSession? = null

    /**
     * Closes the session 300 ms later on the shared scope, leaving the failing event handler free
     * to return first; close errors other than cancellation are ignored.
     */
    private fun closeAfterDelay(session: WebSocketSession?) {
        if (session == null) return
        scope.launch {
            delay(300)
            try {
                session.close(CloseReason(CloseReason.Codes.NORMAL, "done"))
            } catch (e: CancellationException) {
                throw e
            } catch (_: Throwable) {
            }
        }
    }

    /**
     * Setting reconnecting under the same lock as stopSession means a reconnect that is already
     * waiting sees the flag and aborts.
     */
    override fun cancel() {
        scope.launch {
            // 先阻止自动重连，再停止会话
            stateMutex.withLock {
                reconnecting.value = true
                stopSession()
            }
        }
    }

    /**
     * Final text for a sentence id overrides interim text because it is put second; entries are
     * then joined in id order. Example: interim {2:"b"}, final {1:"a", 2:"B"} gives "aB". Blank
     * output becomes null.
     */
    private suspend fun collectFinalText(): String? = stateMutex.withLock {
        val merged = LinkedHashMap<Long, String>()
        merged.putAll(interimSentences)
        merged.putAll(finalSentences)

        merged
            .toList()
            .sortedBy { it.first }
            .joinToString(separator = "") { it.second }
            .trim()
            .takeIf { it.isNotBlank() }
    }

    /**
     * Only the first completion counts, so whichever of task-finished, task-failed, close or
     * stopSession happens first decides the result.
     */
    private fun completeFinalText(text: String?) {
        if (!finalText.isCompleted) {
            finalText.complete(text)
        }
    }

    private fun completeTaskStarted(value: Boolean) {
        if (!taskStarted.isCompleted) {
            taskStarted.complete(value)
        }
    }

    /**
     * Each of the 32 characters is a random lowercase hex digit from 0 to f.
     */
    private fun generateTaskId(): String = buildString(capacity = 32) {
        repeat(32) {
            append(Random.nextInt(16).toString(16))
        }
    }

    /**
     * Malformed JSON or missing fields end handling silently, since the return inside runCatching
     * leaves the whole method; only cancellation is rethrown.
     */
    private suspend fun handleEvent(text: String) {
        runCatching {
            val root = json.parseToJsonElement(text).jsonObject
            val header = root["header"]?.jsonObject ?: return
            val event = header["event"]?.jsonPrimitive?.contentOrNull ?: return
            when (event) {
                "task-started" -> {
                    completeTaskStarted(true)
                }

                "result-generated" -> {
                    val sentence = root["payload"]?.jsonObject
                        ?.get("output")?.jsonObject
                        ?.get("sentence")?.jsonObject
                        ?: return
                    // Heartbeat sentences only keep the connection alive and carry no text.
                    if (sentence["heartbeat"]?.jsonPrimitive?.booleanOrNull == true) return

                    val sentenceText = sentence["text"]?.jsonPrimitive?.contentOrNull ?: return
                    val sentenceId = sentence["sentence_id"]?.jsonPrimitive?.longOrNull ?: return
                    val sentenceEnd = sentence["sentence_end"]?.jsonPrimitive?.booleanOrNull == true
                    // Blank text or a negative id is dropped so it cannot overwrite a stored
                    // sentence.
                    if (sentenceText.isBlank() || sentenceId < 0) return

                    if (continuous.value) {
                        onSentence?.invoke(sentenceText, sentenceEnd)
                        return
                    }

                    // Interim text replaces earlier interim text for the same id; a final result
                    // also removes the interim entry so it is not kept twice.
                    stateMutex.withLock {
                        if (sentenceEnd) {
                            finalSentences[sentenceId] = sentenceText
                            interimSentences.remove(sentenceId)
                        } else {
                            interimSentences[sentenceId] = sentenceText
                        }
                    }
                }

                "anai-asr-notice" -> {
                    val notice = Notice.parse(text) ?: return
                    AppLogger.debug(
                        "DashScopeRealtimeAsr",
                        "notice: reason=${notice.category.code} code=${notice.code} message=${notice.message}"
                    )
                    onNotice?.invoke(notice)
                }

                "task-finished" -> {
                    // DONE is set before completing the result so that the finally block in
                    // runSession leaves the state alone and scheduleReconnect will not restart
                    // after a clean finish.
                    stateMutex.withLock {
                        state.value = SpeechRecognizer.State.DONE
                    }
                    if (!continuous.value) {
                        completeFinalText(collectFinalText())
                    }
                    webSocket?.close(CloseReason(CloseReason.Codes.NORMAL, "done"))
                }

                "task-failed" -> {
                    // The error text comes from the header; "unknown" is used when the server
                    // gives none.
                    val message = header["error_message"]?.jsonPrimitive?.contentOrNull ?: "unknown"
                    onEvent?.invoke(SpeechRecognizer.Event.Error("asr", message))
                    stateMutex.withLock {
                        state.value = SpeechRecognizer.State.DONE
                    }
                    // Failing taskStarted unblocks startRecognition at once instead of letting it
                    // wait for the 20 s timeout.
                    completeTaskStarted(false)
                    if (!continuous.value) {
                        completeFinalText(null)
                    }
                    closeAfterDelay(webSocket)
                }
            }
        }.onFailure { error ->
            if (error is CancellationException) throw error
        }
    }

    /**
     * Code 402 reports insufficient credit with the server's message or a default, 1000 is a
     * normal close and is ignored, and any other code is reported as a generic failure.
     */
    private fun handleClose(reason: CloseReason?) {
        if (reason == null) return
        when (reason.code.toInt()) {
            402 -> {
                val message = reason.message.ifBlank { "积分不足" }
                onEvent?.invoke(SpeechRecognizer.Event.Insufficient(message))
            }
            1000 -> {}
            else -> onEvent?.invoke(SpeechRecognizer.Event.Failure(null))
        }
    }

    /**
     * Runs each time a session job ends. Delay is 2^(attempt-1) seconds plus 0 to 499 ms of
     * jitter: attempt 1 waits 1.0 to 1.5 s, attempt 2 waits 2.0 to 2.5 s and attempt 3 waits 4.0
     * to 4.5 s; a fourth attempt reports failure instead.
     */
    private fun scheduleReconnect() {
        if (!continuous.value || reconnecting.value) return
        val attempt = reconnectAttempts.value + 1
        if (attempt > 3) {
            onEvent?.invoke(SpeechRecognizer.Event.Failure(null))
            return
        }
        // 指数退避（上限 16s）加随机抖动
        val delayMillis = (1L shl (attempt - 1).coerceAtMost(4)) * 1000L + Random.nextLong(500)
        // Only one pending reconnect may exist; a newer end of session replaces the older timer.
        reconnectJob?.cancel()
        reconnectJob = scope.launch {
            delay(delayMillis)
            // Conditions are checked again after the delay because cancel, a 402 close or a
            // finished task may have happened while waiting.
            val shouldReconnect = stateMutex.withLock {
                if (!continuous.value || reconnecting.value || state.value == SpeechRecognizer.State.DONE) false
                else {
                    reconnectAttempts.value = attempt
                    true
                }
            }
            if (!shouldReconnect) return@launch
            AppLogger.debug("DashScopeRealtimeAsr", "reconnecting... attempt=$attempt")
            startRecognition(apiKey.value, model.value, vocabularyId.value, token.value, oneShot = false)
        }
    }

    /**
     * Must run under stateMutex; it drops references without closing the old socket, so callers
     * stop the previous session first.
     */
    private fun resetState() {
        taskStarted = CompletableDeferred()
        finalText = CompletableDeferred()
        finalSentences.clear()
        interimSentences.clear()
        state.value = SpeechRecognizer.State.IDLE
        taskId = ""
        webSocket = null
        runJob = null
    }

    private suspend fun runSession(
        apiKeyValue: String,
        modelValue: String?,
        vocabularyIdValue: String?,
        tokenValue: String?
    ) {
        // A non-blank vocabularyIdValue selects the relay path: it is used as the URL and
        // tokenValue as the bearer token, with extra common and signed headers.
        val useServerCredential = !vocabularyIdValue.isNullOrBlank()
        val wsUrl = if (useServerCredential) {
            vocabularyIdValue!!.normalizeUrl()
        } else {
            // Runs and tests on this machine set -Danai.dashscope.url (the speech stand-in).
            System.getProperty("anai.dashscope.url")?.replaceFirst("http", "ws")?.plus("/api-ws/v1/inference") ?: "wss://dashscope.aliyuncs.com/api-ws/v1/inference"
        }

        // Frames are handled one at a time, so events reach handleEvent in arrival order.
        try {
            httpClient.webSocket(
                urlString = wsUrl,
                request = {
                    val bearer = if (useServerCredential) tokenValue!! else apiKeyValue
                    header("Authorization", "Bearer $bearer")
                    if (useServerCredential) {
                        CommonHeaders.get()?.forEach { (k, v) -> header(k, v) }
                        SignedHeaders.sign("GET", wsUrl)?.forEach { (k, v) -> header(k, v) }
                    }
                }
            ) {
                AppLogger.debug(
                    "DashScopeRealtimeAsr",
                    "WS connected, sending run-task (continuous=${continuous.value})"
                )
                // The socket is published only after connecting, so sendAudio drops audio until
                // then.
                stateMutex.withLock {
                    webSocket = this
                }
                sendRunTask(this, modelValue)

                for (frame in incoming) {
                    when (frame) {
                        is Frame.Text -> handleEvent(frame.readText())
                        else -> {}
                    }
                }

                // The incoming loop ends when the socket closes, after which the close reason
                // decides what is reported.
                val reason = closeReason.await()
                AppLogger.info("DashScopeRealtimeAsr", "WS loop ended, closeReason=$reason")
                handleClose(reason)
                // Out of credit: reconnecting is set so that scheduleReconnect, called when this
                // job ends, gives up instead of retrying.
                if (reason?.code?.toInt() == 402) {
                    stateMutex.withLock {
                        reconnecting.value = true
                        state.value = SpeechRecognizer.State.IDLE
                    }
                }
                // If the server closed before task-started, this releases the waiting starter with
                // false.
                completeTaskStarted(false)
                if (!continuous.value) {
                    completeFinalText(collectFinalText())
                }
            }
        } catch (_: CancellationException) {
            // 取消时只收尾，不上报错误
            completeTaskStarted(false)
            if (!continuous.value) {
                completeFinalText(null)
            }
        } catch (error: Throwable) {
            completeTaskStarted(false)
            if (!continuous.value) {
                completeFinalText(null)
            }
            onEvent?.invoke(SpeechRecognizer.Event.Failure(error))
        } finally {
            // Only a session that was still starting or recording falls back to IDLE; DONE and
            // FINISHING are kept so callers can tell a finished session from a dropped one.
            stateMutex.withLock {
                webSocket = null
                if (state.value == SpeechRecognizer.State.STARTING || state.value == SpeechRecognizer.State.RECORDING) {
                    state.value = SpeechRecognizer.State.IDLE
                }
            }
        }
    }

    /**
     * Without an active session this just returns what was already collected.
     */
    override suspend fun finishAndGetResult(): String? {
        if (state.value != SpeechRecognizer.State.RECORDING &&
            state.value != SpeechRecognizer.State.STARTING
        ) {
            return collectFinalText()
        }
        // 锁内只切换状态并取出 webSocket，发送 finish-task 与等待回包在锁外进行
        val finalizingSession = stateMutex.withLock {
            if (state.value == SpeechRecognizer.State.RECORDING ||
                state.value == SpeechRecognizer.State.STARTING
            ) {
                state.value = SpeechRecognizer.State.FINISHING
                webSocket
            } else null
        }

        // A null session means the state was STARTING but the socket had not yet connected, so
        // there is nothing to finish on the server.
        return if (finalizingSession != null) {
            sendFinishTask(finalizingSession)
            // 最多等 10s 的 task-finished 回包，超时则用已收到的句子拼接
            val recognized = (withTimeoutOrNull(10_000) { finalText.await() }) ?: collectFinalText()
            val result = recognized?.trim()?.takeIf { it.isNotBlank() }
            if (result == null) {
                delay(300)
            }
            stopSession()
            result
        } else {
            val recognized = collectFinalText()
            stopSession()
            recognized?.trim()?.takeIf { it.isNotBlank() }
        }
    }

    /**
     * Sending runs on the session's own scope so this method does not suspend; send errors are
     * reported through onEvent.
     */
    private fun sendFinishTask(session: WebSocketSession) {
        val payload = buildJsonObject {
            put("header", buildJsonObject {
                put("action", "finish-task")
                put("task_id", taskId)
                put("streaming", "duplex")
            })
            put("payload", buildJsonObject {
                put("input", buildJsonObject {})
            })
        }
        session.launch {
            try {
                session.send(Frame.Text(payload.toString()))
            } catch (_: CancellationException) {
            } catch (error: Throwable) {
                onEvent?.invoke(SpeechRecognizer.Event.Failure(error))
            }
        }
    }

    /**
     * Audio is declared as 16 kHz PCM, so callers of sendAudio must supply that format;
     * vocabulary_id is added only when the argument is not blank.
     */
    private suspend fun sendRunTask(session: WebSocketSession, vocabularyId: String?) {
        val payload = buildJsonObject {
            put("header", buildJsonObject {
                put("action", "run-task")
                put("task_id", taskId)
                put("streaming", "duplex")
            })
            put("payload", buildJsonObject {
                put("task_group", "audio")
                put("task", "asr")
                put("function", "recognition")
                put("model", "fun-asr-realtime-2026-02-28")
                put("parameters", buildJsonObject {
                    put("sample_rate", 16000)
                    put("format", "pcm")
                    if (!vocabularyId.isNullOrBlank()) {
                        put("vocabulary_id", vocabularyId)
                    }
                })
                put("input", buildJsonObject {})
            })
        }
        try {
            session.send(Frame.Text(payload.toString()))
        } catch (_: CancellationException) {
        } catch (error: Throwable) {
            onEvent?.invoke(SpeechRecognizer.Event.Failure(error))
        }
    }

    /**
     * Public starts are always one-shot, so reconnecting applies only to sessions begun by
     * scheduleReconnect.
     */
    override suspend fun start(
        apiKey: String,
        model: String?,
        vocabularyId: String?,
        token: String?
    ): Boolean {
        return startRecognition(apiKey, model, vocabularyId, token, oneShot = true)
    }

    private suspend fun startRecognition(
        apiKey: String,
        model: String?,
        vocabularyId: String?,
        token: String?,
        oneShot: Boolean
    ): Boolean {
        // Direct mode needs an API key and relay mode needs a token; either missing value is
        // reported as a config error.
        if (vocabularyId.isNullOrBlank() && apiKey.isBlank()) {
            onEvent?.invoke(SpeechRecognizer.Event.Error("config", "语音识别未配置 API key"))
            return false
        }
        if (!vocabularyId.isNullOrBlank() && token.isNullOrBlank()) {
            onEvent?.invoke(SpeechRecognizer.Event.Error("config", "语音中转未配置 token"))
            return false
        }
        val startedSignal: CompletableDeferred<Boolean>
        stateMutex.withLock {
            // A second start while a session is active returns true without opening another
            // connection.
            if (state.value == SpeechRecognizer.State.STARTING || state.value == SpeechRecognizer.State.RECORDING) {
                return true
            }

            resetState()
            continuous.value = !oneShot
            reconnecting.value = false
            this.apiKey.value = apiKey
            this.model.value = model
            this.vocabularyId.value = vocabularyId
            this.token.value = token
            taskId = generateTaskId()
            state.value = SpeechRecognizer.State.STARTING
            startedSignal = CompletableDeferred()
            taskStarted = startedSignal
            finalText = CompletableDeferred()

            // The finally block makes every end of a session, normal or failed, go through
            // scheduleReconnect.
            runJob = scope.launch {
                try {
                    runSession(apiKey, model, vocabularyId, token)
                } finally {
                    scheduleReconnect()
                }
            }
        }

        // A timeout counts as a failed start, and the half-open session is torn down.
        val started = withTimeoutOrNull(20_000) { startedSignal.await() } ?: false
        return stateMutex.withLock {
            if (started) {
                state.value = SpeechRecognizer.State.RECORDING
                reconnectAttempts.value = 0
                true
            } else {
                stopSession()
                false
            }
        }
    }

    /**
     * Callers other than finishAndGetResult hold stateMutex. DONE is set first so the finally
     * block in runSession and any pending reconnect treat this as a deliberate end; both deferreds
     * are then completed so no waiter hangs.
     */
    private suspend fun stopSession() {
        state.value = SpeechRecognizer.State.DONE
        val session = webSocket
        webSocket = null
        if (session != null) {
            runCatching {
                session.close(CloseReason(CloseReason.Codes.NORMAL, "done"))
            }.onFailure { error ->
                if (error is CancellationException) throw error
            }
        }
        // Cancelling runJob ends the WebSocket block even if the close frame could not be sent.
        runJob?.cancel()
        runJob = null
        completeTaskStarted(false)
        completeFinalText(null)
    }

    /**
     * Empty chunks are skipped, and audio sent outside STARTING or RECORDING is dropped silently.
     */
    override fun sendAudio(bytes: ByteArray) {
        if (bytes.isEmpty()) return
        // 先取本地副本，避免检查与发送之间 webSocket 被改掉
        val session = webSocket ?: return
        if (state.value != SpeechRecognizer.State.STARTING &&
            state.value != SpeechRecognizer.State.RECORDING
        ) return
        // UNDISPATCHED starts the send on the caller's thread right away, so chunks from one
        // caller begin sending in the order they were passed.
        session.launch(start = CoroutineStart.UNDISPATCHED) {
            try {
                session.send(Frame.Binary(true, bytes))
            } catch (_: CancellationException) {
            } catch (error: Throwable) {
                onEvent?.invoke(SpeechRecognizer.Event.Failure(error))
            }
        }
    }

    /**
     * Only the scheme is changed, so https maps to wss and http maps to ws.
     */
    private fun String.normalizeUrl(): String = when {
        this.startsWith("https://") -> {
            "wss://" + this.removePrefix("https://")
        }
        this.startsWith("http://") -> {
            "ws://" + this.removePrefix("http://")
        }
        else -> this
    }

    companion object
}
