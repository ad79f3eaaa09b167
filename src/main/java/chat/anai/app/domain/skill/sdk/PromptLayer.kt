package chat.anai.app.domain.skill.sdk

/**
 * How much of a skill's prompt goes into a request: METADATA lists the skill by name and
 * description, CORE is the skill's usual prompt, FULL its complete prompt.
 */
enum class PromptLayer {
    METADATA,
    CORE,
    FULL,
}
