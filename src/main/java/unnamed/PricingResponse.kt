package unnamed

/** The price list: subscription plans and credit packs. */
data class PricingResponse(
    val plans: List<PricingPlan>,
    val packs: List<PricingPack>,
)
