/*
 * Shows the stored chat messages of one persona from the last 90 days as a searchable list, where
 * each entry can be edited in a dialog or deleted. RawChatDatabaseScreen holds five pieces of
 * Compose state and reads and writes them only through the small accessor functions around it.
 * loadMessages fetches from ChatRepository and replaces the list, and both an edit and a delete
 * reload afterwards. The search text narrows the loaded list in memory, and RawMessageCard draws
 * one message with a role badge, a date, a collapsible body and edit and delete buttons whose
 * callbacks the screen supplies.
 */
package unnamed

import chat.anai.app.R
import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * Reading value while composing subscribes the caller, so a composable that reads the list through
 * this recomposes whenever setMessages assigns a new one.
 */
fun getMessages(vh: MutableState<List<ChatMessage>>): List<ChatMessage> {
    return vh.value
}
/**
 * The list is replaced, not mutated; a new instance is what changes the key of the
 * filteredMessages remember and triggers filtering again.
 */
fun setMessages(vh: MutableState<List<ChatMessage>>, list: List<ChatMessage>) {
    vh.value = list
}

fun getPersonaFilter(vh: MutableState<String>): String {
    return vh.value
}
/**
 * Called on every keystroke in the search field, and each change recomputes the filtered list.
 */
fun setPersonaFilter(vh: MutableState<String>, s: String) {
    vh.value = s
}

fun isAlertVisible(vh: MutableState<Boolean>): Boolean {
    return vh.value
}
/**
 * This flag alone does not open the edit dialog; a selected message must also be non-null.
 */
fun setAlertVisible(vh: MutableState<Boolean>, z: Boolean) {
    vh.value = z
}

fun getReplyDraft(vh: MutableState<String>): String {
    return vh.value
}

fun getSelectedMessage(vh: MutableState<ChatMessage?>): ChatMessage? {
    return vh.value
}
/**
 * Setting null hides the edit dialog even while the visibility flag stays true.
 */
fun setSelectedMessage(vh: MutableState<ChatMessage?>, op: ChatMessage?) {
    vh.value = op
}

/**
 * Overwritten with the message content when the dialog opens, then by each keystroke in the
 * dialog's field.
 */
fun setReplyDraft(vh: MutableState<String>, s: String) {
    vh.value = s
}

/**
 * State is held with remember, not rememberSaveable, so the list, filter, selection and draft
 * start empty again when this composable is recreated.
 */
@Composable
fun RawChatDatabaseScreen(chatRepository: ChatRepository, personaId: String, onBack: () -> Unit) {
    val messages = remember { mutableStateOf<List<ChatMessage>>(emptyList()) }
    val personaFilter = remember { mutableStateOf("") }
    val alertVisible = remember { mutableStateOf(false) }
    val selectedMessage = remember { mutableStateOf<ChatMessage?>(null) }
    val replyDraft = remember { mutableStateOf("") }
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // stringResource can only be called while composing, so the snackbar text is resolved here for
    // the coroutine launched on delete.
    val deletedMessage = stringResource(R.string.message_deleted)
    // Returns at once because it only launches a coroutine in the screen's scope; callers do not
    // wait for the fetch.
    fun loadMessages() {
        // The cutoff is 90 × 24 × 60 × 60 × 1000 = 7,776,000,000 ms before now; 90L makes the
        // product a Long, since as an Int it would overflow past 2,147,483,647.
        coroutineScope.launch {
            // only the last 90 days of history are loaded
            val threeMonthsAgo = System.currentTimeMillis() - 90L * 24 * 60 * 60 * 1000
            // The fetched list replaces the whole current one, so rows gone from the repository
            // vanish and the count text follows.
            setMessages(messages, chatRepository.getMessagesSince(personaId, threeMonthsAgo))
        }
    }
    // Keyed on personaId: it runs once on entry and again, with the previous run cancelled,
    // whenever a different persona is passed.
    LaunchedEffect(personaId) { loadMessages() }
    // Example: with filter "user", a message whose content contains "User" matches, and so does
    // any message of role USER, because the enum name is also compared ignoring case.
    val filteredMessages = remember(getMessages(messages), getPersonaFilter(personaFilter)) {
        val all = getMessages(messages)
        val filter = getPersonaFilter(personaFilter)
        // isBlank means a filter of only spaces shows every message instead of matching spaces.
        if (filter.isBlank()) all
        else all.filter { msg ->
            msg.content.contains(filter, ignoreCase = true) ||
                    msg.role.name.contains(filter, ignoreCase = true)
        }
    }
    LinearScaffold(
        modifier = Modifier.glassBackground(),
        topBar = {
            LinearTopBar(
                title = stringResource(R.string.raw_chat_database_title),
                onNavigationClick = onBack,

                )
        },
        snackbarHost = { AnaiSnackbarHost(snackbarHostState) },
        containerColor = Color.Transparent
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(16.dp)
        ) {
            LinearTextField(
                value = getPersonaFilter(personaFilter),
                onValueChange = { setPersonaFilter(personaFilter, it) },
                modifier = Modifier.fillMaxWidth(),
                placeholder = stringResource(R.string.raw_chat_search_hint),
                leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
                singleLine = true,
            )
            Spacer(Modifier.height(12.dp))
            // The count is of the filtered list, not of everything loaded.
            Text(
                text = stringResource(
                    R.string.raw_chat_message_count,
                    filteredMessages.size
                ),
                style = MaterialTheme.typography.labelSmall,
                color = warmGlass.textSecondary
            )
            Spacer(Modifier.height(8.dp))
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Keys are message ids, so ids must be unique in the list; row state such as
                // expansion then follows the message when rows are removed or reordered.
                items(
                    items = filteredMessages,
                    key = { it.id }
                ) { message ->
                    RawMessageCard(
                        message = message,
                        onSelect = {
                            selectMessage(selectedMessage, message)
                            writeReplyDraft(replyDraft, message.content)
                            setAlertVisible(alertVisible, true)
                        },
                        onSave = {
                            coroutineScope.launch {
                                // The delete is awaited before the reload so the fetch no longer
                                // has the row; showSnackbar then suspends while the reload runs in
                                // its own coroutine.
                                chatRepository.deleteMessage(message.id)
                                loadMessages()
                                snackbarHostState.showSnackbar(deletedMessage)
                            }
                        },
                    )
                }

            }
        }
    }

    // Both conditions are needed, so clearing the selection alone closes the dialog; onSelect sets
    // both again before the next opening.
    if (isAlertVisible(alertVisible) && getSelectedMessage(selectedMessage) != null) {
        // Resets both the flag and the selection, leaving no stale state for the next opening.
        fun dismissMessageAlert() {
            setAlertVisible(alertVisible, false)
            setSelectedMessage(selectedMessage, null)
        }
        HudAlertDialog(
            onDismissRequest = { dismissMessageAlert() },
            title = stringResource(R.string.edit_message_title),
            actions = listOf(
                cancelButton(
                    stringResource(R.string.cancel)
                ) { setSelectedMessage(selectedMessage, null) },
                primaryButton(stringResource(R.string.save)) {
                    // Selection and draft are read at click time, so the saved text is whatever
                    // was typed in the dialog's field.
                    val msg = readSelectedMessage(selectedMessage)
                    val newContent = readReplyDraft(replyDraft)
                    if (msg != null) {
                        coroutineScope.launch {
                            // Sends the repository a copy made by copyWithDefaults from the
                            // selected message and newContent with otherwise fixed arguments, then
                            // reloads so the list shows the stored version.
                            chatRepository.updateMessage(personaId, ChatMessage.copyWithDefaults(msg, 0L, null, newContent, 0L, false, null, false, null, false, null, 1019, null))
                            loadMessages()
                        }
                    }
                },
            )
        ) {
            // Edits only the draft, so cancelling leaves the stored message unchanged.
            LinearTextField(
                value = readReplyDraft(replyDraft),
                onValueChange = { writeReplyDraft(replyDraft, it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 120.dp),
                label = stringResource(R.string.message_content_label),
                singleLine = false,
                maxLines = 10
            )
        }
    }
}


/**
 * Delegates to getSelectedMessage; the dialog's save action reads the selection through this.
 */
fun readSelectedMessage(vh: MutableState<ChatMessage?>): ChatMessage? {
    return getSelectedMessage(vh)
}

/**
 * Delegates to setSelectedMessage; onSelect uses it before the draft is filled and the dialog is
 * shown.
 */
fun selectMessage(vh: MutableState<ChatMessage?>, op: ChatMessage?) {
    setSelectedMessage(vh, op)
}

/**
 * Delegates to setReplyDraft, both when a message is selected and on each keystroke in the dialog.
 */
fun writeReplyDraft(vh: MutableState<String>, s: String) {
    setReplyDraft(vh, s)
}

/**
 * Delegates to getReplyDraft for the dialog's field value and for the text saved.
 */
fun readReplyDraft(vh: MutableState<String>): String {
    return getReplyDraft(vh)
}

@SuppressLint("RememberReturnType")
@Composable
private fun RawMessageCard(
    message: ChatMessage,
    onSelect: () -> Unit,
    onSave: () -> Unit
) {
    // The when is an expression, so it must cover every MessageRole; each role gets its own label
    // and theme color, reused for text and badge tint.
    val (label, labelColor) = when (message.role) {
        MessageRole.USER -> stringResource(
            R.string.role_user
        ) to MaterialTheme.colorScheme.primary
        MessageRole.ASSISTANT -> stringResource(
            R.string.role_assistant
        ) to MaterialTheme.colorScheme.secondary
        MessageRole.SYSTEM -> stringResource(
            R.string.role_system
        ) to MaterialTheme.colorScheme.outline
    }
    // Formatting runs only when the timestamp changes, not on every recomposition of the card.
    val formattedDate = remember(message.timestamp) {
        DateFormatterProvider.fullFormatter.format(message.timestamp)
    }
    // Expansion is per card and kept by remember, so it is lost once the row leaves composition
    // while scrolling.
    val isExpanded = remember { mutableStateOf(false) }
    // long messages start collapsed to 10 lines
    val lineCount = message.content.lines().size
    // Example: 12 lines gives long; 3 lines of 600 characters is also long. Empty content gives
    // one line and 0 characters, so it is not long.
    val isLongMessage = lineCount > 10 || message.content.length > 500
    LinearCard(
        modifier = Modifier.fillMaxWidth().glassSurface(CardShape),
        shape = CardShape,
        containerColor = Color.Transparent,
    ) {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .clip(HudShapes.badgeShape)
                            .background(labelColor.copy(alpha = 0.2f))
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                    ) {
                        Text(
                            text = label,
                            style = MaterialTheme.typography.labelSmall,
                            color = labelColor
                        )
                    }
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = formattedDate,
                        style = MaterialTheme.typography.labelSmall,
                        color = warmGlass.textSecondary
                    )
                }
                Row {
                    LinearIconButton(
                        icon = Icons.Default.Edit,
                        contentDescription = stringResource(
                            R.string.edit
                        ),
                        onClick = onSelect,
                        tint = warmGlass.textSecondary
                    )
                    LinearIconButton(
                        icon = Icons.Default.Delete,
                        contentDescription = stringResource(
                            R.string.delete
                        ),
                        onClick = onSave,
                        tint = MaterialTheme.colorScheme.error
                    )
                }
            }
            Spacer(Modifier.height(8.dp))
            // Collapsed cards show at most 10 lines ending in an ellipsis; expanded ones have no
            // limit.
            Text(
                text = message.content,
                style = MaterialTheme.typography.bodyMedium,
                color = warmGlass.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (isExpanded.value) Int.MAX_VALUE else 10
            )
            // "Show more" appears only for a long, collapsed message. "Show less" appears whenever
            // the card is expanded, which is reachable only through "show more".
            if (isLongMessage && !isExpanded.value) {
                Spacer(Modifier.height(4.dp))
                LinearTextButton(
                    onClick = { isExpanded.value = true },
                    modifier = Modifier.align(Alignment.Start)
                ) {
                    Text(text = stringResource(R.string.show_more))
                }
            } else if (isExpanded.value) {
                Spacer(Modifier.height(4.dp))
                LinearTextButton(
                    onClick = { isExpanded.value = false },
                    modifier = Modifier.align(Alignment.Start)
                ) {
                    Text(text = stringResource(R.string.show_less))
                }
            }
        }
    }
}
