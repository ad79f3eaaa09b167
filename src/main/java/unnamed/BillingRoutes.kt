@file:JvmName("BillingRoutesKt")

package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch

/** The membership route: the plans, and the payment sheet for the order of the chosen plan. */
@Composable
fun MembershipRoute(mainVm: MainViewModel, labels: Map<String, String>, navController: NavHostController) {
    val account by mainVm.creditState.collectAsState()
    val planName = PlanFormatter.getPlanName(account, ResourceStringProvider(LocalContext.current))
    PaymentRoute(mainVm) { pay ->
        MembershipScreen(planName, { plan: PlanType -> pay { getAlipayPlan(plan.key) } }, { navController.navigateUp() }, Modifier, labels)
    }
}

/** The top-up route: the credit packs, and the payment sheet for the order of the chosen pack. */
@Composable
fun TopUpRoute(mainVm: MainViewModel, prices: Map<String, String>, navController: NavHostController) {
    PaymentRoute(mainVm) { pay ->
        TopUpScreen({ option: TopUpOption -> pay { createAlipayTopup(option.productId) } }, { navController.navigateUp() }, Modifier, prices)
    }
}

/** Creates the order through the credit service and shows it in the payment sheet until paid or dismissed. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PaymentRoute(mainVm: MainViewModel, screen: @Composable (pay: (suspend CreditService.() -> OrderResult?) -> Unit) -> Unit) {
    val scope = rememberCoroutineScope()
    var order by remember { mutableStateOf<OrderResult?>(null) }
    screen { create -> scope.launch { order = mainVm.creditRepository.create() } }
    order?.let { current ->
        MerchantPaymentSheet(
            current,
            onDismiss = { order = null },
            onCheckAgain = { scope.launch { if (mainVm.creditRepository.getOrderStatus(current.orderId) == "paid") mainVm.creditManager.fetchAccount() } },
            onPaid = {
                order = null
                scope.launch { mainVm.creditManager.fetchAccount() }
            },
        )
    }
}
