/*
 * Returns null for any input, so all messages share one content type.
 */
package unnamed

object NullKeyMapper : (Any?) -> Nothing? {
    override fun invoke(obj: Any?): Nothing? = null
}
