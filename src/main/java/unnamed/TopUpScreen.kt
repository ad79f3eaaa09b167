/*
 * Lays out a scrollable column of pack cards under a top bar, with the locked dialog composed
 * beside the scaffold. Each card gets its price label, the locked flag and two callbacks: a
 * purchase action bound to its pack, and an action built on the shared dialog flag. That one
 * remembered MutableState is the only state here. The cards' open action and the dialog's dismiss
 * both write it through updateDialogOpen, and the dialog appears while it is true.
 */
@file:JvmName("TopUpScreenKt")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import chat.anai.app.R

// The Kotlin form of TopUpScreenKt.java (compiler-lowered Compose that the build cannot take as it
// is): the top-up page, route top_up. Same texts, same callbacks: one card per TopUpOption.all; a
// locked page dims the cards, and a tap on one opens the locked dialog whose confirm runs onUnlock.

/** The credit packs under a top bar; a price from [prices] (by product id) wins over the credit count. */
@Composable
fun TopUpScreen(
    onPurchase: (TopUpOption) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    prices: Map<String, String> = emptyMap(),
    locked: Boolean = false,
    onUnlock: () -> Unit = NoOpAction,
) {
    // Remembered, so it survives recomposition, but not rememberSaveable, so a configuration
    // change closes the dialog.
    val dialogOpen = remember { mutableStateOf(false) }
    LinearScaffold(
        topBar = { LinearTopBar(stringResource(R.string.top_up_title), onNavigationClick = onBack) },
        containerColor = Color.Transparent,
    ) { padding ->
        Column(
            modifier.fillMaxSize().warmGlassBackground().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                stringResource(R.string.top_up_heading), color = warmGlass.textPrimary, fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall,
            )
            Text(stringResource(R.string.top_up_subtitle), color = warmGlass.textSecondary, style = MaterialTheme.typography.bodyMedium)
            // Cards follow the order of TopUpOption.all, so pack_30 is shown above pack_98.
            for (option in TopUpOption.all) {
                // A price from the map is shown as given. Without an entry the card falls back to
                // the credit text; for example, pack_30 with no price shows top_up_credits
                // formatted with 3000.
                val price = prices[option.productId] ?: stringResource(R.string.top_up_credits, option.credits)
                // Keyed on the callback and the pack, so a new onPurchase from the caller yields a
                // new action rather than one holding the old callback.
                val onBuy = remember(onPurchase, option) { PurchaseOptionAction(onPurchase, option) }
                // Unkeyed, because the remembered flag never changes identity. Each loop pass has
                // its own positional slot, so each card keeps its own instance.
                val onOpen = remember { OpenDialogAction(dialogOpen) }
                // Both callbacks go to every card, and the card's locked flag decides which one
                // its button and surface use.
                TopUpCard(option, price, locked, onBuy, onOpen)
            }
        }
    }
    // Reading the flag here makes each change to it recompose this branch, adding or removing the
    // dialog.
    if (dialogOpen.value) {
        // Dismissing clears the flag. The cancel button runs the empty click action, and confirm
        // runs onUnlock.
        HudAlertDialog(
            onDismissRequest = { updateDialogOpen(dialogOpen, false) },
            title = stringResource(R.string.locked_dialog_title),
            message = stringResource(R.string.locked_dialog_message),
            actions = listOf(
                cancelButton(stringResource(R.string.cancel), onClick = EmptyClickAction.INSTANCE::run),
                primaryButton(stringResource(R.string.locked_dialog_confirm), onClick = onUnlock),
            ),
        )
    }
}

/** Writes the locked dialog's flag; OpenDialogAction opens it through here. */
fun updateDialogOpen(dialogOpen: MutableState<Boolean>, open: Boolean) {
    // Writing the state value recomposes its readers, which is what shows or hides the dialog in
    // TopUpScreen.
    dialogOpen.value = open
}

/** One pack: title, lock and price, description, and its buy (or locked) button. */
@Composable
private fun TopUpCard(option: TopUpOption, price: String, locked: Boolean, onBuy: () -> Any?, onLockedClick: () -> Any?) {
    // The card body is built as a composable lambda and handed to HudBillingCard to draw.
    val content: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // SpaceBetween pushes the title to the left edge and the lock-and-price group to the
            // right edge.
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                Text(
                    stringResource(option.titleRes), color = warmGlass.textPrimary, fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge,
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // When locked, the lock icon sits before the price with a 6 dp gap. Its
                    // content description reuses the locked label.
                    if (locked) {
                        Icon(Icons.Filled.Lock, stringResource(R.string.top_up_locked), Modifier.size(18.dp), tint = warmGlass.textSecondary)
                        Spacer(Modifier.width(6.dp))
                    }
                    Text(price, color = warmGlass.textPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
                }
            }
            Text(stringResource(option.descriptionRes), color = warmGlass.textSecondary, style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.height(8.dp))
            // A locked card shows the ghost button wired to onLockedClick instead of the buy
            // button, so its button cannot start a purchase.
            if (locked) {
                BillingComponents.HudGhostButton(stringResource(R.string.top_up_locked), onLockedClick, Modifier.fillMaxWidth(), false, currentComposer, 0, 8)
            } else {
                // The buy label fills top_up_buy with the pack's own title string.
                BillingComponents.HudPrimaryButton(
                    stringResource(R.string.top_up_buy, stringResource(option.titleRes)), onBuy, Modifier.fillMaxWidth(), false,
                    currentComposer, 0, 8,
                )
            }
        }
    }
    // Locked cards are drawn at half opacity, and their whole surface also runs onLockedClick on a
    // tap. Unlocked cards have no surface click, only the button.
    val cardModifier = Modifier.fillMaxWidth().alpha(if (locked) 0.5f else 1f)
        .then(if (locked) Modifier.clickable { onLockedClick() } else Modifier)
    // A parameterless composable lambda is invoked with the composer and the changed flags, which
    // matches the two-argument shape the card takes.
    @Suppress("UNCHECKED_CAST")
    BillingComponents.HudBillingCard(cardModifier, false, null, content as Function2<Any?, Any?, Any?>, currentComposer, 0, 6)
}
