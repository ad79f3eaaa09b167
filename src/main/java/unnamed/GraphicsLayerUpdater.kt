/*
 * Positions and sizes an avatar image layer from Compose float and int states. It derives a photo
 * size from the two counters, scales the layer by the raw scale relative to that height, and
 * rotates it. It then pivots and translates the layer around the avatar's AR foot point, so that
 * point lands at the stored position minus the offset.
 */
package unnamed

import androidx.compose.runtime.FloatState
import androidx.compose.runtime.IntState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

internal class GraphicsLayerUpdater(
    private val posX: FloatState,
    private val posY: FloatState,
    private val scaleRaw: FloatState,
    private val rotation: FloatState,
    private val avatarKey: String,
    private val widthCounter: IntState,
    private val heightCounter: IntState,
    private val offsetX: FloatState,
    private val offsetY: FloatState,
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        val currentX = posX.floatValue
        val currentY = posY.floatValue
        val sc = scaleRaw.floatValue

        val photoW = widthCounter.intValue * 2.2f
        val photoH = heightCounter.intValue * 1.682f

        // The raw scale is divided by 92% of the derived height and clamped to 0.02..20. For
        // example, heightCounter 100 gives photoH 168.2, so sc 77.4 yields about 0.5.
        val baseScale = (sc / (photoH * 0.92f)).coerceIn(0.02f, 20f)

        graphicsLayer.alpha = 1.0f
        // Alpha is set on every call, but scale, rotation, origin and translation are applied only
        // when position and scale are finite.
        if (currentX.isFinite() && currentY.isFinite() && sc.isFinite()) {
            graphicsLayer.scaleX = baseScale
            graphicsLayer.scaleY = baseScale
            graphicsLayer.rotationZ = rotation.floatValue

            val fovScale = CloseOpsHost.fovScale.coerceIn(0.05f, 4.0f)
            val foot = AvatarCatalog2.INSTANCE.getArFootPosition(avatarKey)
            val px = foot?.first as Float? ?: 0.5f
            // Without a foot position the pivot is centred horizontally and placed vertically at
            // (fovScale+1)/2, e.g. 1.0, the bottom edge, when fovScale is 1.
            val py = foot?.second as Float? ?: (fovScale + 1.0f) * 0.5f

            graphicsLayer.transformOrigin = TransformOrigin(px, py)
            // Subtracting the pivot's share of the photo size moves the pivot onto the position.
            // For example, width 100 (photoW 220), x 300, offsetX 50 and px 0.5 give 140.
            graphicsLayer.translationX = currentX - offsetX.floatValue - px * photoW
            graphicsLayer.translationY = currentY - offsetY.floatValue - py * photoH
        }
    }
}
