package unnamed

/** The fields of a scanned pairing URI (anai://pair?...). */
data class ParsedOffer(
    val publicKey: String,
    val name: String,
    val code: String,
    val relay: String,
    val expiresAt: Long,
    val node: String?,
)
