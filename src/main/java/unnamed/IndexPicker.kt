package unnamed

/** Picks an index in 0 until size, the same one for the same seed. */
object IndexPicker {
    @JvmStatic
    fun pick(seed: Long, size: Int): Int {
        require(size > 0) { "size must be positive" }
        var h = seed * -7046029254386353131L
        h = h xor (h ushr 32)
        return Math.floorMod(h, size.toLong()).toInt()
    }
}
