package unnamed

import kotlinx.coroutines.CoroutineScope

/** One message the user sends, with what is attached and the callbacks the chat screen listens on. */
data class SendRequest(
    val personaId: String,
    val persona: Persona?,
    val text: String,
    val images: List<PendingImage> = emptyList(),
    val fileUri: String? = null,
    val fileName: String? = null,
    val settings: AppSettings,
    val recallContext: String? = null,
    val safetyIntensity: SafetyIntensity = SafetyIntensity.ZERO,
    val scope: CoroutineScope,
    val onMessageShipped: (ChatMessage) -> Unit = {},
    val onReplyReceived: (String) -> Unit = {},
    val onSingleImageGenerating: () -> Unit = {},
    val onSingleImageDone: () -> Unit = {},
    val onError: (String) -> Unit = {},
    /** Asked on each streamed chunk; true ends the reply (the chat's stop button). */
    val shouldStop: (() -> Boolean)? = null,
)
