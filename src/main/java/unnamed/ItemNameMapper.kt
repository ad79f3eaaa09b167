/*
 * Maps a ChatMessage to its id, which the message LazyColumn uses as the item key.
 */
package unnamed

object ItemNameMapper : (ChatMessage) -> Any {
    override fun invoke(msg: ChatMessage): Any = msg.id
}
