/*
 * Builds a user-role ChatMessage with id -1 whose text announces a conversation with partnerName
 * at the given label; a null partnerName is written as the text "null".
 */
package unnamed

class ConversationHeaderMapper(private val partnerName: String?) : (String) -> ChatMessage {
    override fun invoke(label: String) = ChatMessage(
        -1L,
        MessageRole.USER,
        "（系统提示：以下是你和${partnerName}在${label}的对话）",
        0L, false, null, false, null, false, null,
    )
}
