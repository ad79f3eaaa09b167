/*
 * Filters UI nodes; a node without a config yields false instead of failing.
 */
package unnamed

/** 节点存在配置且该配置的 [isMergingDescendants] 为真时返回 true */
internal object ContentNodePredicate : (UiNode) -> Boolean {
  override fun invoke(node: UiNode): Boolean {
    val cfg = node.getConfig()
    return cfg != null && cfg.isMergingDescendants()
  }
}
