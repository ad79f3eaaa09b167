package unnamed

/** Identity function on [Int].
 *  Captures nothing. */
object IntBoxerA : Function1<Int, Int> {
    fun box(i: Int): Int = i

    /**
     * Returns its argument unchanged; typed Int to Int, so nothing converts.
     */
    override fun invoke(p1: Int): Int = box(p1)
}
