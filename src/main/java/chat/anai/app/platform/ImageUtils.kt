/*
 * Each public call reads the whole image into memory and passes it through decodeScaled, which
 * downsamples while decoding and then shrinks the result to fit the box without enlarging it.
 * compressToBase64 and loadFileAsBase64 hand that bitmap to encode, and saveAvatar writes it to
 * disk. A source that cannot be opened, or bytes that do not decode, give null.
 */
package chat.anai.app.platform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File

/** Decodes picked images scaled to fit a box, re-encodes them as JPEG, and stores avatars. */
object ImageUtils {
    /**
     * Exposes the singleton to Java as a static field named instance.
     */
    @JvmField
    val instance: ImageUtils = this

    /** The image at [uri] scaled to fit [maxWidth] x [maxHeight], as Base64 JPEG; null if unreadable. */
    fun compressToBase64(context: Context, uri: Uri, maxWidth: Int, maxHeight: Int, quality: Int): String? {
        val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return null
        return encode(decodeScaled(bytes, maxWidth, maxHeight) ?: return null, quality)
    }

    fun loadFileAsBase64(context: Context, filePath: String, width: Int, height: Int, quality: Int): String? {
        val file = File(filePath)
        // A missing path or a directory gives null before anything is read.
        if (!file.isFile) return null
        return encode(decodeScaled(file.readBytes(), width, height) ?: return null, quality)
    }

    /** Copies the image at [uri] into filesDir/avatars/[name].jpg and returns its path. */
    fun saveAvatar(context: Context, uri: Uri, name: String): String? {
        val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return null
        val bitmap = decodeScaled(bytes, 512, 512) ?: return null
        // mkdirs creates the avatars folder on first use, and an avatar saved earlier under the
        // same name is overwritten.
        val file = File(File(context.filesDir, "avatars").apply { mkdirs() }, "$name.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.absolutePath
    }

    private fun decodeScaled(bytes: ByteArray, maxWidth: Int, maxHeight: Int): Bitmap? {
        // This first pass reads only the dimensions. Bytes that do not decode leave them at zero
        // or below, which gives null.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        // Doubles the sample while halving again would still meet the box in either dimension. For
        // 4000 x 3000 into 1024 x 1024, 2000 meets 1024, so the sample becomes 2; then 1000 and
        // 750 both fall short, so the decode is about 2000 x 1500.
        while (bounds.outWidth / (sample * 2) >= maxWidth || bounds.outHeight / (sample * 2) >= maxHeight) sample *= 2
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return null
        // Continuing the example, the scale is min(1, 0.512, 0.683) = 0.512, which gives 1024 x
        // 768. A bitmap already inside the box is returned unscaled.
        val scale = minOf(1f, maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
        if (scale >= 1f) return bitmap
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
    }

    private fun encode(bitmap: Bitmap, quality: Int): String {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        // NO_WRAP keeps the Base64 text on one line.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
