/*
 * Builds the backup and restore screen on top of the Storage Access Framework, with a saved backup
 * folder read from the view model's settings. Export writes straight into that folder through
 * SafDocument.createChild, or asks for a file location when no folder is saved. Restore first
 * shows a confirmation dialog and then opens a zip picker, starting in the saved folder when there
 * is one. Export and restore both set isRunning, which disables the action buttons and shows a
 * label for the current phase from operationStateFlow. Results appear as snackbars, and a
 * successful restore opens a dialog that restarts the app process.
 */
package unnamed

import chat.anai.app.R
import android.content.Intent
import android.net.Uri
import android.os.Process
import android.provider.DocumentsContract
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch

/**
 * onBack is used only by the top bar's navigation icon, and the default viewModel comes from Hilt
 * for the current navigation destination.
 */
@Composable
fun BackupScreen(
    onBack: () -> Unit,
    viewModel: BackupViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // settings is null until the flow first emits, so folderUri starts out blank and the screen
    // briefly shows the "no folder" state; every branch below treats a blank folderUri as "no
    // saved folder".
    val settings by viewModel.settings.collectAsState(initial = null)
    val folderUri = settings?.backupDirectoryUri.orEmpty()
    // includeMedia is read only when an export starts, so changing the checkbox during an export
    // has no effect on that export.
    var includeMedia by remember { mutableStateOf(false) }
    // Set to true just before each exportBackup or restoreBackup call, and set back to false in
    // both the success and failure branches of its callback; while it is true the backup and
    // restore buttons are disabled and the progress row is shown.
    var isRunning by remember { mutableStateOf(false) }
    // A non-null value shows the restore-complete dialog and is put into its message text;
    // dismissing that dialog sets it back to null.
    var restoreMessage by remember { mutableStateOf<String?>(null) }
    // Despite its name, this also receives export phases, because the same flow drives the label
    // for both operations; null maps to the generic "working" text.
    val restoreProgress by viewModel.operationStateFlow.collectAsState()
    // Holds the picker-opening action until the user confirms; while it is non-null, the
    // confirmation dialog at the end of the function is shown.
    var pendingConfirmAction by remember { mutableStateOf<(() -> Unit)?>(null) }

    // Used only when no folder is saved: the system save dialog creates the zip file, and
    // backupLocation is the suggested name; a cancelled dialog yields a null uri, and nothing
    // changes.
    val createBackupLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("application/zip")
    ) { uri: Uri? ->
        if (uri != null) {
            isRunning = true
            // The callback gets a Result; on success its String is shown as it is, and on failure
            // the exception message is shown, or error_unknown when the message is null.
            // showSnackbar suspends, so it runs in the composition-bound scope.
            viewModel.exportBackup(includeMedia, uri) { result ->
                result.onSuccess { message ->
                    isRunning = false
                    scope.launch { snackbarHostState.showSnackbar(message) }
                }
                result.onFailure { throwable ->
                    isRunning = false
                    scope.launch {
                        snackbarHostState.showSnackbar(
                            throwable.message ?: context.getString(R.string.error_unknown)
                        )
                    }
                }
            }
        }
    }

    // Restore path when no folder is saved: a plain open-document picker filtered to the zip MIME
    // type.
    val restoreDocumentLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri: Uri? ->
        if (uri != null) {
            isRunning = true
            viewModel.restoreBackup(uri) { result ->
                result.onSuccess { message ->
                    isRunning = false
                    // A successful restore shows no snackbar; setting restoreMessage opens the
                    // dialog that offers the restart.
                    restoreMessage = message
                }
                result.onFailure { throwable ->
                    isRunning = false
                    scope.launch {
                        snackbarHostState.showSnackbar(
                            throwable.message ?: context.getString(R.string.restore_failed)
                        )
                    }
                }
            }
        }
    }

    // Used instead of OpenDocument when a folder is saved, because that intent is built by hand to
    // add EXTRA_INITIAL_URI. The chosen file arrives as the result intent's data, and a cancelled
    // picker returns no data, so nothing happens.
    val restoreFileLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        val data = activityResult.data?.data
        if (data != null) {
            isRunning = true
            viewModel.restoreBackup(data) { result ->
                result.onSuccess { message ->
                    isRunning = false
                    restoreMessage = message
                }
                result.onFailure { throwable ->
                    isRunning = false
                    scope.launch {
                        snackbarHostState.showSnackbar(
                            throwable.message ?: context.getString(R.string.restore_failed)
                        )
                    }
                }
            }
        }
    }

    // Picks the backup folder. The persistable read and write grant keeps the tree URI usable
    // after a restart, both for createChild during export and as the picker's starting location.
    val directoryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocumentTree()
    ) { uri: Uri? ->
        if (uri != null) {
            context.contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            // Storing the URI updates settings, which recomposes the screen with the new
            // folderUri; the snackbar then confirms the save.
            viewModel.persistInputUri(uri)
            scope.launch { snackbarHostState.showSnackbar(context.getString(R.string.folder_saved)) }
        }
    }

    // Restore-complete dialog. Dismissing it only clears the message, while the restart button
    // starts the package's launch intent with NEW_TASK and CLEAR_TOP and then kills the current
    // process, so the app next runs in a new process.
    if (restoreMessage != null) {
        HudAlertDialog(
            onDismissRequest = { restoreMessage = null },
            title = stringResource(id = R.string.restore_complete_title),
            message = stringResource(id = R.string.restore_complete_message, restoreMessage!!),
            icon = { Icon(imageVector = Icons.Filled.CheckCircle, contentDescription = null) },
            actions = listOf(
                primaryButton(stringResource(id = R.string.restart_app), onClick = {
                    // Relaunch the app and end the current process
                    val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                    launchIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    context.startActivity(launchIntent)
                    Process.killProcess(Process.myPid())
                })
            )
        )
    }

    // The content column applies the scaffold's padding before its own 16dp and scrolls
    // vertically; clipToBounds keeps scrolled cards from drawing outside the column.
    LinearScaffold(
        topBar = {
            LinearTopBar(
                title = stringResource(id = R.string.backup_screen_title),
                navigationIcon = Icons.Filled.ArrowBack,
                onNavigationClick = onBack
            )
        },
        snackbarHost = { AnaiSnackbarHost(snackbarHostState) },
        containerColor = Color.Transparent
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clipToBounds()
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Folder card: shows whether a folder is saved, its display name, and buttons to
            // choose, change or clear it.
            LinearCard(
                modifier = Modifier.fillMaxWidth().clip(CardShape),
                shape = CardShape,
                containerColor = Color.Transparent,
                borderColor = warmGlass.accent
            ) {
                Column {
                    Text(
                        text = stringResource(id = R.string.backup_folder_title),
                        style = MaterialTheme.typography.titleMedium
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = if (folderUri.isBlank()) {
                            stringResource(id = R.string.backup_folder_not_set)
                        } else {
                            stringResource(id = R.string.backup_folder_set)
                        },
                        color = warmGlass.textMuted,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    if (folderUri.isNotBlank()) {
                        Spacer(modifier = Modifier.height(4.dp))
                        // Keyed on folderUri, so the SafDocument lookup runs only when the saved
                        // URI changes; when the tree cannot be resolved or has no name, the raw
                        // URI string is shown.
                        val folderName = remember(folderUri) {
                            SafDocument.fromTreeUri(context, Uri.parse(folderUri))?.name ?: folderUri
                        }
                        Text(
                            text = folderName,
                            color = warmGlass.accent,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Launching with null gives the tree picker no starting location.
                        LinearOutlinedButton(
                            onClick = { directoryLauncher.launch(null) },
                            modifier = Modifier.weight(1f)
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Folder,
                                contentDescription = null,
                                modifier = Modifier.size(18.dp)
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(
                                text = if (folderUri.isBlank()) {
                                    stringResource(id = R.string.choose_folder)
                                } else {
                                    stringResource(id = R.string.change_folder)
                                }
                            )
                        }
                        if (folderUri.isNotBlank()) {
                            // Clearing stores null through the same persistInputUri call, which
                            // turns folderUri blank and hides this button.
                            LinearOutlinedButton(onClick = { viewModel.persistInputUri(null) }) {
                                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                            }
                        }
                    }
                }
            }
            // Backup card: the media checkbox and the button that starts an export.
            LinearCard(
                modifier = Modifier.fillMaxWidth().clip(CardShape),
                shape = CardShape,
                containerColor = Color.Transparent,
                borderColor = warmGlass.accent
            ) {
                Column {
                    Text(
                        text = stringResource(id = R.string.backup_title),
                        style = MaterialTheme.typography.titleMedium
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(id = R.string.backup_subtitle),
                        color = warmGlass.textMuted,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = includeMedia, onCheckedChange = { includeMedia = it })
                        Text(text = stringResource(id = R.string.include_media))
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    // With no saved folder the save dialog is opened and the export waits for its
                    // result. With a saved folder the zip is created directly in the tree, with no
                    // dialog: for example, when createChild returns a document, its uri is passed
                    // to exportBackup at once.
                    LinearButton(
                        onClick = {
                            if (folderUri.isBlank()) {
                                createBackupLauncher.launch(viewModel.backupLocation)
                            } else {
                                val parent = Uri.parse(folderUri)
                                // fromTreeUri and createChild can each give null, for example when
                                // the tree no longer resolves; either case ends in the
                                // error_no_location snackbar, and isRunning stays false.
                                val parentDoc = SafDocument.fromTreeUri(context, parent)
                                val createdDoc = parentDoc?.createChild(
                                    "application/zip",
                                    viewModel.backupLocation
                                )
                                if (createdDoc != null) {
                                    // Same result handling as the createBackupLauncher path, with
                                    // the created document's uri as the target.
                                    isRunning = true
                                    viewModel.exportBackup(includeMedia, createdDoc.uri) { result ->
                                        result.onSuccess { message ->
                                            isRunning = false
                                            scope.launch { snackbarHostState.showSnackbar(message) }
                                        }
                                        result.onFailure { throwable ->
                                            isRunning = false
                                            scope.launch {
                                                snackbarHostState.showSnackbar(
                                                    throwable.message ?: context.getString(R.string.error_unknown)
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    scope.launch { snackbarHostState.showSnackbar(context.getString(R.string.error_no_location)) }
                                }
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !isRunning
                    ) {
                        Text(text = stringResource(id = R.string.start_backup))
                    }
                }
            }
            // Restore card: one button that opens the picker only after confirmation.
            LinearCard(
                modifier = Modifier.fillMaxWidth().clip(CardShape),
                shape = CardShape,
                containerColor = Color.Transparent,
                borderColor = warmGlass.accent
            ) {
                Column {
                    Text(
                        text = stringResource(id = R.string.restore_title),
                        style = MaterialTheme.typography.titleMedium
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(id = R.string.restore_subtitle),
                        color = warmGlass.textMuted,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // The click only stores a lambda; that lambda uses the folderUri from the
                    // composition in which it was created to choose which picker to open once the
                    // user confirms.
                    LinearOutlinedButton(
                        onClick = {
                            // The picker only opens once the user confirms the restore
                            pendingConfirmAction = {
                                if (folderUri.isNotBlank()) {
                                    // A hand-built open-document intent: openable zip files only,
                                    // starting in the saved folder through EXTRA_INITIAL_URI.
                                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                                        addCategory(Intent.CATEGORY_OPENABLE)
                                        type = "application/zip"
                                        putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(folderUri))
                                    }
                                    restoreFileLauncher.launch(intent)
                                } else {
                                    // No saved folder, so the picker opens wherever the system
                                    // chooses.
                                    restoreDocumentLauncher.launch(arrayOf("application/zip"))
                                }
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !isRunning
                    ) {
                        Text(text = stringResource(id = R.string.restore_pick))
                    }
                }
            }
            // Progress row shown while an export or restore is running, with a spinner and a label
            // for the current phase.
            if (isRunning) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                        // The when is used as a value and has no else branch, so every BackupPhase
                        // value must map to a string here. For example, RESTORE_VALIDATING shows
                        // progress_restore_validating, and null shows progress_working.
                        val phaseLabel = when (restoreProgress) {
                            null -> R.string.progress_working
                            BackupPhase.EXPORT_COLLECTING -> R.string.progress_export_collecting
                            BackupPhase.EXPORT_WRITING -> R.string.progress_export_writing
                            BackupPhase.EXPORT_MEDIA -> R.string.progress_export_media
                            BackupPhase.RESTORE_EXTRACTING -> R.string.progress_restore_extracting
                            BackupPhase.RESTORE_VALIDATING -> R.string.progress_restore_validating
                            BackupPhase.RESTORE_CLEARING -> R.string.progress_restore_clearing
                            BackupPhase.RESTORE_MEDIA -> R.string.progress_restore_media
                            BackupPhase.RESTORE_IMPORTING -> R.string.progress_restore_importing
                            BackupPhase.RESTORE_REMAPPING -> R.string.progress_restore_remapping
                        }
                        Text(
                            text = stringResource(id = phaseLabel),
                            color = warmGlass.textMuted,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
        }
    }

    // Copying the state into a local val allows a smart cast to a non-null function so it can be
    // called. The dialog comes after the scaffold, so it is drawn above the content.
    val pendingAction = pendingConfirmAction
    if (pendingAction != null) {
        // Cancel and dismiss both drop the action without opening a picker. Confirm clears the
        // state first, which closes the dialog, and then runs the stored action to launch the
        // chosen picker.
        HudAlertDialog(
            onDismissRequest = { pendingConfirmAction = null },
            title = stringResource(id = R.string.restore_confirm_title),
            message = stringResource(id = R.string.restore_confirm_message),
            icon = { Icon(imageVector = Icons.Filled.Warning, contentDescription = null) },
            actions = listOf(
                secondaryButton(stringResource(id = R.string.cancel), onClick = { pendingConfirmAction = null }),
                primaryButton(stringResource(id = R.string.restore_confirm), onClick = {
                    pendingConfirmAction = null
                    pendingAction()
                })
            )
        )
    }
}
