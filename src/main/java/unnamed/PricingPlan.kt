package unnamed

/** A subscription plan: its length, price, the credit points it brings and the models it allows. */
data class PricingPlan(
    val planId: String,
    val months: Int,
    val priceYuan: Int,
    val label: String,
    val creditPoints: Int,
    val allowedMainModels: List<String>,
)
