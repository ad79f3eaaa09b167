package unnamed

/**
 * Her monthly outgoings, in cents: utilities, phone and internet, a property fee per property she
 * holds, and mortgage instalments; a bill is paid from cash, else from savings, else refused.
 * The monthly sweep keeps her cash between ¥500 and ¥20,000 by moving money to or from savings.
 */
object BillCalculator {
    private const val BASE_BILLS = 30_000L
    private const val PROPERTY_FEE = 20_000L
    private const val SEASONAL = 10_000L
    private const val CASH_FLOOR = 50_000L
    private const val CASH_REFILL = 100_000L
    private const val CASH_CEILING = 2_000_000L
    private const val CASH_KEEP = 1_000_000L

    /** Bills for [month] (1–12); heating and air conditioning add to winter and summer months. */
    fun billsDueFor(month: Int, propertyCount: Int): Long {
        val seasonal = if (month in setOf(1, 2, 7, 8, 12)) SEASONAL else 0L
        return BASE_BILLS + seasonal + PROPERTY_FEE * propertyCount.coerceAtLeast(0)
    }

    fun billEntry(state: LifeState, due: Long, reason: String, at: Long, id: String): List<CityEvent> = when {
        due <= 0L -> emptyList()
        state.cash >= due -> listOf(CityEvent.CashDelta(-due, reason, at, id))
        state.savings >= due -> listOf(CityEvent.SavingsDelta(-due, at, id))
        else -> listOf(CityEvent.SpendRejected(due, reason, at, id))
    }

    fun sweepEntry(state: LifeState, at: Long, id: String): List<CityEvent> = when {
        state.cash < CASH_FLOOR && state.savings > 0L -> {
            val amount = minOf(CASH_REFILL - state.cash, state.savings)
            listOf(CityEvent.SavingsDelta(-amount, at, "$id-s"), CityEvent.CashDelta(amount, "储蓄转现金", at, "$id-c"))
        }
        state.cash > CASH_CEILING -> {
            val amount = state.cash - CASH_KEEP
            listOf(CityEvent.CashDelta(-amount, "现金存入储蓄", at, "$id-c"), CityEvent.SavingsDelta(amount, at, "$id-s"))
        }
        else -> emptyList()
    }

    /** The principal share of one month's instalment of a loan of [principal] over 30 years. */
    fun payoffMonthly(principal: Long): Long = principal.coerceAtLeast(0L) / 360L

    /**
     * One month's instalment: the principal share plus the average monthly interest of paying a
     * loan down in equal shares over [termMonths] at [monthlyRate].
     */
    fun payment(principalShare: Long, monthlyRate: Double, termMonths: Int): Long =
        principalShare + Math.round(principalShare * termMonths * monthlyRate / 2.0)

    /** [payment] with the rate (mask bit 2) and the term (mask bit 4) left at 0.33% a month and 360 months. */
    @JvmStatic
    fun `payment$default`(calc: BillCalculator, principalShare: Long, monthlyRate: Double, termMonths: Int, mask: Int, marker: Any?): Long =
        calc.payment(principalShare, if (mask and 2 != 0) 0.0033 else monthlyRate, if (mask and 4 != 0) 360 else termMonths)
}
