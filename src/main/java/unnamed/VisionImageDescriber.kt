package unnamed

/** Describes what an image (a file path or Base64 JPEG) shows, for models that cannot see images. */
interface VisionImageDescriber {
    suspend fun describe(image: String, prompt: String): String?
}
