package unnamed

import unnamed.MapRepository.PoiRef

/** Lambda: does nothing.
 *  Captures nothing. */
object EmptyEventHandlerB : (PoiRef) -> Unit {

    /** The lambda body — receives [c] and does nothing. */
    fun consumeCode(c: PoiRef) {}

    /** Entry point — delegates to [consumeCode]. */
    override fun invoke(p1: PoiRef) = consumeCode(p1)
}
