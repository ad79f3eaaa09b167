/*
 * Singleton (String) -> Unit callback that ignores its argument and does nothing.
 */
package unnamed

object TaiYiMonthNoOpStringAction : (String) -> Unit {
    override fun invoke(it: String) { }
}
