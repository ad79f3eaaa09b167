/*
 * Answers the iroh-ffi calls that computer.iroh's bindings make, with every object kept as a
 * number in one handle table. Async calls run as CompletableFutures on a daemon pool, and the
 * bindings poll, complete and free them by handle. A failure goes back through the call status as
 * a UTF-8 message. Both ends of a connection share one counted Link socket.
 */
package computer.iroh

import com.google.crypto.tink.subtle.Ed25519Sign
import com.sun.jna.Memory
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException
import java.nio.ByteBuffer
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Stand-in for iroh's native library (iroh-ffi), which cannot be had here. It is not iroh: no QUIC,
 * relays, hole punching or encryption. It answers, in process, the calls of computer.iroh's
 * bindings (UniffiLib loads it when the native library is missing) and connects endpoints on this
 * machine: an endpoint is a TCP listener on 127.0.0.1 whose id (the Ed25519 public key of its
 * secret, in hex) and port are noted in a folder (system property iroh.standin.dir, else
 * iroh-standin in the temp folder), which is how other endpoints, in this process or another, find
 * it. A connection is one socket that starts with both ids and the ALPN, and carries one
 * bi-directional stream. Handles are numbers into one table; cloning hands back the same number.
 */
class IrohFfiStandIn : UniffiLib {
    private class EndpointState(val id: String, val server: ServerSocket, val entry: File, val alpns: List<ByteArray>)

    /** One socket, shared by the connection and its stream; closed when both are freed. */
    private class Link(val socket: Socket, val remoteId: String, val alpn: ByteArray) {
        val users = AtomicInteger(0)

        fun use(): Link = also { users.incrementAndGet() }

        fun drop() {
            if (users.decrementAndGet() <= 0) socket.close()
        }
    }

    private class Stream(val link: Link)
    private class Recv(val input: InputStream)
    private class Send(val socket: Socket)
    private class Key(val id: String)
    private class Preset
    private class Incoming(val link: Link)
    private class Accepting(val link: Link)

    private val objects = ConcurrentHashMap<Long, Any>()
    private val nextHandle = AtomicLong(1L)
    private val pool = Executors.newCachedThreadPool { Thread(it, "iroh-standin").apply { isDaemon = true } }
    private val registry = File(System.getProperty("iroh.standin.dir") ?: File(System.getProperty("java.io.tmpdir"), "iroh-standin").path)

    private fun put(obj: Any): Long = nextHandle.getAndIncrement().also { objects[it] = obj }

    private inline fun <reified T> get(handle: Long): T =
        objects[handle] as? T ?: throw IllegalStateException("no ${T::class.simpleName} with handle $handle")

    private fun <T> call(status: UniffiRustCallStatus, fallback: T, block: () -> T): T = try {
        block()
    } catch (e: Exception) {
        status.code = 1
        status.errorBuf = buffer((e.message ?: e.toString()).toByteArray(Charsets.UTF_8))
        fallback
    }

    private fun free(handle: Long, status: UniffiRustCallStatus) = call(status, Unit) {
        when (val obj = objects.remove(handle)) {
            is EndpointState -> {
                obj.server.close()
                if (obj.entry.exists() && obj.entry.readText() == obj.server.localPort.toString()) obj.entry.delete()
            }
            is Link -> obj.drop()
            is Stream -> obj.link.drop()
        }
    }

    private fun future(block: () -> Any): Long = put(CompletableFuture.supplyAsync(block, pool))

    private fun buffer(bytes: ByteArray): RustBuffer.ByValue = RustBuffer.ByValue().apply {
        data = Memory(maxOf(bytes.size, 1).toLong()).also { it.write(0L, bytes, 0, bytes.size) }
        capacity = bytes.size.toLong()
        len = bytes.size.toLong()
    }

    private fun bytes(buf: RustBuffer.ByValue): ByteArray = buf.data?.getByteArray(0L, buf.len.toInt()) ?: ByteArray(0)

    private fun input(buf: RustBuffer.ByValue) = DataInputStream(bytes(buf).inputStream())

    private fun readBytes(input: DataInputStream): ByteArray = ByteArray(input.readInt()).also { input.readFully(it) }

    /** Calls back "ready" (0) once the future is done. */
    private fun poll(future: Long, callback: UniffiRustFutureContinuationCallback, data: Long) {
        get<CompletableFuture<*>>(future).whenComplete { _, _ -> callback.callback(data, 0) }
    }

    private fun <T> complete(future: Long, status: UniffiRustCallStatus, fallback: T): T = call(status, fallback) {
        try {
            @Suppress("UNCHECKED_CAST")
            get<CompletableFuture<*>>(future).join() as T
        } catch (e: CompletionException) {
            throw (e.cause as? Exception ?: e)
        }
    }

    override fun ffi_iroh_ffi_rustbuffer_alloc(size: Long, status: UniffiRustCallStatus): RustBuffer.ByValue = buffer(ByteArray(size.toInt()))

    /**
     * Does nothing, unlike uniffi's rustbuffer_free, which frees the buffer's native allocation;
     * here the JNA Memory is left for the garbage collector to release.
     */
    override fun ffi_iroh_ffi_rustbuffer_free(buf: RustBuffer.ByValue, status: UniffiRustCallStatus) {}

    override fun ffi_iroh_ffi_rust_future_poll_u64(future: Long, callback: UniffiRustFutureContinuationCallback, data: Long) =
        poll(future, callback, data)

    override fun ffi_iroh_ffi_rust_future_complete_u64(future: Long, status: UniffiRustCallStatus): Long = complete(future, status, 0L)

    override fun ffi_iroh_ffi_rust_future_free_u64(future: Long) {
        (objects.remove(future) as? CompletableFuture<*>)?.cancel(false)
    }

    override fun ffi_iroh_ffi_rust_future_poll_rust_buffer(future: Long, callback: UniffiRustFutureContinuationCallback, data: Long) =
        poll(future, callback, data)

    override fun ffi_iroh_ffi_rust_future_complete_rust_buffer(future: Long, status: UniffiRustCallStatus): RustBuffer.ByValue =
        buffer(complete(future, status, ByteArray(0)))

    override fun ffi_iroh_ffi_rust_future_free_rust_buffer(future: Long) = ffi_iroh_ffi_rust_future_free_u64(future)

    override fun uniffi_iroh_ffi_fn_func_preset_n0_disable_relay(status: UniffiRustCallStatus): Long = put(Preset())

    /**
     * Every clone here hands back the same handle, and free removes it at once. In iroh-ffi each
     * clone is its own reference and is freed separately; here freeing any one clone makes the
     * handle unusable for all.
     */
    override fun uniffi_iroh_ffi_fn_clone_preset(handle: Long, status: UniffiRustCallStatus): Long = handle

    override fun uniffi_iroh_ffi_fn_free_preset(handle: Long, status: UniffiRustCallStatus) = free(handle, status)

    override fun uniffi_iroh_ffi_fn_clone_protocolcreator(handle: Long, status: UniffiRustCallStatus): Long = handle

    override fun uniffi_iroh_ffi_fn_free_protocolcreator(handle: Long, status: UniffiRustCallStatus) = free(handle, status)

    override fun uniffi_iroh_ffi_fn_clone_relaymode(handle: Long, status: UniffiRustCallStatus): Long = handle

    override fun uniffi_iroh_ffi_fn_free_relaymode(handle: Long, status: UniffiRustCallStatus) = free(handle, status)

    /** The stand-in has no relays, so it never hands out a relay mode: every handle is unknown. */
    override fun uniffi_iroh_ffi_fn_method_relaymode_uniffi_trait_display(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue =
        call(status, buffer(ByteArray(0))) { throw IllegalStateException("no relay mode with handle $handle") }

    /** Config: preset handle, secret key, ALPNs. The id is the public key of the secret. */
    override fun uniffi_iroh_ffi_fn_constructor_endpoint_bind(config: RustBuffer.ByValue): Long {
        val input = input(config)
        // The preset handle is read and ignored, so no preset setting, relays included, takes
        // effect as it would in iroh.
        input.readLong()
        val secret = readBytes(input)
        val alpns = List(input.readInt()) { readBytes(input) }
        return future {
            val id = Ed25519Sign.KeyPair.newKeyPairFromSeed(secret).publicKey.joinToString("") { "%02x".format(it) }
            val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
            registry.mkdirs()
            val entry = File(registry, id).apply { writeText(server.localPort.toString()) }
            put(EndpointState(id, server, entry, alpns))
        }
    }

    override fun uniffi_iroh_ffi_fn_clone_endpoint(handle: Long, status: UniffiRustCallStatus): Long = handle

    override fun uniffi_iroh_ffi_fn_free_endpoint(handle: Long, status: UniffiRustCallStatus) = free(handle, status)

    override fun uniffi_iroh_ffi_fn_method_endpoint_id(handle: Long, status: UniffiRustCallStatus): Long =
        call(status, 0L) { put(Key(get<EndpointState>(handle).id)) }

    /**
     * Waits for the next connection: the caller sends its id and the ALPN, and is answered with
     * ours; one whose ALPN the endpoint does not accept is closed. None once the endpoint is closed.
     */
    override fun uniffi_iroh_ffi_fn_method_endpoint_accept_next(handle: Long): Long {
        val endpoint = get<EndpointState>(handle)
        return future {
            try {
                var incoming: Long? = null
                while (incoming == null) {
                    val socket = endpoint.server.accept()
                    val input = DataInputStream(socket.getInputStream())
                    val remoteId = input.readUTF()
                    val alpn = readBytes(input)
                    if (endpoint.alpns.none { it.contentEquals(alpn) }) {
                        socket.close()
                        continue
                    }
                    DataOutputStream(socket.getOutputStream()).writeUTF(endpoint.id)
                    incoming = put(Incoming(Link(socket, remoteId, alpn)))
                }
                ByteBuffer.allocate(9).put(1).putLong(incoming).array()
            } catch (closed: SocketException) {
                if (!endpoint.server.isClosed) throw closed
                byteArrayOf(0)
            }
        }
    }

    /** Node address: endpoint id, optional relay, direct addresses ("host:port"; else the folder says). */
    override fun uniffi_iroh_ffi_fn_method_endpoint_connect(handle: Long, nodeAddr: RustBuffer.ByValue, alpn: RustBuffer.ByValue): Long {
        val self = get<EndpointState>(handle)
        val input = input(nodeAddr)
        val target = String(readBytes(input), Charsets.UTF_8)
        // A relay URL, if present, is skipped. Only the first direct address or the folder entry
        // is tried, whereas iroh can also connect through a relay.
        if (input.readByte().toInt() != 0) readBytes(input)
        val addresses = List(input.readInt()) { String(readBytes(input), Charsets.UTF_8) }
        val protocol = readBytes(input(alpn))
        return future {
            val entry = File(registry, target)
            val address = addresses.firstOrNull()
                ?: if (entry.exists()) "127.0.0.1:" + entry.readText().trim() else throw IllegalStateException("no route to endpoint $target")
            val socket = Socket(address.substringBeforeLast(':'), address.substringAfterLast(':').toInt())
            val out = DataOutputStream(socket.getOutputStream())
            out.writeUTF(self.id)
            out.writeInt(protocol.size)
            out.write(protocol)
            out.flush()
            val answered = DataInputStream(socket.getInputStream()).readUTF()
            if (answered != target) {
                socket.close()
                throw IllegalStateException("endpoint at $address is $answered, not $target")
            }
            put(Link(socket, target, protocol).use())
        }
    }

    override fun uniffi_iroh_ffi_fn_method_incoming_accept(handle: Long): Long {
        val link = get<Incoming>(handle).link
        return future { put(Accepting(link)) }
    }

    override fun uniffi_iroh_ffi_fn_free_incoming(handle: Long, status: UniffiRustCallStatus) = free(handle, status)

    override fun uniffi_iroh_ffi_fn_method_accepting_alpn(handle: Long): Long {
        val link = get<Accepting>(handle).link
        return future { withLength(link.alpn) }
    }

    override fun uniffi_iroh_ffi_fn_method_accepting_connect(handle: Long): Long {
        val link = get<Accepting>(handle).link
        return future { put(link.use()) }
    }

    override fun uniffi_iroh_ffi_fn_free_accepting(handle: Long, status: UniffiRustCallStatus) = free(handle, status)

    override fun uniffi_iroh_ffi_fn_clone_connection(handle: Long, status: UniffiRustCallStatus): Long = handle

    override fun uniffi_iroh_ffi_fn_free_connection(handle: Long, status: UniffiRustCallStatus) = free(handle, status)

    override fun uniffi_iroh_ffi_fn_method_connection_accept_bi(handle: Long): Long {
        val link = get<Link>(handle)
        return future { put(Stream(link.use())) }
    }

    /**
     * Opening and accepting do the same thing here. Every bi-stream of a connection is the one
     * shared socket, so two streams interleave their bytes, while QUIC in iroh keeps each stream
     * separate.
     */
    override fun uniffi_iroh_ffi_fn_method_connection_open_bi(handle: Long): Long = uniffi_iroh_ffi_fn_method_connection_accept_bi(handle)

    override fun uniffi_iroh_ffi_fn_method_connection_remote_id(handle: Long, status: UniffiRustCallStatus): Long =
        call(status, 0L) { put(Key(get<Link>(handle).remoteId)) }

    override fun uniffi_iroh_ffi_fn_clone_bistream(handle: Long, status: UniffiRustCallStatus): Long = handle

    override fun uniffi_iroh_ffi_fn_free_bistream(handle: Long, status: UniffiRustCallStatus) = free(handle, status)

    override fun uniffi_iroh_ffi_fn_method_bistream_recv(handle: Long, status: UniffiRustCallStatus): Long =
        call(status, 0L) { put(Recv(get<Stream>(handle).link.socket.getInputStream())) }

    override fun uniffi_iroh_ffi_fn_method_bistream_send(handle: Long, status: UniffiRustCallStatus): Long =
        call(status, 0L) { put(Send(get<Stream>(handle).link.socket)) }

    override fun uniffi_iroh_ffi_fn_clone_recvstream(handle: Long, status: UniffiRustCallStatus): Long = handle

    override fun uniffi_iroh_ffi_fn_free_recvstream(handle: Long, status: UniffiRustCallStatus) = free(handle, status)

    /** Up to sizeLimit bytes as a byte-array buffer; none at the end of the stream. */
    override fun uniffi_iroh_ffi_fn_method_recvstream_read(handle: Long, sizeLimit: Int): Long {
        val recv = get<Recv>(handle)
        return future {
            val chunk = ByteArray(sizeLimit)
            val n = recv.input.read(chunk)
            withLength(if (n <= 0) ByteArray(0) else chunk.copyOf(n))
        }
    }

    override fun uniffi_iroh_ffi_fn_free_sendstream(handle: Long, status: UniffiRustCallStatus) = free(handle, status)

    override fun uniffi_iroh_ffi_fn_method_sendstream_write_all(handle: Long, bytes: RustBuffer.ByValue): Long {
        val socket = get<Send>(handle).socket
        val data = readBytes(input(bytes))
        return future {
            socket.getOutputStream().write(data)
            socket.getOutputStream().flush()
            0L
        }
    }

    override fun uniffi_iroh_ffi_fn_method_sendstream_finish(handle: Long): Long {
        val socket = get<Send>(handle).socket
        return future {
            // This half-closes the whole socket, so finishing one send stream ends writing for
            // every stream of the connection; in iroh it ends only that stream.
            socket.shutdownOutput()
            0L
        }
    }

    override fun uniffi_iroh_ffi_fn_constructor_publickey_from_string(text: RustBuffer.ByValue, status: UniffiRustCallStatus): Long =
        call(status, 0L) {
            val id = String(bytes(text), Charsets.UTF_8)
            require(id.length == 64 && id.all { it in '0'..'9' || it in 'a'..'f' }) { "invalid endpoint id: $id" }
            put(Key(id))
        }

    override fun uniffi_iroh_ffi_fn_free_publickey(handle: Long, status: UniffiRustCallStatus) = free(handle, status)

    override fun uniffi_iroh_ffi_fn_method_publickey_uniffi_trait_display(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue =
        call(status, buffer(ByteArray(0))) { buffer(get<Key>(handle).id.toByteArray(Charsets.UTF_8)) }

    private fun withLength(bytes: ByteArray): ByteArray = ByteBuffer.allocate(4 + bytes.size).putInt(bytes.size).put(bytes).array()
}
