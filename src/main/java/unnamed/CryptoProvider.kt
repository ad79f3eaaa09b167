package unnamed

/** Authenticated decryption of bundled assets; AesGcmDecryptor is the implementation. */
interface CryptoProvider {
    fun decrypt(ciphertextWithTag: ByteArray, iv: ByteArray, key: ByteArray): ByteArray
}
