package unnamed

import android.content.Context
import chat.anai.app.platform.ImageUtils

class AndroidImageFileEncoder(private val context: Context) : ImageFileEncoder {
    override fun encode(path: String, maxWidth: Int, maxHeight: Int, quality: Int): String? =
        ImageUtils.loadFileAsBase64(context, path, maxWidth, maxHeight, quality)
}
