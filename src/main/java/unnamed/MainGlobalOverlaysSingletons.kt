/*
 * Keeps three composable lambdas built once, so each getter hands every caller the same instance.
 * They are an Info icon with no content description and two row-scoped labels showing the privacy
 * and user-terms link strings.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import chat.anai.app.R

/** The fixed composable pieces of the terms dialog: its icon and the two document links. */
object MainGlobalOverlaysSingletons {
    private val icon: @Composable () -> Unit = { Icon(Icons.Filled.Info, contentDescription = null) }
    private val privacy: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.termsPrivacyLink)) }
    private val terms: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.termsUserLink)) }

    /**
     * Returns only the icon lambda, not a whole dialog.
     */
    fun termsDialog(): @Composable () -> Unit = icon

    fun privacyButton(): @Composable RowScope.() -> Unit = privacy

    fun termsButton(): @Composable RowScope.() -> Unit = terms
}
