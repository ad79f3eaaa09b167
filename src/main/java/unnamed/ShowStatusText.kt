/*
 * Sets only the progress message to the status text from resources and touches no other state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import chat.anai.app.R

import android.content.Context

private fun ShowStatusText(
    context: Context,
    progressMessageState: MutableState<String>
) {
    progressMessageState.value = context.getString(R.string.voice_clone_status_text)
}
