package unnamed

/** A credit pack: its price, the points it brings and how many days they stay valid. */
data class PricingPack(
    val packId: String,
    val priceYuan: Int,
    val label: String,
    val creditPoints: Int,
    val validDays: Int,
)
