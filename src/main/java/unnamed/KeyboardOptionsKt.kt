@file:JvmName("KeyboardOptionsKt")

package unnamed

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PlatformImeOptions
import androidx.compose.ui.text.intl.LocaleList

// Facade for Java callers: KeyboardOptions' public constructors are all synthetic to javac.
@JvmName("KeyboardOptions")
fun keyboardOptions(capitalization: KeyboardCapitalization, autoCorrectEnabled: Boolean?, keyboardType: KeyboardType, imeAction: ImeAction, platformImeOptions: PlatformImeOptions?, showKeyboardOnFocus: Boolean?, hintLocales: LocaleList?): KeyboardOptions =
    KeyboardOptions(capitalization, autoCorrectEnabled, keyboardType, imeAction, platformImeOptions, showKeyboardOnFocus, hintLocales)
