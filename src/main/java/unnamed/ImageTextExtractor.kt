package unnamed

/** Reads the text in an image (a file path or Base64 JPEG); blank when there is none or it cannot be read. */
interface ImageTextExtractor {
    suspend fun read(image: String): String
}
