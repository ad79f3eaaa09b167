package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps the active press ripples and draws them above the content.
 */
class RippleNode(
    private val bounded: Boolean,
    private val radius: Float,
    private val color: State<Color>,
    private val rippleAlpha: State<RippleOpacity>,
) : AbstractInputHandler(bounded, rippleAlpha), Settings {

    /** Active ripples, keyed by the interaction that started them. */
    private val ripples = StateHelpers.createSharedFlowEmpty<Scope, RippleEffect>()

    override fun draw(lf: Motion) {
        val lfColor = color.value
        // Content first, so that the ripples are drawn on top of it.
        lf.drawContent()
        drawIntoGroup(lf, radius, lfColor)
        drawRipples(lf, lfColor)
    }

    /** Draws every active ripple with the current alpha; nothing is drawn while the alpha is zero. */
    private fun drawRipples(lf: DrawingScope, liveColor: Color) {
        ripples.forEach { (_, ripple) ->
            val alpha = rippleAlpha.value.alpha
            if (alpha == 0f) return@forEach
            ripple.draw(lf, liveColor.copy(alpha = alpha))
        }
    }

    override fun onStart(scope: Scope) {
        // The ripple is only finished here. Its entry stays in the map, and keeps being drawn,
        // until its animation coroutine ends.
        ripples[scope]?.finish()
    }

    override fun onDrawContent(scope: Scope, job: CoroutineScope) {
        // 先结束已有的涟漪
        ripples.forEach { (_, ripple) ->
            ripple.finish()
        }

        // Only bounded ripples take the press position; unbounded ones are given null.
        val position = if (bounded) scope.position else null

        val radiusValue = radius

        val ripple = RippleEffect(
            position,
            radiusValue,
            bounded
        )
        ripples[scope] = ripple

        job.launch {
            try {
                ripple.animate()
            } finally {
                // The removal runs in finally, so the entry also goes when the coroutine is
                // cancelled.
                ripples.remove(scope)
            }
        }
    }

    override fun onAbandoned() {
        ripples.clear()
    }

    override fun onForgotten() {
        ripples.clear()
    }

    override fun onRemembered() {
        // noop
    }
}
