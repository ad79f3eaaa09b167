/*
 * A predicate that tests the node chain against a fixed mask.
 */
package unnamed

/** 节点链中包含掩码 8 所对应的节点类型时返回 true */
internal object RoleNodePredicate : (UiNode) -> Boolean {
  override fun invoke(node: UiNode): Boolean =
    node.getNodeChain().has(NodeMask.of(8))
}
