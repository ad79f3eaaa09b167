package unnamed

/** Placeholder bridge: answers every call with an error receipt.
 *  Captures nothing. */
object UnconnectedBridgeStubA : (String, String, String, String, String, (String) -> Unit) -> Unit {
    fun replyNotConnected(p1: String, p2: String, p3: String, p4: String, p5: String, cb: (String) -> Unit) {
        // Replies at once on the caller's thread, before returning; the five string arguments are
        // ignored.
        cb("""{"state":"error","reason":"桥未接"}""")
    }

    override fun invoke(
        p1: String,
        p2: String,
        p3: String,
        p4: String,
        p5: String,
        p6: (String) -> Unit,
    ) = replyNotConnected(p1, p2, p3, p4, p5, p6)
}
