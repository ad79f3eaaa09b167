/*
 * Backs a persona's diary screen by merging several mutable flows into one UI state while
 * repository collectors and user actions feed those flows. Entries and the background URI arrive
 * from repository observers started at construction. Generation, editing, search and deletion run
 * as coroutines in viewModelScope and report progress or messages by setting the flags and text
 * that uiState republishes. Edit messages travel through a separate selectedEntry flow rather than
 * uiState.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Immutable snapshot rebuilt whenever any source flow emits; defaults give the initial state shown
 * before the combine first emits.
 */
data class DiaryUiState(
    val entries: List<DiaryEntry> = emptyList(),
    val isGenerating: Boolean = false,
    val isSending: Boolean = false,
    val isSearchOpen: Boolean = false,
    val avatarUri: String = "",
    val searchResults: List<DiaryEntry> = emptyList(),
    val isSearching: Boolean = false,
    val errorMessage: String? = null
)

@HiltViewModel
class DiaryViewModel @Inject constructor(
    private val diaryRepository: DiaryRepository,
    private val chatRepository: ChatRepository,
    private val personaRepository: PersonaRepository,
    private val personaStateRepository: PersonaStateRepository,
    private val settingsStore: SettingsStore,
    private val searchRepository: SearchRepository,
    @param:ApplicationContext private val context: android.content.Context,
    private val safetyChecker: ContentSafetyChecker,
    private val featureCreditGate: FeatureCreditGate,
    private val resolveLlmConfig: ResolveLlmConfig,
    private val generateTodayDiary: DiaryGenerator,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val personaId: String = savedStateHandle["personaId"] ?: ""

    private val _diaryEntries = MutableStateFlow<List<DiaryEntry>>(emptyList())
    private val _isGenerating = MutableStateFlow(false)
    private val _isSending = MutableStateFlow(false)

    private val _errorMessage = MutableStateFlow<String?>(null)

    private val _isSearchOpen = MutableStateFlow(false)

    /**
     * editDiaryEntry writes user-facing message text here (quota or moderation message), and
     * clearSelectedEntry resets it to null.
     */
    private val _selectedEntryId = MutableStateFlow<String?>(null)
    val selectedEntry: kotlinx.coroutines.flow.StateFlow<String?> = _selectedEntryId.asStateFlow()

    private val _avatarUri = MutableStateFlow("")
    private val _searchResults = MutableStateFlow<List<DiaryEntry>>(emptyList())
    private val _isSearching = MutableStateFlow(false)
    /**
     * Holds the latest search coroutine so a new query can cancel the previous one.
     */
    private var searchJob: Job? = null

    /**
     * The array form of combine delivers values by position, so each index below must match the
     * order of the flows listed here; reordering either side breaks the casts.
     * WhileSubscribed(5000) keeps the upstream active for five seconds after the last collector
     * leaves.
     */
    val uiState: kotlinx.coroutines.flow.StateFlow<DiaryUiState> = kotlinx.coroutines.flow.combine(
        _diaryEntries, _isGenerating, _isSending, _isSearchOpen, _avatarUri, _searchResults, _isSearching, _errorMessage
    ) { flows ->
        DiaryUiState(
            entries = flows[0] as List<DiaryEntry>,
            isGenerating = flows[1] as Boolean,
            isSending = flows[2] as Boolean,
            isSearchOpen = flows[3] as Boolean,
            avatarUri = flows[4] as String,
            searchResults = flows[5] as List<DiaryEntry>,
            isSearching = flows[6] as Boolean,
            errorMessage = flows[7] as String?
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), DiaryUiState())

    init {
        viewModelScope.launch {
            // Runs for the ViewModel's lifetime, replacing the entry list on every repository
            // emission.
            diaryRepository.observeEntries(personaId).collect { entries ->
                _diaryEntries.value = entries
            }
        }
        viewModelScope.launch {
            personaRepository.observeItem(personaId).collect { persona ->
                if (persona != null) {
                    _avatarUri.value = persona.diaryBackgroundUri
                }
            }
        }
    }

    fun generateDiary(keywords: String) {
        // Ignores a second request while one is still running.
        if (_isSending.value) return
        viewModelScope.launch {
            _isSending.value = true
            try {
                val result = generateTodayDiary.generateTodayDiary(personaId, keywords)
                when (result) {
                    is DiaryResult.None -> {
                        AnalyticsTracker3.INSTANCE.trackDiaryGenerate("manual", keywords.isNotBlank())
                    }
                    is DiaryResult.Generating -> {
                        _isGenerating.value = true
                        delay(2000)
                        _isGenerating.value = false
                    }
                    is DiaryResult.Success -> { _errorMessage.value = result.value }
                    is DiaryResult.Failure -> { _errorMessage.value = result.value }
                    is DiaryResult.Pending -> {
                        // Pending shows its message for two seconds and then clears it
                        // automatically.
                        _errorMessage.value = result.value
                        delay(2000)
                        _errorMessage.value = null
                    }
                }
            } finally {
                _isSending.value = false
                _isSearchOpen.value = false
            }
        }
    }

    fun loadEntry(id: String) {
        viewModelScope.launch {
            diaryRepository.markAsRead(id)
        }
    }

    fun deleteEntry(id: String) {
        viewModelScope.launch {
            diaryRepository.deleteEntry(id)
        }
    }

    fun openSearch() { _isSearchOpen.value = true }
    fun closeSearch() { _isSearchOpen.value = false }

    fun clearGenerating() { _isGenerating.value = false }

    fun updateAvatar(uri: String) {
        // Updates the UI immediately, then persists; if the persona cannot be loaded, nothing is
        // saved but the local value remains.
        _avatarUri.value = uri
        viewModelScope.launch {
            personaRepository.getItem(personaId)?.let { persona ->
                personaRepository.saveItem(persona.copy(diaryBackgroundUri = uri))
            }
        }
    }

    fun editDiaryEntry(entryId: String, content: String, mood: String) {
        viewModelScope.launch {
            // Security: review diary edit content before persisting
            val tag = CreditPolicy.Feature.estimateText(content)
            // A non-null result means the credit gate refused, so the edit stops before any safety
            // check or charge.
            val rl = featureCreditGate.check(CreditPolicy.Feature.SAFETY, tag)
            if (rl != null) {
                _selectedEntryId.value = rl.toMessage(context)
                return@launch
            }
            val reviewResult = safetyChecker.checkSafety(content, SafetyIntensity.ZERO)
            // Charged once the check has run, whether or not the content is then rejected.
            featureCreditGate.charge(CreditPolicy.Feature.SAFETY, tag, "diary edit")
            if (reviewResult is SafetyResult.ReviewRejected) {
                AppLogger.warn("DiaryVM", "User diary edit rejected: type=${reviewResult.type}")
                _selectedEntryId.value = context.getString(ModerationCategories.INSTANCE.toCategory(reviewResult.type))
                return@launch
            }
            // Only content that passed the safety check is written.
            diaryRepository.updateEntry(entryId, content, mood)
        }
    }

    fun search(query: String) {
        // Cancelling first ensures a slower earlier query cannot overwrite results of the newest
        // one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // A blank query clears results without calling the repository.
            if (query.isBlank()) {
                _searchResults.value = emptyList()
                _isSearching.value = false
                return@launch
            }
            _isSearching.value = true
            // Cancellation is rethrown so a superseded search ends without writing; any other
            // failure yields an empty result list. Results are capped at 50.
            val results = try { searchRepository.searchDiary(personaId, query, 50) } catch (e: CancellationException) { throw e } catch (e: Exception) { emptyList() }
            _searchResults.value = results
            _isSearching.value = false
        }
    }

    /**
     * Called by the UI after showing a message from generateDiary.
     */
    fun clearError() { _errorMessage.value = null }


    fun clearSelectedEntry() {
        _selectedEntryId.value = null
    }
}
