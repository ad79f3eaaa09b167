package unnamed

/** The meal the persona is eating now and when it ends (epoch ms). */
data class MealInProgress(val slot: Meal.MealInfo, val endMs: Long) {
    val endTimeMs: Long get() = endMs
}
