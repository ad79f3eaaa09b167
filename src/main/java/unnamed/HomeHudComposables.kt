/*
 * Builds the home screen: a scene in the top 55% with wallpaper, a swipeable character standee and
 * a header, and a menu panel in the bottom 45%. HomeHudScreen collects the view model's UiState
 * and passes it down to the player card, the voice bubble and StandeePager. StandeePager reports
 * swipes and arrow taps back through switchPersona, and each menu and dock button calls one of the
 * screen's navigation callbacks. The state is reloaded on every resume. StandeePager keeps its own
 * drag distance, AR-camera flag and tap controller, and its long-lived gesture handlers read the
 * latest state through rememberUpdatedState.
 */
@file:JvmName("HomeHudScreenKt")

package unnamed

import chat.anai.app.R
import android.os.Build
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.delay
import java.util.Locale
import kotlin.math.min

@Composable
fun HomeHudScreen(
    viewModel: HomeViewModel,
    primaryCount: Int,
    secondaryCount: Int,
    onOpenChat: () -> Unit,
    onOpenCity: () -> Unit,
    onOpenPersona: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenMemoryWall: () -> Unit,
    onOpenDiary: () -> Unit,
    onOpenTimeline: () -> Unit,
    onOpenTaiYi: () -> Unit,
    onOpenAccountConsole: () -> Unit,
    onOpenTopUp: () -> Unit,
    onOpenLifeStatus: () -> Unit,
    onOpenWeeklyReport: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // uiState keeps its last value while the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The palette is picked from the hour of day at first composition. remember has no keys, so
    // the palette stays the same while this composition lives, even across an hour change.
    val palette = remember { HudScenePalettes.paletteForHour(java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY)) }
    // The empty state needs both conditions. While loading is still true, the standee and cards
    // are composed even if no personas have arrived yet, and the guide stays hidden.
    val showEmpty = !uiState.loading && !uiState.hasPersonas
    val lifecycleOwner = LocalLifecycleOwner.current

    // Reload the HUD whenever the screen comes back to the foreground.
    DisposableEffect(lifecycleOwner) {
        // Adding an observer to a LifecycleRegistry replays the events up to the current state, so
        // a screen that is already resumed gets ON_RESUME at once and refreshes on first
        // composition too.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.refresh(force = true)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The effect is keyed on lifecycleOwner. If the owner changes, the old observer is removed
        // before one is added to the new owner, so refresh never runs twice per resume.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // The outer Box lets the watermark layer, composed last, cover both halves. The Column splits
    // the height by weight: 0.55 for the scene and 0.45 for the panel.
    Box(modifier = modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.55f),
            ) {
                // Faded wallpaper at 32% opacity with a light noise layer, so the standee and text
                // stand out.
                RoomWallpaperBackground(
                    Modifier
                        .fillMaxSize()
                        .alpha(0.32f)
                        .noiseOverlay(0.03f),
                )

                // StandeePager emits several sibling Boxes straight into this scene Box. The
                // header Column below is composed after them, so it sits on top and its buttons
                // get taps before the pager's gesture layers.
                if (!showEmpty) {
                    StandeePager(
                        state = uiState,
                        onSwitchPersona = viewModel::switchPersona,
                    )
                }

                // statusBarsPadding keeps the header below the system status bar. The side padding
                // matches the panel below.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .statusBarsPadding()
                        .padding(horizontal = 16.dp),
                ) {
                    Spacer(Modifier.height(10.dp))
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                                HudIconButton(
                                    Icons.Filled.Settings,
                                    "设置",
                                    onOpenSettings,
                                    tint = HudColors.iconTint,
                                    background = frostedBrush(),
                                    borderColor = HudColors.glassBorder,
                                    cornerRadius = 6.dp,
                                )
                                HudIconButton(
                                    Icons.Filled.DateRange,
                                    "周报",
                                    onOpenWeeklyReport,
                                    tint = HudColors.iconTint,
                                    background = frostedBrush(),
                                    borderColor = HudColors.glassBorder,
                                    cornerRadius = 6.dp,
                                )
                            }
                        }

                        // The weighted spacer takes all free width, which pushes the clock column
                        // to the right edge.
                        Spacer(modifier = Modifier.weight(1f))
                        // The right column holds the clock and a chip that shows primaryCount plus
                        // secondaryCount as one number. For example, 120 and 30 show "150".
                        Column(horizontalAlignment = Alignment.End) {
                            // The palette stores its ink as a packed color value, and Color(ULong)
                            // turns it back into a Color.
                            HudClock(Color(palette.inkOnScene.toULong()))
                            Spacer(Modifier.height(8.dp))
                            // Her points, plan and top-up together; the chip opens the top-up page.
                            HudPanels.HudCoinChip_WSjO32w("💰", (primaryCount + secondaryCount).toString(), onOpenTopUp, Modifier, 0L, null, 0L, currentComposer, 0, 16 or 32 or 64)
                        }
                    }

                    // HudPlayerCard emits a Row, a Spacer and a progress Box straight into this
                    // Column. The weighted spacer then pushes the voice bubble to the bottom of
                    // the scene.
                    if (!showEmpty) {
                        Spacer(Modifier.height(14.dp))
                        HudPlayerCard(uiState, ink = Color(palette.inkOnScene.toULong()))
                        Spacer(modifier = Modifier.weight(1f))
                        // Her lines of the last days, typed out at the foot of the scene.
                        HudVoiceBubble(uiState)
                        Spacer(Modifier.height(14.dp))
                    }
                }

                // The empty guide replaces the card, the bubble and the standee, and its button
                // opens the persona page.
                if (showEmpty) {
                    HudEmptyGuide(
                        onClick = onOpenPersona,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(32.dp),
                    )
                }
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.45f),
            ) {
                // Blurred wallpaper needs RenderEffect, available from API 31.
                val blurWallpaper = Build.VERSION.SDK_INT >= 31
                // The second argument asks for the blurred wallpaper. The scrim below picks its
                // matching color from the same flag.
                RoomWallpaperBackground(Modifier.matchParentSize().clipToBounds(), blurWallpaper)
                Box(
                    Modifier
                        .matchParentSize()
                        .background(if (blurWallpaper) HudColors.scrimBlurred else HudColors.scrimSolid),
                )
                // A 44dp fade at the top of the panel blends its edge into the scene above. It is
                // drawn over the scrim but under the menu.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(44.dp)
                        .background(Brush.verticalGradient(listOf(HudColors.panelFade, Color.Transparent))),
                )

                // In the empty state the panel keeps only its wallpaper, scrim and fade, and shows
                // no buttons.
                if (!showEmpty) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .navigationBarsPadding(),
                    ) {
                        // The conversation button sits outside the scrolling area, so it stays in
                        // place while the buttons below scroll.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .padding(top = 10.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            HudDecoLine(Modifier.fillMaxWidth(), HudColors.decoLine)
                            HudMenuButton(
                                title = "此刻 · 对话",
                                subtitle = "CONVERSATION",
                                icon = "💌",
                                onClick = onOpenChat,
                                contentColor = Color.White,
                                cornerRadius = 0.dp,
                                background = glassBrush(0.5f),
                                borderColor = HudColors.glassBorder,
                            )
                        }

                        // weight(1f) gives this Box whatever height is left under the conversation
                        // button. The scroll Column inside gets a bounded height to scroll within.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                        ) {
                            // The padding is applied after verticalScroll, so it scrolls with the
                            // content instead of staying fixed at the edges.
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .verticalScroll(rememberScrollState())
                                    .padding(horizontal = 16.dp)
                                    .padding(top = 8.dp, bottom = 10.dp),
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                            ) {
                                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                    HudMenuButton(
                                        title = "记忆回廊",
                                        subtitle = "MEMORY GALLERY",
                                        icon = "🌌",
                                        onClick = onOpenMemoryWall,
                                        modifier = Modifier.weight(1f),
                                        compact = true,
                                        contentColor = Color.White,
                                        cornerRadius = 0.dp,
                                        background = glassBrush(0.5f),
                                        borderColor = HudColors.glassBorder,
                                    )
                                    HudMenuButton(
                                        title = "人设声线",
                                        subtitle = "PERSONA & VOICE",
                                        icon = "🪞",
                                        onClick = onOpenPersona,
                                        modifier = Modifier.weight(1f),
                                        compact = true,
                                        contentColor = Color.White,
                                        cornerRadius = 0.dp,
                                        background = glassBrush(0.5f),
                                        borderColor = HudColors.glassBorder,
                                    )
                                }
                                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                                    HudMenuButton(
                                        title = "时间线",
                                        subtitle = "TIMELINE",
                                        icon = "⏳",
                                        onClick = onOpenTimeline,
                                        modifier = Modifier.weight(1f),
                                        compact = true,
                                        contentColor = Color.White,
                                        cornerRadius = 0.dp,
                                        background = glassBrush(0.5f),
                                        borderColor = HudColors.glassBorder,
                                    )
                                    HudMenuButton(
                                        title = "日记本",
                                        subtitle = "DIARY",
                                        icon = "🖋️",
                                        onClick = onOpenDiary,
                                        modifier = Modifier.weight(1f),
                                        compact = true,
                                        contentColor = Color.White,
                                        cornerRadius = 0.dp,
                                        background = glassBrush(0.5f),
                                        borderColor = HudColors.glassBorder,
                                    )
                                }
                                // Arrangement.End packs the three dock buttons against the right
                                // edge, spaced by the 8dp Spacers.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 2.dp),
                                    horizontalArrangement = Arrangement.End,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    HudDockButton(
                                        "🏙️",
                                        stringResource(R.string.hud_city),
                                        onOpenCity,
                                        contentColor = Color.White,
                                        background = glassBrush(0.5f),
                                        borderColor = HudColors.dockBorder,
                                        cornerRadius = 0.dp,
                                    )
                                    Spacer(Modifier.width(8.dp))
                                    HudDockButton(
                                        "🔮",
                                        "占星球",
                                        onOpenTaiYi,
                                        contentColor = Color.White,
                                        background = glassBrush(0.5f),
                                        borderColor = HudColors.dockBorder,
                                        cornerRadius = 0.dp,
                                    )
                                    Spacer(Modifier.width(8.dp))
                                    HudDockButton(
                                        "🌙",
                                        "此刻",
                                        onOpenLifeStatus,
                                        contentColor = Color.White,
                                        background = glassBrush(0.5f),
                                        borderColor = HudColors.dockBorder,
                                        cornerRadius = 0.dp,
                                    )
                                }
                            }
                            // This fade is composed after the scroll Column, so it draws over
                            // content that scrolls up under the top edge of the box.
                            Box(
                                Modifier
                                    .fillMaxWidth()
                                    .height(18.dp)
                                    .background(Brush.verticalGradient(listOf(HudColors.panelFade, Color.Transparent))),
                            )
                        }
                    }
                }
            }
        }
        // The watermark layer is the last child of the outer Box, so it draws over both halves at
        // full screen size.
        CrystalGlassKt.CrystalWatermarks(Modifier.matchParentSize(), currentComposer, 0, 0)
    }
}

/**
 * Draws a rounded pill with a white chevron pointing left or right. The pill fades in or out over
 * 220 ms when visible changes, and clicks are enabled only while visible is true.
 */
@Composable
private fun HomeSwipeArrow(
    left: Boolean,
    visible: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val arrowAlpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(durationMillis = 220),
        label = "arrowAlpha",
    )
    // Once the fade-out has nearly finished, nothing is emitted, so a hidden arrow draws nothing
    // and takes no pointer input. During the fade it is still drawn but not clickable.
    if (arrowAlpha <= 0.01f) return

    val shape = RoundedCornerShape(23.dp)
    // clip comes before background and clickable, so the gradient and the ripple both stay inside
    // the 23dp rounded shape. The shadow is applied before clip so it is not cut off.
    Box(
        modifier = modifier
            .graphicsLayer { alpha = arrowAlpha }
            .size(width = 46.dp, height = 76.dp)
            .shadow(10.dp, shape)
            .clip(shape)
            .background(accentBrush())
            .border(1.dp, Color.White.copy(alpha = 0.22f), shape)
            .clickable(enabled = visible) { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        // On the 21dp-wide canvas the stroke is 20% of the width, about 4.2dp. For left, the arms
        // run from x=0.62w at 10% and 90% of the height to x=0.34w at mid-height, making a "<".
        // For right, the values are mirrored to 0.38w and 0.66w.
        Canvas(modifier = Modifier.size(width = 21.dp, height = 33.dp)) {
            val w = size.width
            val h = size.height
            val stroke = w * 0.2f
            val chevronX = (if (left) 0.62f else 0.38f) * w
            val chevronInnerX = w * (if (left) 0.34f else 0.66f)
            // Shifting the shadow strokes 1dp down and drawing them in translucent black gives the
            // chevron a drop shadow.
            val shadowOffset = 1.dp.toPx()
            // Shadow strokes first, shifted down, then the white chevron on top.
            drawLine(
                color = Color.Black.copy(alpha = 0.45f),
                start = Offset(chevronX, h * 0.1f + shadowOffset),
                end = Offset(chevronInnerX, h * 0.5f + shadowOffset),
                strokeWidth = stroke,
                cap = StrokeCap.Round,
            )
            drawLine(
                color = Color.Black.copy(alpha = 0.45f),
                start = Offset(chevronInnerX, h * 0.5f + shadowOffset),
                end = Offset(chevronX, h * 0.9f + shadowOffset),
                strokeWidth = stroke,
                cap = StrokeCap.Round,
            )
            drawLine(
                color = Color.White,
                start = Offset(chevronX, h * 0.1f),
                end = Offset(chevronInnerX, h * 0.5f),
                strokeWidth = stroke,
                cap = StrokeCap.Round,
            )
            drawLine(
                color = Color.White,
                start = Offset(chevronInnerX, h * 0.5f),
                end = Offset(chevronX, h * 0.9f),
                strokeWidth = stroke,
                cap = StrokeCap.Round,
            )
        }
    }
}

/**
 * Shows a date line and a 24-hour time line in the given color. The time is stored as epoch
 * millis, and the loop refreshes it every 10 seconds, so the minute shown can lag by up to 10
 * seconds.
 */
@Composable
private fun HudClock(color: Color) {
    var text by remember { mutableStateOf(System.currentTimeMillis()) }
    // The Unit key starts the loop once. It is cancelled when the clock leaves composition, so the
    // infinite loop does not outlive the screen.
    LaunchedEffect(Unit) {
        while (true) {
            text = System.currentTimeMillis()
            delay(10_000)
        }
    }

    Column(horizontalAlignment = Alignment.End) {
        // The date pattern uses Locale.ENGLISH so the weekday name stays the same whatever the
        // device language. The time line below uses the default locale.
        Text(
            text = DateFormatterProvider.format(text, "yyyy/MM/dd E", Locale.ENGLISH),
            color = color.copy(alpha = 0.8f),
            fontSize = 11.sp,
            letterSpacing = 1.2.sp,
        )
        Text(
            text = DateFormatterProvider.format(text, "HH:mm", Locale.getDefault()),
            color = color,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Shown when loading has finished and there are no personas. It shows an icon, a title, a subtitle
 * from string resources and a pill button that runs onClick.
 */
@Composable
private fun HudEmptyGuide(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = "🕊️", fontSize = 44.sp)
        Text(
            text = stringResource(R.string.hud_empty_title),
            color = HudColors.ink,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = stringResource(R.string.hud_empty_subtitle),
            color = HudColors.ink.copy(alpha = 0.7f),
            fontSize = 13.sp,
        )
        Spacer(Modifier.height(4.dp))
        // clip comes before clickable so the ripple follows the pill shape. padding comes after
        // clickable so the whole padded pill, not just the label, takes the tap.
        Box(
            modifier = Modifier
                .clip(HudPillShape)
                .background(Color.White.copy(alpha = 0.1f))
                .clickable(onClick = onClick)
                .padding(horizontal = 28.dp, vertical = 12.dp),
        ) {
            Text(
                text = stringResource(R.string.hud_empty_action),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * Emits a Row, a Spacer and a bar Box with no wrapping container, so the caller's Column stacks
 * them. The bar shows how far state.intimacy has moved through its level's range.
 */
@Composable
private fun HudPlayerCard(
    state: HomeViewModel.UiState,
    ink: Color,
) {
    // The level for the current score gives the label and the min/max bounds used by the progress
    // bar.
    val level = IntimacyLevels.Level.of(state.intimacy)
    Row(
        verticalAlignment = Alignment.Bottom,
    ) {
        Column {
            Text(
                text = state.intimacy.toString(),
                color = ink,
                fontSize = 44.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 40.sp,
            )
            Text(
                text = level.label,
                color = ink.copy(alpha = 0.7f),
                fontSize = 11.sp,
                letterSpacing = 2.sp,
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        Column {
            Text(text = state.personaName, color = ink, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            // Only the first 8 characters of the persona id are shown, and shorter ids are shown
            // whole. A blank status text falls back to the fixed online label.
            Text(
                text = "ID: ${state.activePersonaId.take(8)} · " +
                    (if (state.statusText.isBlank()) "在线" else state.statusText),
                color = ink.copy(alpha = 0.7f),
                fontSize = 10.sp,
                letterSpacing = 1.sp,
            )
        }
    }
    Spacer(modifier = Modifier.height(8.dp))
    // Share of the way from the current level threshold to the next one.
    var progress = 1f
    // The guard keeps the division away from zero. When max is not above min, the bar stays full.
    // For example, min 100, max 200 and intimacy 150 give 0.5, which fills 75dp of the 150dp
    // track. coerceIn clamps scores outside the range to 0 or 1.
    if (level.max > level.min) {
        progress = ((state.intimacy - level.min).toFloat() / (level.max - level.min))
            .coerceIn(0f, 1f)
    }
    Box(
        modifier = Modifier
            .width(150.dp)
            .height(4.dp)
            .clip(RoundedCornerShape(2.dp))
            .background(ink.copy(alpha = 0.18f)),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(progress)
                .height(4.dp)
                .background(accentBrush()),
        )
    }
}

/**
 * Shows the avatar and a speech bubble that types out the recent lines one at a time, in a loop.
 */
@Composable
private fun HudVoiceBubble(state: HomeViewModel.UiState) {
    val glass = warmGlass
    // An empty recentChips list is replaced by one fixed line, so messages is never empty and the
    // modulo below never divides by zero. personaName is a key as well, so a persona switch
    // rebuilds the list.
    val messages = remember(state.recentChips, state.personaName) {
        state.recentChips.ifEmpty {
            listOf("今天也在等你。路过哪里，都想讲给你听。")
        }
    }
    // Both counters are keyed on messages. A new list restarts typing from its first line at zero
    // characters.
    var idx by remember(messages) { mutableIntStateOf(0) }
    var progressedChars by remember(messages) { mutableIntStateOf(0) }

    // Typewriter effect: reveal one character at a time, pause, then move to the next line.
    LaunchedEffect(messages) {
        // Each 70 ms tick reveals one more character. Once the line is complete, the loop waits
        // 2.6 s, moves to the next index (wrapping to 0) and resets the count. A 20-character line
        // takes 1.4 s to type plus the pause. With a single message, the same line is typed again.
        while (true) {
            val current = messages[idx % messages.size]
            if (progressedChars < current.length) {
                progressedChars++
                delay(70)
            } else {
                delay(2_600)
                idx = (idx + 1) % messages.size
                progressedChars = 0
            }
        }
    }

    // The modulo keeps the lookup in range even if the list shrank between the key change and the
    // effect restarting.
    val current = messages[idx % messages.size]
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Bottom,
    ) {
        // When no bitmap can be loaded from avatarUri, the box shows a flower emoji instead of the
        // image.
        val avatar = rememberBitmapFromFile(state.avatarUri)
        Box(
            modifier = Modifier
                .size(56.dp)
                .clip(HudAvatarShape)
                .background(glass.surface),
            contentAlignment = Alignment.Center,
        ) {
            if (avatar != null) {
                Image(
                    bitmap = avatar,
                    contentDescription = state.personaName + " 头像",
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(HudAvatarShape),
                    contentScale = ContentScale.Crop,
                )
            } else {
                Text(text = "🌸", fontSize = 24.sp)
            }
        }
        Spacer(Modifier.width(10.dp))
        Column(
            modifier = Modifier
                .weight(1f)
                .clip(HudBubbleShape)
                .background(glass.surface)
                .padding(horizontal = 14.dp, vertical = 10.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = state.personaName + " · 此刻",
                    color = warmGlass.textPrimary,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 2.sp,
                )
            }
            Spacer(Modifier.height(4.dp))
            // The block cursor is always appended, so the bubble shows it alone at zero
            // characters.
            val shown = current.take(progressedChars) + "▌"
            // minLines and maxLines both set to 2 keep the bubble at a fixed height while the text
            // grows. Text past two lines is not shown.
            Text(
                text = shown,
                color = glass.textPrimary,
                fontSize = 13.sp,
                lineHeight = 20.sp,
                maxLines = 2,
                minLines = 2,
            )
        }
    }
}

/**
 * Composes the standee with an optional AR camera preview behind it, a gesture layer for swipes
 * and taps, a camera toggle and the two arrows. All of these are sibling Boxes stacked in the
 * caller's Box, in the order they are composed.
 */
@Composable
private fun StandeePager(
    state: HomeViewModel.UiState,
    onSwitchPersona: (String) -> Unit,
) {
    val personas = state.personaPreviews
    // The model key comes from the live2dModels map for the active persona id. A missing or blank
    // entry counts as no model.
    val modelKey = state.live2dModels[state.activePersonaId]
    val noModel = modelKey == null || modelKey.isBlank()
    // The trimmed key is matched against catalog entries of type ModelEntry. The result is true
    // only when a match exists and its gender is "male", so a blank or unknown key gives false.
    val maleModel = remember(modelKey) {
        val id = modelKey?.trim() ?: ""
        if (id.isNotEmpty()) {
            AvatarCatalog2.INSTANCE.models.filterIsInstance<AvatarCatalog2.ModelEntry>().firstOrNull { it.key == id }?.gender == "male"
        } else {
            false
        }
    }
    // The backdrop flag is true both when there is no model and when the model is male. It also
    // turns off tap forwarding below.
    val showBackdrop = noModel || maleModel
    val controller = remember { Live2dTapSource() }
    // The AR camera mode: while it is on, the camera's frames are tracked, shown behind the standee, and
    // the pose goes to the standee's renderer.
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // ar and arMode are remembered for this composition. The toggle button flips arMode, and the
    // effect below starts or stops the camera.
    val ar = remember { ArCameraMode(context) }
    var arMode by remember { mutableStateOf(false) }
    // The effect is keyed on arMode, so every flip disposes the previous run. stop() therefore
    // runs when AR turns off, when it turns on (before start), and when the pager leaves
    // composition.
    DisposableEffect(arMode) {
        if (arMode) ar.start(lifecycleOwner)
        onDispose { ar.stop() }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // The preview view is composed first, so it sits behind the standee and only exists while
        // AR mode is on.
        if (arMode) AndroidView({ BitmapPreviewView(it) }, Modifier.fillMaxSize())
        // A blank key is passed as null. The renderer also receives the backdrop flag, the male
        // flag, the tap controller and ar.
        HudLive2dStandee(
            if (modelKey == null || modelKey.isBlank()) null else modelKey,
            showBackdrop,
            controller,
            state.personaName,
            maleModel,
            Modifier.fillMaxSize(),
            ar = ar,
        )
        // This condition holds only when there is no model key. A male model sets showBackdrop but
        // skips this, and maleModel is always false for a blank key.
        if (showBackdrop && !maleModel) {
            MaleAvatarBackdrop(
                uriString = state.avatarUri,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }

    // settledPageDx adds up the horizontal drag distance of the current gesture in pixels. It is
    // reset to zero when the gesture ends or is cancelled.
    var settledPageDx by remember { mutableFloatStateOf(0f) }
    // The pointerInput blocks restart only when their keys change. rememberUpdatedState lets those
    // long-lived handlers read the latest personas, active id, callback, controller and backdrop
    // flag.
    val currentPersonas by rememberUpdatedState(personas)
    val currentActiveId by rememberUpdatedState(state.activePersonaId)
    val currentOnSwitch by rememberUpdatedState(onSwitchPersona)
    val currentController by rememberUpdatedState(controller)
    val currentShowBackdrop by rememberUpdatedState(showBackdrop)
    // Swiping and the arrows need at least two personas. pointerInput is keyed on canSwipe, so the
    // drag detector is added or removed when the count crosses that line.
    val canSwipe = personas.size > 1

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(canSwipe) {
                if (canSwipe) {
                    // Any non-zero net drag counts, with no distance threshold. A negative total
                    // (finger moved left) picks the next persona and a positive one picks the
                    // previous. At either end getOrNull returns null and nothing switches. If the
                    // active id is not in the list, index is -1, so a left swipe selects the first
                    // persona.
                    detectHorizontalDragGestures(
                        onDragEnd = {
                            val list = currentPersonas
                            val index = list.indexOfFirst { it.id == currentActiveId }
                            val target = when {
                                settledPageDx < 0f -> list.getOrNull(index + 1)
                                settledPageDx > 0f -> list.getOrNull(index - 1)
                                else -> null
                            }
                            if (target != null && target.id != currentActiveId) {
                                currentOnSwitch(target.id)
                            }
                            settledPageDx = 0f
                        },
                        onDragCancel = { settledPageDx = 0f },
                        onHorizontalDrag = { change, dragAmount ->
                            change.consume()
                            settledPageDx += dragAmount
                        },
                    )
                }
            }
            .pointerInput(Unit) {
                // Taps are normalised to the 0..1 range of this layer's size. For example, (540,
                // 960) on a 1080×1920 layer becomes (0.5, 0.5). They are forwarded to the
                // controller only when no backdrop is shown.
                detectTapGestures(
                    onTap = { offset ->
                        if (!currentShowBackdrop) {
                            currentController.tap(offset.x / size.width, offset.y / size.height)
                        }
                    },
                )
            },
    )

    Box(modifier = Modifier.fillMaxSize()) {
        // The toggle sits in the bottom-right corner of the scene. Its icon reflects the current
        // arMode.
        IconButton(
            onClick = { arMode = !arMode },
            modifier = Modifier.align(Alignment.BottomEnd).padding(12.dp),
        ) {
            CameraModeIconContent(arMode).Content()
        }
    }

    if (canSwipe) {
        // The index is read during composition, and the arrow click lambdas use that value. If the
        // active id is missing, the index is -1 and both arrows are hidden.
        val currentIndex = currentPersonas.indexOfFirst { it.id == currentActiveId }
        Box(modifier = Modifier.fillMaxSize()) {
            HomeSwipeArrow(
                left = true,
                visible = currentIndex > 0,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 8.dp),
                onClick = {
                    val previous = currentPersonas.getOrNull(currentIndex - 1)
                    if (previous != null && previous.id != currentActiveId) {
                        currentOnSwitch(previous.id)
                    }
                },
            )
            HomeSwipeArrow(
                left = false,
                visible = currentIndex >= 0 && currentIndex < currentPersonas.size - 1,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 8.dp),
                onClick = {
                    val next = currentPersonas.getOrNull(currentIndex + 1)
                    if (next != null && next.id != currentActiveId) {
                        currentOnSwitch(next.id)
                    }
                },
            )
        }
    }
}

/**
 * Draws the avatar image scaled to fit and anchored to the bottom, moving it slowly up and down.
 * The opt-in is needed for invisibleToUser, which hides this decorative image from accessibility
 * services.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun MaleAvatarBackdrop(uriString: String, modifier: Modifier = Modifier) {
    val breathing = rememberInfiniteTransition(label = "maleStandee")
    // RepeatMode.Reverse sends breathe from 0 to 1 and back, 3 seconds each way.
    val breathe by breathing.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 3_000), RepeatMode.Reverse),
        label = "breathe",
    )
    // When the bitmap cannot be loaded, the function returns before drawing anything. The
    // animation above has already been created.
    val imageBitmap = rememberBitmapFromFile(uriString) ?: return

    Canvas(
        modifier = modifier
            .graphicsLayer {
                // The offset moves between 10dp down (breathe 0) and 4dp down (breathe 1). It
                // changes in graphicsLayer, so only the layer moves and the canvas is not redrawn.
                translationY = 10.dp.toPx() - breathe * 6f.dp.toPx()
            }
            .semantics { invisibleToUser() },
    ) {
        // Fit the bitmap inside the canvas, centred horizontally and anchored to the bottom.
        val iw = imageBitmap.width
        val ih = imageBitmap.height
        // The smaller ratio keeps the whole image inside the canvas. For example, a 1000×2000
        // image in a 1080×1200 canvas gets scale min(1.08, 0.6) = 0.6. It is drawn at 600×1200
        // with x offset 240 and y offset 0.
        val scale = min(size.width / iw, size.height / ih)
        val width = iw * scale
        val height = ih * scale
        drawImage(
            image = imageBitmap,
            dstOffset = IntOffset(((size.width - width) / 2).toInt(), (size.height - height).toInt()),
            dstSize = IntSize(width.toInt(), height.toInt()),
            blendMode = BlendMode.SrcOver,
            filterQuality = FilterQuality.High,
        )
    }
}
