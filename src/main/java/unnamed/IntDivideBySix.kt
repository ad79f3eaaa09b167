/*
 * Integer division truncates toward zero: 13 gives 2, and -13 gives -2.
 */
package unnamed

internal fun divideBySix(value: Int): Int = value / 6
