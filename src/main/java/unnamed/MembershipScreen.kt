/*
 * Builds the membership page: a scaffold with a back-navigating top bar over a scrolling column
 * that holds an optional current-plan line and one PlanCard per plan from PlanType.allPlans().
 * MembershipScreen decides for each plan whether it is current and which price text it shows, then
 * hands both with a purchase callback to PlanCard. PlanCard shows the plan's texts and picks the
 * button: a ghost button with a no-op action for the current plan, or a primary button that buys.
 * The JvmName makes these functions reachable from Java as MembershipScreens.
 */
@file:JvmName("MembershipScreens")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import chat.anai.app.R

// The Kotlin form of MembershipScreens.java (compiler-lowered Compose that the build cannot take as
// it is): the membership page, route membership. Same texts, same callbacks: one card per plan of
// PlanType.getAll(), the current plan (matched by its shown title) marked and not buyable.

/** The plans under a top bar; a label from [productLabels] (by plan key) wins over the plan's amount. */
@Composable
fun MembershipScreen(
    currentPlanName: String,
    onPurchase: (PlanType) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    productLabels: Map<String, String> = emptyMap(),
) {
    // The scaffold's container is transparent so the warm glass background that the column draws
    // is not covered. The scaffold padding is applied before the 16 dp inset and the scroll, so
    // content stays clear of the top bar.
    LinearScaffold(
        topBar = { LinearTopBar(stringResource(R.string.membershipTitle), onNavigationClick = onBack) },
        containerColor = Color.Transparent,
    ) { padding ->
        Column(
            modifier.fillMaxSize().warmGlassBackground().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // A blank plan name shows no current-plan line, and then no card matches it either.
            if (currentPlanName.isNotBlank()) {
                Text(stringResource(R.string.currentPlanLabel, currentPlanName), color = warmGlass.textPrimary, style = MaterialTheme.typography.bodyLarge)
            }
            for (planType in PlanType.allPlans()) {
                // The current plan is found by comparing the localized title with currentPlanName,
                // so the name must be the same resource string in the same language. Any other
                // text leaves every card buyable.
                val isCurrent = stringResource(planType.getTitleRes()) == currentPlanName
                // A label from productLabels, looked up by the plan's key, is shown as it is.
                // Without one, the plan's amount is formatted through the price string.
                val label = productLabels[planType.getKey()] ?: stringResource(R.string.planPriceLabel, planType.getAmount())
                // Keyed on both values, so each card keeps the same callback object across
                // recompositions until the callback or the plan changes.
                val onSelect = remember(onPurchase, planType) { PurchaseAction(onPurchase, planType) }
                PlanCard(planType, isCurrent, label, onSelect)
            }
        }
    }
}

/** One plan: title with price, the current badge, subtitle, detail, and its button. */
@Composable
private fun PlanCard(planType: PlanType, isCurrent: Boolean, priceLabel: String, onSelect: () -> Any?) {
    // The card body is built as a lambda because HudBillingCard takes its content as a function
    // argument.
    val content: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                Text(
                    stringResource(planType.getTitleRes()) + " · " + priceLabel,
                    color = warmGlass.textPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge,
                )
                if (isCurrent) HudPanels.HudBadge_eaDK9VM(stringResource(R.string.currentPlanBadge), Modifier, 0L, 0L, currentComposer, 0, 14)
            }
            Text(stringResource(planType.getSubtitleRes()), color = warmGlass.textPrimary, style = MaterialTheme.typography.titleSmall)
            Text(stringResource(planType.getDetailRes()), color = warmGlass.textSecondary, style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.height(8.dp))
            // The current plan gets a ghost button with a no-op action, so it cannot be bought
            // again. Every other plan gets a primary button labelled with its title.
            if (isCurrent) {
                BillingComponents.HudGhostButton(stringResource(R.string.currentPlanButton), NoOpAction, Modifier.fillMaxWidth(), false, currentComposer, 0, 0)
            } else {
                BillingComponents.HudPrimaryButton(
                    stringResource(R.string.choosePlanButton, stringResource(planType.getTitleRes())), onSelect, Modifier.fillMaxWidth(), false,
                    currentComposer, 0, 8,
                )
            }
        }
    }
    // HudBillingCard's content parameter is a plain Function2, so the composable lambda is passed
    // through an unchecked cast.
    @Suppress("UNCHECKED_CAST")
    BillingComponents.HudBillingCard(Modifier.fillMaxWidth(), isCurrent, null, content as Function2<Any?, Any?, Any?>, currentComposer, 0, 4)
}
