/*
 * Renders a group chat screen driven by a GroupChatViewModel. The screen collects the view model's
 * flows with lifecycle awareness and shows a send-error dialog, a close-confirm dialog while a
 * reply streams, a row of member chips, the message list or an empty state, a loading bar and an
 * input bar. The header, member row and message list helpers receive the State holder itself
 * rather than a snapshot. GroupMessageItem, MemberChip and TypingIndicator each draw one item, and
 * each falls back to a circle holding a letter when no avatar bitmap is returned. Closing is
 * driven by the view model: once shouldClose turns true, the screen calls dismissCloseConfirm and
 * then onClose.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Group
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import chat.anai.app.R

/**
 * Group chat with multiple personas.
 * Shows a top bar, a row of member chips, the scrollable message list,
 * a loading bar and an input bar bound to the view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GroupChatScreen(
    viewModel: GroupChatViewModel,
    onBack: () -> Unit,
    onConfirmClose: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    // Keeps the State object itself so that the helpers given uiStateHolder can read the current
    // value when they run. The delegated uiState below is what makes this composable recompose
    // when the state changes.
    val uiStateHolder = viewModel.uiState.collectAsStateWithLifecycle()
    val uiState by uiStateHolder
    // Each of these flows is collected with lifecycle awareness, so collection follows the
    // lifecycle of the hosting owner.
    val dialogMessage by viewModel.dialogMessage.collectAsStateWithLifecycle()
    val isStreaming by viewModel.isStreaming.collectAsStateWithLifecycle()
    val shouldClose by viewModel.shouldClose.collectAsStateWithLifecycle()
    val keyboardController = LocalSoftwareKeyboardController.current

    // The error dialog exists only while dialogMessage is non-null, and viewModel::clearSendError
    // is handed to it as its callback.
    dialogMessage?.let { msg ->
        SendErrorDialog(msg, viewModel::clearSendError)
    }

    // Keyed on shouldClose, so the effect restarts each time the flag changes and does nothing
    // while it is false. When it is true, dismissCloseConfirm runs before onClose, so the view
    // model's confirm state is cleared first.
    LaunchedEffect(shouldClose) {
        if (shouldClose) {
            viewModel.dismissCloseConfirm()
            onClose()
        }
    }

    // asks for confirmation before leaving while a reply is still streaming
    if (isStreaming) {
        // Stays shown for as long as isStreaming is true, because there is no local flag to hide
        // it. onDismissRequest calls dismissCloseConfirm, the cancel action's onClick is empty,
        // and the close action calls onConfirmClose.
        HudAlertDialog(
            onDismissRequest = { viewModel.dismissCloseConfirm() },
            title = stringResource(R.string.close_confirm_title),
            message = stringResource(R.string.close_confirm_message),
            actions =
                listOf(
                    hudCancelButton(stringResource(R.string.cancel), onClick = {}),
                    hudDestructiveButton(stringResource(R.string.close), onClick = { onConfirmClose() }),
                ),
        )
    }

    // The scaffold, its container and the top bar are all transparent, so the warmGlassBackground
    // modifier is what shows behind the whole screen.
    LinearScaffold(
        modifier = Modifier.warmGlassBackground(),
        topBar = {
            TopAppBar(
                // The group's title (or the default one) above the members' names.
                title = { MemberHeaderContent(uiStateHolder).invoke() },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
            )
        },
        containerColor = Color.Transparent,
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues).imePadding()) {
            // padding(paddingValues) keeps the content below the top bar, and imePadding lifts it
            // above the soft keyboard so the input bar stays visible while typing.
            Column(modifier = Modifier.fillMaxSize()) {
                // The chip row is composed only when there is at least one persona; with none, the
                // message area starts directly under the top bar.
                if (uiState.personas.isNotEmpty()) {
                    LazyRow(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 12.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        content = MemberRowContent(uiStateHolder),
                    )
                }

                // weight(1f) gives the message area all the height left over after the member row,
                // the loading bar and the input bar, which keeps the input bar at the bottom.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    // An empty message list shows the empty state instead of a LazyColumn, so no
                    // list state exists until the first message arrives.
                    if (uiState.messages.isEmpty()) {
                        LinearEmptyState(
                            title = stringResource(R.string.group_chat_empty_title),
                            subtitle = stringResource(R.string.group_chat_empty_message),
                            icon = {
                                Icon(
                                    imageVector = Icons.Default.Group,
                                    contentDescription = null,
                                    modifier = Modifier.size(48.dp),
                                )
                            },
                        )
                    } else {
                        // Created inside the else branch, so the scroll position is lost when the
                        // messages become empty and is recreated from the top when they return.
                        val listState = rememberLazyListState()
                        // derivedStateOf makes isAtTop change only when the first visible index
                        // crosses zero, not on every scroll. For example, moving from index 0 to 3
                        // flips it to false once, and moving from 3 to 7 changes nothing. remember
                        // keeps the same derived state across recompositions.
                        val isAtTopState = remember { derivedStateOf { listState.firstVisibleItemIndex == 0 } }
                        val isAtTop by isAtTopState
                        // Restarts whenever isAtTop flips. InputFocusEffect receives the State
                        // object rather than the boolean, along with uiStateHolder, and the value
                        // it returns is invoked right away inside the effect's coroutine.
                        LaunchedEffect(isAtTop) {
                            InputFocusEffect(viewModel, isAtTopState, uiStateHolder)()
                        }
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = listState,
                            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            // A progress row while older messages load, one row per message (quote,
                            // copy and delete in its menu), and the typing row of uiState.isStreaming,
                            // not the separate isStreaming flow collected above, below every message.
                            content = MessageListContent(uiStateHolder, viewModel),
                        )
                    }
                }

                // The progress bar sits between the message area and the input bar, and only while
                // uiState.isLoading is true.
                if (uiState.isLoading) {
                    LinearProgressIndicator(
                        modifier = Modifier.fillMaxWidth(),
                        color = warmGlass.textPrimary,
                        trackColor = MaterialTheme.colorScheme.surfaceVariant,
                    )
                }

                // input bar
                Surface(
                    color = warmGlass.surface,
                    tonalElevation = 0.dp,
                    shadowElevation = 0.dp,
                ) {
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 12.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The field is controlled: its value comes from uiState.inputText, so a
                        // typed character appears only after InputChangeHandler's change reaches
                        // the view model's state.
                        OutlinedTextField(
                            value = uiState.inputText,
                            onValueChange = InputChangeHandler(viewModel),
                            modifier = Modifier.weight(1f),
                        )
                        // The keyboard is hidden before sendMessage runs. When
                        // LocalSoftwareKeyboardController gives null, the safe call skips the hide
                        // and the message is still sent.
                        IconButton(
                            onClick = {
                                keyboardController?.hide()
                                viewModel.sendMessage()
                            },
                        ) {
                            Icon(imageVector = Icons.AutoMirrored.Filled.Send, contentDescription = null)
                        }
                    }
                }
            }
        }
    }
}

/** The screen's state as its header, member row and message list read it. */
internal fun getUiState(state: State<GroupChatUiState>): GroupChatUiState = state.value

/** Single group message row; a long press opens the message menu. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun GroupMessageItem(
    message: ChatMessage,
    personas: List<Persona>,
    userAvatarPath: String,
    onQuote: () -> Unit,
    onDelete: () -> Unit,
    onCopy: () -> Unit,
) {
    // USER messages are laid out at the end of the row with the user's avatar on the right; every
    // other role starts at the left with the persona's avatar.
    val isUser = message.role == MessageRole.USER
    // A persona is looked up only for non-user messages that carry a senderPersonaId. find returns
    // the first persona with that id, or null when the id is not in the list. With null, the name
    // label is omitted and the avatar falls back to "?".
    val senderPersona =
        if (!isUser && message.senderPersonaId != null) {
            personas.find { it.id == message.senderPersonaId }
        } else {
            null
        }

    // The menu flag is local to each message item, so opening one message's menu leaves the others
    // closed.
    var showMenu by remember { mutableStateOf(false) }

    // onClick is an empty lambda, so only a long press has an effect, and it opens the menu.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
                .combinedClickable(onLongClick = { showMenu = true }, onClick = {}),
        horizontalArrangement = if (isUser) Arrangement.End else Arrangement.Start,
    ) {
        if (!isUser) {
            // persona avatar, falls back to the name's initial
            val avatar = rememberBitmapFromFile(senderPersona?.avatarPath ?: "")
            if (avatar != null) {
                Image(
                    bitmap = avatar,
                    contentDescription = stringResource(R.string.avatar),
                    modifier = Modifier.size(32.dp).clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
            } else {
                Box(
                    modifier =
                        Modifier
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(warmGlass.surface),
                    contentAlignment = Alignment.Center,
                ) {
                    // The "?" appears only when senderPersona is null. A persona named "Mira"
                    // shows "M", and a persona with an empty name shows an empty circle because
                    // take(1) returns "".
                    Text(
                        text = senderPersona?.name?.take(1) ?: "?",
                        color = warmGlass.textSecondary,
                        style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Bold),
                    )
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
        }
        // The Box holds both the bubble column and the dropdown, so the menu is placed relative to
        // this message's content.
        Box {
            Column(
                horizontalAlignment = if (isUser) Alignment.End else Alignment.Start,
            ) {
                if (!isUser && senderPersona != null) {
                    Text(
                        text = senderPersona.name,
                        color = warmGlass.textSecondary,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                // User bubbles use primaryContainer colors with no border; persona bubbles use the
                // warmGlass surface with a 1dp border drawn by accentTintBrush(0.12f). All bubbles
                // share BubbleShape.
                LinearSurface(
                    color = if (isUser) MaterialTheme.colorScheme.primaryContainer else warmGlass.surface,
                    contentColor = if (isUser) MaterialTheme.colorScheme.onPrimaryContainer else warmGlass.textPrimary,
                    shape = BubbleShape,
                    border = if (isUser) null else BorderStroke(1.dp, accentTintBrush(0.12f)),
                    contentPadding = PaddingValues(12.dp),
                ) {
                    Text(text = message.content, style = MaterialTheme.typography.bodyMedium)
                }
                Spacer(modifier = Modifier.height(2.dp))
                // The time line under each bubble is formatted by TimeFormats.messageTime from
                // message.timestamp.
                Text(
                    text = TimeFormats.messageTime.format(message.timestamp),
                    color = warmGlass.textSecondary,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // Each menu item sets showMenu to false before calling its callback, so the menu is
            // already closed when quote, copy or delete runs.
            HudDropdownMenu(expanded = showMenu, onDismissRequest = { showMenu = false }) {
                DropdownMenuItem(
                    text = { Text("Quote") },
                    onClick = {
                        showMenu = false
                        onQuote()
                    },
                )
                DropdownMenuItem(
                    text = { Text("Copy") },
                    onClick = {
                        showMenu = false
                        onCopy()
                    },
                )
                DropdownMenuItem(
                    text = { Text("Delete") },
                    onClick = {
                        showMenu = false
                        onDelete()
                    },
                )
            }
        }
        // Mirrors the persona branch on the right-hand side: a spacer, then the avatar loaded from
        // userAvatarPath, or a circle with the initial from the user_avatar_initial string
        // resource.
        if (isUser) {
            Spacer(modifier = Modifier.width(8.dp))
            val avatar = rememberBitmapFromFile(userAvatarPath)
            if (avatar != null) {
                Image(
                    bitmap = avatar,
                    contentDescription = stringResource(R.string.avatar),
                    modifier = Modifier.size(32.dp).clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
            } else {
                Box(
                    modifier =
                        Modifier
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(warmGlass.surface),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(R.string.user_avatar_initial),
                        style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Bold),
                    )
                }
            }
        }
    }
}

/** Small chip showing a group member's avatar and name. */
@Composable
internal fun MemberChip(persona: Persona) {
    // The bitmap comes from the persona's own avatarPath; when none is returned, the chip shows
    // the first character of the name on a tertiaryContainer circle.
    val avatar = rememberBitmapFromFile(persona.avatarPath)
    Row(
        modifier =
            Modifier
                .warmGlassPanel(ChipShape)
                .padding(horizontal = 10.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (avatar != null) {
            Image(
                bitmap = avatar,
                contentDescription = stringResource(R.string.avatar),
                modifier = Modifier.size(24.dp).clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
        } else {
            Box(
                modifier =
                    Modifier
                        .size(24.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.tertiaryContainer),
                contentAlignment = Alignment.Center,
            ) {
                // An empty persona name yields an empty circle here, because take(1) returns "".
                Text(
                    text = persona.name.take(1),
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = persona.name,
            color = warmGlass.textPrimary,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/** Typing bubble shown next to the avatar of the persona that is replying. */
@Composable
internal fun TypingIndicator(
    name: String,
    personas: List<Persona>,
) {
    // The persona is matched by display name, not id, so with duplicate names the first match
    // supplies the avatar. With no match, an empty path is passed below and the letter comes from
    // the name argument itself.
    val persona = personas.find { it.name == name }
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val avatar = rememberBitmapFromFile(persona?.avatarPath ?: "")
        if (avatar != null) {
            Image(
                bitmap = avatar,
                contentDescription = stringResource(R.string.avatar),
                modifier = Modifier.size(32.dp).clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
        } else {
            Box(
                modifier =
                    Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(warmGlass.surface),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = name.take(1),
                    color = warmGlass.textSecondary,
                    style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Bold),
                )
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        LinearSurface(
            shape = BubbleShape,
            color = warmGlass.surface,
            border = BorderStroke(1.dp, accentTintBrush(0.12f)),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
        ) {
            // The bubble always shows a fixed ellipsis character; nothing here animates it.
            Text(text = "…")
        }
    }
}
