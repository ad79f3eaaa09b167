/*
 * Discards any text change; it is passed as the read-only persona field's change callback.
 */
package unnamed

fun ignoreText(it: String): Unit = Unit
