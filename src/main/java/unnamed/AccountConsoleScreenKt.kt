/*
 * Renders AccountConsoleViewModel's state and transactions flows in one LazyColumn, in this order:
 * a header with a back button, a card with the balance and sync status, one row per plan, the
 * credit history, and an activation-code field. Confirm passes the typed code to
 * viewModel.refresh, and the button stays disabled while state.isLoading is true. The code text
 * lives only in this composable.
 */
@file:JvmName("AccountConsoleScreenKt")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import chat.anai.app.R

/** The account console: balance, plans, credit history and the activation code. */
@Composable
fun AccountConsoleScreen(
    viewModel: AccountConsoleViewModel,
    onBack: () -> Unit,
    onOpenChat: () -> Unit,
    modifier: Modifier = Modifier,
    personaName: String,
) {
    // collectAsState recomposes the screen on each emission of either flow.
    val state by viewModel.state.collectAsState()
    val transactions by viewModel.transactions.collectAsState()
    // remember keeps the typed code across recompositions, but not after the screen leaves
    // composition.
    var code by remember { mutableStateOf("") }
    LazyColumn(modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
            Text(stringResource(R.string.account_console_title))
        }
        item {
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp)) {
                    val account = state.account
                    // A null account shows 0 for the balance and for both parts of the split.
                    Text(stringResource(R.string.account_console_balance, account?.totalPoints ?: 0))
                    Text(stringResource(R.string.account_console_split, account?.planPoints ?: 0, account?.topUpPoints ?: 0))
                    // The sync line appears only when lastSyncedAt is set, and the offline line
                    // only while isOffline is true.
                    state.lastSyncedAt?.let { Text(stringResource(R.string.account_console_synced, it)) }
                    if (state.isOffline) Text(stringResource(R.string.account_console_offline))
                }
            }
        }
        // One row per plan: the label, the price, then credit points and months, joined by two
        // spaces.
        items(state.plans) { plan ->
            Text(plan.label + "  " + stringResource(R.string.planPriceLabel, plan.priceYuan.toString()) + "  " +
                stringResource(R.string.subscription_plan_details, plan.creditPoints.toString(), plan.months.toString()))
        }
        item { Text(stringResource(R.string.account_console_history)) }
        // Each history row joins time, title and status label the same way.
        items(transactions) { record -> Text(record.time + "  " + record.title + "  " + record.statusLabel) }
        item {
            OutlinedTextField(code, { code = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.account_console_code)) })
            // Sends the code exactly as typed, an empty one included, and leaves the field
            // unchanged afterwards.
            Button(onClick = { viewModel.refresh(code) }, enabled = !state.isLoading) { Text(stringResource(R.string.confirm)) }
            // Shown only for a non-empty personaName, which is also its label.
            if (personaName.isNotEmpty()) TextButton(onClick = onOpenChat) { Text(personaName) }
        }
    }
}
