/*
 * Renders a scrollable status page for one persona from the view model's uiState: a header, need
 * bars, wallet, assets, goals, social encounters and link cards. State is collected
 * lifecycle-aware, and each ON_RESUME asks the view model to reload. While loading is true or the
 * snapshot is null, only a centered progress indicator shows. Each private card composable takes
 * one slice of LifeStatusSnapshot. Top-level helpers at the end format money, dates and the
 * one-line status. Tapping an encounter that has dialogue opens a bottom sheet, and a link card
 * hands its route string to onOpenDeepLink.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Photo
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material.icons.filled.Timeline
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * Entry point: collects state, registers the resume observer and then chooses between the spinner
 * and the card column. onOpenDeepLink defaults to a no-op, so link cards do nothing on tap unless
 * the caller supplies a handler.
 */
@Composable
fun LifeStatusScreen(
    viewModel: PersonaViewModel2,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    onOpenDeepLink: (String) -> Unit = {},
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, which is
    // its default, so the screen does not take updates while it is in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val cs = MaterialTheme.colorScheme
    val snap = state.snapshot
    // A blank persona name falls back to a fixed pronoun. This name goes only to HeroCard; the
    // other cards receive state.pronoun instead.
    val name = state.personaName.ifBlank { "她" }

    // 生命周期感知的状态刷新
    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect is keyed on lifecycleOwner, so a new owner gets a fresh observer. onDispose
    // removes the old observer, so no reload runs after the screen leaves composition.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // This fires on every ON_RESUME. That includes the first one right after
                // addObserver, because a new observer is brought up to the current state by
                // replaying the events it missed.
                viewModel.loadState(true)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Linear 风格：柔和背景渐变
    val bgGradient = remember(cs.primary) {
        Brush.radialGradient(
            colors = listOf(
                cs.primary.copy(alpha = 0.1f),
                cs.primary.copy(alpha = 0.03f),
                Color.Transparent,
            ),
            center = Offset(0.5f, 0f),
            radius = 1200f,
            tileMode = TileMode.Clamp,
        )
    }

    LinearScaffold(
        modifier = modifier,
        topBar = { LinearTopBar(title = "${state.pronoun}的此刻", onNavigationClick = onBack) },
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(cs.background),
        ) {
            // This 360dp strip is drawn first in the Box, so it sits beneath the Column. It stays
            // fixed while the Column scrolls over it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(360.dp)
                    .background(bgGradient),
            )
            // Both conditions must hold. If loading is true, the spinner replaces all content even
            // when an earlier snapshot is still present.
            if (!state.loading && snap != null) {
                // The scaffold padding is applied before verticalScroll and the spacing padding
                // after it. As a result, the top bar inset stays fixed while the inner spacing
                // scrolls with the cards.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = SpacingTokens.large.dp, vertical = SpacingTokens.large.dp),
                    verticalArrangement = Arrangement.spacedBy(SpacingTokens.large.dp),
                ) {
                    // HeroCard, BodyMoodCard, DeepLinksCard and WalletCard always render. Each
                    // card below that has a list guard is skipped entirely when its data is empty.
                    HeroCard(state.avatarUri, name, snap)
                    BodyMoodCard(snap, state.pronoun)
                    if (snap.nearbyPois.isNotEmpty()) {
                        NearbyCard(snap.nearbyPois)
                    }
                    if (snap.socialEncounters.isNotEmpty()) {
                        SocialCard(snap.socialEncounters, state.pronoun)
                    }
                    // The meal plan is gated on the place alone. If the place is set, day and slot
                    // are printed even when they are empty.
                    if (snap.mealPlanPlace.isNotEmpty()) {
                        MealPlanCard(snap, state.pronoun)
                    }
                    // Here the pronoun, not the display name, goes into the parameter called name.
                    DeepLinksCard(snap.personaId, state.pronoun, onOpenDeepLink)
                    WalletCard(snap)
                    if (snap.assets.isNotEmpty()) {
                        AssetsCard(snap.assets)
                    }
                    if (snap.goals.isNotEmpty()) {
                        GoalsCard(snap.goals)
                    }
                    if (snap.recentLines.isNotEmpty()) {
                        RecentCard(snap.recentLines, state.pronoun)
                    }
                    // A trailing spacer keeps the last card from ending flush with the scroll
                    // edge.
                    Spacer(Modifier.height(SpacingTokens.xlarge.dp))
                }
            } else {
                Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = cs.primary)
                }
            }
        }
    }
}

/**
 * Header row: the avatar or an initial, then the name with a mood badge, the describeStatus line
 * and an optional weather line. The Column takes weight 1f so the text uses whatever width the
 * 56dp avatar leaves.
 */
@Composable
private fun HeroCard(avatarPath: String, name: String, s: LifeStatusSnapshot) {
    val cs = MaterialTheme.colorScheme
    LinearCard(modifier = Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // When this returns null, a tinted circle showing the name's first character is drawn
            // in place of the image.
            val ava = rememberBitmapFromFile(avatarPath)
            if (ava != null) {
                Image(
                    bitmap = ava,
                    contentDescription = "$name 头像",
                    modifier = Modifier
                        .size(56.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
            } else {
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .clip(CircleShape)
                        .background(cs.primaryContainer.copy(alpha = 0.8f)),
                    contentAlignment = Alignment.Center,
                ) {
                    // take(1) takes the first character. With the fallback name, the circle shows
                    // that single pronoun character.
                    Text(
                        name.take(1),
                        color = cs.onPrimaryContainer,
                        style = MaterialTheme.typography.titleLarge,
                    )
                }
            }
            Spacer(Modifier.width(SpacingTokens.large.dp))
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = name,
                        color = cs.onBackground,
                        style = MaterialTheme.typography.titleLarge,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Spacer(Modifier.width(SpacingTokens.small.dp))
                    MoodBadge(s.mood)
                }
                Spacer(Modifier.height(SpacingTokens.xsmall.dp))
                // 状态行
                val statusText = describeStatus(s)
                Text(
                    text = statusText,
                    color = cs.onSurface.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The weather line appears only when a condition is set. weatherTempC is
                // interpolated as is, with no unit added here.
                if (s.weatherCondition.isNotEmpty()) {
                    Spacer(Modifier.height(SpacingTokens.xsmall.dp))
                    Text(
                        text = "${s.weatherCondition} · ${s.weatherTempC}",
                        color = cs.primary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}

/**
 * Four fixed destinations are remembered per personaId. Three routes come from ScreenKey and the
 * memory route is a literal string. The name parameter receives the pronoun, which is spliced into
 * the heading.
 */
@Composable
private fun DeepLinksCard(personaId: String, name: String, onOpenDeepLink: (String) -> Unit) {
    val destinations = remember(personaId) {
        listOf(
            DeepLinkDestination(Icons.Default.Receipt, "账本", "收支与流水", ScreenKey.LifeLedgerKey(personaId).route),
            DeepLinkDestination(Icons.Default.Timeline, "一天", "最近三天的足迹", ScreenKey.LifeDayKey(personaId).route),
            DeepLinkDestination(Icons.Default.Flag, "惦记", "目标与了结", ScreenKey.LifeGoalsKey(personaId).route),
            DeepLinkDestination(Icons.Default.Photo, "记忆", "你们的共同碎片", "memory_wall/$personaId"),
        )
    }
    Column(verticalArrangement = Arrangement.spacedBy(SpacingTokens.medium.dp)) {
        Text(
            text = "再看看$name" + "的生活",
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.SemiBold,
        )
        // chunked(2) splits the list into rows of at most two. Four destinations give two rows of
        // two, and weight(1f) on each card splits a row's width evenly.
        for (row in destinations.chunked(2)) {
            Row(horizontalArrangement = Arrangement.spacedBy(SpacingTokens.medium.dp)) {
                for (card in row) {
                    DeepLinkCard(card, Modifier.weight(1f), onOpenDeepLink)
                }
            }
        }
    }
}

/**
 * One tappable card. The whole card is clickable with a Button role, and onClickLabel gives
 * accessibility services an action label built from the title.
 */
@Composable
private fun DeepLinkCard(
    destination: DeepLinkDestination,
    modifier: Modifier,
    onOpenDeepLink: (String) -> Unit,
) {
    val cs = MaterialTheme.colorScheme
    LinearCard(
        modifier = modifier.clickable(onClickLabel = "打开${destination.title}", role = Role.Button) {
            onOpenDeepLink(destination.route)
        },
    ) {
        Column {
            // contentDescription is null because the title text below already names the
            // destination.
            Icon(
                imageVector = destination.icon,
                contentDescription = null,
                tint = cs.primary,
                modifier = Modifier.size(IconSizeTokens.regular),
            )
            Spacer(Modifier.height(SpacingTokens.small.dp))
            Text(
                text = destination.title,
                color = cs.onBackground,
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                text = destination.subtitle,
                color = cs.onSurface.copy(alpha = 0.7f),
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * Labeled horizontal bar for one need. value is clamped to 0..1 before use: 1.3 shows a full bar
 * labeled 100, and -0.2 shows an empty bar labeled 0.
 */
@Composable
private fun NeedBar(label: String, value: Double) {
    val cs = MaterialTheme.colorScheme
    val fraction = value.coerceIn(0.0, 1.0).toFloat()
    // Below 0.25 and below 0.5 use fixed warning colors; from 0.5 up the theme's primary color is
    // used. For example, 0.4 takes the second color.
    val color = when {
        fraction < 0.25f -> Color(0xFFE5484D)
        fraction < 0.5f -> Color(0xFFD9A441)
        else -> cs.primary
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            modifier = Modifier.width(52.dp),
            color = cs.onSurface.copy(alpha = 0.7f),
            style = MaterialTheme.typography.bodySmall,
        )
        // The outer Box is the track. The inner Box fills fraction of its width, so 0.4 covers 40%
        // of the remaining row width.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(6.dp)
                .clip(MaterialTheme.shapes.small)
                .background(cs.surfaceVariant.copy(alpha = 0.5f)),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(fraction)
                    .fillMaxHeight()
                    .clip(MaterialTheme.shapes.small)
                    .background(color),
            )
        }
        Spacer(Modifier.width(SpacingTokens.small.dp))
        // toInt truncates rather than rounds: 0.999 becomes 99, and 0.005 becomes 0.
        Text(
            text = (fraction * 100).toInt().toString(),
            modifier = Modifier.width(28.dp),
            color = cs.onSurface.copy(alpha = 0.7f),
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * Pill showing the mood word. A blank mood becomes a default label. Any label not listed,
 * including that default, takes the else color. The background is the same color at 15% alpha, so
 * text and fill always match.
 */
@Composable
private fun MoodBadge(mood: String) {
    val label = mood.ifBlank { "平静" }
    val dot = when (label) {
        "丧" -> Color(0xFFE5484D)
        "蔫" -> Color(0xFFD9A441)
        "不错" -> Color(0xFF4CB782)
        "低落" -> Color(0xFFD9A441)
        "愉悦" -> Color(0xFF4CB782)
        "满足" -> Color(0xFF4CB782)
        "烦躁" -> Color(0xFFE5484D)
        "精神" -> Color(0xFF4CB782)
        else -> Color(0xFF8A8F98)
    }
    Box(
        modifier = Modifier
            .clip(MaterialTheme.shapes.small)
            .background(dot.copy(alpha = 0.15f))
            .padding(horizontal = 10.dp, vertical = 4.dp),
    ) {
        Text(
            label,
            color = dot,
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * Card showing day, slot and place of a planned meal. name is the pronoun, used in the title.
 */
@Composable
private fun MealPlanCard(s: LifeStatusSnapshot, name: String) {
    val cs = MaterialTheme.colorScheme
    LinearCard(modifier = Modifier.fillMaxWidth()) {
        Column {
            SectionTitle("和${name}的约饭")
            Spacer(Modifier.height(SpacingTokens.small.dp))
            Text(
                text = "${s.mealPlanDay} · ${s.mealPlanSlot}",
                color = cs.onBackground,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(SpacingTokens.xsmall.dp))
            Text(
                text = "地点：${s.mealPlanPlace}",
                color = cs.onSurface.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * One row per goal: label, optional due badge and percent, then a thin progress bar. The bar
 * clamps percent/100 to 0..1 but the text does not, so 150 shows "150%" over a full bar.
 */
@Composable
private fun GoalsCard(goals: List<GoalProgress>) {
    val cs = MaterialTheme.colorScheme
    LinearCard(modifier = Modifier.fillMaxWidth()) {
        Column {
            SectionTitle("惦记的事")
            Spacer(Modifier.height(SpacingTokens.small.dp))
            goals.forEach { g ->
                Column(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            g.label,
                            modifier = Modifier.weight(1f),
                            color = cs.onBackground,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        // DueBadge draws nothing for a blank dueOn, so the percent then sits
                        // directly after the label.
                        DueBadge(g.dueOn)
                        Text(
                            text = "${g.percent}%",
                            color = cs.onSurface.copy(alpha = 0.7f),
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                    Spacer(Modifier.height(3.dp))
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(4.dp)
                            .clip(MaterialTheme.shapes.small)
                            .background(cs.surfaceVariant.copy(alpha = 0.5f)),
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth((g.percent / 100f).coerceIn(0f, 1f))
                                .fillMaxHeight()
                                .clip(MaterialTheme.shapes.small)
                                .background(cs.primary),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Two side-by-side balances plus the fund-flow list. Amounts are in cents and go through
 * formatYuan, which drops the fractional yuan.
 */
@Composable
private fun WalletCard(s: LifeStatusSnapshot) {
    val cs = MaterialTheme.colorScheme
    LinearCard(modifier = Modifier.fillMaxWidth()) {
        Column {
            SectionTitle("钱包")
            Spacer(Modifier.height(SpacingTokens.medium.dp))
            Row(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.weight(1f)) {
                    Text("现金", color = cs.onSurface.copy(alpha = 0.7f), style = MaterialTheme.typography.labelMedium)
                    Text(
                        formatYuan(s.cashCents),
                        color = cs.onBackground,
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                Column(modifier = Modifier.weight(1f)) {
                    Text("银行储蓄", color = cs.onSurface.copy(alpha = 0.7f), style = MaterialTheme.typography.labelMedium)
                    Text(
                        formatYuan(s.savingsCents),
                        color = cs.onBackground,
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
            Spacer(Modifier.height(SpacingTokens.medium.dp))
            Text("最近资金流水", color = cs.onSurface.copy(alpha = 0.7f), style = MaterialTheme.typography.labelMedium)
            Spacer(Modifier.height(SpacingTokens.xsmall.dp))
            // An empty fundFlow shows a placeholder line instead of leaving the section blank.
            // Otherwise every entry is rendered, with no cap on count.
            if (s.fundFlow.isEmpty()) {
                Text("最近没有资金变动", color = cs.onSurface.copy(alpha = 0.7f), style = MaterialTheme.typography.bodySmall)
            } else {
                for (flow in s.fundFlow) {
                    FundFlowRow(flow)
                }
            }
        }
    }
}

/**
 * One fund-flow line: date, title, then a signed amount and the balance after it, in a
 * right-aligned column.
 */
@Composable
private fun FundFlowRow(f: FundFlow) {
    val cs = MaterialTheme.colorScheme
    // Only amounts above zero count as positive. An amount of 0 takes the minus sign and the
    // second color, showing as "−¥0".
    val positive = f.amount > 0
    val amountColor = if (positive) Color(0xFF4CB782) else Color(0xFFE5484D)
    // The minus is U+2212, not an ASCII hyphen. It is paired with abs so the sign is never printed
    // twice.
    val sign = if (positive) "+" else "−"
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // formatDate returns an empty string for non-positive millis. The 64dp column then stays
        // blank but keeps the titles aligned.
        Text(
            formatDate(f.date),
            modifier = Modifier.width(64.dp),
            color = cs.onSurface.copy(alpha = 0.7f),
            style = MaterialTheme.typography.labelSmall,
        )
        Text(
            f.title,
            modifier = Modifier.weight(1f),
            color = cs.onBackground,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall,
        )
        Spacer(Modifier.width(SpacingTokens.small.dp))
        Column(horizontalAlignment = Alignment.End) {
            Text(
                text = "$sign${formatYuan(abs(f.amount))}",
                color = amountColor,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodySmall,
            )
            // Balances are not passed through abs, so a balance of -150 cents shows as "余 ¥-1".
            Text(
                text = "余 ${formatYuan(f.balance)}",
                color = cs.onSurface.copy(alpha = 0.7f),
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * Bulleted list of recent event lines. name is the pronoun, used in the title.
 */
@Composable
private fun RecentCard(lines: List<String>, name: String) {
    val cs = MaterialTheme.colorScheme
    LinearCard(modifier = Modifier.fillMaxWidth()) {
        Column {
            SectionTitle("最近发生在${name}生活里的事")
            Spacer(Modifier.height(SpacingTokens.small.dp))
            lines.forEach { line ->
                Text(
                    text = "· $line",
                    modifier = Modifier.padding(vertical = 2.dp),
                    color = cs.onSurface.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * Shared heading style for every card title on this page.
 */
@Composable
private fun SectionTitle(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colorScheme.onBackground,
        style = MaterialTheme.typography.titleSmall,
        fontWeight = FontWeight.SemiBold,
    )
}

/**
 * One row per asset: kind label, name and value. The kind strings are matched exactly, so any
 * other value, including a different case of these two, falls into the generic item label.
 */
@Composable
private fun AssetsCard(assets: List<AssetLine>) {
    val cs = MaterialTheme.colorScheme
    LinearCard(modifier = Modifier.fillMaxWidth()) {
        Column {
            SectionTitle("资产")
            Spacer(Modifier.height(SpacingTokens.small.dp))
            assets.forEach { a ->
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = when (a.kind) {
                            "PROPERTY" -> "房产"
                            "VEHICLE" -> "车"
                            else -> "物品"
                        },
                        color = cs.onSurface.copy(alpha = 0.7f),
                        style = MaterialTheme.typography.labelSmall,
                        modifier = Modifier.width(40.dp),
                    )
                    // isHome appends a marker to the name. With maxLines = 1, a long name can hide
                    // the marker.
                    Text(
                        text = a.name + if (a.isHome) "（自住）" else "",
                        color = cs.onBackground,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall,
                        modifier = Modifier.weight(1f),
                    )
                    Text(
                        text = formatYuan(a.valueCents),
                        color = cs.onSurface.copy(alpha = 0.7f),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}

/**
 * Four NeedBars followed by text lines for health, sleep, activity and mood. The activity and mood
 * lines are omitted when they have nothing to show.
 */
@Composable
private fun BodyMoodCard(s: LifeStatusSnapshot, name: String) {
    val cs = MaterialTheme.colorScheme
    LinearCard(modifier = Modifier.fillMaxWidth()) {
        Column {
            SectionTitle("身体与情绪")
            Spacer(Modifier.height(SpacingTokens.medium.dp))
            NeedBar("饱腹", s.hunger)
            NeedBar("精力", s.energy)
            NeedBar("安全感", s.safety)
            NeedBar("社交", s.social)
            Spacer(Modifier.height(SpacingTokens.small.dp))
            // 健康 / 睡眠债 / 生病
            val line = mutableListOf<String>()
            // Unlike NeedBar, health is not clamped: 1.2 prints "120%", and 0.456 prints "45%"
            // because toInt truncates.
            line += "健康 ${(s.health * 100).toInt()}%"
            // Sleep debt appears only above 0.1 hours, with one decimal place: 2.46 prints "2.5h".
            if (s.sleepDebtH > 0.1) line += "睡眠债 %.1fh".format(s.sleepDebtH)
            if (s.sick) line += "生病中"
            Text(
                text = line.joinToString("  ·  "),
                color = cs.onSurface.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodySmall,
            )
            Spacer(Modifier.height(SpacingTokens.small.dp))
            // 今日步数 / 运动
            val activity = mutableListOf<String>()
            // Walks of 10 m or less are hidden. Larger distances are rounded to whole meters by
            // %.0f, so 1234.6 prints 1235.
            if (s.todayWalkMeters > 10.0) activity += "今日步数 %.0f 米".format(s.todayWalkMeters)
            if (s.todayExerciseMinutes > 0) activity += "运动 %d 分钟".format(s.todayExerciseMinutes)
            if (activity.isNotEmpty()) {
                Text(
                    text = activity.joinToString("  ·  "),
                    color = cs.primary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // 情绪与状态文本
            if (s.statusText.isNotEmpty() || s.moodText.isNotEmpty()) {
                // This block is reached when at least one of statusText or moodText is set. Each
                // one that is set becomes its own line, joined by newlines.
                Spacer(Modifier.height(SpacingTokens.small.dp))
                val mood = mutableListOf<String>()
                // name is the pronoun here, prefixed to the status text.
                if (s.statusText.isNotEmpty()) mood += "$name" + "正：" + s.statusText
                if (s.moodText.isNotEmpty()) mood += "心情：" + s.moodText
                Text(
                    text = mood.joinToString("\n"),
                    color = cs.onSurface.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * Due-date label. The result is remembered per dueOn, so today's date is read once for each dueOn
 * value, not on every recomposition.
 */
@Composable
private fun DueBadge(dueOn: String) {
    if (dueOn.isBlank()) return
    val cs = MaterialTheme.colorScheme
    val (text, warn) = remember(dueOn) {
        val today = LocalDate.now()
        // LocalDate.parse expects ISO year-month-day. Any other string is shown raw after a
        // prefix, in the neutral color.
        val due = runCatching { LocalDate.parse(dueOn) }.getOrNull() ?: return@remember "期 $dueOn" to false
        // DAYS.between(today, due) is negative once the date has passed. For example, a due date
        // three days ahead gives 3 and shows "剩 3 天" in the error color.
        val days = ChronoUnit.DAYS.between(today, due)
        when {
            days < 0 -> "已逾期" to true
            days == 0L -> "今日到期" to true
            // The warning covers days 0 through 7. From 8 days out, the raw date is shown in the
            // neutral color.
            days <= 7L -> "剩 $days 天" to true
            else -> "期 $dueOn" to false
        }
    }
    Text(
        text = text,
        color = if (warn) cs.error else cs.onSurface.copy(alpha = 0.7f),
        style = MaterialTheme.typography.labelSmall,
        modifier = Modifier.padding(end = 8.dp),
    )
}

/**
 * Encounter list with a dialogue sheet. selected holds the tapped encounter. An encounter without
 * dialogue is still stored in selected, but no sheet is shown for it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SocialCard(encounters: List<SocialEncounter>, name: String) {
    val cs = MaterialTheme.colorScheme
    var selected by remember { mutableStateOf<SocialEncounter?>(null) }
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-expanded
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    LinearCard(modifier = Modifier.fillMaxWidth()) {
        Column {
            SectionTitle("今日社交")
            Spacer(Modifier.height(SpacingTokens.small.dp))
            // forEachIndexed supplies the index needed to draw dividers only between rows.
            encounters.forEachIndexed { idx, e ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { selected = e }
                        .padding(vertical = SpacingTokens.small.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Icon(
                        Icons.Default.Person,
                        contentDescription = null,
                        tint = cs.primary,
                        modifier = Modifier.size(IconSizeTokens.regular).padding(top = 2.dp),
                    )
                    Spacer(Modifier.width(SpacingTokens.small.dp))
                    Column(modifier = Modifier.weight(1f)) {
                        val who = if (e.relation.isNotEmpty()) "${e.counterpart}（${e.relation}）" else e.counterpart
                        Text(
                            text = "在${e.place} 碰到了" + who,
                            color = cs.onBackground,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        if (e.summary.isNotEmpty()) {
                            Text(
                                text = e.summary,
                                color = cs.onSurface.copy(alpha = 0.7f),
                                maxLines = 2,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        if (e.dialogue.isNotEmpty()) {
                            Spacer(Modifier.height(2.dp))
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Icon(
                                    Icons.Default.Chat,
                                    contentDescription = null,
                                    tint = cs.primary.copy(alpha = 0.6f),
                                    modifier = Modifier.size(14.dp),
                                )
                                Spacer(Modifier.width(4.dp))
                                Text(
                                    text = "查看对话 (${e.dialogue.size} 轮)",
                                    color = cs.primary,
                                    style = MaterialTheme.typography.labelSmall,
                                )
                            }
                        }
                    }
                }
                // With three encounters, dividers follow indices 0 and 1 but not 2.
                if (idx < encounters.size - 1) {
                    HorizontalDivider(thickness = 0.5.dp, color = cs.outlineVariant.copy(alpha = 0.3f))
                }
            }
        }
    }

    selected?.let { encounter ->
        if (encounter.dialogue.isNotEmpty()) {
            // The sheet exists only while selected is non-null and has dialogue. Clearing selected
            // removes it from composition.
            ModalBottomSheet(
                onDismissRequest = {
                    scope.launch {
                        // hide() suspends until the slide-out animation ends, and only then is
                        // selected cleared. Clearing it first would drop the sheet with no exit
                        // animation.
                        sheetState.hide()
                        selected = null
                    }
                },
                sheetState = sheetState,
                shape = RoundedCornerShape(16.dp),
                containerColor = cs.surface,
                tonalElevation = 0.dp,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = SpacingTokens.large.dp)
                        .padding(bottom = SpacingTokens.xlarge.dp),
                ) {
                    // This is the same counterpart-and-relation text as the list row, rebuilt here
                    // from the selected encounter.
                    val who = if (encounter.relation.isNotEmpty()) "${encounter.counterpart}（${encounter.relation}）"
                              else encounter.counterpart
                    Text(
                        "在${encounter.place} 碰到了$who",
                        color = cs.onBackground,
                        style = MaterialTheme.typography.titleSmall,
                        fontWeight = FontWeight.SemiBold,
                    )
                    if (encounter.summary.isNotEmpty()) {
                        Spacer(Modifier.height(4.dp))
                        Text(encounter.summary, color = cs.onSurface.copy(alpha = 0.7f), style = MaterialTheme.typography.bodySmall)
                    }
                    Spacer(Modifier.height(SpacingTokens.large.dp))
                    HorizontalDivider(color = cs.outlineVariant.copy(alpha = 0.3f))
                    Spacer(Modifier.height(SpacingTokens.large.dp))
                    Column(verticalArrangement = Arrangement.spacedBy(SpacingTokens.medium.dp)) {
                        // Each dialogue entry destructures into speaker and text. The turns are
                        // listed in stored order.
                        for ((speaker, text) in encounter.dialogue) {
                            Column {
                                Text(
                                    speaker,
                                    color = cs.primary,
                                    style = MaterialTheme.typography.labelSmall,
                                    fontWeight = FontWeight.SemiBold,
                                )
                                Spacer(Modifier.height(2.dp))
                                Text(text, color = cs.onBackground, style = MaterialTheme.typography.bodyMedium)
                            }
                        }
                    }
                    Spacer(Modifier.height(SpacingTokens.xlarge.dp))
                }
            }
        }
    }
}

/**
 * Chips for nearby places. FlowRow wraps them onto new lines when they exceed the card width, and
 * the same spacing applies between chips and between lines.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun NearbyCard(pois: List<String>) {
    val cs = MaterialTheme.colorScheme
    LinearCard(modifier = Modifier.fillMaxWidth()) {
        Column {
            SectionTitle("附近此刻")
            Spacer(Modifier.height(SpacingTokens.small.dp))
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(SpacingTokens.small.dp),
                verticalArrangement = Arrangement.spacedBy(SpacingTokens.small.dp),
            ) {
                pois.forEach { poi ->
                    Box(
                        modifier = Modifier
                            .clip(MaterialTheme.shapes.small)
                            .background(cs.primaryContainer.copy(alpha = 0.5f))
                            .padding(horizontal = 10.dp, vertical = 5.dp),
                    ) {
                        Text(
                            poi,
                            color = cs.onPrimaryContainer,
                            style = MaterialTheme.typography.bodySmall,
                            maxLines = 1,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The branches are checked in order and the first match wins. Sleeping beats an active busy
 * window, and an active busy window beats a trip.
 */
private fun describeStatus(s: LifeStatusSnapshot): String = when {
    s.presence == PresenceState.SLEEPING -> "睡觉中"
    // MOVING counts only when movingTo is set. MOVING with a null destination falls through: if
    // not busy and not on a trip, it reaches the final idle branch.
    s.presence == PresenceState.MOVING && s.movingTo != null -> {
        // A null movingMode becomes an empty string before lookup, and a null ETA prints as 0
        // minutes.
        val modeLabel = TransportModes.INSTANCE.getModeLabel(s.movingMode ?: "")
        "正在${modeLabel} → ${s.movingTo}，约 ${s.movingEta ?: 0} 分钟到"
    }
    // The busy label applies only while busyUntilMs is still in the future and the label is
    // non-empty.
    s.busyUntilMs > System.currentTimeMillis() && s.busyLabel.isNotEmpty() -> "在${s.busyLabel}，还没结束"
    // A trip shows positionLabel alone, with no prefix.
    s.onTrip -> s.positionLabel
    s.presence == PresenceState.EATING -> "吃饭中"
    s.presence == PresenceState.WITH_USER -> "陪在你身边 · ${s.positionLabel}"
    s.presence == PresenceState.ACTIVITY -> "在外活动 · ${s.positionLabel}"
    else -> "空闲 · ${s.positionLabel}"
}

/**
 * The pattern is month-day hour:minute with no year. Its locale is the default when this property
 * is first initialized.
 */
private val monthDayTimeFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())

/**
 * Integer division drops the cents and truncates toward zero: 12345 cents becomes ¥123. From
 * 10,000 yuan up the value is shown in units of 10,000: 1,234,567,800 cents is 12,345,678 yuan,
 * printed as ¥1234.6万. Smaller amounts get locale digit grouping, so 9999 yuan prints ¥9,999.
 */
private fun formatYuan(cents: Long): String {
    val yuan = cents / 100
    return if (yuan >= 10_000) {
        "¥%.1f万".format(yuan / 10_000.0)
    } else {
        "¥%,d".format(yuan)
    }
}

/**
 * Zero or negative millis are treated as no date and return an empty string. Any other value is
 * formatted in the formatter's time zone.
 */
private fun formatDate(millis: Long): String {
    if (millis <= 0) return ""
    return monthDayTimeFormat.format(Date(millis))
}
