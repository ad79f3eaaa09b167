/*
 * Draws the ledger from LedgerViewModel.uiState alone. While loading it shows a spinner; otherwise
 * a lazy list starts with a summary card, then an optional empty note, then one row per money
 * line. All amounts are whole cents, turned into text by formatCentsAsYuan, or by
 * formatSignedCents where a sign matters.
 */
@file:JvmName("HerLedgerScreenKt")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Month and day without leading zeros, then 24-hour time, so rows from different days can be told
 * apart.
 */
private val rowTime = DateTimeFormatter.ofPattern("M/d HH:mm")

/**
 * Her ledger (route life_ledger/{personaId}): cash and savings, income and spending over the days
 * her events cover with the spending by category, and her last money lines, newest first, each
 * with the balance right after it.
 */
@Composable
fun HerLedgerScreen(viewModel: LedgerViewModel, onBack: () -> Unit, modifier: Modifier = Modifier) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val cs = MaterialTheme.colorScheme
    LinearScaffold(
        modifier = modifier,
        topBar = { LinearTopBar(title = "${state.pronoun}的账本", onNavigationClick = onBack) },
    ) { padding ->
        if (state.loading) {
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            // This leaves the lambda early, so the list is not built while loading.
            return@LinearScaffold
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The summary card is always the first item, even when there are no rows.
            item {
                LinearCard(modifier = Modifier.fillMaxWidth()) {
                    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text("现金 ${formatCentsAsYuan(state.cashCents)}　储蓄 ${formatCentsAsYuan(state.savingsCents)}",
                            color = cs.onBackground, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
                        // The net comes from state.netCents and is formatted with its sign.
                        Text("近 ${state.dayCount} 天：收入 ${formatCentsAsYuan(state.incomeCents)}，支出 ${formatCentsAsYuan(state.expenseCents)}，结余 ${formatSignedCents(state.netCents)}",
                            color = cs.onSurface.copy(alpha = 0.7f), style = MaterialTheme.typography.bodySmall)
                        // One line per spending category, in the order the state gives them.
                        for (c in state.categories) {
                            Text("${c.label} ${formatCentsAsYuan(c.amountCents)}", color = cs.onSurface.copy(alpha = 0.7f), style = MaterialTheme.typography.labelSmall)
                        }
                    }
                }
            }
            // The note comes after the summary card and does not replace it.
            if (state.isEmpty) {
                item { Text("最近没有资金变动", color = cs.onSurface.copy(alpha = 0.7f), style = MaterialTheme.typography.bodySmall) }
            }
            // LazyColumn needs every key to be unique, so two rows with the same key fail at
            // runtime; stable keys keep each row's identity across reloads.
            items(state.rows, key = { it.key }) { row ->
                Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(rowTime.format(Instant.ofEpochMilli(row.at).atZone(ZoneId.systemDefault())),
                        modifier = Modifier.padding(end = 8.dp), color = cs.onSurface.copy(alpha = 0.7f), style = MaterialTheme.typography.labelSmall)
                    // maxLines = 1 keeps every row one line high however long the text is.
                    Text(row.text, modifier = Modifier.weight(1f), color = cs.onBackground, maxLines = 1, style = MaterialTheme.typography.bodySmall)
                    Column(horizontalAlignment = Alignment.End) {
                        Text(formatSignedCents(row.amountCents), style = MaterialTheme.typography.bodySmall,
                            color = if (row.amountCents > 0) Color(0xFF4CB782) else Color(0xFFE5484D))
                        // The balance is the one the row carries, shown under its amount.
                        Text("余 ${formatCentsAsYuan(row.balanceCents)}", color = cs.onSurface.copy(alpha = 0.7f), style = MaterialTheme.typography.labelSmall)
                    }
                }
            }
        }
    }
}
