/*
 * A singleton callback that takes no arguments; calling it has no effect and returns Unit.
 */
package unnamed

object NoOpCallback : () -> Unit {

    override fun invoke() {
        // 空操作
    }
}
