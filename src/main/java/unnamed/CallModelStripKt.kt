/*
 * Renders a horizontal row of selectable avatar cells and a confirmation dialog that starts and
 * tracks avatar pack downloads. Each cell resolves the item's thumbnail asset to a catalog id,
 * asks ModelDownloader whether that pack is ready, and reads its progress from the shared
 * downloadStates map. Ready items report their key through onSelect straight away; any other tap
 * stores the item in pendingConfirm, which shows the dialog. The dialog redraws from the same
 * states map as the download advances. When the state reaches Ready, it clears pendingConfirm and
 * selects the item.
 */
package unnamed

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * Horizontal avatar (皮套) selection strip.
 *
 *  - Avatars already on local storage are selected directly on tap.
 *  - Avatars not yet downloaded show a "⬇" badge with size, progress or retry hint;
 *    tap → confirm dialog → download.
 */
@Composable
fun CallModelStrip(
    selectedKey: String,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
    items: List<CallModelItem> = AvatarCatalog.avatars,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Collected once for the whole strip so every cell and the dialog read the same snapshot,
    // keyed by catalog id rather than by item key.
    val states by ModelDownloader.downloadStates.collectAsState()
    // Item whose download confirmation dialog is showing.
    var pendingConfirm by remember { mutableStateOf<CallModelItem?>(null) }

    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Cells are keyed by item.key, so the items list must not repeat a key or LazyRow will
        // reject it.
        items(items, key = { it.key }) { item ->
            val id = AvatarCatalog2.INSTANCE.avatarKeyFromAsset(item.thumbAsset)
            // Readiness is checked on each recomposition of the cell; a ready pack suppresses both
            // the badge and any download state.
            val ready = ModelDownloader.isReady(context, id)
            val packEntry = AvatarCatalog2.INSTANCE.downloadPacks[id]
            // An item with no resolvable id, or with no entry in the map yet, is treated as Idle,
            // so it falls through to the size badge.
            val downloadState = if (ready) null else (id?.let { states[it] } ?: ModelDownloader.DownloadState.Idle)
            val badge = when {
                ready -> null
                downloadState is ModelDownloader.DownloadState.Downloading -> {
                    // Integer percent from bytes done over total; for example 512 of 2048 gives
                    // 25%. An unknown or zero total shows an ellipsis instead, which also avoids
                    // dividing by zero.
                    if (downloadState.total > 0) "${downloadState.done * 100 / downloadState.total}%" else "…"
                }
                // A failed download replaces the size with a retry hint until the state changes.
                downloadState is ModelDownloader.DownloadState.Failed -> "重试"
                else -> formatSize(packEntry?.sizeBytes ?: 0L)
            }
            val isSelected = item.key == selectedKey
            // Tapping an unready item opens the dialog in every non-ready state, so the dialog
            // also serves to show progress or to retry.
            val onClick: () -> Unit = {
                if (ready) {
                    onSelect(item.key)
                } else {
                    pendingConfirm = item
                }
            }
            CallModelCell(
                item = item,
                isSelected = isSelected,
                badge = badge,
                onClick = onClick,
            )
        }
    }

    // The dialog is drawn outside the LazyRow, so it survives the tapped cell being scrolled out
    // of view.
    pendingConfirm?.let { target ->
        val id = AvatarCatalog2.INSTANCE.avatarKeyFromAsset(target.thumbAsset) ?: run {
            // An item whose thumbnail maps to no catalog id cannot be downloaded, so the pending
            // request is cleared and no dialog is shown; return@let leaves only this block.
            pendingConfirm = null; return@let
        }
        val packEntry = AvatarCatalog2.INSTANCE.downloadPacks[id]
        // Read again from the live map rather than captured at tap time, so the dialog follows
        // progress while it stays open.
        val state = states[id] ?: ModelDownloader.DownloadState.Idle
        CallModelDownloadDialog(
            label = target.label,
            sizeBytes = packEntry?.sizeBytes ?: 0L,
            state = state,
            onConfirm = {
                ModelDownloader.download(context, id, scope)
            },
            onDismiss = {
                pendingConfirm = null
            },
            onAutoSelect = {
                // Once download finishes, switch to the new avatar automatically.
                pendingConfirm = null
                onSelect(target.key)
            },
        )
    }
}

@Composable
private fun CallModelCell(
    item: CallModelItem,
    isSelected: Boolean,
    badge: String?,
    onClick: () -> Unit,
) {
    // Null until the asset is decoded, and null for good if it fails; the cell then falls back to
    // the emoji.
    val thumb = rememberAssetBitmap(item.thumbAsset)
    Column(
        modifier = Modifier
            .width(72.dp)
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The clip comes before background and badge drawing, so the badge strip at the bottom is
        // cut to the circle's outline.
        Box(
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape)
                .background(warmGlass.surface)
                .border(
                    width = if (isSelected) 2.dp else 1.dp,
                    color = if (isSelected) MaterialTheme.colorScheme.primary else accentTint(0.12f),
                    shape = CircleShape,
                ),
            contentAlignment = Alignment.Center,
        ) {
            if (thumb != null) {
                Image(
                    bitmap = thumb,
                    contentDescription = item.label,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            } else {
                Text(item.emoji, fontSize = 28.sp)
            }
            if (badge != null) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .background(accentTint(0.55f)),
                ) {
                    Text(
                        "⬇ $badge",
                        modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp),
                        color = warmGlass.textPrimary,
                        fontSize = 9.sp,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                    )
                }
            }
        }
        Spacer(Modifier.height(6.dp))
        Text(
            item.label,
            color = if (isSelected) warmGlass.textPrimary else warmGlass.textMuted,
            fontSize = 11.sp,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
            maxLines = 1,
        )
    }
}

@Composable
private fun CallModelDownloadDialog(
    label: String,
    sizeBytes: Long,
    state: ModelDownloader.DownloadState,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onAutoSelect: () -> Unit,
) {
    // Auto-finalize selection when downloading completes.
    LaunchedEffect(state) {
        // Keyed on state, so this effect reruns on each state change and fires once the state
        // becomes Ready. The callback both selects the avatar and clears pendingConfirm, which
        // removes this dialog.
        if (state is ModelDownloader.DownloadState.Ready) onAutoSelect()
    }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("下载皮套 · $label") },
        text = {
            Column {
                when (state) {
                    is ModelDownloader.DownloadState.Downloading -> {
                        // Same percent rule as the cell badge, converted to Int for display; an
                        // unknown total shows 0%.
                        val pct = if (state.total > 0) (state.done * 100 / state.total).toInt() else 0
                        Text("正在下载… $pct%")
                        Spacer(Modifier.height(6.dp))
                        Text(
                            "${formatSize(state.done)} / ${formatSize(state.total)}",
                            fontSize = 12.sp,
                            color = warmGlass.textMuted,
                        )
                    }
                    is ModelDownloader.DownloadState.Failed -> {
                        Text("下载失败：${state.message}\n建议连 WiFi 后重试。")
                    }
                    else -> {
                        Text(
                            "这个皮套需要下载 ${formatSize(sizeBytes)}。\n建议在 WiFi 下进行；下载后长期可用，换皮套即刻生效。",
                        )
                    }
                }
            }
        },
        confirmButton = {
            if (state is ModelDownloader.DownloadState.Downloading) {
                // While downloading, the confirm slot only closes the dialog; it does not cancel
                // the download call already made through ModelDownloader.
                TextButton(onClick = onDismiss) { Text("后台下载") }
            } else if (state is ModelDownloader.DownloadState.Failed) {
                // Retry and first download both call onConfirm, so they start the download in the
                // same way.
                TextButton(onClick = onConfirm) { Text("重试") }
            } else {
                TextButton(onClick = onConfirm) { Text("下载") }
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("取消") }
        },
    )
}

/**
 * Uses binary units with one decimal for megabytes and none for kilobytes. For example, 1572864
 * bytes gives 1.5 MB and 512000 gives 500 KB. A missing pack entry arrives as 0 and prints 0 KB.
 */
private fun formatSize(bytes: Long): String = when {
    bytes >= 1024 * 1024 -> "%.1f MB".format(bytes / (1024.0 * 1024.0))
    else -> "%.0f KB".format(bytes / 1024.0)
}

@Composable
private fun rememberAssetBitmap(path: String?): ImageBitmap? {
    val context = LocalContext.current
    // Keyed on path, so a new path cancels the running load and starts a fresh one from null.
    val bitmap by produceState<ImageBitmap?>(initialValue = null, path) {
        value = if (path.isNullOrBlank()) {
            null
        } else {
            // Opening and decoding the asset happens off the main thread; decodeStream may return
            // null for unreadable data, which yields no image.
            withContext(Dispatchers.IO) {
                try {
                    context.assets.open(path).use { input ->
                        BitmapFactory.decodeStream(input)?.asImageBitmap()
                    }
                } catch (e: CancellationException) {
                    // Rethrown so that cancellation from a path change or from leaving composition
                    // is not logged as a load failure and stops the producer.
                    throw e
                } catch (e: Exception) {
                    // Any other error, such as a missing asset, is logged and turns into the emoji
                    // fallback.
                    AppLogger.error("CallModelStrip", "load preview failed: $path", e)
                    null
                }
            }
        }
    }
    return bitmap
}

@Preview
@Composable
private fun CallModelStripPreview() {
    HongLouGuDuTheme {
        // Uses the default catalog list with nothing selected, so the preview shows every avatar
        // in its unselected style.
        CallModelStrip(selectedKey = "", onSelect = {})
    }
}
