/*
 * Connects a shared room-background repository to two consumers: a native BackgroundView and a
 * Compose image layer. ObserveRoomBackground passes the persona and pinned model to the
 * repository. When sync is on and a view exists, it initializes the repository, pushes the current
 * room, atmosphere and enabled flag, and keeps collecting both flows into the view.
 * RoomWallpaperBackground collects the room flow and crossfades between bitmaps loaded for each
 * room name.
 */
package unnamed

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch

@Composable
fun ObserveRoomBackground(
    backgroundView: BackgroundView?,
    syncEnabled: Boolean,
    enabled: Boolean,
    persona: String? = null,
    pinnedModel: String? = null,
) {
    // Pass pinned model to repository.
    LaunchedEffect(pinnedModel) {
        // Runs on first composition and again whenever pinnedModel changes, including a change to
        // null.
        RoomBackgroundRepository.onPinnedModel(pinnedModel)
    }

    // Notify repository when persona changes.
    LaunchedEffect(persona) {
        RoomBackgroundRepository.onPersonaChanged(persona)
    }

    // Push background state to native BackgroundView when sync is on
    LaunchedEffect(backgroundView, syncEnabled, persona) {
        // Persona is a key here, so a persona change cancels both collectors below and repeats
        // init and the initial push.
        if (syncEnabled && backgroundView != null) {
            val ctx = backgroundView.context

            // Sync initial state to native
            RoomBackgroundRepository.init(ctx)
            // Current values are pushed at once so the view is already correct before the
            // collectors start.
            backgroundView.setBackgroundRoom(RoomBackgroundRepository.roomBackgroundFlow.value)
            backgroundView.setBackgroundAtmosphere(RoomBackgroundRepository.atmosphereFlow.value)
            backgroundView.setBackgroundEnabled(enabled)
            AppLogger.debug("RoomBackground", "push to native: room=${RoomBackgroundRepository.roomBackgroundFlow.value} atmo=${RoomBackgroundRepository.atmosphereFlow.value} enabled=$enabled")

            // Push background changes asynchronously
            launch {
                // Both collectors are children of this effect, so they are cancelled when
                // backgroundView, syncEnabled or persona changes or the composable leaves
                // composition.
                RoomBackgroundRepository.roomBackgroundFlow.collect { room ->
                    backgroundView.setBackgroundRoom(room)
                }
            }
            // Push atmosphere state to native
            launch {
                RoomBackgroundRepository.atmosphereFlow.collect { atmo ->
                    backgroundView.setBackgroundAtmosphere(atmo)
                }
            }
        }
    }

    // Also push enabled state directly when it changes
    LaunchedEffect(backgroundView, syncEnabled, enabled) {
        // This is a separate effect, so toggling enabled pushes only the flag and does not restart
        // the flow collectors; with sync off nothing is pushed.
        if (syncEnabled && backgroundView != null) {
            backgroundView.setBackgroundEnabled(enabled)
        }
    }
}

/**
 * 显示当前保存的房间壁纸，每次切换房间壁纸时以淡入淡出自动刷新。
 */
@Composable
fun RoomWallpaperBackground(modifier: Modifier = Modifier, scaled: Boolean = false) {
    val roomBackground by RoomBackgroundRepository.roomBackgroundFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current

    Box(modifier = modifier) {
        Crossfade(
            targetState = roomBackground,
            animationSpec = tween(durationMillis = 1200),
            label = "roomWallpaper",
        ) { roomName ->
            val bitmap by produceState<ImageBitmap?>(null, roomName, scaled) {
                value = if (scaled) {
                    RoomBackgroundRepository.loadScaledRoomBitmap(context, roomName)
                } else {
                    RoomBackgroundRepository.loadCachedRoomBitmap(context, roomName)
                }
            }
            // Nothing is drawn for a layer until its bitmap has loaded.
            bitmap?.let {
                Image(
                    bitmap = it,
                    contentDescription = "房间背景",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}

@Preview(name = "RoomWallpaperBackground")
@Composable
private fun RoomWallpaperBackgroundPreview() {
    // Previews the wallpaper at a fixed 220 by 180 dp with rounded corners.
    HongLouGuDuTheme {
        RoomWallpaperBackground(modifier = Modifier
            .size(width = 220.dp, height = 180.dp)
            .clip(RoundedCornerShape(12.dp)))
    }
}
