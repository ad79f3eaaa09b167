/*
 * Builds the tarot reading screen in Compose, from card drawing and flip, shuffle and
 * formation-picker pieces up to TaiYiTarotSection, which runs the reading as four steps: SETUP,
 * SHUFFLE, DRAW and REVEAL. The step, the number of cards drawn (`dc`) and the set of flipped card
 * indices (`ids`) live in local remembered state, not in `uiState`. Each step reads the question,
 * the selected spread, the reading and the loading flag from `uiState`. Edits, spread choice,
 * starting the reading, reset and generation go out through the caller's callbacks. `ort` is the
 * one place that clears the local state and returns to SETUP.
 */
package unnamed

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import chat.anai.app.R
import androidx.compose.ui.unit.times
import kotlinx.coroutines.delay

/**
 * Shared accent used for card borders, the selected formation border, the major arcana colour and
 * the featured tag, so changing the palette accent recolours all of them.
 */
internal val primaryColor = TaiYiPalette.accent

private val cardBackColor = Color(0xFF151824)

private val cardFaceColor = Color(0xFF1E2230)

private val cardShape = RoundedCornerShape(8.dp)

/**
 * The size comes entirely from `modifier`, so callers pass the dimensions. On a 72×120 dp card the
 * inner outline drawn below is 60×108 dp.
 */
@Composable
fun TarotCardBack(modifier: Modifier = Modifier) {
    Box(
        modifier
            .clip(cardShape)
            .background(cardBackColor)
            .border(1.dp, primaryColor.copy(alpha = 0.7f), cardShape)
    ) {
        Canvas(Modifier.fillMaxSize()) {
            // The inset is subtracted twice from width and height, once per side, so the inner
            // rectangle stays centred inside the outer border.
            val inset = 6.dp.toPx()
            drawRoundRect(
                color = primaryColor.copy(alpha = 0.35f),
                topLeft = Offset(inset, inset),
                size = Size(size.width - inset * 2, size.height - inset * 2),
                cornerRadius = CornerRadius(4.dp.toPx()),
                style = Stroke(width = 1.dp.toPx())
            )
        }
    }
}

/**
 * Lays out the rank at the top, name and subtitle in the middle, and suit with orientation at the
 * bottom. For a reversed card the whole column is rotated 180°, so the text reads upside down
 * while the background and border stay on the outer box.
 */
@Composable
private fun TarotCardFace(card: DrawnCard, modifier: Modifier = Modifier) {
    val color = suitColor(card.card.suit)
    // A suit with no entry in `suitNameResources` yields an empty name, so the bottom line then
    // shows only "·" followed by the orientation.
    val sn = suitNameResources[card.card.suit]?.let { stringResource(it) } ?: ""
    val orientation = stringResource(if (card.isReversed) R.string.tarot_reversed else R.string.tarot_upright)
    Box(
        modifier
            .clip(cardShape)
            .background(cardFaceColor)
            .border(1.dp, primaryColor, cardShape)
    ) {
        Column(
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { rotationZ = if (card.isReversed) 180f else 0f }
                .padding(horizontal = 4.dp, vertical = 6.dp)
        ) {
            Text(
                text = tarotRankLabel(card.card),
                fontWeight = FontWeight.Bold,
                fontSize = 12.sp,
                color = color,
                maxLines = 1
            )

            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = card.card.name,
                    color = Color(0xFFF2E8C9),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                Text(
                    text = card.card.subtitle,
                    color = Color(0xFFF2E8C9).copy(alpha = 0.55f),
                    fontSize = 7.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            // Reversed cards use the theme's tertiary colour for this line, and upright cards use
            // the suit colour, so orientation can be seen at a glance.
            Text(
                text = sn + "·" + orientation,
                color = if (card.isReversed) MaterialTheme.colorScheme.tertiary else color,
                fontSize = 8.sp,
                maxLines = 1
            )
        }
    }
}

/**
 * When `revealed` changes, rotationY animates toward 180° (or back toward 0°) over 600 ms. The
 * back is shown up to 90° and the face beyond it, so the swap happens while the card is edge-on.
 */
@Composable
private fun TarotFlipCard(card: DrawnCard, revealed: Boolean, onClick: () -> Unit) {
    val density = LocalDensity.current.density

    val animated by animateFloatAsState(
        targetValue = if (revealed) 180f else 0f,
        animationSpec = tween(durationMillis = 600, easing = FastOutSlowInEasing),
        label = "tarot_flip"
    )

    Box(
        modifier = Modifier
            .size(width = 80.dp, height = 134.dp)
            .graphicsLayer {
                rotationY = animated
                // Multiplying by the screen density keeps the perspective depth similar across
                // devices. At density 3.0 the camera distance is 42.
                cameraDistance = density * 14f
            }
            .clickable(onClick = onClick)
    ) {
        // At exactly 90° the card is edge-on and shows nothing, so drawing the back there makes
        // the switch to the face invisible.
        if (animated <= 90f) {
            TarotCardBack(Modifier.fillMaxSize())
        } else {
            // Counter-rotate the face so it is not mirrored after passing the halfway point
            Box(Modifier.fillMaxSize().graphicsLayer { rotationY = 180f }) {
                TarotCardFace(card, Modifier.fillMaxSize())
            }
        }
    }
}

/**
 * A selected formation gets a 1.5 dp accent border, and others get a 1 dp faint one. The whole
 * card is the click target, and `onClick` is expected to report the choice upward.
 */
@Composable
private fun TarotFormationCard(
    formation: TarotFormation,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier
            .clip(LinearCardShape)
            .background(warmGlass.surface)
            .border(
                width = if (selected) 1.5.dp else 1.dp,
                color = if (selected) primaryColor else accentTint(0.12f),
                shape = LinearCardShape
            )
            .clickable(onClick = onClick)
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Names without a translation entry are shown unchanged, as `tarotFormationName` falls
        // back to the raw name.
        Text(
            text = tarotFormationName(formation.name),
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                text = stringResource(R.string.tarot_formation_card_count, formation.cardCount),
                color = warmGlass.textMuted,
                style = MaterialTheme.typography.bodySmall
            )
            if (formation.isFeatured) {
                Text(
                    text = stringResource(R.string.tarot_featured_tag),
                    color = primaryColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * Three stacked card backs are moved by two endless 0→1 values with different lengths and easings
 * (550 ms eased, 700 ms linear), so the cards drift out of step rather than moving together. The
 * third card is drawn last, so it sits on top.
 */
@Composable
private fun TarotShuffleAnimation() {
    val transition = rememberInfiniteTransition(label = "tarot_shuffle")

    val firstSwing by transition.animateFloat(
        0f, 1f,
        infiniteRepeatable(tween(550, easing = FastOutSlowInEasing), RepeatMode.Reverse), label = "shuffle_1"
    )

    val secondSwing by transition.animateFloat(
        0f, 1f,
        infiniteRepeatable(tween(700, easing = LinearEasing), RepeatMode.Reverse), label = "shuffle_2"
    )

    Box(Modifier.height(150.dp).fillMaxWidth(), contentAlignment = Alignment.Center) {
        TarotCardBack(
            modifier = Modifier
                .size(72.dp, 120.dp)
                .graphicsLayer {
                    // As the swing goes from 0 to 1, this moves the card from −24 dp to −40 dp and
                    // turns it from −14° to −4°. Because the animation reverses, it then eases
                    // back.
                    translationY = -40.dp.toPx() * (0.6f + firstSwing * 0.4f)
                    rotationZ = -14f + firstSwing * 10f
                }
        )
        TarotCardBack(
            modifier = Modifier
                .size(72.dp, 120.dp)
                .graphicsLayer {
                    // This mirrors the first card: it moves from +24 dp to +40 dp and turns from
                    // 14° down to 4°.
                    translationY = 40.dp.toPx() * (0.6f + secondSwing * 0.4f)
                    rotationZ = 14f - secondSwing * 10f
                }
        )

        TarotCardBack(
            modifier = Modifier
                .size(72.dp, 120.dp)
                .graphicsLayer {
                    // The top card shifts left by up to 8 dp with the first swing and rocks
                    // between −4° and 4° with the second.
                    translationX = -8.dp.toPx() * firstSwing
                    rotationZ = -4f + secondSwing * 8f
                }
        )

    }
}

/**
 * This has to be composable because `stringResource` reads the current locale. A name missing from
 * the map is returned as given.
 */
@Composable
private fun tarotFormationName(name: String): String {
    return formationNameResources[name]?.let { stringResource(it) } ?: name
}

/**
 * Keys must match the spread names from the data exactly. A renamed spread that is not updated
 * here falls back to showing its raw name.
 */
private val formationNameResources: Map<String, Int> = mapOf(
    "单张指引" to R.string.tarot_formation_single,
    "圣三角牌阵" to R.string.tarot_formation_holy_triangle,
    "时间之流牌阵" to R.string.tarot_formation_time_flow,
    "四要素牌阵" to R.string.tarot_formation_four_elements,
    "五牌阵" to R.string.tarot_formation_five_cards,
    "吉普赛十字阵" to R.string.tarot_formation_gypsy_cross,
    "马蹄牌阵" to R.string.tarot_formation_horseshoe,
    "六芒星牌阵" to R.string.tarot_formation_hexagram,
    "平安扇牌阵" to R.string.tarot_formation_peace_fan,
    "沙迪若之星牌阵" to R.string.tarot_formation_star
)

/**
 * Major arcana use the card number as an index into `romanNumerals`, clamped to 0..21, so 25 shows
 * "XXI" and −1 shows "0". Minor cards are checked by name prefix for the four court ranks first,
 * so a court card's number is ignored. After that, 1 gives "ACE" and any other number its digits.
 */
@Composable
private fun tarotRankLabel(card: TarotCard): String {
    return if (card.suit == Suit.MAJOR) {
        romanNumerals[card.number.coerceIn(0, 21)]
    } else {
        when {
            card.name.startsWith("侍从") -> stringResource(R.string.tarot_rank_page)
            card.name.startsWith("骑士") -> stringResource(R.string.tarot_rank_knight)
            card.name.startsWith("王后") -> stringResource(R.string.tarot_rank_queen)
            card.name.startsWith("国王") -> stringResource(R.string.tarot_rank_king)
            // This is only reached for minor cards whose name has none of the four court prefixes.
            card.number == 1 -> "ACE"
            else -> card.number.toString()
        }
    }
}

/**
 * Used by the card face for the bottom label. A suit left out of this map shows an empty name
 * there rather than failing.
 */
private val suitNameResources: Map<Suit, Int> = mapOf(
    Suit.MAJOR to R.string.tarot_suit_major,
    Suit.WANDS to R.string.tarot_suit_wands,
    Suit.CUPS to R.string.tarot_suit_cups,
    Suit.SWORDS to R.string.tarot_suit_swords,
    Suit.PENTACLES to R.string.tarot_suit_pentacles
)

/**
 * The `when` has no else branch, so it compiles only while these five cases cover every `Suit`.
 * Adding a suit requires adding its colour here.
 */
fun suitColor(suit: Suit): Color {
    return when (suit) {
        Suit.MAJOR -> primaryColor
        Suit.WANDS -> TaiYiPalette.wands
        Suit.CUPS -> TaiYiPalette.cups
        Suit.SWORDS -> TaiYiPalette.swords
        Suit.PENTACLES -> TaiYiPalette.pentacles
    }
}

/**
 * These are 22 entries indexed by the major arcana number, so index 0 is "0" and index 21 is
 * "XXI". This matches the clamp in `tarotRankLabel`.
 */
private val romanNumerals = listOf(
    "0", "I", "II", "III", "IV", "V", "VI", "VII",
    "VIII", "IX", "X", "XI", "XII", "XIII", "XIV",
    "XV", "XVI", "XVII", "XVIII", "XIX", "XX", "XXI"
)

/**
 * The local state is held with `remember`, so it survives recomposition but starts again at SETUP
 * with no draws whenever this section leaves and re-enters composition. Moves between steps happen
 * through the action and coroutine objects given the `phase` and `counter` state holders, and
 * through `ort`.
 */
@Composable
fun TaiYiTarotSection(
    uiState: ReadingUiState,
    group: Boolean,
    membershipPriceHint: String,
    onQuestionChange: (String) -> Unit,
    onFormationSelect: (String) -> Unit,
    onStartReading: () -> Unit,
    onReset: () -> Unit,
    onGenerate: () -> Unit,
) {
    // The `State` object itself is kept, not only the delegate, because it is passed to
    // `ShuffleAction`, `DrawOnceAction` and the step coroutines.
    val phase = remember { mutableStateOf(TarotAction.SETUP) }
    // `dc` counts cards drawn in the DRAW step. The holder is passed to `IncrementAction` and
    // `RevealCoroutine`.
    val counter: RevealCounter = remember { mutableIntStateOf(0) }
    var step by phase
    var dc by counter
    // This holds indices into `reading.cards` for the cards flipped face up. Because it is a set,
    // tapping the same card again adds nothing.
    var ids by remember { mutableStateOf(setOf<Int>()) }
    val reading = uiState.reading

    // This is remembered per `onReset` instance, so a new callback from the caller produces a new
    // reset lambda. It calls `onReset` first, then clears the draw count and flipped set and
    // returns to SETUP, so the next reading starts from zero.
    val ort = remember(onReset) {
        {
            onReset()
            dc = 0
            ids = emptySet<Int>()
            step = TarotAction.SETUP
        }
    }

    when (step) {
        TarotAction.SETUP -> LinearCard(Modifier.fillMaxWidth()) {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(stringResource(R.string.tarot_question_title), style = MaterialTheme.typography.titleMedium)
                // The field is controlled: it always shows `uiState.question`, and each edit only
                // appears once the caller updates `uiState` through `onQuestionChange`.
                val s = uiState.question
                OutlinedTextField(
                    value = s,
                    onValueChange = onQuestionChange,
                    Modifier.fillMaxWidth(),
                    placeholder = { Text(stringResource(R.string.tarot_question_placeholder)) },
                    singleLine = true,
                    shape = MaterialTheme.shapes.small,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = warmGlass.surface,
                        unfocusedContainerColor = warmGlass.surface,
                        focusedBorderColor = accentTint(1f),
                        unfocusedBorderColor = accentTint(0.12f)
                    )
                )
                LinearDivider()
                Text(stringResource(R.string.tarot_formation_title), style = MaterialTheme.typography.titleMedium)

                // `first()` requires at least one spread. A blank `spreadName` is treated as
                // choosing this first spread, so one card is always shown as selected.
                val firstSpread = TarotFormations.spreads.first().name
                // Spreads are laid out two per row. With ten spreads that gives five full rows,
                // and with an odd count the last row holds one card.
                TarotFormations.spreads.chunked(2).forEach { row ->
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        row.forEach { formation ->
                            val isSelected = (uiState.spreadName.ifBlank { firstSpread }) == formation.name
                            TarotFormationCard(
                                formation = formation,
                                selected = isSelected,
                                onClick = { onFormationSelect(formation.name) },
                                modifier = Modifier.weight(1f)
                            )
                        }
                        // The spacer takes the empty half of a single-card row, so the lone card
                        // keeps the same width as the others.
                        if (row.size == 1) Spacer(Modifier.weight(1f))
                    }
                }
                // The button receives the `phase` holder itself rather than a lambda.
                LinearButton(
                    onClick = ShuffleAction(phase),
                    modifier = Modifier.fillMaxWidth().heightIn(min = 52.dp)
                ) { Text(stringResource(R.string.tarot_start_shuffle)) }
            }
        }

        // `shuffleDone` is remembered inside this branch, so it starts false every time the
        // SHUFFLE step is entered again.
        TarotAction.SHUFFLE -> LinearCard(Modifier.fillMaxWidth()) {
            val shuffleDone = remember { mutableStateOf(false) }
            // Runs once: starts the reading and moves on to drawing. The guard stops the effect
            // and the skip button from both calling `onStartReading()` or setting the step twice.
            val finishShuffle = remember(onStartReading) { DrawOnceAction(onStartReading, shuffleDone, phase) }
            // The effect runs after the first composition of this step and calls `finishShuffle`
            // once the shuffle animation has played for a moment.
            LaunchedEffect(Unit) {
                // After 1500 ms the shuffle finishes on its own. If the step changes earlier,
                // leaving composition cancels the delay, so `finishShuffle` is not called from
                // here.
                delay(1500)
                finishShuffle()
            }

            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(stringResource(R.string.tarot_shuffling), style = MaterialTheme.typography.titleMedium)

                TarotShuffleAnimation()
                LinearTextButton(onClick = finishShuffle) { Text(stringResource(R.string.tarot_skip_shuffle)) }
            }
        }

        // Until `uiState.reading` exists, this step shows nothing and only runs the effect built
        // from `phase`.
        TarotAction.DRAW -> LinearCard(Modifier.fillMaxWidth()) {
            if (reading == null) {
                LaunchedEffect(Unit, block = SetupCoroutine(phase))
            } else {
                // Keying the effect below on `dc` cancels and relaunches it on every draw, so only
                // the run for the latest count can move the step on.
                val total = reading.cards.size

                // Reaching the card count moves on to REVEAL, half a second after the last card. With
                // zero cards this happens as soon as the effect first runs.
                LaunchedEffect(dc, block = RevealCoroutine(total, counter, phase))

                Column(
                    Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(stringResource(R.string.tarot_draw_title), style = MaterialTheme.typography.titleMedium)
                    // Shows the number of cards drawn against the reading's card count.
                    Text(
                        stringResource(R.string.tarot_draw_progress, dc, total),
                        color = warmGlass.textMuted,
                        style = MaterialTheme.typography.bodySmall
                    )

                    // Taps on the deck are disabled once `dc` reaches `total`, so the count cannot
                    // pass the number of cards by tapping.
                    Box(
                        modifier = Modifier
                            .size(92.dp, 132.dp)
                            .clickable(enabled = dc < total, onClick = IncrementAction(counter)),
                        contentAlignment = Alignment.Center
                    ) {
                        // `x − 1` runs −1, 0, 1, giving offsets of (−5, −4), (0, 0) and (5, 4) dp
                        // and tilts of −4°, 0° and 4°, so the deck looks stacked.
                        for (x in 0..2) {
                            TarotCardBack(
                                modifier = Modifier
                                    .size(72.dp, 120.dp)
                                    .offset((x - 1) * 5.dp, (x - 1) * 4.dp)
                                    .graphicsLayer { rotationZ = (x - 1) * 4f }
                            )
                        }
                    }

                    // One small back is shown for each card drawn so far, and the row scrolls
                    // sideways once the cards no longer fit.
                    if (dc > 0) {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            repeat(dc) {
                                TarotCardBack(Modifier.size(44.dp, 74.dp))
                            }
                        }
                    }
                    // The restart button goes through `ort`, so the local draw state is cleared as
                    // well as the caller's reading.
                    LinearTextButton(onClick = ort) { Text(stringResource(R.string.tarot_restart)) }
                }
            }
        }

        // Without a reading, this step shows nothing and only runs the effect built from `phase`.
        TarotAction.REVEAL -> LinearCard(Modifier.fillMaxWidth()) {
            if (reading == null) {
                LaunchedEffect(Unit, block = PrepareSetupCoroutine(phase))
            } else {
                // `>=` makes a reading with zero cards count as fully revealed straight away, so
                // the generate button shows with nothing to flip.
                val allRevealed = ids.size >= reading.cards.size
                Column(
                    Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if (!allRevealed) {
                        Text(stringResource(R.string.tarot_reveal_hint), style = MaterialTheme.typography.titleMedium)
                    }

                    Row(
                        Modifier
                            .fillMaxWidth()
                            .horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Each tap adds the card's index to `ids`, and nothing here removes one,
                        // so a flipped card stays face up until `ort` clears the set.
                        reading.cards.forEachIndexed { index, card ->
                            Column(
                                verticalArrangement = Arrangement.spacedBy(4.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                val isRevealed = ids.contains(index)
                                TarotFlipCard(
                                    card = card,
                                    revealed = isRevealed,
                                    onClick = { ids = ids + index }
                                )

                                // The 80 dp width matches the flip card, so each label wraps under
                                // its own card.
                                Text(
                                    text = card.position,
                                    modifier = Modifier.width(80.dp),
                                    style = MaterialTheme.typography.bodySmall,
                                    maxLines = 2,
                                    overflow = TextOverflow.Ellipsis,
                                    textAlign = TextAlign.Center
                                )
                                if (card.isFeatured) {
                                    Text(
                                        text = stringResource(R.string.tarot_featured_tag),
                                        color = primaryColor,
                                        fontWeight = FontWeight.Bold,
                                        style = MaterialTheme.typography.bodySmall
                                    )
                                }
                            }
                        }
                    }

                    if (allRevealed) {
                        // The button is disabled while loading, which stops repeated `onGenerate`
                        // calls during a request. Its label shows the generating text while
                        // loading, the plain generate text when `group` is true, and otherwise the
                        // caller's `membershipPriceHint`.
                        LinearButton(
                            onClick = onGenerate,
                            modifier = Modifier.fillMaxWidth().heightIn(min = 52.dp),
                            enabled = !uiState.isLoading
                        ) {
                            Text(
                                when {
                                    uiState.isLoading -> stringResource(R.string.tarot_generating)
                                    group -> stringResource(R.string.tarot_generate)
                                    else -> membershipPriceHint
                                }
                            )
                        }
                    }
                    // Available whether or not every card is revealed, and, like the DRAW step's
                    // button, it resets through `ort`.
                    LinearTextButton(onClick = ort) { Text(stringResource(R.string.tarot_restart)) }
                }
            }
        }
    }
}
