/*
 * When enabled, this pointer-input block detects taps and passes each tap offset to a
 * PositionUpdater built with the context. When disabled, it returns at once and no taps are
 * detected.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal class Live2DWarmupCoroutine(
    private val enabled: Boolean,
    private val context: Context,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        if (!enabled) return
        scope.detectTapGestures(onTap = PositionUpdater(context))
    }
}
