/*
 * Keeps the first-persona dialog's title and button labels as lambdas created once. Each lambda
 * reads its string resource only when it is composed.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import chat.anai.app.R

/** The fixed composable pieces of the first-persona dialog: its title and its two button labels. */
object PersonaDialogSingletons {
    private val title: @Composable () -> Unit = { Text(stringResource(R.string.personaPreferenceTitle)) }
    private val confirm: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.confirm)) }
    private val dismiss: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.personaPreferenceSkip)) }

    /**
     * Hands back the stored lambda rather than a new one, so every call returns the same instance.
     */
    fun titleContent(): @Composable () -> Unit = title

    fun confirmContent(): @Composable RowScope.() -> Unit = confirm

    fun dismissContent(): @Composable RowScope.() -> Unit = dismiss
}
