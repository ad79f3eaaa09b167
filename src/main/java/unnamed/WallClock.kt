package unnamed

/** The wall clock in epoch milliseconds. */
object WallClock {
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    @JvmStatic
    fun nowMillis(): Long = now()
}
