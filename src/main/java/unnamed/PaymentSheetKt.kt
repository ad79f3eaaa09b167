/*
 * Renders a modal bottom sheet that shows an order's provider title, a shortened order id and the
 * amount, and lets the user pay it. The pay button takes one of three paths. A non-blank orderStr
 * runs Alipay's PayTask on an IO coroutine and maps its resultStatus to a success dialog, an error
 * dialog or a snackbar. Otherwise a non-blank payUrl is opened with an ACTION_VIEW intent, and if
 * neither is present a snackbar reports the missing info. The remembered flags isChecking,
 * showSuccessDialog and errorMessage link the button, the background payment and the two dialogs,
 * while findActivity supplies the Activity that PayTask is given.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import chat.anai.app.R
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.alipay.sdk.app.PayTask

/**
 * Bottom sheet for paying a merchant order.
 *
 * - With Alipay order info: pays via PayTask in the hosting Activity and reports the result.
 * - Otherwise: opens the order's payment URL, if there is one.
 * - A success dialog is shown on Alipay success, an error dialog on an Alipay failure.
 *
 * @param order Merchant order
 * @param onDismiss Called after the sheet is hidden, or from the bottom text button
 * @param onCheckAgain Re-check order status
 * @param onPaid Called after the success dialog is dismissed and the sheet is hidden
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun MerchantPaymentSheet(
  order: OrderResult,
  onDismiss: () -> Unit,
  onCheckAgain: () -> Unit,
  onPaid: () -> Unit,
  modifier: Modifier = Modifier,
  sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
  val ctx = LocalContext.current
  // Every snackbar, sheet hide and payment coroutine launches in this composition-bound scope, so
  // all of them are cancelled if the sheet leaves composition.
  val scope = rememberCoroutineScope()

  // The sheet owns this host, and AnaiSnackbarHost draws it at the bottom centre of the sheet's
  // own Box, so snackbars appear over the sheet content.
  val hostState = remember { SnackbarHostState() }
  // Set only for the success status and cleared by the success dialog's dismiss, which then hides
  // the sheet and calls onPaid.
  var showSuccessDialog: Boolean by remember { mutableStateOf(false) }
  // Non-null while the error dialog is shown; it holds either the PayTask memo or the fallback
  // failure text.
  var errorMessage: String? by remember { mutableStateOf(null) }
  // True from the click that launches PayTask until its result is applied. It disables the pay
  // button and makes a repeat click return early, so a second PayTask cannot start while one is
  // pending.
  var isChecking: Boolean by remember { mutableStateOf(false) }

  // Lowercased once so that "WeChat" or "WX" also match the WeChat branch; every other provider
  // gets the Alipay title and the primary tint.
  val method = order.provider.lowercase()
  val title: String = when (method) {
      "wechat","weixin","wx" -> stringResource(R.string.wechatPayTitle)
      else -> stringResource(R.string.alipayTitle)
  }
  val iconTint: Color = when(method) {
      "wechat","weixin","wx" -> MaterialTheme.colorScheme.tertiary
      else -> MaterialTheme.colorScheme.primary
  }
  val sheetColor = warmGlass.background

  // hide() suspends until the sheet's hide animation ends, so block runs only after the sheet is
  // gone; the close icon routes onDismiss through this.
  fun hideSheetThen(block: () -> Unit) {
    scope.launch {
        sheetState.hide()
        block()
    }
  }

  val paymentSheetShape = SheetShape

  ModalBottomSheet(
    onDismissRequest = ActionWithDefault(onDismiss, scope, sheetState),
    modifier = modifier,
    sheetState = sheetState,
    shape = paymentSheetShape,
    containerColor = sheetColor
  ) {
    // 内容 + 内嵌 HUD Snackbar（位于底部）
    Box(Modifier) {

      Column(
        modifier = Modifier
          .fillMaxWidth()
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
              text = stringResource(R.string.paymentSheetTitle),
              style = MaterialTheme.typography.headlineSmall,
              fontWeight = FontWeight.Bold,
              color = warmGlass.textPrimary
            )
            LinearIconButton(
                onClick = { hideSheetThen(onDismiss) },
                icon = Icons.Default.Close,
                contentDescription = stringResource(R.string.close)
            )
        }

        Spacer(Modifier.height(24.dp))

        Row(
          horizontalArrangement = Arrangement.spacedBy(12.dp),
          verticalAlignment = Alignment.CenterVertically
        ) {
          Icon(
            imageVector = Icons.Default.ShoppingCart,
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            tint = iconTint
          )
          Column(verticalArrangement = Arrangement.Top) {
            Text(
              text = title,
              style = MaterialTheme.typography.titleMedium,
              fontWeight = FontWeight.SemiBold,
              color = warmGlass.textPrimary
            )
            // takeLast(12) shows at most the last 12 characters, and a shorter id is shown whole;
            // a 20-character id, for example, shows characters 9 through 20.
            Text(
              text = stringResource(R.string.orderNumberFormat, order.orderId.takeLast(12)),
              style = MaterialTheme.typography.bodySmall,
              color = warmGlass.textSecondary
            )
          }
        }

        Spacer(Modifier.height(24.dp))

        // amountYuan is interpolated as-is after the yuan sign, with no formatting applied here.
        Text(
          text = "¥${order.amountYuan}",
          style = MaterialTheme.typography.displayMedium,
          fontWeight = FontWeight.Bold,
          color = warmGlass.textPrimary
        )

        Spacer(Modifier.height(32.dp))

        LinearButton(
          onClick = {
            if (isChecking) return@LinearButton

            val orderInfo = order.orderStr

            if (!orderInfo.isNullOrBlank()) {
              // The Activity is needed only for the PayTask branch. If the context is neither an
              // Activity nor a wrapper of one, the click ends with a snackbar and no state change.
              val activity = ctx.findActivity()
              if (activity == null) {
                scope.launch {
                  hostState.showSnackbar(ctx.getString(R.string.cannotOpenPayment))
                }
                return@LinearButton
              }

              // This is set synchronously in the click handler, before the coroutine is
              // dispatched, so the early-return guard already holds for the next click.
              isChecking = true

              // PayTask blocks, so it runs off the main thread; results are applied on Main
              scope.launch(Dispatchers.IO) {
                AnalyticsTracker2.trackPaymentStart(order.provider, "", order.amountYuan.toString())

                val result: Map<String, String?>? = try {
                  // Any exception thrown by payV2 becomes a null result. A null result gives a
                  // null status, falls to the else branch with a null memo, and shows the generic
                  // paymentFailed text in the error dialog.
                  PayTask(activity).payV2(orderInfo, false)
                } catch (_: Exception) { null }

                // Compose state writes and snackbar launches happen back on the main thread.
                withContext(Dispatchers.Main) {
                  // Only exact string matches select the first three branches; any other status,
                  // including a missing key, leads to the error dialog.
                  val status = result?.get("resultStatus")
                  when (status) {
                    "9000" -> { // Success
                      showSuccessDialog = true
                      AnalyticsTracker2.trackPaymentSuccess(order.provider, "", order.amountYuan.toString())
                    }
                    "6002" -> {
                      // This status shows only a snackbar; no dialog opens and errorMessage is
                      // left as it was.
                      scope.launch {
                        hostState.showSnackbar(ctx.getString(R.string.paymentNetworkError))
                      }
                    }
                    "6001" -> {
                      scope.launch {
                        hostState.showSnackbar(ctx.getString(R.string.paymentCancelled))
                      }
                    }
                    else -> {
                      // A non-blank memo is shown verbatim as the dialog text. For an unlisted
                      // status with a blank or missing memo, the localized paymentFailed string is
                      // used instead.
                      val memo = result?.get("memo")
                      val msg = if (memo.isNullOrBlank()) ctx.getString(R.string.paymentFailed) else memo
                      errorMessage = msg
                    }
                  }
                  // This is reset after every branch, the null-result case included, so the button
                  // re-enables. It is skipped only if the coroutine is cancelled before reaching
                  // this point.
                  isChecking = false
                }
              }
            } else {
              // This branch is reached only when orderStr is null or blank, and it does not look
              // up an Activity.
              val payUrl = order.payUrl

              if (!payUrl.isNullOrBlank()) {
                // Browser-like flow: open the payment URL
                try {
                  // An ActivityNotFoundException, raised when no app can handle the URI, is caught
                  // below and reported as a snackbar.
                  ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(payUrl)))
                } catch (_: Exception) {
                  scope.launch {
                    hostState.showSnackbar(ctx.getString(R.string.cannotOpenPayment))
                  }
                }
              } else {
                // Neither order info nor a payment URL
                scope.launch {
                  hostState.showSnackbar(ctx.getString(R.string.paymentInfoMissing))
                }
              }
            }
          },
          modifier = Modifier
            .fillMaxWidth()
            .height(52.dp),
          enabled = !isChecking
        ) {
          Text(stringResource(R.string.payNow))
        }

        Spacer(Modifier.height(12.dp))

        // onCheckAgain is passed straight through, with no isChecking guard, and the sheet stays
        // open.
        LinearOutlinedButton(
          onClick = onCheckAgain,
          modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
        ) {
          Text(stringResource(R.string.checkAgain))
        }

        Spacer(Modifier.height(8.dp))

        // Unlike the close icon, this calls onDismiss directly, without hiding the sheet first.
        LinearTextButton(
          onClick = onDismiss,
          modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
        ) {
          Text(stringResource(R.string.payLater))
        }
      }

      // 内嵌在 Sheet 底部居中的 HUD Snackbar
      AnaiSnackbarHost(
        modifier = Modifier
          .align(Alignment.BottomCenter),
        hostState = hostState,
      )
    }

    // Dismissing the dialog clears the flag, then hides the sheet, then calls onPaid, in that
    // order, inside one coroutine.
    if (showSuccessDialog) {
      PaymentSuccessDialog(
        onDismiss = {
          showSuccessDialog = false
          scope.launch {
            sheetState.hide()
            onPaid()
          }
        }
      )
    }

    // Dismissing the error dialog only clears errorMessage, so the sheet stays open and the pay
    // button can be pressed again.
    errorMessage?.let { msg ->
      PaymentErrorDialog(
        message = msg,
        onDismiss = {
          errorMessage = null
        }
      )
    }
  }
}

/**
 * Error dialog for a failed payment.
 *
 * @param message Error detail
 */
@Composable
fun PaymentErrorDialog(
  message: String,
  onDismiss: () -> Unit,
  modifier: Modifier = Modifier
) {
  // The outside-dismiss request and the confirm button both call the same onDismiss.
  HudAlertDialog(
    onDismissRequest = onDismiss,
    title = stringResource(R.string.paymentErrorTitle),
    modifier = modifier,
    message = message,
    icon = { Icon(Icons.Default.Warning, contentDescription = null) },
    actions = listOf(primaryButton(stringResource(R.string.confirm)) { onDismiss() })
  )
}

/**
 * Dialog confirming a successful payment.
 */
@Composable
fun PaymentSuccessDialog(
  onDismiss: () -> Unit,
  modifier: Modifier = Modifier
) {
  // The confirm button and the dismiss request share onDismiss, so in MerchantPaymentSheet either
  // route hides the sheet and calls onPaid.
  HudAlertDialog(
    onDismissRequest = onDismiss,
    title = stringResource(R.string.paymentSuccessTitle),
    modifier = modifier,
    message = stringResource(R.string.paymentSuccessMessage),
    icon = { Icon(Icons.Default.CheckCircle, contentDescription = null) },
    actions = listOf(primaryButton(stringResource(R.string.confirm)) { onDismiss() })
  )
}

/**
 * Unwraps [ContextWrapper]s until the hosting [Activity] is found, or returns null.
 */
private fun Context.findActivity(): Activity? {
  // The search starts from the receiver itself, so a receiver that is already an Activity is
  // returned without unwrapping.
  var context: Context? = this
  while (context !is Activity) {
    // The first context that is neither an Activity nor a ContextWrapper ends the search with
    // null.
    if (context !is ContextWrapper) return null
    // Each pass climbs one wrapper level, and a null baseContext also ends the search with null.
    context = context.baseContext ?: return null
  }
  return context
}
