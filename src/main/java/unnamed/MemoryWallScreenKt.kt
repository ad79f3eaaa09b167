/*
 * Renders a persona's memory wall in Jetpack Compose: a searchable, type-filtered, paged list of
 * stored memories, preceded by folded summary cards built from the persona's archive and summary
 * JSON fields, with a detail dialog and a switch to a raw chat history view. MemoryWallScreen
 * creates a set of MutableState holders, reads them through delegates, and hands the same holders
 * to loadEntries, MemoryWallLazyBuilder and LoadMoreTrigger, so every reader and writer works on
 * one shared copy of the list, filters and flags. Two effects drive loading: one keyed on query
 * and type reloads from the first page, and a keyless collector appends the next page whenever the
 * list nears its end, dropping results whose filter or list was replaced meanwhile. Type and
 * emotion tags resolve to labels and colours through lookup tables, falling back to the raw text,
 * a generic label or the theme's primary colour. The small accessors at the end let the builder
 * read and set those shared holders.
 */
@file:JvmName("MemoryWallScreenKt")

package unnamed

import chat.anai.app.R

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import org.json.JSONArray
import java.util.Locale

/**
 * Memory type keys and their dot and chip colours. The filter row builds one chip per entry in
 * this map's insertion order, and each key is the value stored in selectedType when its chip is
 * tapped. A type missing from this map is drawn in the theme's primary colour by resolveTypeColor.
 */
internal val typeColors: Map<String, Color> = mapOf(
    "preference" to Color(0xFF7A5068),
    "personal_fact" to Color(0xFFC0A088),
    "interest_signal" to Color(0xFF8B9D83),
    "emotional_moment" to Color(0xFFEA4335),
    "milestone" to Color(0xFFB8956A),
    "general" to Color(0xFF8A9BAE)
)

@get:JvmName("getFallbackColor")
val fallbackColor: Color = Color.White

/**
 * Colours for emotion tags, keyed only by lowercase English names. Several emotions share a base
 * tint and differ only by alpha, for example sadness, nostalgia and regret all use JoyTint at
 * 0.75. A tag with no entry is drawn in the theme's primary colour.
 */
private val tagColors: Map<String, Color> = mapOf(
    "joy" to JoyTint,
    "sadness" to JoyTint.copy(alpha = 0.75f),
    "anger" to AngerTint,
    "fear" to FearTint,
    "surprise" to FearTint,
    "nostalgia" to JoyTint.copy(alpha = 0.75f),
    "gratitude" to GratitudeTint,
    "conflict" to AngerTint,
    "tenderness" to AngerTint.copy(alpha = 0.75f),
    "regret" to JoyTint.copy(alpha = 0.75f),
    "warmth" to FearTint.copy(alpha = 0.85f),
    "neutral" to NeutralTint
)

private val tagNames: List<String> = listOf(
    "开心",
    "难过",
    "生气",
    "害怕",
    "惊喜",
    "怀旧",
    "感恩",
    "冲突",
    "温柔",
    "遗憾",
    "温暖",
    "平淡"
)

/**
 * Maps tags stored in their original non-English spelling to the same emotion string resources
 * that the English keys in resolveTagLabel use, so a tag shows the same localized label whichever
 * spelling was stored. It is consulted only after the case-insensitive English match has failed,
 * and the lookup uses the tag exactly as stored.
 */
private val tagLabelIds: Map<String, Int> = mapOf(
    "开心" to R.string.emotion_joy,
    "难过" to R.string.emotion_sadness,
    "生气" to R.string.emotion_anger,
    "害怕" to R.string.emotion_fear,
    "惊喜" to R.string.emotion_surprise,
    "怀旧" to R.string.emotion_nostalgia,
    "感恩" to R.string.emotion_gratitude,
    "冲突" to R.string.emotion_conflict,
    "温柔" to R.string.emotion_tenderness,
    "遗憾" to R.string.emotion_regret,
    "温暖" to R.string.emotion_warmth,
    "平淡" to R.string.emotion_neutral
)

/**
 * Known type keys resolve to localized string resources, and any other type is shown verbatim, so
 * a stored type "travel" is labelled "travel". The function is composable because stringResource
 * reads the current configuration.
 */
@Composable
internal fun resolveTypeLabel(type: String): String {
    return when (type) {
        "milestone" -> stringResource(R.string.memory_type_milestone)
        "preference" -> stringResource(R.string.memory_type_preference)
        "personal_fact" -> stringResource(R.string.memory_type_personal_fact)
        "interest_signal" -> stringResource(R.string.memory_type_interest_signal)
        "emotional_moment" -> stringResource(R.string.memory_type_emotional_moment)
        "general" -> stringResource(R.string.memory_type_general)
        else -> type
    }
}

@Composable
private fun resolveTypeColor(type: String): Color {
    // Unknown or empty types take the theme's primary colour, so the result follows light and dark
    // themes.
    return typeColors.get(type) ?: MaterialTheme.colorScheme.primary
}

@Composable
@JvmName("drawColorDot")
fun drawColorDot(color: Color) {
    // A 10 dp filled circle, used in the filter chips and the detail dialog; MemoryCard draws its
    // own 16 dp dot.
    Box(modifier = Modifier.size(10.dp).clip(CircleShape).background(color))
}

@Composable
private fun resolveTagLabel(raw: String): String {
    // Locale.ROOT keeps case folding independent of the device language, so "JOY" becomes "joy"
    // even under Turkish casing rules.
    val lower = raw.lowercase(Locale.ROOT)
    // English names match case-insensitively, so "Joy" and "JOY" both give emotion_joy. Unlike
    // type labels, a tag that matches neither this list nor tagLabelIds shows the generic
    // emotion_other label and never its raw text.
    return when (lower) {
        "joy" -> stringResource(R.string.emotion_joy)
        "sadness" -> stringResource(R.string.emotion_sadness)
        "anger" -> stringResource(R.string.emotion_anger)
        "fear" -> stringResource(R.string.emotion_fear)
        "surprise" -> stringResource(R.string.emotion_surprise)
        "nostalgia" -> stringResource(R.string.emotion_nostalgia)
        "gratitude" -> stringResource(R.string.emotion_gratitude)
        "conflict" -> stringResource(R.string.emotion_conflict)
        "tenderness" -> stringResource(R.string.emotion_tenderness)
        "regret" -> stringResource(R.string.emotion_regret)
        "warmth" -> stringResource(R.string.emotion_warmth)
        "neutral" -> stringResource(R.string.emotion_neutral)
        else -> {
            // Chinese labels are looked up by their original spelling
            val idx = tagLabelIds.get(raw)
            (idx?.let { stringResource(it) }) ?: stringResource(R.string.emotion_other)
        }
    }
}

@Composable
private fun resolveTagColor(raw: String): Color {
    val lower = raw.lowercase(Locale.ROOT)
    // The lowercase lookup runs first so "Anger" finds AngerTint. The raw lookup runs second, and
    // anything unmatched falls back to the theme's primary colour.
    return tagColors.get(lower) ?: tagColors.get(raw) ?: MaterialTheme.colorScheme.primary
}

/**
 * The view model supplies the repositories and the message DAO. The screen keeps its own state in
 * remembered holders rather than in the view model, so that state lasts only as long as this
 * composable stays in composition.
 */
@Composable
public fun MemoryWallScreen(
    personaId: String,
    title: String = "云端折叠",
    personaViewModel: MemoryWallViewModel = hiltViewModel(),
    modifier: Modifier = Modifier
) {
    val memoryRepository = personaViewModel.memoryRepository
    val personaRepository = personaViewModel.personaRepository
    val messageDao = personaViewModel.messageDao
    // This scope is tied to the screen's composition, so coroutines launched on it through
    // MemoryWallLazyBuilder are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()

    // The list's states are handed to MemoryWallLazyBuilder whole; the screen reads them by delegate.
    val memoriesState = remember { mutableStateOf(emptyList<Memory>()) }
    var memories by memoriesState
    // hasMore starts true, so the first visit to the end of the list may request a page.
    val hasMoreState = remember { mutableStateOf(true) }
    var hasMore by hasMoreState
    // isLoading is the gate shared by the page collector and LoadMoreTrigger: it is set before a
    // page request and cleared after it, which keeps a second request for the same offset from
    // starting.
    val isLoadingState = remember { mutableStateOf(false) }
    var isLoading by isLoadingState
    // Every keystroke changes this value and relaunches the keyed effect below, which cancels the
    // load in flight.
    val searchQueryState = remember { mutableStateOf("") }
    var searchQuery by searchQueryState
    // null means no type filter, and the "all" chip shows as selected.
    val selectedTypeState = remember { mutableStateOf<String?>(null) }
    var selectedType by selectedTypeState
    // A non-null value opens the detail dialog at the end of the screen; dismissing the dialog
    // sets it back to null.
    val selectedMemoryState = remember { mutableStateOf<Memory?>(null) }
    var selectedMemory by selectedMemoryState
    // Filled once by the summary effect. Together with memories, it decides whether the empty
    // layout or the lazy list is shown.
    val compressionItemsState = remember { mutableStateOf(emptyList<CompressionItem>()) }
    var compressionItems by compressionItemsState
    val showRawDatabaseState = remember { mutableStateOf(false) }
    var showRawDatabase by showRawDatabaseState

    // One page size serves both the first load and each later page, so the full-page test means
    // the same thing in both paths.
    val pageSize = 40
    // Each change of query or type cancels any running load and starts again from offset 0,
    // replacing the list rather than appending to it.
    // A full page means more may exist. With 40 per page, a result of 40 keeps paging on, and a
    // result of 17 stops it. If exactly 40 rows remain, one more request is made and returns empty.
    LaunchedEffect(searchQuery, selectedType) {
        loadEntries(memoryRepository, personaId, pageSize, memoriesState, hasMoreState, isLoadingState, searchQueryState, selectedTypeState)
    }

    // The raw history view replaces the wall, and its close callback clears the flag. Because of
    // the early return, everything composed after this point leaves composition: the summary
    // effect runs again on return, and the list's scroll state is discarded, so the list starts
    // from the top.
    if (showRawDatabase) {
        RawChatDatabaseScreen(messageDao, personaId) { showRawDatabase = false }
        return
    }

    // The context is captured here because stringResource can only be called during composition,
    // while the card titles are built inside a coroutine.
    val context = LocalContext.current
    // The accent colour is also an effect key, so a theme change rebuilds the cards with the new
    // tint.
    val accentColor = MaterialTheme.colorScheme.primary

    // Builds the folded summary cards from the persona's stored JSON fields
    LaunchedEffect(personaId, accentColor) {
        // The persona is read once per launch of the effect, so later changes to the stored fields
        // appear only after personaId or the accent changes, or the effect is relaunched.
        val persona = personaRepository.loadPersonaState(personaId)
        val items = ArrayList<CompressionItem>()
        // coreArchive may hold a JSON array of entries or plain text; parseEntries turns plain
        // text into a single entry.
        val entries = parseEntries(persona.coreArchive)
        if (entries.isNotEmpty()) {
            // The first element of the archive array becomes the "latest" card and is shown in
            // full.
            val firstEntry = entries.first()
            items.add(
                CompressionItem(
                    context.getString(R.string.memory_compression_latest),
                    "📜",
                    firstEntry.text,
                    accentColor
                )
            )
            // The remaining entries merge into one expandable card with numbered headings starting
            // at 2. With 4 entries, the headings are numbered 2, 3 and 4, and the title receives
            // rest.size, which is 3.
            val rest = entries.drop(1)
            if (rest.isNotEmpty()) {
                val full = rest.mapIndexed { index, entry ->
                    "### " + context.getString(R.string.memory_compression_section, index + 2) + "\n" + entry.text
                }.joinToString("\n\n")
                // The preview is the first 120 characters, with an ellipsis only if text was cut.
                // A 300-character history shows 120 characters plus "…", while a 90-character
                // history shows unchanged.
                val head = full.take(120)
                val preview = if (full.length > head.length) head + "…" else head
                items.add(
                    CompressionItem(
                        context.getString(R.string.memory_compression_history, rest.size),
                        "📜",
                        full,
                        accentColor.copy(alpha = 0.6f),
                        true,
                        preview
                    )
                )
            }
        }

        // An empty or malformed stageSummaries string throws in the JSONArray constructor and
        // becomes null, which routes to the single stageSummary fallback.
        val reflections = try {
            JSONArray(persona.stageSummaries)
        } catch (e: Exception) {
            null
        }
        // The fallback runs only when the array is missing or empty. An array whose entries all
        // have blank text produces no reflections card and no fallback either.
        if (reflections != null && reflections.length() > 0) {
            val lines = ArrayList<String>()
            // Only the last five entries are kept. With 8 entries, start is 3, and indexes 3 to 7
            // are numbered 1 to 5. Numbers follow the position in that window, so a skipped blank
            // entry leaves a gap in the numbering.
            val start = maxOf(0, reflections.length() - 5)
            for (i in start until reflections.length()) {
                // Elements that are not objects, or that have no text, yield an empty string and
                // are skipped.
                val text = reflections.optJSONObject(i)?.optString("text", "") ?: ""
                if (text.isNotBlank()) {
                    lines.add("${i - start + 1}. $text")
                }
            }
            // The count in the title is lines.size, the number of entries left after blanks are
            // dropped, not the array length.
            if (lines.isNotEmpty()) {
                items.add(
                    CompressionItem(
                        context.getString(R.string.memory_reflections_count, lines.size),
                        "🌅",
                        lines.joinToString("\n\n"),
                        accentColor
                    )
                )
            }
        } else if (persona.stageSummary.isNotBlank()) {
            items.add(
                CompressionItem(
                    context.getString(R.string.memory_reflection),
                    "🌅",
                    persona.stageSummary,
                    accentColor
                )
            )
        }

        // The same parse-or-fallback rule as for reflections applies, this time to lifeSummaries
        // and lifeSummary.
        val insights = try {
            JSONArray(persona.lifeSummaries)
        } catch (e: Exception) {
            null
        }
        if (insights != null && insights.length() > 0) {
            val lines = ArrayList<String>()
            // Keeps the last fifteen insights. With 20 entries, start is 5, and indexes 5 to 19
            // are numbered 1 to 15.
            val start = maxOf(0, insights.length() - 15)
            for (i in start until insights.length()) {
                val text = insights.optJSONObject(i)?.optString("text", "") ?: ""
                if (text.isNotBlank()) {
                    lines.add("${i - start + 1}. $text")
                }
            }
            if (lines.isNotEmpty()) {
                items.add(
                    CompressionItem(
                        context.getString(R.string.memory_insights_count, lines.size),
                        "📊",
                        lines.joinToString("\n\n"),
                        InsightTint
                    )
                )
            }
        } else if (persona.lifeSummary.isNotBlank()) {
            items.add(
                CompressionItem(
                    context.getString(R.string.memory_insight),
                    "📊",
                    persona.lifeSummary,
                    InsightTint
                )
            )
        }
        // The list is published in one assignment after it is complete, so all cards appear
        // together, ordered as latest archive, history, reflections, then insights.
        compressionItems = items
    }

    // The transparent container lets the glass background drawn by the modifier show through.
    LinearScaffold(
        modifier = modifier.fillMaxSize().glassBackground(),
        containerColor = Color.Transparent
    ) { paddingValues: PaddingValues ->
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues)
        ) {
            // The empty layout appears only when there are no memories and no summary cards. It
            // repeats the search field and the type chips, so a filter that matched nothing can
            // still be changed or cleared. If summary cards exist, the lazy list is used even when
            // the filter matched no memories.
            if (memories.isEmpty() && compressionItems.isEmpty()) {
                Column(
                    modifier = Modifier.fillMaxSize()
                        .verticalScroll(rememberScrollState())
                ) {
                    Box(
                        modifier = Modifier.fillMaxWidth()
                            .padding(16.dp)
                            .glassSurface(HudShapes.shape)
                            .padding(horizontal = 16.dp, vertical = 4.dp)
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                Icons.Default.Search,
                                contentDescription = "搜索",
                                tint = warmGlass.textSecondary
                            )
                            Spacer(modifier = Modifier.width(12.dp))
                            // Editing the text writes searchQuery, which restarts the first-page
                            // load through the keyed effect.
                            TextField(
                                value = searchQuery,
                                onValueChange = { searchQuery = it },
                                modifier = Modifier.fillMaxWidth(),
                                textStyle = MaterialTheme.typography.bodyMedium.copy(color = warmGlass.textPrimary),
                                placeholder = { Text("搜索") },
                                singleLine = true,
                                colors = TextFieldDefaults.colors(
                                    focusedContainerColor = Color.Transparent,
                                    unfocusedContainerColor = Color.Transparent,
                                    cursorColor = MaterialTheme.colorScheme.primary,
                                    focusedIndicatorColor = Color.Transparent,
                                    unfocusedIndicatorColor = Color.Transparent
                                )
                            )
                        }
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 4.dp)
                            .horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // The chip for all types is selected while selectedType is null; its icon
                        // and label come from MemoryWallSingletons.
                        LinearChip(
                            selectedType == null,
                            { selectedType = null },
                            icon = MemoryWallSingletons.placeholder as @Composable () -> Unit,
                            label = MemoryWallSingletons.buttonLabel as @Composable () -> Unit
                        )
                        // Tapping a chip that is already selected writes the same key again.
                        // mutableStateOf compares values structurally, so no change is recorded
                        // and no reload starts, which means the chip does not toggle off.
                        for ((key, color) in typeColors) {
                            LinearChip(
                                selectedType == key,
                                { selectedType = key },
                                icon = { drawColorDot(color) },
                                label = { Text(resolveTypeLabel(key)) }
                            )
                        }
                    }
                    // Sets the flag that swaps the whole screen for the raw chat database view.
                    LinearTextButton({ showRawDatabase = true }, Modifier.padding(horizontal = 16.dp), content = composableSlot(MemoryWallSingletons.linearButton))
                    LinearEmptyState(
                        stringResource(R.string.memory_empty_title),
                        subtitle = stringResource(R.string.memory_empty_description),
                        icon = MemoryWallSingletons.searchIconBox as @Composable () -> Unit
                    )
                }
            } else {
                // This list state lives only in this branch, so it is dropped whenever the screen
                // switches to the empty layout or to the raw history view.
                val listState = rememberLazyListState()
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(bottom = 16.dp),
                    // Search field, type chips, the summary cards, the raw-history button, the
                    // paged memories and the footer.
                    content = MemoryWallLazyBuilder(
                        searchQueryState, selectedTypeState, compressionItemsState, showRawDatabaseState,
                        memoriesState, selectedMemoryState, scope, memoryRepository, personaId, isLoadingState, hasMoreState
                    )
                )

                // Loads the next page once the last item becomes visible
                LaunchedEffect(Unit) {
                    // The delegated state variables are read when the collector runs, so each page
                    // request uses the current query, type and list length rather than values
                    // captured at launch. The effect has no keys, so one collector serves every
                    // filter change.
                    // LoadMoreTrigger: the last visible item is within three of the end, more can
                    // be loaded and nothing is loading.
                    snapshotFlow { LoadMoreTrigger(listState, hasMoreState, isLoadingState).invoke() }
                        .collect { nearEnd ->
                            if (nearEnd) {
                                // Setting the flag before the request makes LoadMoreTrigger report
                                // false while the page is fetched, so the collector does not
                                // request the same offset twice.
                                isLoading = true
                                // The current list serves both as the offset and as the identity
                                // checked after the fetch. With 80 memories loaded, the request
                                // asks for rows starting at offset 80.
                                val base = memories
                                val query = searchQuery
                                val type = selectedType
                                val page = memoryRepository.searchMemoriesByRange(
                                    personaId,
                                    query,
                                    type ?: "",
                                    pageSize,
                                    base.size
                                )
                                // A page fetched for a filter or list that has since been replaced
                                // is dropped.
                                if (memories === base && searchQuery == query && selectedType == type) {
                                    // The page is appended to the list it was fetched for. A page
                                    // of 40 keeps hasMore true, while a page of 12 sets it false
                                    // and stops the trigger.
                                    memories = base + page
                                    hasMore = page.size >= pageSize
                                }
                                // The flag is cleared even when the page was dropped, so the
                                // trigger can fire again for the new list.
                                isLoading = false
                            }
                        }
                }
            }
        }
    }

    // The local copy gives the compiler a stable non-null value for smart casts across the
    // dialog's lambdas.
    val memory = selectedMemory
    if (memory != null) {
        // Dismissing the dialog clears selectedMemory, which removes the dialog on the next
        // composition.
        HudAlertDialog(
            { selectedMemory = null },
            resolveTypeLabel(memory.type),
            actions = listOf(secondaryButton(stringResource(R.string.close)) {})
        ) {
            Column {
                drawColorDot(resolveTypeColor(memory.type))
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = memory.content,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Tags are stored as a JSON array string. A malformed string gives no tags, and
                // blank elements are removed, so ["joy",""] shows only one chip.
                val tags = try {
                    val array = JSONArray(memory.tags)
                    (0 until array.length()).map { array.optString(it, "") }.filter { it.isNotBlank() }
                } catch (e: Exception) {
                    emptyList()
                }
                if (tags.isNotEmpty()) {
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        for (tag in tags) {
                            // Each chip uses its tag colour at full strength for the text and at
                            // 12% alpha for the background.
                            val color = resolveTagColor(tag)
                            Text(
                                text = resolveTagLabel(tag),
                                modifier = Modifier.clip(MaterialTheme.shapes.small)
                                    .background(color.copy(alpha = 0.12f))
                                    .padding(horizontal = 8.dp, vertical = 2.dp),
                                color = color,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                }
                // The dialog uses the detailed time format, while list cards use the compact one.
                Text(
                    text = TimeFormatter.detailed.format(memory.timestamp),
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}

/**
 * Each card remembers its own expanded flag. A card that cannot expand always shows its full
 * content, capped at five lines, and ignores taps. An expandable card shows its preview, or the
 * full content when the preview is blank, in three lines while collapsed, and shows the full
 * content with no line limit once expanded. The hint text in the header switches between expand
 * and collapse to match the flag.
 */
@Composable
internal fun CompressionCard(section: CompressionItem) {
    var expanded by remember { mutableStateOf(false) }
    val expandable = section.expandable
    val shownText = if (!expandable) {
        section.content
    } else if (expanded) {
        section.content
    } else if (section.preview.isNotBlank()) {
        section.preview
    } else {
        section.content
    }
    LinearCard(
        Modifier.fillMaxWidth()
            .clickable {
                if (expandable) {
                    expanded = !expanded
                }
            }
            .glassSurface(LinearCardShape),
        LinearCardShape,
        Color.Transparent,
        warmGlass.textPrimary
    ) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = section.icon,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = section.title,
                    style = MaterialTheme.typography.titleSmall
                )
                Spacer(modifier = Modifier.weight(1f))
                if (expandable) {
                    val hint = if (expanded) {
                        stringResource(R.string.collapse)
                    } else {
                        stringResource(R.string.expand)
                    }
                    Text(
                        text = hint,
                        color = warmGlass.textPrimary,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = shownText,
                color = warmGlass.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (expandable && expanded) Int.MAX_VALUE else if (expandable) 3 else 5,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Shows up to three lines of content, a type chip, an importance percentage and a compact time,
 * with the whole card tappable through onClick. Deletion takes two taps: the first tap sets a
 * remembered confirmDelete flag, which fades out the plain delete icon and shows an error-tinted
 * one, and only that second icon calls onDelete.
 */
@Composable
internal fun MemoryCard(memory: Memory, onClick: () -> Unit, onDelete: () -> Unit) {
    val typeLabel = resolveTypeLabel(memory.type)
    val typeColor = resolveTypeColor(memory.type)
    LinearCard(
        Modifier.fillMaxWidth().clickable(onClick = onClick).glassSurface(LinearCardShape),
        LinearCardShape,
        Color.Transparent,
        warmGlass.textPrimary
    ) {
        Row(verticalAlignment = Alignment.Top) {
            Box(modifier = Modifier.size(16.dp).clip(CircleShape).background(typeColor))
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = memory.content,
                    maxLines = 3,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(4.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = typeLabel,
                        modifier = Modifier.clip(MaterialTheme.shapes.small)
                            .background(typeColor.copy(alpha = 0.1f))
                            .padding(horizontal = 8.dp, vertical = 2.dp),
                        color = typeColor,
                        style = MaterialTheme.typography.labelSmall
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Importance is scaled to a whole percent by truncation: 0.857 shows as 85,
                    // and 1.0 shows as 100.
                    Text(
                        text = stringResource(R.string.memory_importance, (memory.importance * 100).toInt()),
                        color = warmGlass.textSecondary,
                        style = MaterialTheme.typography.labelSmall
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = TimeFormatter.compact.format(memory.timestamp),
                        color = warmGlass.textSecondary,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
            // First tap reveals the confirming delete button
            var confirmDelete by remember { mutableStateOf(false) }
            if (confirmDelete) {
                LinearIconButton(
                    Icons.Default.Delete,
                    stringResource(R.string.delete),
                    onDelete,
                    tint = MaterialTheme.colorScheme.error
                )
            }
            androidx.compose.animation.AnimatedVisibility(
                visible = !confirmDelete,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                LinearIconButton(
                    Icons.Default.Delete,
                    stringResource(R.string.delete),
                    { confirmDelete = true }
                )
            }
        }
    }
}

/**
 * A blank string gives no entries. A valid JSON array gives one entry per object element, reading
 * text, at and diaryBase with defaults, and drops non-object elements and entries with blank text.
 * Any string that fails to parse as an array becomes a single entry holding the whole string, so
 * "hello" yields one entry with text "hello", an empty time and a diaryBase of 0.
 */
private fun parseEntries(json: String): List<EntryItem> {
    if (json.isBlank()) return emptyList()
    return try {
        val arr = org.json.JSONArray(json)
        (0 until arr.length()).mapNotNull { i ->
            val obj = arr.optJSONObject(i) ?: return@mapNotNull null
            EntryItem(obj.optString("text", ""), obj.optString("at", ""), obj.optInt("diaryBase", 0))
        }.filter { it.text.isNotBlank() }
    } catch (_: Exception) {
        if (json.isNotBlank()) listOf(EntryItem(json, "", 0)) else emptyList()
    }
}

// The screen's list states as MemoryWallLazyBuilder reads and writes them.
internal fun getEntries(compressionItems: MutableState<List<CompressionItem>>): List<CompressionItem> = compressionItems.value

/** The raw-history button's flag: true opens RawChatDatabaseScreen in place of the wall. */
internal fun setLoading(showRawDatabase: MutableState<Boolean>, show: Boolean) {
    showRawDatabase.value = show
}

/**
 * Reading value during composition subscribes the caller, so the builder's items recompose when
 * the list is replaced.
 */
internal fun getResults(memories: MutableState<List<Memory>>): List<Memory> = memories.value

/** The memory whose detail dialog is open; a card's tap sets it. */
internal fun setSelectedEntry(selectedMemory: MutableState<Memory?>, memory: Memory?) {
    selectedMemory.value = memory
}

/** True while a page is loading: the footer shows a spinner. */
internal fun isVisible(isLoading: MutableState<Boolean>): Boolean = isLoading.value

/** True while more pages may follow: the footer asks to scroll on. */
internal fun isRefreshing(hasMore: MutableState<Boolean>): Boolean = hasMore.value
