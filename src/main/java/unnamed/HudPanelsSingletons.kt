package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The fixed content of the HUD panels' preview (HudPanels.HudPanelsPreview): a badge over a deco line. */
object HudPanelsSingletons {
    val previewContent: @Composable () -> Unit = {
        Column {
            HudPanels.HudBadge_eaDK9VM("HUD", Modifier, 0L, 0L, androidx.compose.runtime.currentComposer, 0, 14)
            HudDecoLine(Modifier, HudColors.decoLine)
        }
    }
}
