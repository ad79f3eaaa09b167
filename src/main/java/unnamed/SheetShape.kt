package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The shape of bottom sheets: rounded top corners. */
val SheetShape: Shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
