/*
 * Tilts a card layer by 4° per index step around index 1: index 0 gets -4°, index 1 none and index
 * 2 +4°.
 */
package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope

class RotationLayerBlock(val cardIndex: Int) :
    Function1<GraphicsLayerScope, Unit> {
  fun applyLayer(scope: GraphicsLayerScope): Unit { scope.rotationZ = (cardIndex - 1) * 4f; }

  override fun invoke(p0: GraphicsLayerScope) { return this.applyLayer(p0) }
}
