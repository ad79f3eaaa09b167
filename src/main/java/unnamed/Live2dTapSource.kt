package unnamed

// Hands taps on the home standee (as fractions 0..1 of its box) to whichever renderer
// HudLive2dStandee attached last with setOnTap; taps before that are dropped.
class Live2dTapSource {
    private var onTap: ((Float, Float) -> Unit)? = null

    fun setOnTap(handler: (Float, Float) -> Unit) {
        onTap = handler
    }

    fun tap(x: Float, y: Float) {
        onTap?.invoke(x, y)
    }
}
