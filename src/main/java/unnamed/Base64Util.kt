/*
 * Encodes bytes as Base64 text on one line; NO_WRAP omits line breaks.
 */
package unnamed

import android.util.Base64

object Base64Util {
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
