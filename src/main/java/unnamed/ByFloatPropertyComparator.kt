/*
 * Orders tree nodes ascending; a missing order key counts as 0, so a key of -1 sorts before a node
 * without one.
 */
package unnamed

/** 按两个节点配置中 [NodeKeys.orderKey] 的浮点值比较先后 */
internal object ByFloatPropertyComparator : (TreeNode, TreeNode) -> Int {
  override fun invoke(a: TreeNode, b: TreeNode): Int {
    val aOrder = a.getConfig().getOrElse(NodeKeys.orderKey) { 0f }.toFloat()
    val bOrder = b.getConfig().getOrElse(NodeKeys.orderKey) { 0f }.toFloat()
    return aOrder.compareTo(bOrder)
  }

}
