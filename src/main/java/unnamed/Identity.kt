package unnamed

import com.google.crypto.tink.subtle.Ed25519Sign
import com.google.crypto.tink.subtle.Ed25519Verify
import com.google.crypto.tink.subtle.Hex
import com.google.crypto.tink.subtle.X25519

/**
 * This device's sync identity: an Ed25519 key that signs and an X25519 key for pairing, both from
 * the seed that [GroupStore] keeps. The public key (device id) is the two public keys in hex.
 */
class Identity(private val groupStore: GroupStore) : Signer {
    private val seed: ByteArray by lazy { groupStore.identitySeed() }
    private val signKeys by lazy { Ed25519Sign.KeyPair.newKeyPairFromSeed(seed.copyOfRange(0, 32)) }

    override val deviceId: String get() = publicKey()

    fun publicKey(): String =
        Hex.encode(signKeys.publicKey) + Hex.encode(X25519.publicFromPrivate(secretKey()))

    /** The X25519 private key used to derive pairwise keys. */
    fun secretKey(): ByteArray = seed.copyOfRange(32, 64)

    override fun sign(data: ByteArray): String = Hex.encode(Ed25519Sign(signKeys.privateKey).sign(data))

    companion object {
        /** True when [sigHex] is the signature of [data] by the device [deviceId]. */
        fun verify(deviceId: String, data: ByteArray, sigHex: String): Boolean = runCatching {
            Ed25519Verify(Hex.decode(deviceId.take(64))).verify(Hex.decode(sigHex), data)
        }.isSuccess
    }
}
