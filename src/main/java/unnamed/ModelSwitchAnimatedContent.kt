/*
 * Shows a bordered card with a heading and a strip of avatar models, ordered by
 * AvatarCatalog.buildAvatarOrder from the resolved selected id. Picking a model either forwards
 * its key to onSelect or, while pending is true and the model lacks full-body support, sets the
 * showPending flag instead. Both paths then close the panel by writing false to showPanel. The two
 * MutableState flags are owned by the caller; this class only writes them.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ModelSwitchAnimatedContent(
    private val selectedKey: String,
    private val pending: Boolean,
    private val onSelect: (String) -> Unit,
    private val showPending: MutableState<Boolean>,
    private val showPanel: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .border(1.dp, accentTintBrush(0.12f), ShapeDefaults.Medium),
            shape = ShapeDefaults.Medium,
            color = warmGlass.surface
        ) {
            Column(modifier = Modifier.padding(12.dp), horizontalAlignment = Alignment.Start) {
                Text(
                    text = "\u5207\u6362\u76ae\u5957 \u00b7 MODEL",
                    color = warmGlass.textPrimary,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(Modifier.height(8.dp))
                val catalog = AvatarCatalog
                // selectedKey is first turned into an id by resolveId, and the list is rebuilt on
                // every recomposition because it is not remembered.
                val models = catalog.buildAvatarOrder(catalog.resolveId(selectedKey))
                val selectedKey = selectedKey
                val onSelect = onSelect
                val pending = pending
                val showPending = showPending
                val showPanel = showPanel
                // The lambda is rebuilt only when pending or onSelect changes; it keeps the
                // showPending and showPanel objects captured when it was built, so the caller must
                // keep passing the same state instances.
                val onKeySelected: (String) -> Unit = remember(pending, onSelect) {
                    { key ->
                        if (pending && !AvatarCatalog2.INSTANCE.supportsFullBody(key)) {
                            writeHangupState(showPending, true)
                        } else {
                            onSelect(key)
                        }
                        // Runs after either branch, so the panel closes whether or not the
                        // selection was accepted.
                        writeFocusFlag(showPanel, false)
                    }
                }
                CallModelStrip(
                    selectedKey = selectedKey,
                    onSelect = onKeySelected,
                    items = models
                )
            }
        }
    }
}

/** The call screen's "model needs full body" notice, shown or hidden. */
private fun writeHangupState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** The call screen's model panel, opened or closed. */
private fun writeFocusFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
