/*
 * Holds one suspend block and runs it each time run is called.
 */
package unnamed

class SuspendBlockRunner(private val block: suspend () -> Unit) {

    /**
     * 运行内部持有的挂起块。
     */
    suspend fun run() {
        block.invoke()
    }
}
