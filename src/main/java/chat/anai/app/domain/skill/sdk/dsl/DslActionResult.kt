package chat.anai.app.domain.skill.sdk.dsl

/** Outcome of one DSL action: its output text, or an error message. */
sealed class DslActionResult {
    data class Success(val value: String) : DslActionResult()

    data class Error(val message: String) : DslActionResult()
}
