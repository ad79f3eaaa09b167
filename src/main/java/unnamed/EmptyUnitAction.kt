/*
 * Singleton no-argument callback that does nothing when invoked.
 */
package unnamed

object EmptyUnitAction : () -> Unit {
    override fun invoke() { }
}
