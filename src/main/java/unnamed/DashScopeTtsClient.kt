package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.readBytes
import io.ktor.websocket.readText
import kotlin.time.TimeMark
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * CosyVoice's duplex WebSocket kept open across sentences. connect (ConnectSession.kt) opens it
 * with HeaderConfigurator's headers and hands it to invokeWithScope (StreamForwarder.kt), which
 * stores it here and feeds every incoming frame to [invokeTextMessage]; removalWaiter
 * (RemovalWaiter.kt) waits until a task's key has left [pendingTasks]. Tasks run one after another
 * on the socket, so the audio that arrives belongs to the oldest pending task.
 */
class DashScopeTtsClient(val client: HttpClient = SharedValueHolder.INSTANCE.value) {
    val mutex = Mutex()

    /** Each pending task's key (its task id) and where its audio goes; guarded by [mutex]. */
    val pendingTasks = LinkedHashMap<String, (ByteArray, Boolean) -> Unit>()

    /** Told when the service closes the socket for missing credit (402) or an unusable voice (4403). */
    var errorCallback: ((String) -> Unit)? = null

    private var socket: DefaultClientWebSocketSession? = null
    private var sessionActive = false
    private var retryCount = 0
    private var runTaskState: TimeMark? = null
    private var callback: CoroutineScope? = null

    fun setSocket(session: DefaultClientWebSocketSession?) { socket = session }
    fun setSessionActive(active: Boolean) { sessionActive = active }
    fun setRetryCount(count: Int) { retryCount = count }
    fun setRunTaskState(mark: TimeMark) { runTaskState = mark }
    fun getCallback(): CoroutineScope? = callback

    /** Audio goes to the oldest pending task; task-finished ends it, task-failed ends it and reports why. */
    suspend fun invokeTextMessage(frame: Frame) {
        if (frame is Frame.Binary) {
            val sink = mutex.withLock { pendingTasks.values.firstOrNull() } ?: return
            sink(frame.readBytes(), false)
            return
        }
        if (frame !is Frame.Text) return
        val header = runCatching { Json.parseToJsonElement(frame.readText()).jsonObject["header"]?.jsonObject }.getOrNull() ?: return
        val taskId = header["task_id"]?.jsonPrimitive?.contentOrNull ?: return
        val event = header["event"]?.jsonPrimitive?.contentOrNull
        if (event != "task-finished" && event != "task-failed") return
        val sink = mutex.withLock { pendingTasks.remove(taskId) } ?: return
        sink(ByteArray(0), true)
        if (event == "task-failed") errorCallback?.invoke(header["error_message"]?.jsonPrimitive?.contentOrNull ?: "tts failed")
    }

    /** A connection that failed: logged, and reported to [errorCallback]. */
    fun reportErrorFor(apiKey: String, t: Throwable) {
        AppLogger.warn("DashScopeTts", "connect failed: ${t.message}")
        errorCallback?.invoke(t.message ?: t.toString())
    }
}
