package unnamed

import kotlinx.serialization.Serializable

/** One tool call the model asked for: its id, the call type ("function") and the function called. */
@Serializable
data class ToolCall(
    val id: String = "",
    val type: String = "function",
    val function: ToolFunction? = null,
)

/** The called function: its name and its arguments as the JSON text the model wrote. */
@Serializable
data class ToolFunction(
    val name: String = "",
    val arguments: String = "",
)
