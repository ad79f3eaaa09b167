package unnamed

import com.google.crypto.tink.subtle.Hex
import com.google.crypto.tink.subtle.Hkdf
import com.google.crypto.tink.subtle.X25519

/** Derives the pairwise key of two devices: X25519 of the keys, then HKDF salted with the pairing code. */
class SharedSecretCipher {
    fun deriveSecret(secretKey: ByteArray, peerKey: String, nonce: String): ByteArray {
        val shared = X25519.computeSharedSecret(secretKey, Hex.decode(peerKey.takeLast(64)))
        return Hkdf.computeHkdf("HMACSHA256", shared, nonce.toByteArray(), "anai/sync/pair".toByteArray(), 32)
    }
}
