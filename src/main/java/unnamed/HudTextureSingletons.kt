package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The fixed content of the HUD texture's preview (HudTextures.HudTexturePreview): a textured, vignetted panel in corner brackets. */
object HudTextureSingletons {
    val previewContent: @Composable () -> Unit = {
        Box(HudTextures.drawVignette(HudTextures.drawTexture(Modifier.size(160.dp), 0.035f), 0.38f)) {
            HudTextures.HudCornerBrackets_oMI9zvI(Modifier.size(160.dp), 0L, 0f, 0f, androidx.compose.runtime.currentComposer, 0, 14)
        }
    }
}
