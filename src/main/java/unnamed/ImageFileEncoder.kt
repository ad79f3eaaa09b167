package unnamed

/** Loads an image file as Base64 JPEG scaled to fit the given box (ImageResizer). */
interface ImageFileEncoder {
    fun resizeFile(filePath: String, width: Int, height: Int, quality: Int): String?
}
