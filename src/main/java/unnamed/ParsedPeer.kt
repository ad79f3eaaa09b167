package unnamed

/** A paired device: its public key as id, its name and when it was paired. */
data class ParsedPeer(val deviceId: String, val name: String, val pairedAt: Long)
