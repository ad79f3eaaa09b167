/*
 * Forwards each new field value, together with the captured keyword state, to updateKeyword.
 * DiaryTextFieldContent remembers one instance of it.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class DiaryTextChangeLambda(private val keyword: MutableState<String>) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(value: String): Unit {
        onTextChanged(value)
    }

    fun onTextChanged(value: String) {
        updateKeyword(keyword, value)
    }
}
