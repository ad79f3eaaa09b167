/*
 * Runs as a callback that measures motion since its last run by comparing the live translation
 * providers with the previous values stored in NodeState. Only a nonzero delta triggers the
 * delegate's bounds refresh, the invalidate and the move report. The stored values are rewritten
 * after every call, moved or not.
 */
package unnamed

/**
 * Compares the current translation values of an observed node with the previously
 * recorded ones. If the node moved, refreshes the screen bounds of the focused node's
 * info, invalidates the view and reports the moved node; afterwards the current values
 * are recorded.
 */
class NodeBoundsUpdater(
  private val state: NodeState,
  private val layoutService: AccessibilityDelegate,
) : () -> Unit {
  override operator fun invoke() {
    val transX = state.getTransX()
    val transY = state.getTransY()
    val prevX = state.getPrevTransX()
    val prevY = state.getPrevTransY()

    // The delta is zero when either the provider or the stored previous value is missing, so
    // nothing is reported then. For example, a stored 10 and a current 14 give a dx of 4.
    val dx = if (transX != null && prevX != null) transX.getValueProvider().invoke().toFloat() - prevX else 0f
    val dy = if (transY != null && prevY != null) transY.getValueProvider().invoke().toFloat() - prevY else 0f

    if (dx != 0f || dy != 0f) {
      val rootWrapper = layoutService.toVirtualViewId(state.getRootNodeId())
      // The focused record is looked up separately from the root record. If it is missing, the
      // bounds refresh is skipped but the view is still invalidated.
      val focusedRecord = layoutService.getRecords()[layoutService.getFocusedNodeId()]

      // Refresh the screen bounds of the currently focused node's info.
      focusedRecord?.let { record ->
        try {
          val info = layoutService.getFocusedNodeInfo()
          info?.setBoundsInScreen(layoutService.boundsInScreen(record))
        } catch (e: IllegalStateException) {
          // node info not available; skip the bounds update
        }
      }

      layoutService.getView().invalidate()

      // The translations are stored and the move is reported only when the root record, its tree
      // node and its UI node all exist.
      val polled = layoutService.getRecords()[rootWrapper]
      polled?.let { rec ->
        rec.getTreeNode()?.let {
          val p = it.getUiNode()
          if (p != null) {
            if (transX != null) layoutService.getTransXByNode()[rootWrapper] = transX
            if (transY != null) layoutService.getTransYByNode()[rootWrapper] = transY
            layoutService.onNodeMoved(p)
          }
        }
      }
    }

    // Cache the current values for the next iteration so we compute
    // the correct delta (not the absolute displacement).
    transX?.let { state.updatePrevTransX(it.getValueProvider().invoke().toFloat()) }
    transY?.let { state.updatePrevTransY(it.getValueProvider().invoke().toFloat()) }
  }
}
