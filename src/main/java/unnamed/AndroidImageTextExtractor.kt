/*
 * Runs ML Kit Latin text recognition on the IO dispatcher and returns the trimmed text. The image
 * may be given as a file path or as Base64 data, and any failure yields an empty string.
 */
package unnamed

import android.graphics.BitmapFactory
import android.util.Base64
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** On-device OCR with ML Kit's bundled text recognizer. */
class AndroidImageTextExtractor : ImageTextExtractor {
    override suspend fun read(image: String): String = withContext(Dispatchers.IO) {
        try {
            // A string that names an existing file is read as that file; anything else is decoded
            // as Base64.
            val bytes = if (File(image).isFile) File(image).readBytes() else Base64.decode(image, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return@withContext ""
            val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
            try {
                // Tasks.await blocks this IO thread until recognition ends, and the finally block
                // closes the recognizer even when recognition throws.
                Tasks.await(recognizer.process(InputImage.fromBitmap(bitmap, 0))).text.trim()
            } finally {
                recognizer.close()
            }
        } catch (e: Exception) {
            AppLogger.warn("AndroidImageTextExtractor", "text recognition failed: ${e.message}")
            ""
        }
    }
}
