package unnamed

/** An image picked for the next message, compressed to JPEG and Base64-encoded. */
data class PendingImage(val base64: String)
