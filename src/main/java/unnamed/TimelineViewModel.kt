/*
 * Reads personaId from saved state, then collects the flow that getEvents returns for it in
 * viewModelScope and republishes each emitted list through a read-only StateFlow that starts
 * empty.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 按 personaId 收集时间线条目，并通过 [timelines] 暴露给界面。
 */
class TimelineViewModel(
  private val timelineRepo: TimelineRepository,
  savedStateHandle: SavedStateHandle
) : ViewModel() {

  /**
   * An absent argument becomes an empty string, and the query still runs with that value after
   * logging a warning.
   */
  private val personaId: String = savedStateHandle.get<String>("personaId") ?: ""
  private val _timelines = MutableStateFlow<List<TimelineEvent>>(emptyList())
  val timelines: StateFlow<List<TimelineEvent>> = _timelines.asStateFlow()

  init {
    if (personaId.isBlank()) AppLogger.warn(
      "TimelineVM",
      "personaId 缺失（SavedStateHandle 无 personaId 参数），时间线将加载为空列表"
    )
    viewModelScope.launch { timelineRepo.getEvents(personaId).collect { _timelines.value = it } }
  }
}
