package unnamed

import kotlin.random.Random

/**
 * Meals of the persona's day. A meal's cash reason reads "餐饮:<slot>:<category or takeout>:<place>",
 * the slot by its name or its Chinese name.
 */
object Meal {
    enum class MealInfo(val displayName: String) { BREAKFAST("早餐"), LUNCH("午餐"), DINNER("晚餐") }

    /** Meal type and category of a meal reason. */
    data class MealCategory(val mealType: MealInfo, val category: String)

    /** The slot and the place of a meal reason, or null when it is not one. */
    fun parse(reason: String): Pair<MealInfo, String>? {
        val parts = reason.split(":")
        if (parts.size < 3 || parts[0] != "餐饮") return null
        val slot = MealInfo.entries.firstOrNull { it.name == parts[1] || it.displayName == parts[1] } ?: return null
        return slot to parts.last()
    }

    /** The slot and the category (empty without one) of a meal reason, or null when it is not one. */
    fun parseMealInfo(reason: String): MealCategory? {
        val slot = parse(reason)?.first ?: return null
        val parts = reason.split(":")
        return MealCategory(slot, if (parts.size >= 4) parts[2] else "")
    }

    /** What she has for a meal: where, what it costs (cents), whether it is delivered, and the place's category. */
    data class MealPlan(val placeName: String, val cost: Long, val isTakeout: Boolean, val slot: MealInfo, val category: String = "") {
        fun place(): String = placeName
        fun costCents(): Long = cost
    }

    /** The categories of places where one eats. */
    val EATERIES = setOf("restaurant", "餐厅", "fastfood", "快餐", "noodle", "面馆", "snack", "小吃", "food_street", "美食街",
        "food_court", "美食广场", "barbecue", "烧烤", "hotpot", "火锅", "cafe", "咖啡馆", "bakery", "烘焙")

    /** A meal cooked at home costs what the engine's catch-up meals cost; out it costs three times that, delivered ¥5 more. */
    fun priceOf(slot: MealInfo, out: Boolean, takeout: Boolean = false): Long {
        val home = when (slot) { MealInfo.BREAKFAST -> 600L; MealInfo.LUNCH -> 1_000L; MealInfo.DINNER -> 1_200L }
        return if (!out) home else home * 3 + if (takeout) 500L else 0L
    }

    /**
     * Where she eats: at home unless she goes out; out, at the agreed place, or at an eatery of the
     * area she is in (of the city when the area has none), picked by [rng]; the weather or being
     * worn out has it delivered instead.
     */
    fun planMeal(cityMaps: CityMap, rng: Random, slot: MealInfo, shouldGoOut: Boolean, contacts: List<Spot>, preferredPlace: String?,
                 weatherSkip: Boolean = false, currentSatiety: Double = 0.0, currentEnergy: Double = 1.0, dayEpoch: Long = 0L): MealPlan {
        if (!shouldGoOut) return MealPlan("在家做", priceOf(slot, false), false, slot, "home")
        if (preferredPlace != null) return MealPlan(preferredPlace, priceOf(slot, true), false, slot)
        val eateries = contacts.filter { it.category in EATERIES }.ifEmpty { cityMaps.pois.filter { it.category in EATERIES } }
        val spot = if (eateries.isEmpty()) null else eateries[rng.nextInt(eateries.size)]
        val takeout = weatherSkip || currentEnergy < 0.2
        return MealPlan(spot?.name ?: "附近的小馆", priceOf(slot, true, takeout), takeout, slot, spot?.category ?: "")
    }

    /**
     * The events of eating [plan] at [nowMs]: she pays (cash, else savings; with neither the spend
     * is refused and she makes do, less filled) and her hunger is relieved. The reason reads
     * "餐饮:<slot>:<category or takeout>:<place>".
     */
    fun buildEvents(state: LifeState, plan: MealPlan, nowMs: Long): List<CityEvent> {
        val reason = "餐饮:" + plan.slot.name + ":" + (if (plan.isTakeout) "takeout" else plan.category.ifEmpty { "meal" }) + ":" + plan.placeName
        val id = "meal-" + plan.slot.name + "-" + nowMs
        val pay: CityEvent = when {
            state.cash >= plan.cost -> CityEvent.CashDelta(-plan.cost, reason, nowMs, id)
            state.cashBalanceValue >= plan.cost -> CityEvent.SavingsDelta(-plan.cost, nowMs, id)
            else -> CityEvent.SpendRejected(plan.cost, reason, nowMs, id)
        }
        return listOf(pay, CityEvent.NeedSatisfy("hunger", if (pay is CityEvent.SpendRejected) 0.15 else 0.5, nowMs, "$id-hunger"))
    }
}
