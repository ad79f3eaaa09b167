package unnamed

/** A created payment order and the ways to pay it (link, QR code, or the payment SDK's order string). */
data class OrderResult(
    val orderId: String,
    val provider: String,
    val amountYuan: String,
    val payUrl: String?,
    val payParams: Map<String, String>?,
    val productType: String,
    val productId: String,
    val qrCodeUrl: String?,
    val jumpUrl: String?,
    val orderStr: String?,
)
