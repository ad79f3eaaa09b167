/*
 * Turns a byte into two lowercase hex digits, e.g. -1 gives "ff" and 10 gives "0a".
 */
package unnamed

import kotlin.jvm.internal.Lambda

object HexByteFormatter : Lambda<CharSequence>(1), Function1<Byte, CharSequence> {
    override fun invoke(byte: Byte): CharSequence {
        return (byte.toInt() and 0xFF).toString(16).padStart(2, '0')
    }
}
