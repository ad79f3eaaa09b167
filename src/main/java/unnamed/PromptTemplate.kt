package unnamed

/**
 * The persona constitution template that PromptBuilder fills ({they}, {them}, {their},
 * {nsfw_clause}); while none is set, PromptBuilder writes its built-in constitution.
 */
class PromptTemplate {
    @Volatile
    var template: String? = null

    companion object {
        @JvmField
        val instance = PromptTemplate()
    }
}
