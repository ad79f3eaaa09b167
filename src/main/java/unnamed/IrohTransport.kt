/*
 * Binds one iroh endpoint with relay disabled and this app's ALPN, then hands out line channels
 * over single bidirectional streams. `serve` accepts inbound connections in a loop and gives each
 * stream to a handler in its own child coroutine. `connect` dials a given endpoint id instead.
 * Both call `bindEndpoint` first, which under the mutex installs the Android context, takes the
 * multicast lock and loads or creates the persisted secret key before storing the shared endpoint.
 * `IrohStreamChannel` buffers received bytes and splits them on newline.
 */
package unnamed

import android.content.Context
import android.net.wifi.WifiManager
import android.util.Base64
import computer.iroh.IrohAndroid
import computer.iroh.SecretKey
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import java.util.concurrent.CancellationException

/**
 * iroh(LAN/mDNS)の QUIC 双方向ストリーム 1 本で 2 台のアプリ間を繋ぐ同期の物理層。
 *
 * ストリーム上は `\n` 区切りの行が双方向に流れるだけで、行の読み書きは
 * [LineChannel] に閉じる。
 */
class IrohTransport(
    private val context: Context,
    private val syncSettings: SyncSettings,
) {
    /** [bindEndpoint] を直列化する。 */
    private val mutex = Mutex()
    /**
     * Written only inside `bindEndpoint` while holding the mutex and never cleared afterwards, so
     * once set every later bind returns true immediately.
     */
    private var endpoint: computer.iroh.Endpoint? = null

    /**
     * 自分の iroh EndpointId（公開鍵）。endpoint 未 bind または取得失敗なら null。
     */
    fun getEndpointId(): String? =
        endpoint?.let { runCatching { it.endpointId().toString() }.getOrNull() }

    /**
     * Stored only after `acquire` succeeds, so a failed attempt leaves it null and the next call
     * tries again.
     */
    private var multicastLock: WifiManager.MulticastLock? = null

    /**
     * Wi-Fi MulticastLock を取る（mDNS の受信用）。失敗してもログに残すだけ。
     */
    fun acquireMulticastLock() {
        // The lock is reference counted, so acquiring it again while held would need a matching
        // extra release; this check skips that.
        if (multicastLock?.isHeld == true) return
        runCatching {
            val wifi =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val lock = wifi.createMulticastLock("anai_sync_mdns")
            lock.setReferenceCounted(true)
            lock.acquire()
            multicastLock = lock
        }.onFailure { AppLogger.error("IrohTransport", "acquire multicast lock failed", it) }
    }

    /**
     * このノードの永続秘密鍵をロードする（無ければ生成して保存）。
     * private な SharedPreferences に Base64 で置く。
     */
    fun loadOrCreateSecretKey(): SecretKey {
        val prefs =
            context.applicationContext.getSharedPreferences("anai_iroh", Context.MODE_PRIVATE)
        // A successful decode returns from the whole function through the inline lambda. A decode
        // failure falls through to generating a new key and overwriting the stored one.
        prefs.getString("secret_key_b64", null)?.let { stored ->
            runCatching { return SecretKey.fromBytes(Base64.decode(stored, Base64.NO_WRAP)) }
                .onFailure {
                    // 壊れていたら作り直して上書きへ落ちる
                    AppLogger.error("IrohTransport", "bad persisted iroh secret, regenerating", it)
                }
        }
        val fresh = SecretKey.generate()
        // `apply` writes the preference asynchronously, so the caller gets the key without waiting
        // for disk.
        prefs.edit().putString("secret_key_b64", Base64.encodeToString(fresh.toBytes(), Base64.NO_WRAP)).apply()
        return fresh
    }

    /**
     * endpoint を一度だけ bind する。既に bind 済みなら true、失敗したら false。
     */
    suspend fun bindEndpoint(): Boolean {
        return mutex.withLock {
            // Returning here leaves `withLock`, which still releases the mutex.
            if (endpoint != null) return true
            try {
                val appCtx = context.applicationContext
                IrohAndroid.installAndroidContext(appCtx)
                acquireMulticastLock()
                val secretKey = loadOrCreateSecretKey()
                val ep =
                    computer.iroh.Endpoint.Companion().bind(
                        EndpointConfig(
                            discovery = computer.iroh.disableRelayPreset(),
                            secretKey = secretKey.toBytes(),
                            alpns = listOf(ALPN),
                        )
                    ) as computer.iroh.Endpoint
                endpoint = ep
                AppLogger.info("IrohTransport", "iroh endpoint bound (LAN/mDNS), id=${ep.endpointId()}")
                true
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                AppLogger.error("IrohTransport", "iroh endpoint bind failed", t)
                false
            }
        }
    }

    /**
     * 着信を待ち受け、ALPN が一致したものごとに双方向ストリームを受けて [handler] へ渡す。
     * bind できなければ何もしない。
     */
    suspend fun serve(handler: suspend (LineChannel) -> Unit) {
        if (!bindEndpoint()) return
        val ep = endpoint ?: return
        // `coroutineScope` keeps `serve` from returning until every launched session coroutine has
        // finished, even after the loop stops.
        coroutineScope {
            while (isActive) {
                val incoming =
                    try {
                        // A null from `acceptNext` ends the accept loop.
                        ep.acceptNext() as computer.iroh.Incoming? ?: break
                    } catch (e: CancellationException) {
                        throw e
                    } catch (t: Throwable) {
                        AppLogger.error("IrohTransport", "acceptNext failed", t)
                        // The one-second pause keeps a repeatedly failing `acceptNext` from
                        // spinning in a tight loop.
                        delay(1000L)
                        continue
                    }
                // Sessions run concurrently, so a slow handler does not hold up the next accept.
                // Non-cancellation errors are caught here, so one failing session does not cancel
                // its siblings or the loop.
                launch {
                    try {
                        val accepting = incoming.accept()
                        val alpn = accepting.alpn()
                        // `contentEquals` compares the bytes, whereas `==` on arrays would compare
                        // identity and never match.
                        if (!alpn.contentEquals(ALPN)) {
                            AppLogger.warn("IrohTransport", "inbound ALPN mismatch, dropped")
                            return@launch
                        }
                        val conn = accepting.connect()
                        val stream = conn.acceptBi() as computer.iroh.BiStream
                        handler(IrohStreamChannel(stream, conn.remoteId().toString()))
                    } catch (e: CancellationException) {
                        throw e
                    } catch (t: Throwable) {
                        AppLogger.error("IrohTransport", "inbound session failed", t)
                    }
                }
            }
        }
    }

    /**
     * [endpointId] のノードへ接続して双方向ストリームを開く。接続・ストリーム開始は
     * それぞれ 20 秒で打ち切り、失敗時は null。
     */
    suspend fun connect(endpointId: String): LineChannel? {
        if (!bindEndpoint()) return null
        val ep = endpoint ?: return null
        return try {
            // Trimming lets an id pasted with surrounding whitespace or a trailing newline still
            // parse.
            val id = computer.iroh.PublicKey2.fromString(endpointId.trim())
            val addr = computer.iroh.NodeAddr(id, null, emptyList())
            // Connecting and opening the stream each get their own 20 s budget, so the worst case
            // is about 40 s. The timeout catch must come before the `CancellationException` catch
            // because it is a subclass and would otherwise be rethrown.
            val conn = withTimeout(20000L) { ep.connect(addr, ALPN) as computer.iroh.Connection }
            val stream = withTimeout(20000L) { conn.openBi() as computer.iroh.BiStream }
            IrohStreamChannel(stream, conn.remoteId().toString())
        } catch (e: TimeoutCancellationException) {
            // Only the first 16 characters of the id go into the log.
            AppLogger.debug("IrohTransport", "connect timeout: ${endpointId.take(16)}\u2026")
            null
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            AppLogger.error("IrohTransport", "connect failed: ${endpointId.take(16)}\u2026", t)
            null
        }
    }

    /**
     * 1本の双方向ストリームを `\n` 区切りの行チャネルとして見せる。
     * 1回の read が1行と一致するとは限らないので、受信行は内部バッファで切り出す。
     */
    class IrohStreamChannel(
        private val bi: computer.iroh.BiStream,
        private val peerId: String?,
    ) : LineChannel {
        private val sendStream: computer.iroh.SendStream = bi.send()
        private val recvStream: computer.iroh.RecvStreamHandle = bi.recv()
        /**
         * Holds bytes received but not yet returned as lines; each chunk is appended by copying
         * the whole array.
         */
        private var buffer: ByteArray = ByteArray(0)
        private var eofReached = false
        private var closing = false

        override suspend fun readLine(): String? {
            while (true) {
                // Splitting on the byte rather than on decoded text means a multi-byte UTF-8
                // character cut across two reads is decoded only once whole. The newline byte
                // never occurs inside a multi-byte sequence. For example, reads "ab" then "c\nd"
                // return "abc" and leave "d" buffered.
                val nl = buffer.indexOf('\n'.code.toByte())
                if (nl >= 0) {
                    val line = buffer.copyOfRange(0, nl)
                    buffer = buffer.copyOfRange(nl + 1, buffer.size)
                    return line.toString(Charsets.UTF_8)
                }
                if (eofReached) {
                    // 改行で終わらない残りは最後の1行として返す
                    if (buffer.isEmpty()) return null
                    val rest = buffer.toString(Charsets.UTF_8)
                    buffer = ByteArray(0)
                    return rest
                }
                // Reads at most 65536 bytes per call; fewer may arrive.
                val chunk = recvStream.read(65536) as ByteArray
                if (chunk.isEmpty()) {
                    // 空の read は EOF
                    eofReached = true
                    continue
                }
                buffer = buffer + chunk
            }
        }

        override suspend fun writeLine(line: String) {
            // A `line` that itself contains `\n` arrives on the other side as two lines.
            sendStream.writeAll((line + "\n").toByteArray(Charsets.UTF_8))
        }

        override fun remoteId(): String? = peerId

        override suspend fun close() {
            // The flag makes a second `close` a no-op.
            if (closing) return
            closing = true
            // 自分側のストリームを閉じ、ストリームごと落とす
            runCatching { sendStream.finish() }
            runCatching { bi.close() }
        }
    }

    companion object {
        /** 同期ストリームの ALPN。 */
        val ALPN: ByteArray = "anai/sync/0".toByteArray(Charsets.UTF_8)
    }
}
