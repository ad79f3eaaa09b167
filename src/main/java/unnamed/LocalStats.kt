package unnamed

/** Counts read from the device at sync time (sent beside the recorded stats). */
fun interface LocalStats {
    fun read(): Map<String, Long>
}
