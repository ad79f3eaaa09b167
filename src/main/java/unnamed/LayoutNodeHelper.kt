package unnamed

object LayoutNodeHelper {

    // Whether the node is in a lookahead pass; an idle node follows its parent
    fun shouldUseLookahead(node: LayoutNode): Boolean {
        return when (node.V()) {
            LayoutNode.LayoutState.LookaheadMeasuring, LayoutNode.LayoutState.LookaheadLayingOut -> true
            LayoutNode.LayoutState.Measuring, LayoutNode.LayoutState.LayingOut -> false
            // Recurses to the nearest non-idle ancestor; an idle node without a parent throws.
            LayoutNode.LayoutState.Idle -> shouldUseLookahead(node.l0() ?: throw IllegalArgumentException("no parent for idle node"))
        }
    }

    // Collects each child's lookahead or regular measurable, depending on the current pass
    fun collectChildMeasurables(scope: rZ): List<Measurable> {
        // The cast fails unless the scope also implements MeasureScopeWithLayoutNode.
        val node = (scope as MeasureScopeWithLayoutNode).e1()
        val lookahead = shouldUseLookahead(node)
        return node.L().map { if (lookahead) it.D() else it.E() }
    }
}
