/*
 * A Disposable that forwards each dispose call to release on the wrapped CheckButtonReleasable.
 */
package unnamed

internal class ReleaseHandle(private val releasable: CheckButtonReleasable) : Disposable {
    override fun dispose() = releasable.release()
}
