package unnamed

/**
 * Extra headers for requests to a speech relay. The first commit carries no relay header or
 * signing scheme, so none are added: the relay is reached with its Bearer token alone.
 */
object CommonHeaders {
    fun get(): Map<String, String>? = null
}

/** Signature headers for a relay request (method, url); none, as for [CommonHeaders]. */
object SignedHeaders {
    fun sign(method: String, url: String): Map<String, String>? = null
}

/** Signature headers for a relay request's body; none, as for [CommonHeaders]. */
object PayloadSigner {
    fun sign(body: ByteArray): Map<String, String>? = null
}

/** Signature headers for a relay request (method, url, body); none, as for [CommonHeaders]. */
object RequestSigner {
    fun sign(method: String, url: String, body: ByteArray): Map<String, String>? = null
}
