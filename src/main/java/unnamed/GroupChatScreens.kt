/*
 * Compose screens for listing, creating, renaming, re-imaging and deleting group chats.
 * GroupChatListScreen reads the group list and dialog flags from ChatListViewModel's uiState, asks
 * it to load chats once on entry, and shows a spinner, an empty state or a LazyColumn of
 * GroupChatCard rows. Card buttons only set local editingGroup or deletingGroup state, which
 * brings up the matching dialog below the scaffold; saving or confirming then calls the view model
 * with the group's ownerId. The add button goes through the view model, and uiState's
 * showAddDialog and showLimitDialog flags decide whether CreateGroupDialog or a limit notice
 * appears, with a confirmed selection handed to onOpenGroup.
 */
@file:JvmName("GroupChatScreens")

package unnamed

import chat.anai.app.R
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.DeleteOutline
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import chat.anai.app.platform.ImageUtils

/**
 * Multi-select dialog for picking the personas of a new group; the selection lives only in this
 * composable's remembered set, so it starts empty each time the dialog enters composition. The
 * confirm button is enabled only at two or more picks, so one selected leaves it disabled while
 * two enables it and passes both ids to onConfirm as a list.
 */
@Composable
private fun CreateGroupDialog(
    personas: List<Persona>,
    onDismiss: () -> Unit,
    onConfirm: (List<String>) -> Unit,
) {
    // A Set keeps ids unique, so adding an already selected persona again changes nothing and
    // onConfirm never receives duplicates.
    var selectedIds by remember { mutableStateOf<Set<String>>(emptySet()) }
    // The confirm label is built from selectedIds.size, so it recomposes with the running count as
    // boxes are ticked.
    HudAlertDialog(
        onDismissRequest = onDismiss,
        title = stringResource(R.string.group_create_title),
        actions = listOf(
            cancelButton(text = stringResource(R.string.common_cancel), onClick = {}),
            primaryButton(
                text = stringResource(R.string.group_selected_count, selectedIds.size),
                enabled = selectedIds.size >= 2,
                onClick = { onConfirm(selectedIds.toList()) }
            ),
        ),
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.group_pick_personas),
                style = MaterialTheme.typography.bodySmall,
                color = warmGlass.textSecondary,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // heightIn caps the list at 300dp, so a long persona list scrolls inside the dialog
            // instead of stretching it.
            LazyColumn(
                modifier = Modifier.heightIn(max = 300.dp)
            ) {
                // Keyed by persona id, so ids must be distinct within personas, as LazyColumn
                // requires unique keys.
                items(personas, key = { it.id }) { persona ->
                    val isSelected = selectedIds.contains(persona.id)
                    // Tapping anywhere on the row toggles membership based on isSelected from this
                    // composition, while the Checkbox below adds or removes from its new checked
                    // value; both paths lead to the same set.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                selectedIds = if (isSelected) selectedIds - persona.id
                                else selectedIds + persona.id
                            }
                            .padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Checkbox(
                            checked = isSelected,
                            onCheckedChange = {
                                selectedIds = if (it) selectedIds + persona.id else selectedIds - persona.id
                            },
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(text = persona.name, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
        }
    }
}

/**
 * One list row for a group: tapping the surface opens it, while the edit and delete icons report
 * through their own callbacks. The avatar is loaded from groupAvatarUri when
 * rememberBitmapFromFile yields a bitmap; otherwise a 48dp circle with a generic group icon is
 * drawn in its place.
 */
@Composable
private fun GroupChatCard(
    group: GroupChatListItem,
    onOpen: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
) {
    LinearSurface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onOpen),
        shape = LinearCardShape,
        color = warmGlass.surface,
        contentColor = warmGlass.textPrimary,
        border = BorderStroke(1.dp, accentTintBrush(0.12f)),
        contentPadding = PaddingValues(0.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val avatarBitmap = rememberBitmapFromFile(group.groupAvatarUri)
            if (avatarBitmap != null) {
                Image(
                    bitmap = avatarBitmap,
                    contentDescription = stringResource(R.string.group_avatar),
                    modifier = Modifier.size(48.dp).clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
            } else {
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.surfaceVariant),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        Icons.Default.Group,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives the name and member count the leftover width, keeping the two icon
            // buttons pinned at the row's right edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = group.displayName, style = MaterialTheme.typography.titleMedium)
                Text(
                    text = stringResource(R.string.group_member_count, group.memberCount),
                    style = MaterialTheme.typography.bodySmall,
                    color = warmGlass.textSecondary,
                )
            }
            LinearIconButton(
                icon = Icons.Default.Edit,
                contentDescription = stringResource(R.string.group_edit),
                onClick = onEdit,
                tint = warmGlass.textSecondary,
            )
            // The delete icon uses the theme's error color at 70% alpha so it reads as destructive
            // without full intensity.
            LinearIconButton(
                icon = Icons.Default.DeleteOutline,
                contentDescription = stringResource(R.string.common_delete),
                onClick = onDelete,
                tint = MaterialTheme.colorScheme.error.copy(alpha = 0.7f),
            )
        }
    }
}

/**
 * Group rows come from the view model, while personas come from the caller and feed only the
 * create dialog; onOpenGroup receives persona ids either from an existing group's personaIds or
 * from a fresh selection.
 */
@Composable
fun GroupChatListScreen(
    viewModel: ChatListViewModel,
    personas: List<Persona>,
    onBack: () -> Unit,
    onOpenGroup: (List<String>) -> Unit,
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // A non-null editingGroup or deletingGroup is what shows the edit or delete dialog further
    // down; setting it back to null hides that dialog.
    var editingGroup by remember { mutableStateOf<GroupChatListItem?>(null) }
    var deletingGroup by remember { mutableStateOf<GroupChatListItem?>(null) }

    // Keyed on Unit, so loadChats runs once when the screen enters composition rather than on
    // every recomposition.
    LaunchedEffect(Unit) { viewModel.loadChats() }

    LinearScaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = { LinearTopBar(title = stringResource(R.string.group_chats_title), onNavigationClick = onBack) },
        floatingActionButton = {
            FloatingActionButton(
                onClick = { viewModel.onAddClick() },
                containerColor = MaterialTheme.colorScheme.surfaceVariant,
            ) {
                Icon(Icons.Default.Add, contentDescription = null)
            }
        },
        containerColor = Color.Transparent,
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Branch order matters: isLoading is checked first, so an empty list during loading
            // shows the spinner, not the empty state.
            when {
                uiState.isLoading -> {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
                uiState.items.isEmpty() -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        LinearEmptyState(
                            title = stringResource(R.string.group_empty_title),
                            subtitle = stringResource(R.string.group_empty_description),
                            icon = { Icon(Icons.Default.Groups, contentDescription = null) },
                        )
                    }
                }
                else -> {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // A single header item above the cards shows the number of groups in
                        // uiState.items.
                        item {
                            Text(
                                text = stringResource(R.string.group_member_header, uiState.items.size),
                                style = MaterialTheme.typography.labelLarge,
                                color = warmGlass.textSecondary,
                            )
                        }
                        // Cards are keyed by ownerId, so each group needs a distinct ownerId; the
                        // same id is what the rename, avatar and delete calls pass to the view
                        // model.
                        items(uiState.items, key = { it.ownerId }) { group ->
                            GroupChatCard(
                                group = group,
                                onOpen = { onOpenGroup(group.personaIds as List<String>) },
                                onEdit = { editingGroup = group },
                                onDelete = { deletingGroup = group },
                            )
                        }
                    }
                }
            }
        }
    }

    // ── 编辑群头像 + 名称 ──
    editingGroup?.let { group ->
        var name by remember { mutableStateOf(group.customName) }
        // The context is captured here because the cropper callback below runs outside composition
        // and cannot read LocalContext itself.
        val context = LocalContext.current
        // Starts null and is set only after a crop is saved, so null on save means no new avatar
        // was picked.
        var avatarUri by remember { mutableStateOf<String?>(null) }
        // The cropped image is stored through ImageUtils.saveAvatar under a name built from the
        // group's ownerId; a null path is ignored, keeping any earlier pick.
        val imagePicker = rememberImageCropper(1f, 1f, 512, 512) { uri ->
            val path = ImageUtils.saveAvatar(context, uri, "group_avatar_${group.ownerId}")
            if (path != null) {
                avatarUri = path
            }
        }
        // Save sends only what changed: the avatar only if one was picked, and the name only if
        // its trimmed form differs from customName, so customName "Team" with input " Team " makes
        // no rename call.
        HudAlertDialog(
            onDismissRequest = { editingGroup = null },
            title = stringResource(R.string.group_edit_title),
            actions = listOf(
                cancelButton(text = stringResource(R.string.common_cancel), onClick = {}),
                primaryButton(text = stringResource(R.string.common_save), onClick = {
                    if (avatarUri != null) viewModel.updateAvatar(group.ownerId, avatarUri!!)
                    val newName = name.trim()
                    if (newName != group.customName) viewModel.renameGroup(group.ownerId, newName)
                }),
            ),
        ) {
            // The dialog body stacks the avatar with its edit badge above a single-line name
            // field.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // 头像
                Box(modifier = Modifier.padding(bottom = 16.dp)) {
                    // Prefers the newly saved avatar over the stored one, so the preview changes
                    // as soon as a crop is saved, before the view model is told on save.
                    val avatarBitmap = rememberBitmapFromFile(avatarUri ?: group.groupAvatarUri)
                    if (avatarBitmap != null) {
                        Image(
                            bitmap = avatarBitmap,
                            contentDescription = null,
                            modifier = Modifier.size(72.dp).clip(CircleShape),
                            contentScale = ContentScale.Crop,
                        )
                    } else {
                        // Same placeholder as the list card, scaled up to 72dp with a 36dp icon.
                        Box(
                            modifier = Modifier
                                .size(72.dp)
                                .clip(CircleShape)
                                .background(MaterialTheme.colorScheme.surfaceVariant),
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(
                                Icons.Default.Group,
                                contentDescription = null,
                                modifier = Modifier.size(36.dp),
                                tint = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        }
                    }
                    // A small badge aligned to the avatar's bottom-end corner launches the image
                    // cropper.
                    IconButton(
                        onClick = { imagePicker.launch() },
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .size(28.dp)
                            .clip(CircleShape)
                            .background(accentBrush()),
                    ) {
                        Icon(Icons.Default.Edit, contentDescription = null)
                    }
                }
                // 名称
                LinearTextField(
                    value = name,
                    onValueChange = { name = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = stringResource(R.string.group_name_hint),
                    singleLine = true,
                )
            }
        }
    }

    // ── 删除确认 ──
    deletingGroup?.let { group ->
        HudDeleteConfirmDialog(
            title = stringResource(R.string.group_delete_title),
            message = stringResource(R.string.group_delete_message, group.displayName),
            onConfirm = { viewModel.deleteGroup(group.ownerId) },
            onDismiss = { deletingGroup = null },
            confirmText = stringResource(R.string.common_delete),
            cancelText = stringResource(R.string.common_cancel),
        )
    }

    // ── 群聊限制提示 ──
    if (uiState.showLimitDialog) {
        // Shown while uiState.showLimitDialog is true; dismissing it calls dismissLimitDialog so
        // the view model clears the flag.
        HudAlertDialog(
            onDismissRequest = { viewModel.dismissLimitDialog() },
            title = stringResource(R.string.group_limit_title),
            message = stringResource(R.string.group_limit_message),
            actions = listOf(primaryButton(text = stringResource(R.string.common_ok), onClick = {})),
        )
    }
    // Confirming first closes the add dialog through the view model and then opens the group with
    // the chosen ids; no group record is created in this screen.
    if (uiState.showAddDialog) {
        CreateGroupDialog(
            personas = personas,
            onDismiss = { viewModel.dismissAddDialog() },
            onConfirm = { ids ->
                viewModel.dismissAddDialog()
                onOpenGroup(ids)
            },
        )
    }
}
