package unnamed

/** The light model of each provider, for short side tasks such as the care reminder. */
object ModelAliases {
    private val lightModels = mapOf(
        "deepseek" to "deepseek-chat",
        "zhipu" to "glm-4-flash",
        "aliyun_qwen" to "qwen-turbo",
        "moonshot" to "moonshot-v1-8k",
        "anthropic" to "claude-3-5-haiku-latest",
    )

    fun resolve(provider: String): String? = lightModels[provider]
}
