/*
 * Maps a path string to a model that Coil can load, and loads that path into an ImageBitmap for
 * Compose. The result is null while loading, for a blank path and on any failure.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

fun toImageModel(uri: String): Any = when {
    uri.startsWith("asset://") -> {
        val assetPath = uri.removePrefix("asset://")
        "file:///android_asset/${assetPath}"
    }
    else -> File(uri)
}

/**
 * produceState is keyed on path, so a new path restarts the load. The value starts at null and
 * goes back to null until the new image arrives.
 */
@Composable
fun rememberBitmapFromFile(path: String): ImageBitmap? {
    val context = LocalContext.current
    return produceState<ImageBitmap?>(initialValue = null, key1 = path) {
        // A blank path gives null without making any request.
        value = if (path.isBlank()) null else withContext(Dispatchers.IO) {
            try {
                val request = ImageRequest.Builder(context)
                    .data(toImageModel(path))
                    .build()
                // The request goes through Coil's shared ImageLoader on the IO dispatcher.
                val imageLoader = coil.Coil.imageLoader(context)
                val result = imageLoader.execute(request)
                (result as? SuccessResult)?.drawable
                    ?.let { drawable ->
                        (drawable as? BitmapDrawable)?.bitmap
                            ?.let { bm -> bm.asImageBitmap() }
                    }
            } catch (e: Exception) {
                // Any exception thrown while loading gives null, so the caller sees the same
                // result as for a missing image.
                null
            }
        }
    }.value
}
