@file:JvmName("ClickableKt")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

// Java entry points for androidx.compose.foundation.ClickableKt members that Java cannot call by
// name (value-class mangled, synthetic $default; mask bit 0 = enabled left at true).

@JvmName("clickable_XHw0xAI\$default")
fun clickable_XHw0xAI_default(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, mask: Int, marker: Any?) =
    modifier.clickable(if (mask and 1 != 0) true else enabled, onClickLabel, role, onClick)
