package unnamed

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
}
