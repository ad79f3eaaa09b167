/*
 * With a uri, sets the file as the chat's pending file and reports success with its name; with a
 * null uri, only reports failure.
 */
package unnamed

class SendAction(
    private val uri: String?,
    private val chat: ChatViewModel,
    private val fileName: String,
    private val onSuccess: (String) -> Unit,
    private val onFailure: (String) -> Unit,
) {
    fun run() {
        if (uri != null) {
            chat.setPendingFile(uri, fileName)
            onSuccess(fileName)
            return
        } else {
            onFailure(fileName)
            return
        }
    }
}
