package unnamed

/** Told when its owner starts and stops (LifecycleAdapter is one). */
interface LifecycleListener {
    fun onStart()

    fun onStop()
}

/** What LifecycleAdapter starts and stops. */
interface LifecycleTarget {
    fun start()

    fun stop()
}
