package computer.iroh

import android.content.Context
import java.security.SecureRandom

// The iroh objects the bindings name that are not among the generated Java wrappers. Kotlin sees
// the wrappers' async methods (their last parameter a Continuation) as suspend functions that
// return Any?: callers cast the result.

/** Runs one synchronous native call and throws what its status reports. */
inline fun <T> rustCall(block: (UniffiRustCallStatus) -> T): T {
    val status = UniffiRustCallStatus()
    val result = block(status)
    checkRustCall(UnitErrorHandler, status)
    return result
}

/** Awaits a native future that yields a u64 (a handle, or nothing). */
suspend fun <R> awaitU64(future: Long, lift: (Long) -> R): R = callAsync(
    future,
    { f, callback, data -> UniffiLib.library.ffi_iroh_ffi_rust_future_poll_u64(f, callback as UniffiRustFutureContinuationCallback, data as Long) },
    { f, status -> UniffiLib.library.ffi_iroh_ffi_rust_future_complete_u64(f, status) },
    { f -> UniffiLib.library.ffi_iroh_ffi_rust_future_free_u64(f) },
    lift,
    DefaultContext,
)

/** Awaits a native future that yields a buffer. */
suspend fun <R> awaitBuffer(future: Long, lift: (RustBuffer.ByValue) -> R): R = callAsync(
    future,
    { f, callback, data -> UniffiLib.library.ffi_iroh_ffi_rust_future_poll_rust_buffer(f, callback as UniffiRustFutureContinuationCallback, data as Long) },
    { f, status -> UniffiLib.library.ffi_iroh_ffi_rust_future_complete_rust_buffer(f, status) },
    { f -> UniffiLib.library.ffi_iroh_ffi_rust_future_free_rust_buffer(f) },
    lift,
    DefaultContext,
)

/** Frees a native object once its wrapper is released or collected; holds the handle only. */
class HandleFree(private val handle: Long, private val free: (Long, UniffiRustCallStatus) -> Unit) : Runnable {
    override fun run() = rustCall { free(handle, it) }
}

/** An endpoint's id: the public half of its secret key. toString gives its text form. */
class PublicKey2(val handle: Long) {
    init {
        UniffiLib.library.cleaner().register(this, HandleFree(handle, UniffiLib.library::uniffi_iroh_ffi_fn_free_publickey))
    }

    override fun toString(): String =
        StringConverter.lift(rustCall { UniffiLib.library.uniffi_iroh_ffi_fn_method_publickey_uniffi_trait_display(handle, it) })

    companion object {
        fun fromString(text: String): PublicKey2 =
            PublicKey2(rustCall { UniffiLib.library.uniffi_iroh_ffi_fn_constructor_publickey_from_string(StringConverter.lower(text), it) })
    }
}

/** Where to reach an endpoint: its id, and a relay URL and direct addresses when known. */
class NodeAddr(val nodeId: PublicKey2, val relayUrl: String?, val addresses: List<String>)

/** An endpoint's 32-byte secret key; the endpoint id derives from it. */
class SecretKey private constructor(private val bytes: ByteArray) {
    fun toBytes(): ByteArray = bytes.copyOf()

    companion object {
        fun fromBytes(bytes: ByteArray): SecretKey {
            require(bytes.size == 32) { "secret key must be 32 bytes, got ${bytes.size}" }
            return SecretKey(bytes.copyOf())
        }

        fun generate(): SecretKey = SecretKey(ByteArray(32).also { SecureRandom().nextBytes(it) })
    }
}

/** The sending half of a bi-directional stream. */
class SendStream(val handle: Long) {
    init {
        UniffiLib.library.cleaner().register(this, HandleFree(handle, UniffiLib.library::uniffi_iroh_ffi_fn_free_sendstream))
    }

    suspend fun writeAll(bytes: ByteArray) =
        awaitU64(UniffiLib.library.uniffi_iroh_ffi_fn_method_sendstream_write_all(handle, ByteArrayConverter.lower(bytes))) {}

    /** Ends the stream: the peer reads what was written, then the end. */
    suspend fun finish() = awaitU64(UniffiLib.library.uniffi_iroh_ffi_fn_method_sendstream_finish(handle)) {}
}

/** A connection attempt that reached the endpoint, not yet accepted. */
class Incoming(val handle: Long) {
    init {
        UniffiLib.library.cleaner().register(this, HandleFree(handle, UniffiLib.library::uniffi_iroh_ffi_fn_free_incoming))
    }

    suspend fun accept(): Accepting = awaitU64(UniffiLib.library.uniffi_iroh_ffi_fn_method_incoming_accept(handle)) { Accepting(it) }
}

/** An accepted connection during its handshake: its ALPN is known before the connection is. */
class Accepting(val handle: Long) {
    init {
        UniffiLib.library.cleaner().register(this, HandleFree(handle, UniffiLib.library::uniffi_iroh_ffi_fn_free_accepting))
    }

    suspend fun alpn(): ByteArray = awaitBuffer(UniffiLib.library.uniffi_iroh_ffi_fn_method_accepting_alpn(handle), ByteArrayConverter::lift)

    suspend fun connect(): Connection = awaitU64(UniffiLib.library.uniffi_iroh_ffi_fn_method_accepting_connect(handle), ConnectionConverter::lift)
}

/** Android set-up before the first endpoint: keeps the app context and loads the library. */
object IrohAndroid {
    @Volatile
    var context: Context? = null
        private set

    fun installAndroidContext(context: Context) {
        this.context = context.applicationContext
        UniffiLib.library
    }
}
