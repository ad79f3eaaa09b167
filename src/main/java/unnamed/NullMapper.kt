/*
 * Ignores its argument and returns null, so every member item gets the same content type.
 */
package unnamed

object NullMapper : (Any?) -> Nothing? {
    override fun invoke(obj: Any?): Nothing? = null
}
