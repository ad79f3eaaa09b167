package unnamed

/** What DiaryGenerator.generateTodayDiary reports to the diary screen. */
sealed class DiaryResult {
    /** Done: today's entry was stored, or a rejected one was dropped. */
    object None : DiaryResult()

    /** Today's entry already exists. */
    object Generating : DiaryResult()

    /** A message that stays until dismissed (the credit gate's refusal). */
    data class Success(val value: String) : DiaryResult()

    data class Failure(val value: String) : DiaryResult()

    /** A passing notice (no persona yet, or a diary is being generated). */
    data class Pending(val value: String) : DiaryResult()
}
