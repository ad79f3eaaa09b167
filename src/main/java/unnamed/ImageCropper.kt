package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import java.io.File

/** Opens the image picker; the picked image comes back cropped through rememberImageCropper. */
class ImageCropLauncher(private val picker: ManagedActivityResultLauncher<String, Uri?>) {
    fun launch() = picker.launch("image/*")
}

/**
 * Lets the user pick an image, cuts its centre to the aspect [aspectW]:[aspectH], scales it to
 * [outWidth]×[outHeight] and hands [onCropped] the JPEG written to the cache folder.
 */
@Composable
fun rememberImageCropper(aspectW: Float, aspectH: Float, outWidth: Int, outHeight: Int, onCropped: (Uri) -> Unit): ImageCropLauncher {
    val context = LocalContext.current
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) cropToFile(context, uri, aspectW / aspectH, outWidth, outHeight)?.let(onCropped)
    }
    return remember(picker) { ImageCropLauncher(picker) }
}

private fun cropToFile(context: Context, source: Uri, ratio: Float, outWidth: Int, outHeight: Int): Uri? = runCatching {
    val bitmap = context.contentResolver.openInputStream(source)!!.use { BitmapFactory.decodeStream(it) }
    val width = minOf(bitmap.width.toFloat(), bitmap.height * ratio).toInt()
    val height = (width / ratio).toInt()
    val cropped = Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
    val file = File(context.cacheDir, "crop_${System.currentTimeMillis()}.jpg")
    file.outputStream().use { Bitmap.createScaledBitmap(cropped, outWidth, outHeight, true).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    Uri.fromFile(file)
}.getOrNull()
