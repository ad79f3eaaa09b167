/*
 * A shared callback that takes no arguments and returns immediately without doing anything.
 */
package unnamed

object NoOpAction : () -> Unit {

    override fun invoke() {
    }
}
