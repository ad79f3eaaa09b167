package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.vector.ImageVector

/** The weekly report's locked-card icon (ReportErrorRow): the filled lock of the marker's icon set. */
object IconCatalogF {
    @JvmStatic
    fun getIcon(marker: SingletonHolder.FirstMarker): ImageVector = Icons.Filled.Lock
}
