package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What kind of thing a remembered message says; PromptBuilder picks it from the message's words. */
@Serializable
@SerialName("chat.anai.app.domain.model.MemoryCategory")
enum class MemoryCategory { PERSONAL_FACT, PREFERENCE, EMOTIONAL_MOMENT, INTEREST_SIGNAL, MILESTONE, GENERAL }
