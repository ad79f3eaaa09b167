/*
 * Reads text from every image in parallel on IO and wraps each result in labelled markers; unlike
 * descriptions, an unreadable image still yields a block carrying a fixed notice.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ImageOcrBatch(
    private val sender: SendMessagePipeline,
    private val images: List<String>,
) {
    /**
     * awaitAll keeps the results in image order.
     */
    suspend fun run(scope: CoroutineScope): List<String> = images.mapIndexed { index, path ->
        scope.async(Dispatchers.IO) {
            val text = sender.ocrReader.read(path)
            // The label is numbered from one only when there is more than one image.
            val imgLabel = if (images.size > 1) "图片${index + 1}" else "图片"
            "\n[$imgLabel 中的文字]\n${if (text.isBlank()) "（该图片无法识别文字）" else text}\n[/$imgLabel 中的文字]"
        }
    }.awaitAll()
}
