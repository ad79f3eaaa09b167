/*
 * Orders tree nodes ascending; a missing order key counts as 0, so a key of -1 sorts before a node
 * without one.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties

/** 按两个节点配置中 [SemanticsProperties.TraversalIndex] 的浮点值比较先后 */
internal object ByFloatPropertyComparator : (SemanticsNode, SemanticsNode) -> Int {
  override fun invoke(a: SemanticsNode, b: SemanticsNode): Int {
    val aOrder = a.config.getOrElse(SemanticsProperties.TraversalIndex) { 0f }.toFloat()
    val bOrder = b.config.getOrElse(SemanticsProperties.TraversalIndex) { 0f }.toFloat()
    return aOrder.compareTo(bOrder)
  }

}
