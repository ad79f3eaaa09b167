package unnamed

object PairingState {
    /** A pairing offer: the URI shown as a QR code and when it stops being accepted. */
    data class OfferPayload(val qr: String, val expiresAt: Long)
}
