package unnamed

/**
 * The AR view's settings that its controls change (ZoomInAction, ZoomOutAction, ToggleFlagAction,
 * PositionUpdater) and its standee layer reads (GraphicsLayerUpdater): the zoom, whether the photo
 * stands as a backdrop, the field-of-view scale and the last tap.
 */
object CloseOpsHost {
    var zoom = 1f
    var isBackground = false
    var fovScale = SensorConfig.INSTANCE.fovScale
    var offsetX = 0f
    var offsetY = 0f

    /** Hands the tap to the AR tracker, which places its anchor there on its next frame. */
    fun moveTo(x: Float, y: Float) {
        SensorConfig.INSTANCE.setTouchPosition(x, y)
    }
}
