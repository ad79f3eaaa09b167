@file:JvmName("PersonaListScreenKt")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import chat.anai.app.R

/**
 * The persona tab (route persona): the saved personas as cards (tap makes one active), entries to
 * group chat, TaiYi matching and the MBTI test, and the create/edit wizard.
 */
@Composable
fun PersonaListScreen(
    viewModel: PersonaViewModel,
    onOpenPersona: (String) -> Unit,
    onOpenChat: () -> Unit,
    onOpenMatch: () -> Unit,
    modifier: Modifier = Modifier,
    onOpenDetail: () -> Unit,
    onCall: (String) -> Unit,
    onOpenSettings: () -> Unit,
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    var showWizard by remember { mutableStateOf(false) }
    var pendingDelete by remember { mutableStateOf<Persona?>(null) }
    // A save emits once; the wizard closes after a new persona or an edit is saved.
    LaunchedEffect(viewModel) { viewModel.uiEvents.collect { showWizard = false } }

    if (showWizard) {
        CreatePersonaWizard(viewModel, onDismiss = {
            viewModel.cancelAndReset()
            showWizard = false
        })
        return
    }
    LinearScaffold(
        modifier = modifier,
        topBar = { LinearTopBar(title = stringResource(R.string.personaLabel), onNavigationClick = onOpenSettings) },
    ) { inner ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(inner),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            item {
                LinearButton(onClick = {
                    viewModel.finishOnboarding()
                    showWizard = true
                }, modifier = Modifier.fillMaxWidth()) {
                    // The Java lambda takes the composer by hand (a cast to a RowScope composable type fails at run time:
                    // Kotlin checks a function's arity by its first FunctionN interface, which is 2 for a composable lambda).
                    IconTextLambda.INSTANCE.invoke(this, currentComposer, 0)
                }
            }
            if (state.personas.isEmpty()) {
                item { (PersonaListSingletons.largeIconContent as @Composable () -> Unit)() }
            }
            items(state.personas, key = { it.id }) { persona ->
                // PersonaCardKt is Java in lowered form, so the composer is passed by hand.
                PersonaCardKt.PersonaCard(
                    Modifier.fillMaxWidth(),
                    persona,
                    persona.id == state.activePersonaId,
                    { viewModel.switchPersona(persona.id) },
                    { onCall(persona.id) },
                    {
                        viewModel.loadPersona(persona)
                        showWizard = true
                    },
                    { pendingDelete = persona },
                    { onOpenPersona(persona.id) },
                    currentComposer, 0, 0,
                )
            }
            item { LinearCard(Modifier.fillMaxWidth().clickable(onClick = onOpenChat)) { (PersonaListSingletons.emptyStateContent as @Composable () -> Unit)() } }
            item { LinearCard(Modifier.fillMaxWidth().clickable(onClick = onOpenMatch)) { (PersonaListSingletons.crystalBallContent as @Composable () -> Unit)() } }
            item { LinearCard(Modifier.fillMaxWidth().clickable(onClick = onOpenDetail)) { (PersonaListSingletons.puzzleContent as @Composable () -> Unit)() } }
        }
    }
    pendingDelete?.let { persona ->
        AlertDialog(
            onDismissRequest = { pendingDelete = null },
            title = { Text(stringResource(R.string.common_delete)) },
            text = { Text(persona.name) },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.deletePersona(persona.id)
                    pendingDelete = null
                }) { Text(stringResource(R.string.common_delete)) }
            },
            dismissButton = { TextButton(onClick = { pendingDelete = null }) { Text(stringResource(R.string.common_cancel)) } },
        )
    }
}
