package unnamed

/** Picks the model of background LLM work (diary summaries): the one the user configured. */
object LlmModelSelector {
    fun selectModel(settings: AppSettings): String = settings.llmModel
}

/** Random ids for stored records. */
object UniqueIds {
    fun newId(): String = java.util.UUID.randomUUID().toString()
}
