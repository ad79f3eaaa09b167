package unnamed

/** What the chat pipeline reads from the device: the text of an attached document. */
interface DeviceContextProvider {
    /** The text of the document stored at [path], or null when it cannot be read. */
    fun documentText(path: String, fileName: String): String?
}
