package chat.anai.app.domain.skill.sdk

import unnamed.Persona
import unnamed.SettingsStore
import kotlinx.coroutines.CoroutineScope

/**
 * 统一执行上下文
 */
data class ExecutionContext(
    val model: String = "",
    val zhipuApiKey: String? = null,
    val persona: Persona? = null,
    val personaId: String = "",
    val settingsStore: SettingsStore? = null,
    val scope: CoroutineScope,
    val sendSystemMessage: suspend (String) -> Unit = {}
)
