/*
 * Shows a full-height modal sheet where the user picks one subscription plan and confirms a
 * purchase. Plans come from the given manager when it is non-null, otherwise from a two-item
 * built-in list. A remembered index, `selectedTier`, is shared by every plan card, the radio
 * buttons and the purchase button, so changing it recomposes all three. Both closing paths (close
 * button and the sheet's own dismiss request) use the local `dismiss()`, while the purchase button
 * has its own hide-then-callback path that calls `onPurchase` instead of `onDismiss`.
 */
@file:JvmName("SubscriptionBottomSheetKt")

package unnamed

import chat.anai.app.R

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubscriptionBottomSheet(pn: SubscriptionManager?, onDismiss: () -> Unit, onPurchase: (SubscriptionManager.Pricing) -> Unit) {
    // With partial expansion skipped, the sheet opens fully expanded, so `hide()` animates
    // straight from expanded to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Index into `plans`, starting at 0 so the first plan is preselected; being int state, each
    // change recomposes the cards and the purchase label.
    var selectedTier by remember { mutableIntStateOf(0) }
    val scope = rememberCoroutineScope()

    // Hides the sheet first and notifies the caller once hiding has finished.
    fun dismiss() {
        scope.launch {
            sheetState.hide()
            onDismiss()
        }
    }

    // Rebuilt on every recomposition; the fallback labels come from string resources, which is
    // only possible here inside the composable body.
    val plans = pn?.getEffectivePlans() ?: listOf(
        SubscriptionManager.Pricing(
            months = 1,
            creditPoints = 39,
            label = stringResource(R.string.subscription_plan_flash_label),
            priceYuan = 39,
            planId = "flash_39"
        ),
        SubscriptionManager.Pricing(
            months = 1,
            creditPoints = 129,
            label = stringResource(R.string.subscription_plan_glm_label),
            priceYuan = 139,
            planId = "glm_129"
        )
    )

    // Swipe-down, scrim taps and back presses all reach `dismiss()`, so `onDismiss` runs only
    // after the hide animation completes.
    ModalBottomSheet(
        onDismissRequest = { dismiss() }
        , sheetState = sheetState
        , containerColor = warmGlass.background
        , shape = BottomSheetDefaults.ExpandedShape
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(R.string.subscription_title),
                    style = MaterialTheme.typography.headlineSmall,
                    fontWeight = FontWeight.Bold,
                    color = warmGlass.textPrimary
                )
                // Goes through the same `dismiss()`, so closing by button behaves exactly like a
                // swipe or scrim dismissal.
                LinearIconButton(Icons.Default.Close, stringResource(R.string.close), { dismiss() })
            }
            Spacer(Modifier.height(4.dp))
            Text(
                stringResource(R.string.subscription_subtitle),
                style = MaterialTheme.typography.bodyMedium,
                color = warmGlass.textSecondary
            )
            Spacer(Modifier.height(24.dp))
            // Selection is tracked by list position, not by `planId`, so reordering the plans
            // changes which plan index 0 refers to.
            plans.forEachIndexed { index, plan ->
                val selected = selectedTier == index
                // Only the first two positions get a badge; any later plan gets an empty string,
                // which the blank check below uses to skip the chip.
                val badge = when (index) {
                    0 -> stringResource(R.string.subscription_badge_first)
                    1 -> stringResource(R.string.subscription_badge_second)
                    else -> ""
                }
                // Both the card click and the radio click set the same index, so tapping either
                // selects the plan; a selected card gets a 12% primary fill and a stronger border
                // tint (0.3 versus 0.12).
                LinearSurface(modifier = Modifier.fillMaxWidth()
                    .padding(vertical = 4.dp)
                    .clickable { selectedTier = index }
                , shape = cardShape()
                , color = if (selected) MaterialTheme.colorScheme.primary.copy(alpha = 0.12f) else warmGlass.surface
                , border = BorderStroke(1.dp, accentTintBrush(if (selected) 0.3f else 0.12f))) {
                    Row(modifier = Modifier.padding(16.dp)
                    , verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(
                            selected = selected,
                            onClick = { selectedTier = index },
                            colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colorScheme.primary)
                        )
                        Spacer(Modifier.width(12.dp))
                        Column(modifier = Modifier.weight(1f)) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    plan.label,
                                    style = MaterialTheme.typography.titleMedium,
                                    fontWeight = FontWeight.Bold,
                                    color = warmGlass.textPrimary
                                )
                                // The chip is not selectable and its click does nothing; it only
                                // displays the badge text.
                                if (!badge.isBlank()) {
                                    Spacer(Modifier.width(8.dp))
                                    LinearChip(selected = false
                                        , onClick = {}
                                        , label = { Text(badge
                                        , style = MaterialTheme.typography.labelSmall
                                    ) })
                                }
                            }
                            // Formatted with credit points first and months second, e.g. 39 and 1
                            // for the first fallback plan.
                            Text(
                                stringResource(R.string.subscription_plan_details, plan.creditPoints, plan.months),
                                style = MaterialTheme.typography.bodySmall,
                                color = warmGlass.textSecondary
                            )
                        }
                    }
                }
            }
            Spacer(Modifier.height(20.dp))
            LinearCard(modifier = Modifier.fillMaxWidth()
            , shape = cardShape()
            , containerColor = warmGlass.surface) { Box(modifier = Modifier.padding(16.dp)
            ) }
            Spacer(Modifier.height(24.dp))
            // The event name is 1-based: index 0 is tracked as "tier_1", index 1 as "tier_2".
            // Tracking runs synchronously on click, before the hide animation starts.
            LinearButton(onClick = {
                AnalyticsTracker3.INSTANCE.track("tier_" + (selectedTier + 1).toString(), emptyMap<String, Any>())
                scope.launch {
                    // The sheet hides first, so `onPurchase` receives the plan only after the
                    // animation finishes.
                    sheetState.hide()
                    // Reads the plan at the index current when the coroutine resumes, from the
                    // `plans` list captured by this click lambda.
                    onPurchase(plans[selectedTier])
                }
            }, modifier = Modifier.fillMaxWidth()
            .height(52.dp)) {
                // Shows the credit points of the currently selected plan, so the button text
                // updates whenever another card is chosen.
                Text(
                    stringResource(R.string.subscription_purchase, plans[selectedTier].creditPoints),
                    style = MaterialTheme.typography.titleSmall
                )
            }
        }
    }
}
