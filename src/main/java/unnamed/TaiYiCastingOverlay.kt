/*
 * Shows a dimmed full-screen layer with a centred spinner and a status line over the TaiYi screen
 * while a reading is produced; the caller decides when it appears, and the mode only picks the
 * text.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import chat.anai.app.R

/** Covers the TaiYi screen while a reading is being cast (mode 3: tarot, else the chart). */
@Composable
fun TaiYiCastingOverlay(mode: Int) {
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.55f)), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
            CircularProgressIndicator(color = TaiYiPalette.accent)
            // Only mode 3 picks the tarot text; any other value, unknown ones included, falls
            // through to the chart-reading text.
            Text(stringResource(if (mode == 3) R.string.tarot_generating else R.string.reading_generating), color = Color.White)
        }
    }
}
