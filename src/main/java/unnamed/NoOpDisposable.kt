package unnamed

/**
 * A Disposable whose dispose has no effect, however often it is called.
 */
internal class NoOpDisposable : Disposable {
    override fun dispose() = Unit
}
