package unnamed

/** The model family a skill prompt may be written for ("default" when none matches). */
class ModelFlavorResolver {
    fun resolve(model: String): String {
        val m = model.lowercase()
        return FLAVORS.firstOrNull { m.contains(it) } ?: "default"
    }

    private companion object {
        val FLAVORS = listOf("claude", "deepseek", "qwen", "glm", "kimi", "gpt")
    }
}
