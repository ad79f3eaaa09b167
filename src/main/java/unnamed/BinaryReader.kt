package unnamed

import java.nio.ByteBuffer

/** Reads what [BinaryWriter] wrote: big-endian numbers, strings as a length and UTF-8 bytes. */
class BinaryReader(bytes: ByteArray) {
    private val buffer = ByteBuffer.wrap(bytes)

    fun readBytes(count: Int): ByteArray = ByteArray(count).also { buffer.get(it) }

    fun readByte(): Byte = buffer.get()

    fun readInt(): Int = buffer.int

    fun readFloat(): Float = buffer.float

    fun readString(): String = readBytes(readInt()).decodeToString()
}

/** Writes the binary index format that [BinaryReader] reads. */
class BinaryWriter(capacity: Int) {
    private val bytes = java.io.ByteArrayOutputStream(capacity)
    private val out = java.io.DataOutputStream(bytes)

    fun writeBytes(data: ByteArray) = out.write(data)

    fun writeByte(value: Byte) = out.writeByte(value.toInt())

    fun writeInt(value: Int) = out.writeInt(value)

    fun writeFloat(value: Float) = out.writeFloat(value)

    fun writeString(value: String) = value.encodeToByteArray().let { writeInt(it.size); writeBytes(it) }

    fun toByteArray(): ByteArray = bytes.toByteArray()
}
