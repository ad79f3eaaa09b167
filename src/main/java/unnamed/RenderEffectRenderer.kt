/*
 * Records the source into a RenderNode that carries the blur, draws that node into an
 * ImageReader's surface, and copies the resulting image back into an ordinary bitmap.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.HardwareRenderer
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RenderEffect
import android.graphics.RenderNode
import android.graphics.Shader
import android.hardware.HardwareBuffer
import android.media.ImageReader
import androidx.annotation.RequiresApi

// Renders a bitmap scaled to width × height through a blur of the given radius (RenderEffect,
// API 31), off screen; null when rendering fails.
object RenderEffectRenderer {
    @RequiresApi(31)
    fun apply(source: Bitmap, width: Int, height: Int, radius: Float): Bitmap? {
        // One buffer is enough because one frame is drawn. The usage flags let the renderer write
        // to the buffer and let Bitmap wrap it.
        val reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1,
            HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE or HardwareBuffer.USAGE_GPU_COLOR_OUTPUT)
        val renderer = HardwareRenderer()
        val node = RenderNode("blur")
        return try {
            node.setPosition(0, 0, width, height)
            node.setRenderEffect(RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.MIRROR))
            node.beginRecording().drawBitmap(source, null, Rect(0, 0, width, height), null)
            node.endRecording()
            renderer.setSurface(reader.surface)
            renderer.setContentRoot(node)
            // Waiting for present makes the frame reach the reader before acquireNextImage is
            // called.
            renderer.createRenderRequest().setWaitForPresent(true).syncAndDraw()
            reader.acquireNextImage().use { image ->
                image.hardwareBuffer?.use { Bitmap.wrapHardwareBuffer(it, null)?.copy(Bitmap.Config.ARGB_8888, false) }
            }
        } catch (e: Throwable) {
            null
        } finally {
            // Cleanup runs on success and failure alike, after copy has moved the result out of
            // the hardware buffer.
            node.discardDisplayList()
            renderer.destroy()
            reader.close()
        }
    }
}
