package unnamed

/** The first line of a sync session: the sender's id, its cursors, signature and time. */
data class SyncFrame(val deviceId: String, val cursors: List<SyncCursor>, val sigHex: String, val at: Long)
