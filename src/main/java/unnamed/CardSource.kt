package unnamed

/** Hands out one value at each call (ResultForwardAction forwards it). */
fun interface CardSource {
    fun next(): Any
}
