/*
 * Shows a titled, read-only dropdown for choosing the chat history page size. The field displays
 * viewState.value.chatHistoryLimit, so the shown value changes only when the view model publishes
 * new state. Picking a menu option calls viewModel.setChatHistoryLimit and then collapses the
 * menu. Whether the menu is open is local remembered UI state and is not stored in the view model.
 */
package unnamed

import chat.anai.app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The opt-in is required because ExposedDropdownMenuBox and menuAnchor are marked experimental in
 * Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PageSizeSettingContent(viewState: State<SettingsUiState>, viewModel: SettingsViewModel) {
    Column(Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = stringResource(R.string.settings_page_size_title),
            style = MaterialTheme.typography.titleMedium,

        )
    Spacer(Modifier.height(8.dp))
        // The state is remembered so open or closed survives recomposition, and it starts
        // collapsed; destructuring gives a plain value plus a setter that can be passed straight
        // to onExpandedChange.
        val (isExpanded, setExpanded) = remember {
            mutableStateOf(false)
        }
        // The choices are fixed; a current limit not in this list still shows in the field, but no
        // menu item matches it.
        val pageSizeOptions = listOf(20, 50, 100, 200, 500)

        ExposedDropdownMenuBox(
            expanded = isExpanded,
            onExpandedChange = setExpanded,
        ) {
            // menuAnchor ties the menu's position to this field, and readOnly with a no-op
            // onValueChange blocks typing.
            OutlinedTextField(
                value = stringResource(R.string.settings_page_size_value, viewState.value.chatHistoryLimit),
                // read-only field; the value only changes through the menu
                onValueChange = {},
                modifier = Modifier.fillMaxWidth().menuAnchor(),
                readOnly = true,
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = isExpanded) },
                label = SettingsComposableLambdas.INSTANCE.plainTextLambda as @Composable () -> Unit,
                shape = MaterialTheme.shapes.small,
            )

            HudDropdownMenu(
                expanded = isExpanded,
                onDismissRequest = { setExpanded(false) },

            ) {
                for (option in pageSizeOptions)
                    // The limit is set before the menu closes, so each click both updates the view
                    // model and dismisses the menu.
                    DropdownMenuItem(text = { Text(stringResource(R.string.settings_page_size_option, option)) }, onClick = {

                        viewModel.setChatHistoryLimit(option)

                        setExpanded(false)

                    })
            }
        }

    }
}
