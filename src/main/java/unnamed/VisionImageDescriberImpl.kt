/*
 * Turns image bytes into a one-sentence Chinese description of size, shape, brightness and
 * dominant colour channel, sampled on a coarse pixel grid; the prompt is not used.
 */
package unnamed

import android.graphics.BitmapFactory
import android.util.Base64
import java.io.File

/**
 * Describes an image from its pixels on the device: size, orientation, brightness and the main
 * colour, so a text-only model knows roughly what was sent.
 */
class VisionImageDescriberImpl : VisionImageDescriber {
    override suspend fun describe(image: String, prompt: String): String? {
        // A path naming an existing file is read from disk; anything else is decoded as Base64.
        // Failure of either returns null.
        val bytes = runCatching { if (File(image).isFile) File(image).readBytes() else Base64.decode(image, Base64.DEFAULT) }
            .getOrNull() ?: return null
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
        var r = 0L; var g = 0L; var b = 0L; var n = 0
        // The sampling step yields about 32 samples across the shorter side; for example, 1024×768
        // gives step 24 and 43×32 samples.
        val step = maxOf(1, minOf(bitmap.width, bitmap.height) / 32)
        for (x in 0 until bitmap.width step step) for (y in 0 until bitmap.height step step) {
            val c = bitmap.getPixel(x, y)
            r += (c shr 16) and 0xFF; g += (c shr 8) and 0xFF; b += c and 0xFF; n++
        }
        if (n == 0) return null
        val brightness = (r + g + b) / (3 * n)
        val shape = when {
            // An image counts as landscape or portrait only when one side exceeds the other by
            // more than a quarter, in integer maths.
            bitmap.width > bitmap.height * 5 / 4 -> "横幅"
            bitmap.height > bitmap.width * 5 / 4 -> "竖幅"
            else -> "方形"
        }
        val tone = when {
            brightness < 70 -> "偏暗"
            brightness > 190 -> "明亮"
            else -> "亮度适中"
        }
        // Ties go to red, then green, in the order the branches are checked.
        val main = when (maxOf(r, g, b)) {
            r -> "红/暖色"
            g -> "绿色"
            else -> "蓝/冷色"
        }
        return "一张${bitmap.width}×${bitmap.height}的${shape}图片，${tone}，以${main}为主"
    }
}
