/*
 * Runs backup export and restore for the UI, allowing only one at a time through a nullable phase
 * flow. Each call claims the flow with compareAndSet from null, then starts a coroutine in
 * viewModelScope. Inside it, BackupManager publishes its progress phases into the flow; afterwards
 * the flow is cleared and the result goes to the caller's callback. Settings and the chosen backup
 * directory pass straight through to SettingsStore.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BackupViewModel(
    application: Application,
    private val backupManager: BackupManager,
    private val settingsStore: SettingsStore
) : AndroidViewModel(application) {
    
    val settings = settingsStore.settingsFlow

    private val operationState = MutableStateFlow<BackupPhase?>(null)
    val operationStateFlow = operationState.asStateFlow()

    val backupLocation: String
        get() = backupManager.buildBackupFileName()

    private val context: Context
        get() = getApplication<Application>().applicationContext

    fun exportBackup(includeMedia: Boolean, outputUri: Uri, onResult: (Result<String>) -> Unit) {
        // Only one backup or restore may run at a time.
        if (!operationState.compareAndSet(null, BackupPhase.EXPORT_COLLECTING)) {
            // A rejected call fails through the callback at once and leaves the running
            // operation's phase untouched.
            onResult(Result.failure(IllegalStateException("备份或恢复正在进行中，请等待完成")))
            return
        }
        viewModelScope.launch {
            val result = backupManager.exportToUri(context, includeMedia, outputUri) { state ->
                operationState.value = state
            }
            // Reset before onResult, so a new export or restore started from the callback is not
            // rejected.
            operationState.value = null
            onResult(result)
        }
    }

    fun restoreBackup(inputUri: Uri, onResult: (Result<String>) -> Unit) {
        if (!operationState.compareAndSet(null, BackupPhase.RESTORE_EXTRACTING)) {
            onResult(Result.failure(IllegalStateException("备份或恢复正在进行中，请等待完成")))
            return
        }
        viewModelScope.launch {
            val result = backupManager.restoreFromUri(context, inputUri) { state ->
                operationState.value = state
            }
            operationState.value = null
            onResult(result)
        }
    }
    
    fun persistInputUri(uri: Uri?) {
        viewModelScope.launch {
            // A null uri is stored as an empty string.
            val uriStr = uri?.toString() ?: ""
            settingsStore.setBackupDirectoryUri(uriStr)
        }
    }
}
