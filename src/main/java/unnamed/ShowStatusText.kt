package unnamed

import android.content.Context

private fun ShowStatusText(
    context: Context,
    progressMessageState: MutableValueState<String>
) {
    // Only the progress text changes; error and uploading state stay untouched.
    writeTextValue(progressMessageState, context.getString(StringRes.voice_clone_status_text))
}
