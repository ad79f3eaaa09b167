@file:JvmName("ArrangementKt")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

// Java entry points for androidx.compose.foundation.layout.Arrangement members that Java cannot
// call by name (value-class mangled).

@JvmName("spacedBy_0680j_4")
fun spacedBy_0680j_4(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)

@JvmName("spacedBy_D5KLDUw")
fun spacedBy_D5KLDUw(space: Dp, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(space, alignment)
