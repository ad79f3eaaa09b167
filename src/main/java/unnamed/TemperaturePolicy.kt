package unnamed

/**
 * The sampling temperature of a summarising call (MemoryCompressionEngine): reasoning models that
 * accept only their default temperature (OpenAI's o-series and gpt-5) get 1.0, the others a low 0.3.
 */
object TemperaturePolicy {
    fun forModel(model: String): Double {
        val name = model.lowercase().trim()
        val fixed = name.startsWith("o1") || name.startsWith("o3") || name.startsWith("o4") || name.startsWith("gpt-5")
        return if (fixed) 1.0 else 0.3
    }
}
