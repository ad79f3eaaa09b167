package unnamed

/** Signs this device's sync envelopes and frames; [deviceId] is its public key. */
interface Signer {
    val deviceId: String

    /** Returns the signature of [data] as hex. */
    fun sign(data: ByteArray): String
}
