/*
 * A Compose modifier node that owns a popup built by a PopupWrapperFactory and keeps it placed
 * relative to the node. Attaching, and any later change to the observed LocalView or LocalDensity,
 * rebuilds the popup through recreatePopup. update takes new settings from the modifier and
 * rebuilds only when a setting changed that the popup cannot apply in place, then always
 * repositions through updatePopup. The popup's position is the node's root position, recorded in
 * onGloballyPositioned, plus the offset from anchorBoundsProvider. After each draw the popup
 * content is refreshed on the next frame, and size changes are reported in dp through
 * updateOnSizeChanged.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlinx.coroutines.launch

class PopupNode(
    anchorBoundsProvider: (Density) -> Offset,
    offsetProvider: ((Density) -> Offset)?,
    updateOnSizeChanged: ((DpSize) -> Unit)?,
    elevation: Float,
    focusable: Boolean,
    position: DpSize,
    cornerRadius: Dp,
    zoom: Dp,
    autoDismiss: Boolean,
    properties: PopupWrapperFactory
) : Modifier.Node(),
    CompositionLocalConsumerModifierNode,
    GlobalPositionAwareModifierNode,
    DrawModifierNode,
    SemanticsModifierNode,
    ObserverModifierNode {

    /**
     * Snapshot state that holds the node's position in root, read through nodePositionInRoot. It
     * starts Unspecified, so updatePopup dismisses the popup until the first positioning.
     */
    private val popupContentSize: MutableState<Offset> = mutableStateOf(Offset.Unspecified)

    // 封装属性访问
    var anchorBoundsProvider: (Density) -> Offset = anchorBoundsProvider
        private set
    var offsetProvider: ((Density) -> Offset)? = offsetProvider
        private set
    /**
     * The last popup size passed to updateOnSizeChanged. It starts null, so the first non-null
     * size is always reported.
     */
    private var lastSize: IntSize? = null
    /**
     * Values last read from LocalView and LocalDensity, compared on each observed change to decide
     * whether to rebuild. recreatePopup and updatePopup return early while either is null.
     */
    private var anchorView: View? = null
    private var parentLayoutDirection: Density? = null
    /**
     * Null before the first create and after detach; callers return early when it is null.
     */
    private var popup: PopupWrapper? = null
    /**
     * The last computed position, kept so the semantics lambda can return it.
     */
    private var popupPosition: Offset = Offset.Unspecified
    var updateOnSizeChanged: ((DpSize) -> Unit)? = updateOnSizeChanged
        private set
    var elevation: Float = elevation
        private set
    var focusable: Boolean = focusable
        private set
    var position: DpSize = position
        private set
    var cornerRadius: Dp = cornerRadius
        private set
    var zoom: Dp = zoom
        private set
    var autoDismiss: Boolean = autoDismiss
        private set
    var properties: PopupWrapperFactory = properties
        private set

    /**
     * Reads and writes go through snapshot state, so a read inside observeReads makes the node
     * react to position changes.
     */
    var nodePositionInRoot: Offset
        get() = popupContentSize.value
        set(value) {
            popupContentSize.value = value
        }

    /**
     * Runs the observed block once, so the CompositionLocal reads are registered and the first
     * popup is built.
     */
    override fun onAttach() {
        onObservedReadsChanged()
    }

    /**
     * Clearing the reference makes a later attach see popup == null and build a new popup.
     */
    override fun onDetach() {
        popup?.dismiss()
        popup = null
    }

    override fun onObservedReadsChanged() {
        // Reads made inside this block are tracked: LocalView, LocalDensity, nodePositionInRoot
        // through updatePopup, and any state read by anchorBoundsProvider. A change to any of them
        // calls this method again.
        observeReads {
            val previousView = anchorView
            val view = currentValueOf(LocalView)
            anchorView = view
            val previousDensity = parentLayoutDirection
            val density = currentValueOf(LocalDensity)
            parentLayoutDirection = density
            // A new view or density needs a new popup, because both are passed to
            // properties.create.
            if (popup == null || view != previousView || density != previousDensity) {
                recreatePopup()
            }
            updatePopup()
        }
    }

    /**
     * Each draw launches a coroutine that waits for the next frame before calling updateContent,
     * so the popup refreshes after the frame that produced the new content.
     */
    override fun ContentDrawScope.draw() {
        drawContent()
        // Refresh the popup content once the next frame has been produced
        coroutineScope.launch {
            withFrameNanos { }
            popup?.updateContent()
        }
    }

    /**
     * Writing to snapshot state here triggers onObservedReadsChanged, which repositions the popup.
     */
    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        nodePositionInRoot = coordinates.positionInRoot()
    }

    fun update(
        anchorBoundsProvider: (Density) -> Offset,
        offsetProvider: ((Density) -> Offset)?,
        elevation: Float,
        focusable: Boolean,
        position: DpSize,
        cornerRadius: Dp,
        zoom: Dp,
        autoDismiss: Boolean,
        updateOnSizeChanged: ((DpSize) -> Unit)?,
        properties: PopupWrapperFactory
    ) {
        // The old values are captured before being overwritten so they can be compared with the
        // new ones below. focusable, the providers and updateOnSizeChanged take effect without a
        // comparison.
        val previousElevation = this.elevation
        val previousPosition = this.position
        val previousCornerRadius = this.cornerRadius
        val previousZoom = this.zoom
        val previousAutoDismiss = this.autoDismiss
        val previousProperties = this.properties
        this.anchorBoundsProvider = anchorBoundsProvider
        this.offsetProvider = offsetProvider
        this.elevation = elevation
        this.focusable = focusable
        this.position = position
        this.cornerRadius = cornerRadius
        this.zoom = zoom
        this.autoDismiss = autoDismiss
        this.updateOnSizeChanged = updateOnSizeChanged
        this.properties = properties
        // The popup has to be rebuilt when a setting changes that it cannot update in place
        if (popup == null ||
            (elevation != previousElevation && !properties.canUpdateElevation) ||
            position != previousPosition ||
            cornerRadius != previousCornerRadius ||
            zoom != previousZoom ||
            autoDismiss != previousAutoDismiss ||
            properties != previousProperties
        ) {
            recreatePopup()
        }
        updatePopup()
    }

    /**
     * The old popup is dismissed before the null checks, so without a view and density nothing new
     * is created.
     */
    private fun recreatePopup() {
        popup?.dismiss()
        val view = anchorView ?: return
        val density = parentLayoutDirection ?: return
        popup = properties.create(view, focusable, position, cornerRadius, zoom, autoDismiss, density, elevation)
        // A new popup may have a different size, so the size is checked right after creation.
        updateSizeIfNecessary()
    }

    private fun updatePopup() {
        val popup = popup ?: return
        val density = parentLayoutDirection ?: return
        val anchorCenter = anchorBoundsProvider(density)
        // For example, a node at (100, 200) in root with an anchor offset of (40, 10) puts the
        // popup at (140, 210). If either value is Unspecified, the position is Unspecified.
        popupPosition = if (nodePositionInRoot.isSpecified && anchorCenter.isSpecified) {
            nodePositionInRoot + anchorCenter
        } else {
            Offset.Unspecified
        }
        if (popupPosition.isSpecified) {
            // The provider's offset is also shifted into root coordinates. It is Unspecified when
            // there is no provider or the provider returns an unspecified value.
            val offset = offsetProvider?.invoke(density)
                ?.takeIf { it.isSpecified }
                ?.let { nodePositionInRoot + it }
                ?: Offset.Unspecified
            popup.update(popupPosition, offset, elevation)
            updateSizeIfNecessary()
        } else {
            // Without a known position, the popup is hidden rather than left at a stale place.
            popup.dismiss()
        }
    }

    override fun SemanticsPropertyReceiver.applySemantics() {
        // The lambda reads the field when queried, so it returns the latest position rather than
        // the one at the time semantics were applied.
        this[PopupPositionKey] = { popupPosition }
    }

    /**
     * The size is converted from pixels to dp with the stored density. For example, 200×100 px at
     * density 2 is reported as 100×50 dp.
     */
    fun updateSizeIfNecessary() {
        val popup = popup ?: return
        val density = parentLayoutDirection ?: return
        if (popup.size != lastSize) {
            updateOnSizeChanged?.invoke(with(density) { popup.size.toSize().toDpSize() })
            lastSize = popup.size
        }
    }
}
