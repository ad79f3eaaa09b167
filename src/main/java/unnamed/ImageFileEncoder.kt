package unnamed

/** Loads an image file as Base64 JPEG scaled to fit the given box. */
interface ImageFileEncoder {
    fun encode(path: String, maxWidth: Int, maxHeight: Int, quality: Int): String?
}
