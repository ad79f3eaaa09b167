/*
 * When invoked, sets a graphics layer's Y-axis rotation to 180 degrees, so its content appears
 * mirrored left to right.
 */
package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope

object FlipLayerBlock : Function1<GraphicsLayerScope, Unit> {
    fun flipLayer(scope: GraphicsLayerScope) { scope.rotationY = 180f }

    override fun invoke(p0: GraphicsLayerScope) {
        return this.flipLayer(p0)
    }
}
