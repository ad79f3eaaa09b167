package unnamed

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import chat.anai.app.R
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale

/**
 * The chat's message rows (ChatMessageUi.java in Kotlin, same layout and rules; the Java file stays
 * out of the build): a persona message as paragraph bubbles beside an accent bar, a user message as
 * one accent bubble, a sticker as a caption, and the reply still streaming with a blinking dot.
 * A long press opens the copy / forward / regenerate menu of the actions that are given; its items and the
 * row's accessibility actions are the first commit's Dropdown*, BubbleMenu*, BubbleSemantics* and Semantics* actions.
 */
object ChatMessageUi {
    val avatarSize = 40.dp
    val gapSmall = 8.dp
    val horizontalPadding = 10.dp
    val verticalPadding = 10.dp
    val bubbleHorizontalPadding = 16.dp
    val bubbleVerticalPadding = 12.dp
    val columnSpacing = 4.dp
    val rowSpacing = 4.dp
    val accentBarWidth = 4.dp
    val accentBarCornerRadius = 2.dp

    /** User bubble radii 16, 16, 4, 16 (top start, top end, bottom end, bottom start). */
    val bubbleShape = RoundedCornerShape(16.dp, 16.dp, 4.dp, 16.dp)

    /** Seven names in Monday-first order; formatTimestamp indexes it by DayOfWeek value minus one. */
    val weekdayNames = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")

    /** Circular avatar: the image at avatarPath when it loads, otherwise a tinted circle with initials. */
    @Composable
    private fun Avatar(persona: String, avatarPath: String) {
        val bitmap = rememberBitmapFromFile(avatarPath)
        if (bitmap != null) {
            Image(bitmap, stringResource(R.string.avatar_description), Modifier.size(avatarSize).clip(CircleShape))
        } else {
            Box(Modifier.size(avatarSize).clip(CircleShape).background(warmGlass.surface), contentAlignment = Alignment.Center) {
                // The user's own label is shown whole, other names by their first character.
                val userLabel = stringResource(R.string.user_label)
                val initials = if (persona == userLabel) userLabel else persona.take(1)
                Text(initials, color = warmGlass.textPrimary, style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold))
            }
        }
    }

    /**
     * One message. A sticker goes to the sticker row, a user message to the user bubble, anything
     * else to the persona layout. Blank text draws nothing.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun ChatMessageItem(
        message: ChatMessage,
        personaName: String,
        avatarPath: String = "",
        userAvatarPath: String = "",
        onCopyClick: ((String) -> Unit)? = null,
        onRegenerateClick: ((String) -> Unit)? = null,
        onForwardClick: ((String) -> Unit)? = null,
    ) {
        val isUser = message.role == MessageRole.USER
        // Stickers win over role, so a sticker sent by the user is also drawn by the sticker row.
        val stickerKey = StickerLookup.findSticker(message.content)
        if (stickerKey != null) {
            StickerMessageRow(stickerKey, message, isUser, personaName, avatarPath, userAvatarPath)
            return
        }
        if (isUser) {
            UserMessageBubble(message, userAvatarPath, onCopyClick, onRegenerateClick, onForwardClick)
            return
        }
        val paragraphs = remember(message.content) { splitParagraphs(StickerLookup.findStickerText(message.content)) }
        if (paragraphs.isEmpty()) return
        val menuOpen = remember { mutableStateOf(false) }
        val accentColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.25f)
        val maxBubbleWidth = (LocalConfiguration.current.screenWidthDp * 0.82f).dp
        val actions = accessibilityActions(
            onCopyClick?.let { BubbleSemanticsFirstAction(it, message) },
            onRegenerateClick?.let { BubbleSemanticsSecondAction(it, message) },
            onForwardClick?.let { BubbleSemanticsThirdAction(it, message) },
        )
        Row(
            Modifier.fillMaxWidth().padding(horizontalPadding, verticalPadding)
                .semantics(mergeDescendants = true) { if (actions.isNotEmpty()) customActions = actions },
        ) {
            Avatar(personaName, avatarPath)
            Spacer(Modifier.width(gapSmall))
            Column(Modifier.weight(1f)) {
                Text(personaName, Modifier.padding(start = 4.dp, bottom = 4.dp), color = warmGlass.textSecondary, style = MaterialTheme.typography.labelSmall)
                // One accent bar spans every paragraph bubble.
                Box(Modifier.widthIn(0.dp, maxBubbleWidth).drawBehind { drawBubbleOutline(this, accentColor) }) {
                    Column(Modifier.padding(start = accentBarWidth + 8.dp), verticalArrangement = Arrangement.spacedBy(columnSpacing)) {
                        paragraphs.forEachIndexed { index, paragraph ->
                            val shape = bubbleShapeFor(index, paragraphs.size)
                            Box(
                                Modifier.clip(shape).background(warmGlass.surface).border(1.dp, accentTintBrush(0.12f), shape)
                                    .combinedClickable(onClick = {}, onLongClick = {
                                        if (hasAction(onCopyClick, onRegenerateClick, onForwardClick)) updateMessageMenuOpen(menuOpen, true)
                                    })
                                    .padding(bubbleHorizontalPadding, bubbleVerticalPadding),
                            ) {
                                Text(paragraph, color = warmGlass.textPrimary, style = MaterialTheme.typography.bodyMedium)
                            }
                        }
                    }
                    MessageMenu(menuOpen, { updateMessageMenuOpen(menuOpen, false) }) {
                        onCopyClick?.let { MenuItem(R.string.action_copy, DropdownFirstAction(it, message, menuOpen)) }
                        onForwardClick?.let { MenuItem(R.string.action_forward, DropdownSecondAction(it, message, menuOpen)) }
                        onRegenerateClick?.let { MenuItem(R.string.action_regenerate, DropdownThirdAction(it, message, menuOpen)) }
                    }
                }
                Spacer(Modifier.height(rowSpacing))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(formatTimestamp(message.timestamp), Modifier.padding(horizontal = 4.dp), color = warmGlass.textSecondary, style = MaterialTheme.typography.labelSmall)
                    Spacer(Modifier.width(Spacing.badgeGap.dp))
                    AiGeneratedBadgeKt.AiGeneratedBadge(Modifier, androidx.compose.runtime.currentComposer, 0, 1)
                }
            }
        }
    }

    /** A sticker message: a caption naming the sticker instead of bubbles, mirrored for the user. */
    @Composable
    private fun StickerMessageRow(stickerKey: String, message: ChatMessage, isUser: Boolean, personaName: String, personaAvatar: String, userAvatar: String) {
        val stickerName = StickerCatalog.getStickers().firstOrNull { it.key == stickerKey }?.name ?: stickerKey
        Row(
            Modifier.fillMaxWidth().padding(horizontalPadding, verticalPadding),
            horizontalArrangement = if (isUser) Arrangement.End else Arrangement.Start,
        ) {
            if (!isUser) {
                Avatar(personaName, personaAvatar)
                Spacer(Modifier.width(gapSmall))
            }
            Column(horizontalAlignment = if (isUser) Alignment.End else Alignment.Start) {
                if (!isUser) {
                    Text(personaName, Modifier.padding(start = 4.dp, bottom = 4.dp), color = warmGlass.textSecondary, style = MaterialTheme.typography.labelSmall)
                }
                Text(stringResource(R.string.sticker_message, stickerName), Modifier.padding(horizontal = 4.dp), color = warmGlass.textSecondary, style = MaterialTheme.typography.bodyMedium)
                Spacer(Modifier.height(rowSpacing))
                Text(formatTimestamp(message.timestamp), Modifier.padding(horizontal = 4.dp), color = warmGlass.textSecondary, style = MaterialTheme.typography.labelSmall)
            }
            if (isUser) {
                Spacer(Modifier.width(gapSmall))
                Avatar(stringResource(R.string.user_label), userAvatar)
            }
        }
    }

    /** The reply still arriving: one bubble with the current text and a blinking dot, no menu and no time. */
    @Composable
    fun StreamingMessageItem(content: String, personaName: String, avatarPath: String = "") {
        val blink by rememberInfiniteTransition("cursor").animateFloat(
            0.3f, 1f, infiniteRepeatable(tween(800), RepeatMode.Reverse), "cursor-blink",
        )
        val accentColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.35f)
        val maxBubbleWidth = (LocalConfiguration.current.screenWidthDp * 0.82f).dp
        val shape = RoundedCornerShape(16.dp, 16.dp, 16.dp, 4.dp)
        Row(Modifier.fillMaxWidth().padding(horizontalPadding, verticalPadding)) {
            Avatar(personaName, avatarPath)
            Spacer(Modifier.width(gapSmall))
            Column {
                Text(personaName, Modifier.padding(start = 4.dp, bottom = 4.dp), color = warmGlass.textSecondary, style = MaterialTheme.typography.labelSmall)
                Box(Modifier.widthIn(0.dp, maxBubbleWidth).drawBehind { drawBubbleOutline(this, accentColor) }) {
                    Row(
                        Modifier.padding(start = accentBarWidth + 8.dp).clip(shape).background(warmGlass.surface)
                            .border(1.dp, accentTintBrush(0.12f), shape).padding(bubbleHorizontalPadding, bubbleVerticalPadding),
                        verticalAlignment = Alignment.Bottom,
                    ) {
                        Text(content, color = warmGlass.textPrimary, style = MaterialTheme.typography.bodyMedium)
                        Spacer(Modifier.width(4.dp))
                        Box(Modifier.size(6.dp).clip(CircleShape).background(accentTintBrush(blink)))
                    }
                }
            }
        }
    }

    /** The user's bubble: end-aligned, accent-filled, the time below it and the avatar on the right. */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun UserMessageBubble(
        message: ChatMessage,
        userAvatarPath: String,
        onCopyClick: ((String) -> Unit)?,
        onRegenerateClick: ((String) -> Unit)?,
        onForwardClick: ((String) -> Unit)?,
    ) {
        val menuOpen = remember { mutableStateOf(false) }
        val maxBubbleWidth = (LocalConfiguration.current.screenWidthDp * 0.82f).dp
        val actions = accessibilityActions(
            onCopyClick?.let { SemanticsFirstAction(it, message) },
            onRegenerateClick?.let { SemanticsSecondAction(it, message) },
            onForwardClick?.let { SemanticsThirdAction(it, message) },
        )
        Row(
            Modifier.fillMaxWidth().padding(horizontalPadding, verticalPadding)
                .semantics(mergeDescendants = true) { if (actions.isNotEmpty()) customActions = actions },
            horizontalArrangement = Arrangement.End,
        ) {
            Column(Modifier.weight(1f), horizontalAlignment = Alignment.End) {
                Box {
                    Box(
                        Modifier.widthIn(0.dp, maxBubbleWidth).clip(bubbleShape).background(accentBrush())
                            .combinedClickable(onClick = {}, onLongClick = {
                                if (hasAction(onCopyClick, onRegenerateClick, onForwardClick)) updateBubbleMenuOpen(menuOpen, true)
                            })
                            .padding(bubbleHorizontalPadding, bubbleVerticalPadding),
                    ) {
                        Text(message.content, color = MaterialTheme.colorScheme.onPrimary, style = MaterialTheme.typography.bodyMedium)
                    }
                    MessageMenu(menuOpen, { updateBubbleMenuOpen(menuOpen, false) }) {
                        onCopyClick?.let { MenuItem(R.string.action_copy, BubbleMenuFirstAction(it, message, menuOpen)) }
                        onForwardClick?.let { MenuItem(R.string.action_forward, BubbleMenuSecondAction(it, message, menuOpen)) }
                        onRegenerateClick?.let { MenuItem(R.string.action_regenerate, BubbleMenuThirdAction(it, message, menuOpen)) }
                    }
                }
                Spacer(Modifier.height(rowSpacing))
                Text(formatTimestamp(message.timestamp), Modifier.padding(horizontal = 4.dp), color = warmGlass.textSecondary, style = MaterialTheme.typography.labelSmall)
            }
            Spacer(Modifier.width(gapSmall))
            Avatar(stringResource(R.string.user_label), userAvatarPath)
        }
    }

    /** A long press opens the menu only when there is an action to show. */
    private fun hasAction(vararg actions: ((String) -> Unit)?): Boolean = actions.any { it != null }

    /** Opens or closes a persona message's menu; its long press, dismiss and items call it. */
    @JvmStatic
    fun updateMessageMenuOpen(menuOpen: MutableState<Boolean>, open: Boolean) {
        menuOpen.value = open
    }

    /** Opens or closes a user bubble's menu; its long press, dismiss and items call it. */
    @JvmStatic
    fun updateBubbleMenuOpen(menuOpen: MutableState<Boolean>, open: Boolean) {
        menuOpen.value = open
    }

    /** The long-press menu: copy, forward, regenerate, each only when given; each item closes it after running. */
    @Composable
    private fun MessageMenu(menuOpen: MutableState<Boolean>, onDismiss: () -> Unit, items: @Composable () -> Unit) {
        HudDropdownMenu(menuOpen.value, onDismiss) { items() }
    }

    @Composable
    private fun MenuItem(label: Int, onClick: Function0<*>) {
        DropdownMenuItem({ Text(stringResource(label)) }, { onClick() })
    }

    /** The actions as accessibility actions on the whole row, in the order copy, regenerate, forward. */
    @Composable
    private fun accessibilityActions(copy: Function0<*>?, regenerate: Function0<*>?, forward: Function0<*>?): List<CustomAccessibilityAction> {
        val labels = listOf(stringResource(R.string.action_copy), stringResource(R.string.action_regenerate), stringResource(R.string.action_forward))
        return listOf(copy, regenerate, forward).zip(labels).mapNotNull { (action, label) -> action?.let { CustomAccessibilityAction(label) { it() as Boolean } } }
    }

    /**
     * Corner radii for the paragraph at index out of total: a lone paragraph, the first, the last
     * and the middle ones each get their own corners.
     */
    fun bubbleShapeFor(index: Int, total: Int): RoundedCornerShape = when {
        total == 1 -> RoundedCornerShape(16.dp, 16.dp, 16.dp, 4.dp)
        index == 0 -> RoundedCornerShape(16.dp, 16.dp, 8.dp, 8.dp)
        index == total - 1 -> RoundedCornerShape(8.dp, 8.dp, 16.dp, 4.dp)
        else -> RoundedCornerShape(8.dp)
    }

    /** The accent bar along the left edge, over the full height: 4dp wide with 2dp corners. */
    fun drawBubbleOutline(drawScope: DrawScope, color: Color) = with(drawScope) {
        val corner = accentBarCornerRadius.toPx()
        drawRoundRect(color, Offset.Zero, Size(accentBarWidth.toPx(), size.height), CornerRadius(corner, corner))
    }

    /**
     * Short label for a message time: the formatter's time on the same day, 昨天 the day before,
     * the weekday two to six days back, month and day for older dates (with the year when it differs).
     */
    fun formatTimestamp(timestampMs: Long): String {
        val messageDate = Instant.ofEpochMilli(timestampMs).atZone(ZoneId.systemDefault()).toLocalDate()
        val nowDate = ZonedDateTime.now().toLocalDate()
        return when {
            messageDate == nowDate -> DateFormatterProvider.format(timestampMs, "HH:mm", Locale.CHINA)
            messageDate == nowDate.minusDays(1L) -> "昨天"
            messageDate.isAfter(nowDate.minusDays(7L)) -> weekdayNames[messageDate.dayOfWeek.value - 1]
            messageDate.year == nowDate.year -> "${messageDate.monthValue}月${messageDate.dayOfMonth}日"
            else -> "${messageDate.year}年${messageDate.monthValue}月${messageDate.dayOfMonth}日"
        }
    }

    /** Splits on blank lines; falls back to the whole trimmed text when nothing non-empty remains. */
    fun splitParagraphs(raw: String): List<String> {
        val trimmed = raw.trim()
        if (trimmed.isEmpty()) return emptyList()
        val parts = trimmed.split(Regex("\\n\\s*\\n")).map { it.trim() }.filter { it.isNotEmpty() }
        return parts.ifEmpty { listOf(trimmed) }
    }
}
