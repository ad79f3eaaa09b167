/*
 * Draws the API settings block: an API key field, a model picker and, when the provider asks for
 * it, a base URL field. Each field reads its text from the uiState snapshot and sends edits to the
 * viewModel, so no field value is stored here. providerMeta decides which form the model picker
 * takes. The dropdown's open flag lives in the caller-owned menuOpen, so the caller keeps it
 * across recompositions.
 */
package unnamed

import chat.anai.app.R

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsColumnContent(
    viewModel: SettingsViewModel,
    providerMeta: SettingsViewModel.ProviderMeta?,
    uiState: State<SettingsUiState>,
    menuOpen: MutableState<Boolean>
) {
    Column {
        Text(
            text = stringResource(R.string.apiSectionTitle), style = MaterialTheme.typography.titleMedium
        )
        Spacer(Modifier.height(12.dp))
        // The label's argument is the provider's label resource when providerMeta has one, or else
        // the raw provider string from uiState. The key text is masked only on screen.
        LinearTextField(
            value = uiState.value.apiKey,
            onValueChange = ApiKeyChangeReference(viewModel),
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(
                R.string.apiKeyLabel,
                providerMeta?.label?.let { stringResource(it) } ?: uiState.value.provider
            ),
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next)
        )
        Spacer(Modifier.height(12.dp))
        // A provider with no preset models gets a plain text field. A null providerMeta falls to
        // the dropdown branch, and that menu then has no items because providerMeta?.models is
        // null.
        if (providerMeta != null && !providerMeta.presetModels) {
            OutlinedTextField(
                value = uiState.value.model,
                onValueChange = ModelChangeReference(viewModel),
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Model") },
                singleLine = true,
                shape = MaterialTheme.shapes.small
            )
        } else {
            ExposedDropdownMenuBox(
                expanded = menuOpen.value,
                onExpandedChange = { menuOpen.value = it }
            ) {
                // This field is left editable, so a model can be typed as well as picked, and
                // menuAnchor places the menu under it.
                OutlinedTextField(
                    value = uiState.value.model,
                    onValueChange = ModelChangeReference(viewModel),
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = menuOpen.value) },
                    label = { Text("Model") },
                    readOnly = false,
                    modifier = Modifier.fillMaxWidth().menuAnchor(),
                    shape = MaterialTheme.shapes.small
                )
                HudDropdownMenu(
                    expanded = menuOpen.value,
                    onDismissRequest = { menuOpen.value = false },
                ) {
                    val isCustomUser = uiState.value.useSelfHostedApi
                    // An empty list means every model is allowed
                    val modelsList = remember(isCustomUser) { if (isCustomUser) emptyList() else EntitlementManager.getAllowedModels() }
                    // For example, models [a, b, c] with an allowed list of [b] show only b. A
                    // self-hosted user gets an empty list and sees all three.
                    providerMeta?.models?.filter { modelsList.isEmpty() || it in modelsList }
                        ?.forEach {
                            // Picking an item stores the model through the viewModel and then
                            // closes the menu by clearing the shared flag.
                            DropdownMenuItem(text = { Text(it) }, onClick = {
                                viewModel.setModel(it)
                                menuOpen.value = false
                            })
                        }
                }
            }
        }
        // The comparison with true means a null providerMeta hides the base URL field.
        if (providerMeta?.showBaseUrl == true) {
            Spacer(Modifier.height(12.dp))
            LinearTextField(
                value = uiState.value.baseUrl,
                onValueChange = viewModel::setBaseUrl,
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.baseUrlLabel)
            )
        }
    }
}
