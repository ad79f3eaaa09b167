package unnamed

import android.util.Base64
import com.google.crypto.tink.subtle.AesGcmJce

/** Seals a sync line with the pairwise key (AES-GCM, Base64), and opens it; a line that fails to open reads as null. */
object SealingCodec {
    fun seal(key: ByteArray, line: String): String =
        Base64.encodeToString(AesGcmJce(key).encrypt(line.toByteArray(), ByteArray(0)), Base64.NO_WRAP)

    fun open(key: ByteArray, sealed: String): String? = runCatching {
        AesGcmJce(key).decrypt(Base64.decode(sealed, Base64.NO_WRAP), ByteArray(0)).decodeToString()
    }.getOrNull()
}
