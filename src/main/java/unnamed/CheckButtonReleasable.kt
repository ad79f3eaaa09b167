package unnamed

/** Something that holds a resource until [release] gives it back (ReleaseHandle disposes it). */
fun interface CheckButtonReleasable {
    fun release()
}
