package unnamed

/** Adds up the time the app spends in the foreground, from each start to the following stop. */
object ForegroundTimer {
    private var since: Long? = null

    var totalMillis: Long = 0L
        private set

    fun onForeground() {
        if (since == null) since = WallClock.now()
    }

    fun onBackground() {
        val start = since ?: return
        since = null
        totalMillis += WallClock.now() - start
    }
}
