/*
 * Shared Compose pieces for short messages and modal alerts: an inline error banner, a snackbar
 * host with one-shot message helpers, and a dialog that lays out a list of HudAction buttons. For
 * snackbars, CollectAsSnackbar reads a StateFlow<String?> and hands the value to
 * ShowSnackbarOnChange, which calls onConsumed and then posts the text to a SnackbarHostState.
 * AnaiSnackbarHost must be given that same hostState for anything to appear. For dialogs, the
 * button factory functions build HudAction values, and HudAlertDialog renders each one through
 * HudAlertActionButton, passing its onDismissRequest as the close callback. The confirm and delete
 * dialogs are fixed two-button cases of it, and the previews come last.
 */
@file:JvmName("HudDialogKt")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** 通用错误条：图标 + 消息 + 可选关闭按钮。 */
@Composable
fun AnaiErrorBanner(
    message: String,
    modifier: Modifier = Modifier,
    onDismiss: (() -> Unit)? = null,
) {
    // Clipping before the background keeps the tint inside HudBannerShape; the tint is the error
    // colour at 0.1 + 0.04 = 0.14 alpha.
    Row(
        modifier
            .fillMaxWidth()
            .clip(HudBannerShape)
            .background(MaterialTheme.colorScheme.error.copy(alpha = 0.1f + 0.04f))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Filled.Warning, null, Modifier.size(18.dp), MaterialTheme.colorScheme.error)
        Spacer(Modifier.width(8.dp))
        // weight(1f) gives the text all width left after the icon and spacers, so a long message
        // wraps instead of pushing the close button off the row.
        Text(message, Modifier.weight(1f), MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
        // The spacer sits inside the check, so a banner without onDismiss ends right after the
        // text with no trailing gap.
        if (onDismiss != null) {
            Spacer(Modifier.width(8.dp))
            // The 24dp button wraps a 14dp icon, which keeps the close control small next to the
            // text.
            IconButton(onClick = onDismiss, modifier = Modifier.size(24.dp)) {
                Icon(Icons.Filled.Close, null, Modifier.size(14.dp), tint = warmGlass.textMuted)
            }
        }
    }
}

/**
 * Shows both banner forms, one without and one with the close button.
 */
@Preview
@Composable
private fun AnaiErrorBannerPreview() {
    HongLouGuDuTheme {
        Column(
            Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(16.dp),
            Arrangement.spacedBy(12.dp),
        ) {
            AnaiErrorBanner(message = "操作失败，请稍后重试")
            AnaiErrorBanner(message = "连接超时", onDismiss = {})
        }
    }
}

/** 通用短消息 HUD。 */
@Composable
fun AnaiSnackbarHost(hostState: SnackbarHostState, modifier: Modifier = Modifier) {
    // Only the message text is drawn, so any action label or dismiss action in the snackbar data
    // is not shown.
    // The snackbar slot is HudDialogLambdas.dataTextLambda (DataTextLambda): the message in a bordered glass box.
    SnackbarHost(hostState, modifier, composableSlot(HudDialogLambdas.dataTextLambda))
}

/** 收集一次性提示流：非空时先通知消费，再弹出提示 */
@Composable
fun CollectAsSnackbar(
    flow: StateFlow<String?>,
    hostState: SnackbarHostState,
    onConsumed: () -> Unit,
) = ShowSnackbarOnChange(flow.collectAsStateWithLifecycle().value, hostState, onConsumed)

/**
 * The host is previewed with nothing queued, so it renders no snackbar.
 */
@Preview
@Composable
private fun CollectAsSnackbarPreview() {
    HongLouGuDuTheme { AnaiSnackbarHost(SnackbarHostState()) }
}

/** 单次消息去重展示：内容变化时展示，不重复触发 */
@Composable
fun ShowSnackbarOnChange(message: String?, hostState: SnackbarHostState, onConsumed: () -> Unit) {
    val scope = rememberCoroutineScope()
    // Keyed on message, so the effect reruns only when the value changes; a repeat of the same
    // text shows again only after a null in between, which the onConsumed reset supplies.
    LaunchedEffect(message) {
    if (message == null) return@LaunchedEffect
    // onConsumed runs first because showSnackbar suspends until the snackbar is dismissed; calling
    // it afterwards would hold the message as pending for the whole display time. The snackbar is
    // shown in the composition's scope, so the reset to null restarting this effect leaves it up.
    onConsumed()
    // launch returns at once; SnackbarHostState shows one snackbar at a time, so later messages
    // wait until the current one is dismissed.
    scope.launch { hostState.showSnackbar(message) }
    }
}

@Composable
private fun HudAlertActionButton(action: HudAction, onDismiss: () -> Unit) {
    // Read once and reused by all four style branches.
    val warmGlass = warmGlass
    // Every branch runs action.onClick and then, if dismissOnClick is set, the dialog's dismiss;
    // clickable(enabled = false) ignores taps, so a disabled button does neither.
    when (action.style) {
        // Primary is the only filled style; when disabled, its fill drops to 0.4 alpha.
        ButtonStyle.Primary -> Box(
            modifier = Modifier
                .clip(HudButtonShape)
                .background(if (action.enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.primary.copy(alpha = 0.4f))
                .clickable(enabled = action.enabled) {
                    action.onClick()
                    if (action.dismissOnClick) onDismiss()
                }
                .padding(horizontal = 16.dp, vertical = 9.dp),
        ) {
            Text(
                action.text,
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Normal),
            )
        }

        // Secondary is outlined with no fill, and a disabled button shows only through its text at
        // 0.4 alpha.
        ButtonStyle.Secondary -> Box(
            modifier = Modifier
                .clip(HudButtonShape)
                .border(1.dp, warmGlass.border, HudButtonShape)
                .clickable(enabled = action.enabled) {
                    action.onClick()
                    if (action.dismissOnClick) onDismiss()
                }
                .padding(horizontal = 16.dp, vertical = 9.dp),
        ) {
            Text(
                action.text,
                color = if (action.enabled) warmGlass.textPrimary else warmGlass.textPrimary.copy(alpha = 0.4f),
                style = MaterialTheme.typography.labelLarge,
            )
        }

        // Cancel and Destructive are text-only with 12dp instead of 16dp side padding; Cancel has
        // no disabled look.
        ButtonStyle.Cancel -> Box(
            modifier = Modifier
                .clip(HudButtonShape)
                .clickable(enabled = action.enabled) {
                    action.onClick()
                    if (action.dismissOnClick) onDismiss()
                }
                .padding(horizontal = 12.dp, vertical = 9.dp),
        ) {
            Text(action.text, color = warmGlass.textSecondary, style = MaterialTheme.typography.labelLarge)
        }

        ButtonStyle.Destructive -> Box(
            modifier = Modifier
                .clip(HudButtonShape)
                .clickable(enabled = action.enabled) {
                    action.onClick()
                    if (action.dismissOnClick) onDismiss()
                }
                .padding(horizontal = 12.dp, vertical = 9.dp),
        ) {
            Text(
                action.text,
                color = if (action.enabled) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.error.copy(alpha = 0.4f),
                style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Normal),
            )
        }
    }
}

/**
 * No dismissOnClick is passed, so it keeps HudAction's own default.
 */
fun cancelButton(text: String, enabled: Boolean = true, onClick: () -> Unit) =
    HudAction(text = text, onClick = onClick, style = ButtonStyle.Cancel, enabled = enabled)

/**
 * dismissOnClick defaults to true here and in the next two factories, so a tap calls onClick and
 * then closes the dialog unless false is passed.
 */
fun destructiveButton(text: String, dismissOnClick: Boolean = true, enabled: Boolean = true, onClick: () -> Unit) =
    HudAction(text = text, onClick = onClick, style = ButtonStyle.Destructive, dismissOnClick = dismissOnClick, enabled = enabled)

fun primaryButton(text: String, dismissOnClick: Boolean = true, enabled: Boolean = true, onClick: () -> Unit) =
    HudAction(text = text, onClick = onClick, style = ButtonStyle.Primary, dismissOnClick = dismissOnClick, enabled = enabled)

fun secondaryButton(text: String, dismissOnClick: Boolean = true, enabled: Boolean = true, onClick: () -> Unit) =
    HudAction(text = text, onClick = onClick, style = ButtonStyle.Secondary, dismissOnClick = dismissOnClick, enabled = enabled)

/**
 * widthIn(max = 340.dp) with fillMaxWidth makes the card take the available width up to 340dp.
 * Sections run icon, title, message, content, actions, and each spacer is added only with its
 * section, so a title-only dialog has no stray gaps. onDismissRequest serves both the Dialog's own
 * outside or back dismissal and the buttons' close.
 */
@Composable
fun HudAlertDialog(
    onDismissRequest: () -> Unit,
    title: String,
    modifier: Modifier = Modifier,
    message: String? = null,
    icon: @Composable (() -> Unit)? = null,
    actions: List<HudAction> = emptyList(),
    content: (@Composable ColumnScope.() -> Unit)? = null,
) = Dialog(onDismissRequest) {
    val warm = warmGlass
    Column(
        modifier
            .widthIn(max = 340.dp)
            .fillMaxWidth()
            .clip(HudDialogShape)
            .background(warm.background)
            .border(1.dp, warm.border, HudDialogShape)
            .padding(horizontal = 20.dp, vertical = 18.dp),
        Arrangement.Top,
        Alignment.Start,
    ) {
        if (icon != null) {
            // The Box aligns itself to the centre, so the icon is centred while the rest of the
            // Start-aligned column is not.
            Box(Modifier.align(Alignment.CenterHorizontally)) { icon() }
            Spacer(Modifier.height(10.dp))
        }

        Text(title, color = warm.textPrimary, style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Black))

        if (message != null) {
            Spacer(Modifier.height(8.dp))
            Text(message, color = warm.textSecondary, style = MaterialTheme.typography.bodySmall)
        }

        if (content != null) {
            Spacer(Modifier.height(12.dp))
            // Runs in the column's ColumnScope, so the caller's content can use column modifiers
            // such as weight or align.
            content()
        }

        if (actions.isNotEmpty()) {
            Spacer(Modifier.height(16.dp))
            // spacedBy(8.dp, Alignment.End) packs the buttons at the right edge in list order, so
            // in the confirm dialog the cancel button sits left of confirm.
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Every button gets onDismissRequest, so a dismissing button triggers the same
                // callback the dialog uses for outside taps.
                actions.forEach { action -> HudAlertActionButton(action = action, onDismiss = onDismissRequest) }
            }
        }
    }
}

/** 通用确认对话框：标题 + 描述 + 确认/取消 */
@Composable
fun HudConfirmDialog(
    title: String, message: String,
    onConfirm: () -> Unit, onDismiss: () -> Unit,
    confirmText: String? = null, cancelText: String? = null,
) = HudAlertDialog(
    onDismissRequest = onDismiss,
    title = title,
    message = message,
    actions = listOf(
        cancelButton(cancelText ?: "取消", onClick = onDismiss),
        primaryButton(confirmText ?: "确定", onClick = onConfirm),
    ),
)

/**
 * Built like HudConfirmDialog, but confirm is a destructive button whose label falls back to the
 * default when confirmText is null. Because the confirm button dismisses on click, a tap calls
 * onConfirm and then onDismiss, so the caller gets both callbacks in that order.
 */
@Composable
fun HudDeleteConfirmDialog(
    title: String, message: String,
    onConfirm: () -> Unit, onDismiss: () -> Unit,
    confirmText: String? = null, cancelText: String? = null,
) = HudAlertDialog(
    onDismissRequest = onDismiss,
    title = title,
    message = message,
    actions = listOf(
        cancelButton(cancelText ?: "取消", onClick = onDismiss),
        destructiveButton(confirmText ?: "删除", onClick = onConfirm),
    ),
)

/** 删除确认对话框：红色确认按钮 */
@Preview
@Composable
private fun HudDeleteConfirmDialogPreview() {
    // Preview of the delete variant using the default button labels.
    HongLouGuDuTheme {
        HudDeleteConfirmDialog(
            title = "删除角色", message = "确定删除该角色吗？",
            onConfirm = {}, onDismiss = {},
        )
    }
}

/** 表单对话框：有内容插槽的通用弹窗 */
@Preview
@Composable
private fun HudFormDialogPreview() {
    // The rename dialog of HudDialogLambdas (RenameDialogLambda), its content slot dialogBoxLambda.
    HongLouGuDuTheme(content = HudDialogLambdas.renameDialogLambda as @Composable () -> Unit)
}

/** 发送失败确认对话框 */
@Preview
@Composable
private fun HudAlertDialogPreview() {
    // Shows the icon slot with a centred warning icon above the title, and a destructive button
    // used for a non-delete action.
    HongLouGuDuTheme {
        HudAlertDialog(
            onDismissRequest = {},
            title = "发送失败",
            message = "网络连接异常，请重试。",
            icon = { Icon(Icons.Filled.Warning, null, Modifier.size(24.dp), MaterialTheme.colorScheme.error) },
            actions = listOf(
                cancelButton("取消", onClick = {}),
                destructiveButton("重试", onClick = {}),
            ),
        )
    }
}
