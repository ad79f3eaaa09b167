/*
 * Builds the device pairing screen in Compose. `DevicesScreen` collects `UiState` from
 * `DevicesViewModel` and shows either the QR scanner or `DevicesContent`. It routes every user
 * action back into the view model's methods. `DevicesContent` is stateless: it draws the self
 * card, the paired device list, the pairing buttons and, whenever `state.offerQr` is non-null, a
 * dialog. That dialog holds a QR image made by `createQrBitmap`. Data flows down as `UiState`, and
 * events flow up as callbacks, so the view model owns all pairing state.
 */
package unnamed

import chat.anai.app.R
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Devices
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.launch

/* ---------------- Screen ---------------- */

@Composable
fun DevicesScreen(
    onBack: () -> Unit,
    viewModel: DevicesViewModel = hiltViewModel(),
) {
    // Collection pauses when the lifecycle drops below STARTED, so state updates are not drawn
    // while the screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // One remembered host is shared by `DevicesContent` and by the revoke callback, so both post
    // snackbars to the same place across recompositions.
    val snackbar = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // Resolved here because `stringResource` is composable and cannot be called inside the
    // coroutine that the revoke callback launches.
    val revokedMsg = stringResource(R.string.device_revoked)

    // While shown, the QR scanner replaces this screen.
    var showScanner by remember { mutableStateOf(false) }

    // Surface transient messages as snackbars, then clear
    ShowSnackbarOnChange(state.message, snackbar, viewModel::clearMessage)

    // This early return replaces the whole content with the scanner. The message observer above is
    // still called in both modes, because it runs before this branch.
    if (showScanner) {
        // Hiding the scanner before passing the result means the next recomposition shows the
        // device list again while the view model handles the scanned offer.
        QrScanScreen(
            onClose = { showScanner = false },
            onResult = { qr ->
                showScanner = false
                viewModel.acceptScannedOffer(qr)
            },
        )
        return
    }

    // The revoke callback posts the revoked snackbar right after calling `revokeDevice`, without
    // waiting for any result from the view model.
    DevicesContent(
        state = state,
        snackbarHostState = snackbar,
        onBack = onBack,
        onShowOffer = viewModel::createOffer,
        onDismissOffer = viewModel::clearOffer,
        onScan = { showScanner = true },
        onRevoke = { deviceId ->
            viewModel.revokeDevice(deviceId)
            scope.launch { snackbar.showSnackbar(revokedMsg) }
        },
    )
}


/* ==================== Private composables ==================== */

@Composable
private fun DeviceRow(
    device: ParsedPeer,
    onRevoke: (String) -> Unit,
) {
    // Lays out one paired device as an icon, a two-line text block and a remove button, all
    // vertically centred.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.Filled.Devices,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = warmGlass.surface,
        )
        Spacer(Modifier.width(12.dp))
        // `weight(1f)` gives this column all width left after the icon, spacer and button, which
        // keeps the button at the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(device.name, style = MaterialTheme.typography.bodyMedium)
            // Example: ID "a1b2c3d4e5f6g7h8" becomes "a1b2c3d4e5f6…" followed by the formatted
            // pairing time. An ID of 12 characters or fewer is shown whole but still gets the
            // ellipsis.
            Text(
                "${device.deviceId.take(12)}… · ${DateFormatterProvider.fullFormatter.format(device.pairedAt)}",
                style = MaterialTheme.typography.bodySmall,
                color = warmGlass.textSecondary,
            )
        }
        // Only the device ID is passed up, so the caller identifies the device to revoke by that
        // string.
        LinearTextButton(onClick = { onRevoke(device.deviceId) }) {
            Text("移除")
        }
    }
}

/**
 * Renders `DevicesContent` with a default `UiState` and no-op callbacks, so the preview needs no
 * view model or Hilt graph.
 */
@Preview
@Composable
private fun DevicesContentPreview() {
    HongLouGuDuTheme {
        DevicesContent(
            state = DevicesViewModel.UiState(),
            snackbarHostState = remember { SnackbarHostState() },
            onBack = {},
            onShowOffer = {},
            onDismissOffer = {},
            onScan = {},
            onRevoke = {},
        )
    }
}

/**
 * Holds no state of its own: everything shown comes from `state`, and every action goes through
 * the given callbacks, so it can be previewed or reused apart from the view model.
 */
@Composable
fun DevicesContent(
    state: DevicesViewModel.UiState,
    snackbarHostState: SnackbarHostState,
    onBack: () -> Unit,
    onShowOffer: () -> Unit,
    onDismissOffer: () -> Unit,
    onScan: () -> Unit,
    onRevoke: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The transparent container lets whatever is drawn behind the scaffold show through the cards.
    LinearScaffold(
        modifier = modifier,
        topBar = {
            LinearTopBar(title = "我的设备", onNavigationClick = onBack)
        },
        snackbarHost = { AnaiSnackbarHost(snackbarHostState) },
        containerColor = Color.Transparent,
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clipToBounds()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // ── Self card: this device's identity + sync node status ──────
            LinearCard(
                Modifier.fillMaxWidth().clip(CardShape),
                CardShape,
                Color.Transparent,
                warmGlass.surface,
                PaddingValues(12.dp),
            ) {
                // Self card: a short device ID and a line that reflects whether `selfNode` is set.
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text("本机设备", style = MaterialTheme.typography.titleMedium)
                    Text(
                        "设备 ID：${state.selfShortId}…",
                        style = MaterialTheme.typography.bodyMedium,
                        color = warmGlass.textSecondary,
                    )
                    // A null `selfNode` selects the "not connected" wording, which says the node
                    // starts when a pairing code is shown.
                    Text(
                        if (state.selfNode != null) "同步节点：在线"
                        else "同步节点：未连接（出示配对码时自动启动）",
                        style = MaterialTheme.typography.bodySmall,
                        color = warmGlass.textSecondary,
                    )
                }
            }

            // ── Paired devices ─────────────────────────────────────────────
            LinearCard(
                Modifier.fillMaxWidth().clip(CardShape),
                CardShape,
                Color.Transparent,
                warmGlass.surface,
                PaddingValues(12.dp),
            ) {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("已配对设备", style = MaterialTheme.typography.titleMedium)

                    // An empty list shows a placeholder that explains both ways to pair; otherwise
                    // there is one `DeviceRow` per device, in list order.
                    if (state.devices.isEmpty()) {
                        LinearEmptyState(
                            title = "还没有配对设备",
                            subtitle = "出示配对码让另一台设备扫码，或扫描对方配对码",
                        )
                    } else {
                        state.devices.forEach { device ->
                            DeviceRow(
                                device = device,
                                onRevoke = onRevoke,
                            )
                        }
                    }
                }
            }

            // ── Pairing actions ────────────────────────────────────────────
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Disabled while `state.busy` is true, so no new offer can be started while one is
                // being prepared. The scan button is not gated this way.
                LinearButton(
                    onClick = onShowOffer,
                    modifier = Modifier.weight(1f),
                    enabled = !state.busy,
                ) {
                    Text("出示配对码")
                }

                LinearOutlinedButton(
                    onClick = onScan,
                    modifier = Modifier.weight(1f),
                ) {
                    Text("扫描配对码")
                }
            }

            // ── Helper text ────────────────────────────────────────────────
            LinearCard(
                Modifier.fillMaxWidth().clip(CardShape),
                CardShape,
                Color.Transparent,
                warmGlass.surface,
                PaddingValues(12.dp),
            ) {
                Text(
                    "配对后，设备会在打开 App 时自动同步。",
                    style = MaterialTheme.typography.bodySmall,
                    color = warmGlass.textSecondary,
                )
            }
        }
    }

    // QR code dialog (shown while an offer QR is present)
    state.offerQr?.let { qr ->
        HudAlertDialog(
            onDismissRequest = onDismissOffer,
            title = "用另一台设备扫描此码",
            actions = listOf(primaryButton("关闭", onClick = {})),
            content = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Keyed on `qr`, so the bitmap is only rebuilt when the offer string changes,
                    // not on every recomposition of the dialog.
                    val bitmap = remember(qr) { createQrBitmap(qr) }
                    Image(
                        bitmap = bitmap.asImageBitmap(),
                        contentDescription = "配对二维码",
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f),
                    )
                    // Below the QR image sits a note that the code is valid for five minutes.
                    Spacer(Modifier.height(8.dp))
                    Text(
                        "配对码 5 分钟内有效。两台设备配对后即可在打开 App 时自动同步。",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                    )
                }
            },
        )
    }
}

/**
 * Encodes `content` as a QR code with ZXing. The resulting `BitMatrix` is scaled to `size` ×
 * `size`, and the default of 640 gives a square bitmap of 640 × 640 pixels.
 */
private fun createQrBitmap(content: String, size: Int = 640): Bitmap {
    val writer = QRCodeWriter()
    val bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, size, size)
    // ARGB_8888 uses four bytes per pixel, so the default size allocates 640 × 640 × 4 = 1,638,400
    // bytes.
    val bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    // Copies the matrix pixel by pixel: 640 × 640 = 409,600 `setPixel` calls at the default size.
    for (x in 0 until size) {
        for (y in 0 until size) {
            // A set bit marks a dark module and becomes black; every other pixel, including the
            // quiet zone, becomes white.
            bmp.setPixel(x, y, if (bitMatrix[x, y]) android.graphics.Color.BLACK else android.graphics.Color.WHITE)
        }
    }
    // The caller wraps this bitmap with `asImageBitmap` for display.
    return bmp
}
