/*
 * Puts the upload UI into its failed state: a localized upload_failed error, an empty status and
 * processing switched off.
 */
package unnamed

import chat.anai.app.R
import android.content.Context
import androidx.compose.runtime.MutableState

internal class ResetUploadState(
    private val context: Context,
    private val errorMessage: MutableState<String?>,
    private val status: MutableState<String>,
    private val processing: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        errorMessage.value = context.getString(R.string.upload_failed)
        status.value = ""
        processing.value = false
    }
}
