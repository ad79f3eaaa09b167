package unnamed

import unnamed.MapRepository.SubAoiRef

/** Lambda: does nothing.
 *  Captures nothing. */
object EmptyEventHandlerA : (SubAoiRef) -> Unit {

    /** The lambda body — receives [e] and does nothing. */
    fun consumeEvent(e: SubAoiRef) {}

    /** Entry point — delegates to [consumeEvent]. */
    override fun invoke(p1: SubAoiRef) = consumeEvent(p1)
}
