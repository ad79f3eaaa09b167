/*
 * Holds the group-chat list screen as one immutable UI state in a StateFlow, replaced by copy on
 * each change. loadChats runs at construction and again after each delete, rename or avatar call.
 * It reads every group's metadata and last message and builds list items sorted by updatedAt,
 * newest first. Separate click and dismiss methods toggle the add dialog and the limit dialog.
 */
package unnamed

import chat.anai.app.R
import androidx.lifecycle.AndroidViewModel
import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ChatListViewModel(
    application: Application,
    val chatRepo: ChatRepository,
    val personaRepo: PersonaRepository,
    val groupMetaRepo: GroupMetaRepository
) : AndroidViewModel(application) {
    
    data class ChatListUiState(
        val items: List<GroupChatListItem> = emptyList(),
        val isLoading: Boolean = false,
        val error: String? = null,
        val showLimitDialog: Boolean = false,
        val showAddDialog: Boolean = false
    )

    private val _uiState = MutableStateFlow(ChatListUiState())
    val uiState: StateFlow<ChatListUiState> = _uiState.asStateFlow()

    init {
        loadChats()
    }

    fun loadChats() {
        viewModelScope.launch {
            // Clears the previous error but keeps the current items while the reload runs.
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)
            
            try {
                val metaList = groupMetaRepo.getAllPages()
                
                val allItems = metaList.map { meta ->
                    val pIds = meta.personaIds.split(",").filter { it.isNotBlank() }
                    // Makes one repository call per group, one after another inside the same
                    // coroutine.
                    val lastMsg = chatRepo.getLastMessage(meta.ownerId)
                    // Falls back to a default label when the group has no last message
                    val preview = lastMsg?.content?.take(20) ?: getApplication<Application>().getString(R.string.empty_chat_preview)
                    // A non-blank custom name wins; otherwise the first 20 characters of the last
                    // message, or the fallback label, become the list title.
                    val nameForList = meta.customName?.takeIf { it.isNotBlank() } ?: preview
                    
                    GroupChatListItem(
                        meta.ownerId,
                        pIds,
                        meta.customName,
                        nameForList,
                        pIds.size,
                        meta.updatedAt,
                        meta.groupAvatarUri
                    )
                }.sortedByDescending { it.updatedAt }
                
                // Copies from the current value at this point, so dialog flags changed during the
                // load are kept.
                _uiState.value = _uiState.value.copy(items = allItems, isLoading = false)
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure the old items stay on screen; error is null if the exception has no
                // message.
                _uiState.value = _uiState.value.copy(isLoading = false, error = e.message)
            }
        }
    }

    fun deleteGroup(ownerId: String) {
        viewModelScope.launch {
            groupMetaRepo.deletePage(ownerId)
            // Runs only after deletePage returns, because both share this coroutine; loadChats
            // then starts its own coroutine.
            loadChats()
        }
    }

    fun renameGroup(ownerId: String, newName: String) {
        viewModelScope.launch {
            groupMetaRepo.updatePageTitle(ownerId, newName.trim())
            loadChats()
        }
    }

    fun updateAvatar(ownerId: String, uri: String) {
        viewModelScope.launch {
            groupMetaRepo.removePage(ownerId, uri)
            loadChats()
        }
    }

    /**
     * Caps the list at 10 groups, counted from the loaded items, so with 10 items onAddClick shows
     * the limit dialog instead of the add dialog.
     */
    fun isUnderLimit(): Boolean = _uiState.value.items.size < 10

    fun onAddClick() {
        if (isUnderLimit()) {
            _uiState.value = _uiState.value.copy(showAddDialog = true)
        } else {
            showLimitDialog()
        }
    }

    fun showLimitDialog() {
        _uiState.value = _uiState.value.copy(showLimitDialog = true)
    }

    fun dismissAddDialog() {
        _uiState.value = _uiState.value.copy(showAddDialog = false)
    }

    fun dismissLimitDialog() {
        _uiState.value = _uiState.value.copy(showLimitDialog = false)
    }
}
