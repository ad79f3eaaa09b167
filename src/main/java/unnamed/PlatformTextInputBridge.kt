/*
 * Implements TextInputMethodManager for a single host view by forwarding each call to the system
 * InputMethodManager, always passing that view. The exceptions are showing and hiding the
 * keyboard, which go through an ImeController built for the same view. The system service is
 * looked up on first use and reused after that.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.InputMethodManager

internal class PlatformTextInputBridge(
    private val hostView: View
) : TextInputMethodManager {
    /**
     * Fetched from the host view's context on first access and cached; NONE mode puts no
     * synchronization around that first lookup.
     */
    private val inputMethodManagerLazy = lazy(LazyThreadSafetyMode.NONE) {
        hostView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
    private val inputMethodManager: InputMethodManager
        get() = inputMethodManagerLazy.value
    private val legacyInputConnection = ImeController(hostView)

    /**
     * True only while the system input method is active for this host view.
     */
    override val isInputActive: Boolean
        get() = inputMethodManager.isActive(hostView)

    override fun restartInput() {
        inputMethodManager.restartInput(hostView)
    }

    override fun showSoftwareKeyboard() {
        legacyInputConnection.showSoftwareKeyboard()
    }

    override fun hideSoftwareKeyboard() {
        legacyInputConnection.hideSoftwareKeyboard()
    }

    override fun updateExtractedText(token: Int, extractedText: ExtractedText) {
        inputMethodManager.updateExtractedText(hostView, token, extractedText)
    }

    override fun updateSelection(
        selectionStart: Int,
        selectionEnd: Int,
        compositionStart: Int,
        compositionEnd: Int
    ) {
        inputMethodManager.updateSelection(
            hostView,
            selectionStart,
            selectionEnd,
            compositionStart,
            compositionEnd
        )
    }

    override fun updateCursorAnchorInfo(cursorAnchorInfo: CursorAnchorInfo) {
        inputMethodManager.updateCursorAnchorInfo(hostView, cursorAnchorInfo)
    }
}
