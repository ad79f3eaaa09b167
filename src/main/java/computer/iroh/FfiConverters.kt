package computer.iroh

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.EndpointConfig
import unnamed.InstanceHolder
import unnamed.PresetConfig
import unnamed.UniffiException

// Lifting and lowering between the bindings' types and the native library's buffers and handles.
// Buffers are big-endian: a string or byte array nested in a record is an i32 length and its bytes,
// a sequence an i32 count and its items, an optional a 0/1 byte and its value, an object its u64
// handle (a key inside a node address goes as its text). A top-level string is its UTF-8 bytes alone.

/** Turns the error buffer of a failed call into the exception to throw. */
interface ErrorHandler {
    fun lift(errorBuf: RustBuffer.ByValue): Throwable
}

/** For calls whose errors carry only a message. */
object UnitErrorHandler : ErrorHandler {
    override fun lift(errorBuf: RustBuffer.ByValue): Throwable = UniffiException(StringConverter.lift(errorBuf))
}

/** The error handler of the async calls (bind, connect, opening streams). */
object DefaultContext : ErrorHandler {
    override fun lift(errorBuf: RustBuffer.ByValue): Throwable = UnitErrorHandler.lift(errorBuf)
}

/** The error handler of IrohException, the library's typed error (a stream read, for one). */
object IrohErrorHandler : ErrorHandler {
    override fun lift(errorBuf: RustBuffer.ByValue): Throwable = UnitErrorHandler.lift(errorBuf)
}

/** A type that crosses the boundary inside a buffer. */
interface RustBufferConverter<T> {
    fun read(input: DataInputStream): T

    fun write(value: T, out: DataOutputStream)

    fun lift(buf: RustBuffer.ByValue): T = read(DataInputStream(ByteArrayInputStream(takeBytes(buf))))

    fun lower(value: T): RustBuffer.ByValue =
        toRustBuffer(ByteArrayOutputStream().also { write(value, DataOutputStream(it)) }.toByteArray())
}

/** A record or optional lifted from a buffer. */
interface RecordLifter<T> : RustBufferConverter<T>

/** Copies a buffer's bytes out and frees it. */
fun takeBytes(buf: RustBuffer.ByValue): ByteArray {
    val bytes = ByteArray(buf.len.toInt())
    buf.asByteBuffer()?.get(bytes)
    RustBuffer.Companion().free(buf)
    return bytes
}

fun toRustBuffer(bytes: ByteArray): RustBuffer.ByValue =
    RustBuffer.Companion().alloc(bytes.size.toLong()).also { it.asByteBuffer()!!.put(bytes) }

object StringConverter : RustBufferConverter<String> {
    override fun read(input: DataInputStream): String = String(ByteArrayConverter.read(input), Charsets.UTF_8)

    override fun write(value: String, out: DataOutputStream) = ByteArrayConverter.write(value.toByteArray(Charsets.UTF_8), out)

    override fun lift(buf: RustBuffer.ByValue): String = String(takeBytes(buf), Charsets.UTF_8)

    override fun lower(value: String): RustBuffer.ByValue = toRustBuffer(value.toByteArray(Charsets.UTF_8))
}

object ByteArrayConverter : RustBufferConverter<ByteArray> {
    override fun read(input: DataInputStream): ByteArray = ByteArray(input.readInt()).also { input.readFully(it) }

    override fun write(value: ByteArray, out: DataOutputStream) {
        out.writeInt(value.size)
        out.write(value)
    }
}

object UIntConverter {
    fun lower(value: Int): Int = value
}

object PresetConverter {
    fun lift(handle: Long): PresetConfig = PresetHandle(InstanceHolder.INSTANCE, handle)

    fun lower(value: PresetConfig): Long = (value as PresetHandle).cloneHandle()
}

object PublicKeyConverter {
    fun lift(handle: Long): PublicKey2 = PublicKey2(handle)
}

object NodeAddrConverter : RustBufferConverter<NodeAddr> {
    override fun read(input: DataInputStream): NodeAddr = throw UnsupportedOperationException("NodeAddr is only lowered")

    override fun write(value: NodeAddr, out: DataOutputStream) {
        StringConverter.write(value.nodeId.toString(), out)
        out.writeByte(if (value.relayUrl == null) 0 else 1)
        value.relayUrl?.let { StringConverter.write(it, out) }
        out.writeInt(value.addresses.size)
        value.addresses.forEach { StringConverter.write(it, out) }
    }
}

object EndpointConfigConverter : RustBufferConverter<EndpointConfig> {
    override fun read(input: DataInputStream): EndpointConfig = throw UnsupportedOperationException("EndpointConfig is only lowered")

    override fun write(value: EndpointConfig, out: DataOutputStream) {
        out.writeLong(PresetConverter.lower(value.discovery))
        ByteArrayConverter.write(value.secretKey, out)
        out.writeInt(value.alpns.size)
        value.alpns.forEach { ByteArrayConverter.write(it, out) }
    }
}

/** The optional Incoming that Endpoint.acceptNext yields (none once the endpoint is closed). */
object FfiConverters : RecordLifter<Incoming?> {
    override fun read(input: DataInputStream): Incoming? = if (input.readByte().toInt() == 0) null else Incoming(input.readLong())

    override fun write(value: Incoming?, out: DataOutputStream) {
        out.writeByte(if (value == null) 0 else 1)
        value?.let { out.writeLong(it.handle) }
    }
}

object EndpointConverter {
    fun lift(handle: Long): Endpoint = Endpoint(InstanceHolder.INSTANCE, handle)
}

object ConnectionConverter {
    fun lift(handle: Long): Connection = Connection(InstanceHolder.INSTANCE, handle)
}

object BiStreamConverter {
    fun lift(handle: Long): BiStream = BiStream(InstanceHolder.INSTANCE, handle)
}

object RecvStreamConverter {
    fun lift(handle: Long): RecvStreamHandle = RecvStreamHandle(InstanceHolder.INSTANCE, handle)
}

object SendStreamConverter {
    fun lift(handle: Long): SendStream = SendStream(handle)
}

/** Frees native objects through java.lang.ref.Cleaner: on release, or once the wrapper is collected. */
class JavaCleaner : Cleaner {
    private val cleaner = java.lang.ref.Cleaner.create()

    override fun register(obj: Any, action: Runnable): Cleaner.Cleanable {
        return CleanableWrapper(cleaner.register(obj, action))
    }
}

/** Where java.lang.ref.Cleaner is missing: the action runs once, on release only. */
class FallbackCleaner : Cleaner {
    override fun register(obj: Any, action: Runnable): Cleaner.Cleanable {
        val done = AtomicBoolean(false)
        return Cleaner.Cleanable { if (done.compareAndSet(false, true)) action.run() }
    }
}
