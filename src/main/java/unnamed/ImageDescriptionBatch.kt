/*
 * Describes every image path in parallel on the IO dispatcher and wraps each non-blank description
 * in matching opening and closing label markers.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ImageDescriptionBatch(
    private val sender: SendMessagePipeline,
    private val images: List<String>,
    private val prompt: String,
) {
    /**
     * awaitAll returns results in the order the deferreds were created, so output position matches
     * image position; no images gives an empty list.
     */
    suspend fun run(scope: CoroutineScope): List<String> = images.mapIndexed { index, path ->
        scope.async(Dispatchers.IO) {
            // A null description is treated as blank, so that image contributes an empty string.
            val desc = sender.describer.describe(path, prompt) ?: ""
            if (desc.isNotBlank()) {
                // Numbering starts at one and appears only with several images, e.g. the second of
                // three becomes 图片2.
                val imgLabel = if (images.size > 1) "图片${index + 1}" else "图片"
                "\n[$imgLabel 的内容]\n${desc}\n[/$imgLabel 的内容]"
            } else ""
        }
    }.awaitAll()
}
