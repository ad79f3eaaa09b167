/*
 * Renders the full chat screen: it collects the view model's state flows, runs side effects for
 * close and voice-call requests, dictation, auto-scrolling, a periodic confirmation refresh,
 * history paging and the first load, then picks a background and lays out the header, search
 * panel, message list, dialogs and input bar. User actions go out through callbacks into
 * ChatViewModel methods, and their results come back as new flow values that recompose the screen.
 * Purely visual flags such as search, the picker, the voice call sheet and the missing-key card
 * are kept in remember state that lives only as long as this composition.
 */
@file:JvmName("ChatScreenKt")

package unnamed

import chat.anai.app.R
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Image
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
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
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Sending is allowed when any of hasApiKey, useBuiltInKey or isPremium is true. startVoiceInput is
 * a one-shot request that the caller is expected to reset when onVoiceInputConsumed fires.
 */
@Composable
fun ChatScreen(
    viewModel: ChatViewModel,
    hasApiKey: Boolean,
    isPremium: Boolean,
    modifier: Modifier = Modifier,
    useBuiltInKey: Boolean = false,
    onCharacterClick: () -> Unit = {},
    onSetupApiKey: () -> Unit = {},
    onDismissApiKey: () -> Unit = {},
    onWeeklyClick: () -> Unit = {},
    onClose: () -> Unit = {},
    onBack: () -> Unit = {},
    startVoiceInput: Boolean = false,
    onVoiceInputConsumed: () -> Unit = {},
) {
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED, so these
    // values stop updating in the background and resume with the latest value on return.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val messages by viewModel.messages.collectAsStateWithLifecycle()
    val isSending by viewModel.isSending.collectAsStateWithLifecycle()
    val inputText by viewModel.inputText.collectAsStateWithLifecycle()
    val streamingText by viewModel.streamingText.collectAsStateWithLifecycle()
    val isTyping by viewModel.isTyping.collectAsStateWithLifecycle()
    val closeRequested by viewModel.closeRequested.collectAsStateWithLifecycle()

    // The effect restarts whenever the flag changes. The request is consumed before onClose runs,
    // so each true value triggers only one close.
    LaunchedEffect(closeRequested) {
        if (closeRequested) {
            viewModel.consumeCloseRequest()
            onClose()
        }
    }

    // The view model's request is copied into this local flag and then consumed, so the sheet
    // stays open after the view model flag resets. It closes only through the dismiss callback
    // passed to ChatVoiceCallSheet.
    var showVoiceCall by remember { mutableStateOf(false) }
    val voiceCallRequested by viewModel.voiceCallRequested.collectAsStateWithLifecycle()
    LaunchedEffect(voiceCallRequested) {
        if (voiceCallRequested) {
            showVoiceCall = true
            viewModel.consumeVoiceCallRequest()
        }
    }

    val hasMoreHistory by viewModel.hasMoreHistory.collectAsStateWithLifecycle()
    val isLoadingHistory by viewModel.isLoadingHistory.collectAsStateWithLifecycle()
    var showSearch by remember { mutableStateOf(false) }
    var searchQuery by remember { mutableStateOf("") }
    val listState = rememberLazyListState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val messageDeletedText = stringResource(R.string.message_deleted)
    val context = LocalContext.current
    // The launchers object supplies the audio permission request, the image pick and photo
    // actions, and the background picker used further down. The trailing lambda hands
    // startListening to it.
    val launchers = rememberChatLaunchers(viewModel, snackbarHostState) { viewModel.startListening() }

    // One-shot request from the caller to start dictation.
    LaunchedEffect(startVoiceInput) {
        // The effect also runs on first composition with false, so this guard keeps that pass from
        // doing anything.
        if (!startVoiceInput) return@LaunchedEffect
        // The caller is notified before listening starts, so it can reset its flag even if the
        // permission request follows.
        onVoiceInputConsumed()
        if (hasRecordAudioPermission(context)) {
            viewModel.startListening()
        } else {
            launchers.audioPermission.launch("android.permission.RECORD_AUDIO")
        }
    }

    var showBackgroundPicker by remember { mutableStateOf(false) }
    // derivedStateOf reduces the list to its last id, so the scroll effect below restarts only
    // when a different message becomes last. Edits to existing items do not restart it.
    val lastMessageId by remember { derivedStateOf { messages.lastOrNull()?.id } }

    // Scroll to the newest message whenever a new one arrives.
    LaunchedEffect(lastMessageId) {
        if (messages.isEmpty()) return@LaunchedEffect
        // The short delay lets the list lay out the new item before scrolling. If another message
        // arrives within it, the effect is cancelled and restarted. With 10 messages the target is
        // index 9.
        delay(50)
        listState.animateScrollToItem(messages.size - 1)
    }

    // While the reply is being typed, keep the typing item (after the last message) in view.
    LaunchedEffect(isTyping) {
        if (isTyping) {
            // messages.size points one past the last message. With 10 messages this scrolls to
            // index 10, the typing item.
            val index = messages.size
            if (index >= 0) {
                listState.animateScrollToItem(index)
            }
        }
    }

    // The pending confirmations are refreshed immediately and then every 30 seconds for as long as
    // the screen is composed. Keying on characterName cancels the loop and starts a fresh one
    // right away when the character changes.
    LaunchedEffect(uiState.characterName) {
        while (true) {
            viewModel.refreshPendingConfirmations()
            delay(30_000)
        }
    }

    // Load older history once the top of the list is reached.
    LaunchedEffect(Unit) {
        // combine emits whenever either snapshot flow emits, and snapshotFlow only emits changed
        // values. A load therefore fires when the list reaches index 0 while more history exists,
        // or when hasMoreHistory turns true at index 0. isLoadingHistory is read at emission time,
        // so no load starts while one is already running.
        combine(
            snapshotFlow { listState.firstVisibleItemIndex },
            snapshotFlow { hasMoreHistory },
        ) { firstIndex, hasMore -> firstIndex == 0 && hasMore }
            .filter { it && !isLoadingHistory }
            .collect { viewModel.loadOlderMessages() }
    }

    // Keying on both values reruns the load when a key becomes available or when the list turns
    // empty, but only if both conditions hold at that moment.
    LaunchedEffect(hasApiKey, messages.isEmpty()) {
        if (hasApiKey && messages.isEmpty()) {
            viewModel.loadInitialMessages()
        }
    }

    // This is set by the send callback when no key source is available. It shows ApiKeyMissingCard
    // over the message list.
    var showApiKeyMissing by remember { mutableStateOf(false) }

    val characterId = uiState.characterId
    // Male characters get a room wallpaper, with the character's own background as fallback.
    val (roomBackground, fallbackBackground) = remember(characterId) {
        val id = uiState.characterId
        val model = AvatarCatalog2.INSTANCE.models.filterIsInstance<AvatarCatalog2.ModelEntry>().firstOrNull { it.key == id }
        if (!id.isBlank() && model != null && model.gender == "male") {
            val room = AvatarCatalog2.INSTANCE.avatarKeyFromAsset(model.avatarAsset)
            val roomPath = if (room != null && !room.isBlank()) {
                "asset://live2d/backgrounds/rooms_oss/male_$room.webp"
            } else {
                ""
            }
            roomPath to (AvatarCatalog2.INSTANCE.getAvatarAssetUri(id) ?: "")
        } else {
            "" to ""
        }
    }
    // The room wallpaper is tried first. If it gives no bitmap, the character's own asset is
    // decoded instead.
    val roomBitmap = rememberBitmapFromFile(roomBackground) ?: rememberBitmapFromFile(fallbackBackground)
    // This is false only when there is no custom background path and no room bitmap. In that case
    // the scaffold applies defaultChatBackground.
    val hasBackground = !(uiState.backgroundPath.isBlank() && roomBitmap == null)

    Box(modifier = modifier.fillMaxSize()) {
        // A custom background path takes priority over the room wallpaper. The room image is drawn
        // only when no path is set.
        if (!uiState.backgroundPath.isBlank()) {
            AsyncImage(
                model = File(uiState.backgroundPath),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        } else if (roomBitmap != null) {
            // The wallpaper scales between 1.0 and 1.025 over 12 seconds each way, a 24-second
            // breathing cycle.
            val breathe = rememberInfiniteTransition(label = "maleBgBreathe")
            val scale by breathe.animateFloat(
                initialValue = 1f,
                targetValue = 1.025f,
                animationSpec = infiniteRepeatable(
                    animation = tween(12000, easing = FastOutSlowInEasing),
                    repeatMode = RepeatMode.Reverse,
                ),
                label = "maleBgScale",
            )
            Image(
                bitmap = roomBitmap,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        // Reading scale inside the graphicsLayer block means each animation frame
                        // only updates the layer, without recomposing or re-laying out the image.
                        scaleX = scale
                        scaleY = scale
                    },
                contentScale = ContentScale.Crop,
            )
        }

        // The scaffold is transparent so the background image drawn beneath it in the Box shows
        // through.
        LinearScaffold(
            modifier = Modifier
                .fillMaxSize()
                .then(if (!hasBackground) Modifier.defaultChatBackground() else Modifier),
            topBar = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp, vertical = 6.dp)
                        .clip(HudShapes.shape)
                        .background(warmGlass.surface)
                        .border(1.dp, accentTintBrush(0.12f), HudShapes.shape)
                        .height(56.dp),
                ) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        LinearIconButton(Icons.Filled.ArrowBack, stringResource(R.string.back), onBack)
                        // The character header appears only when a name is set, and tapping
                        // anywhere on it calls onCharacterClick.
                        if (!uiState.characterName.isBlank()) {
                            Row(
                                modifier = Modifier.clickable { onCharacterClick() },
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                val avatar = rememberBitmapFromFile(uiState.avatarPath)
                                if (avatar != null) {
                                    Image(
                                        bitmap = avatar,
                                        contentDescription = stringResource(R.string.avatar),
                                        modifier = Modifier
                                            .size(36.dp)
                                            .clip(CircleShape),
                                        contentScale = ContentScale.Crop,
                                    )
                                } else {
                                    // When no avatar bitmap is available, the first character of
                                    // the name is shown in a tinted circle instead.
                                    Box(
                                        modifier = Modifier
                                            .size(36.dp)
                                            .clip(CircleShape)
                                            .background(MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.8f)),
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        Text(
                                            uiState.characterName.take(1),
                                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                                        )
                                    }
                                }
                                Spacer(Modifier.width(10.dp))
                                Column {
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        Text(
                                            uiState.characterName,
                                            color = warmGlass.accent,
                                            style = MaterialTheme.typography.titleSmall,
                                        )
                                        Spacer(Modifier.width(4.dp))
                                        // Each badge colour is passed as its Color's packed value
                                        // converted to Long.
                                        HudPanels.HudBadge_eaDK9VM(
                                            stringResource(R.string.online), Modifier,
                                            warmGlass.accent.copy(alpha = 0.18f).value.toLong(),
                                            MaterialTheme.colorScheme.primary.value.toLong(), currentComposer, 0, 0,
                                        )
                                    }
                                    Text(
                                        uiState.subtitle,
                                        color = warmGlass.textSecondary,
                                        style = MaterialTheme.typography.bodySmall,
                                    )
                                }
                            }
                        }
                    }

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 4.dp),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        LinearIconButton(
                            Icons.Default.Image,
                            stringResource(R.string.chat_background),
                            { showBackgroundPicker = true },
                        )
                        // The clear button appears only when a custom background is set, because
                        // clearing has nothing to remove otherwise.
                        if (!uiState.backgroundPath.isBlank()) {
                            LinearIconButton(
                                Icons.Default.Delete,
                                stringResource(R.string.clear_background),
                                { viewModel.clearBackground() },
                            )
                        }
                        LinearIconButton(
                            if (showSearch) Icons.Default.Close else Icons.Default.Search,
                            if (showSearch) {
                                stringResource(R.string.close_search)
                            } else {
                                stringResource(R.string.search_messages)
                            },
                            {
                                // Closing search through this toggle also empties the local query
                                // and clears the view model's search, so no stale filter remains
                                // when the panel reopens.
                                showSearch = !showSearch
                                if (!showSearch) {
                                    searchQuery = ""
                                    viewModel.clearSearch()
                                }
                            },
                        )
                        // The weekly entry carries a badge on Mondays.
                        val showWeeklyBadge = remember {
                            // remember has no keys, so the day is checked once per composition.
                            // The badge does not update if the screen stays open across midnight.
                            Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY
                        }
                        BadgedBox(
                            badge = { if (showWeeklyBadge) Badge() },
                        ) {
                            IconButton(onClick = onWeeklyClick) {
                                Icon(Icons.Default.DateRange, contentDescription = null)
                            }
                        }
                    }
                }
            },
            snackbarHost = { AnaiSnackbarHost(snackbarHostState) },
            containerColor = Color.Transparent,
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
            ) {
                // The panel callbacks, in order: update the local query, submit a tag, remove a
                // tag by index, clear the search, and close. Submitting a tag hides the keyboard,
                // runs the search and empties the field. Closing performs the same reset as the
                // toolbar toggle.
                if (showSearch) {
                    ChatSearchComponents.ChatSearchPanel(
                        uiState,
                        searchQuery,
                        { query: String -> searchQuery = query },
                        { tag: String ->
                            keyboardController?.hide()
                            viewModel.search(tag)
                            searchQuery = ""
                        },
                        { index: Int -> viewModel.removeTag(index) },
                        { viewModel.clearSearch() },
                        {
                            showSearch = false
                            searchQuery = ""
                            viewModel.clearSearch()
                        },
                        currentComposer, 0,
                    )
                }

                // weight(1f) gives the list all height left over after the search panel, progress
                // bar and input bar.
                Box(modifier = Modifier.weight(1f)) {
                    // The deletion snackbar text was resolved earlier during composition, because
                    // stringResource cannot be called inside this callback. The snackbar is shown
                    // on the remembered scope so it does not block the delete call.
                    ChatMessageList(
                        messages,
                        listState,
                        hasMoreHistory,
                        isTyping,
                        streamingText,
                        isSending,
                        uiState.characterName,
                        uiState.avatarPath,
                        uiState.userAvatarPath,
                        Modifier.fillMaxSize(),
                        onDeleteMessage = { message ->
                            viewModel.deleteMessage(message)
                            scope.launch { snackbarHostState.showSnackbar(messageDeletedText) }
                        },
                        onRetry = { viewModel.retryLastMessage() },
                    )
                    // The card is placed after the list in the same Box, so it draws on top of the
                    // messages.
                    if (showApiKeyMissing) {
                        ApiKeyMissingCard(uiState.characterName, onSetupApiKey, onDismissApiKey)
                    }
                }

                if (uiState.errorMessage != null) {
                    // The dialog stays visible for as long as uiState carries an error, and
                    // dismissError is its only way out.
                    SendErrorDialog(uiState.errorMessage!!, { viewModel.dismissError() })
                }

                // The progress bar takes space only while a send is in flight, pushing the input
                // bar down by its height.
                if (isSending) {
                    LinearProgressIndicator(
                        modifier = Modifier.fillMaxWidth(),
                        color = warmGlass.accent,
                        trackColor = Color.Transparent,
                    )
                }

                // The first callback checks the key sources and either sends or raises the
                // missing-key card. The input field's own send action hides the soft keyboard and
                // sends.
                ChatInputBar(
                    {
                        if (hasApiKey || useBuiltInKey || isPremium) {
                            viewModel.sendMessage()
                        } else {
                            showApiKeyMissing = true
                        }
                    },
                    isPremium,
                    inputText,
                    { viewModel.updateInput(it) },
                    {
                        keyboardController?.hide()
                        viewModel.sendMessage()
                    },
                    !isSending,
                    isSending,
                    { viewModel.stopGeneration() },
                    { launchers.pickImage() },
                    { launchers.takePhoto() },
                    uiState.quickReplies,
                    { viewModel.sendQuickReply(it) },
                    { viewModel.dismissQuickReplies() },
                    uiState.pendingImage != null,
                    uiState.pendingImageName ?: "",
                    { viewModel.clearPendingImage() },
                    {
                        // The microphone uses the same branch as the one-shot dictation request:
                        // listen directly if RECORD_AUDIO is granted, otherwise ask for it through
                        // the launcher.
                        if (hasRecordAudioPermission(context)) {
                            viewModel.startListening()
                        } else {
                            launchers.audioPermission.launch("android.permission.RECORD_AUDIO")
                        }
                    },
                )
            }
        }
    }

    // The picker's visibility is local state. Dismissing it resets the flag, and choosing an image
    // hands off to the launcher's background picker.
    ChatBackgroundPickerKt.ChatBackgroundPicker(showBackgroundPicker, { showBackgroundPicker = false }, {
        launchers.backgroundPicker.open()
    }, currentComposer, 0)

    // The sheet receives the view model directly, and dismissing it resets the local flag set by
    // the voice-call request effect.
    ChatVoiceCallSheet(
        showVoiceCall,
        uiState.characterName,
        viewModel,
        { showVoiceCall = false },
        uiState.avatarPath,
    )
}
