/*
 * Builds the status page state for one persona: it reads the persona record, lets DailyPlanner
 * advance encounters to the current time, builds a report snapshot and publishes all of it as one
 * UiState. Loading starts from init and can be run again on request. A single Job tracks the
 * running load, so overlapping calls collapse into one unless a restart is asked for. On failure,
 * earlier fields are kept and only the loading flag is cleared.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import chat.anai.app.domain.voice.TtsClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.CancellationException

/**
 * 状态页的 ViewModel。
 *
 * 自己从 [SavedStateHandle] 取 `personaId`；为空时不加载。
 *
 * 状态页只依赖 [DailyPlanner] 与 [PersonaRepository]：事实由 [DailyPlanner.buildReport] 算出、
 * 字面回显。
 *
 * 进入页先调 [DailyPlanner.processEncounters] 再 buildReport，保证显示的是最新推导出来的状态。
 */
class PersonaViewModel2(
    savedStateHandle: SavedStateHandle,
    private val holder: DailyPlanner,
    private val personaRepository: PersonaRepository,
) : ViewModel() {

    /**
     * A missing key gives an empty id, so every loadState call then does nothing.
     */
    private val personaId: String = savedStateHandle["personaId"] ?: ""

    data class UiState(
        val loading: Boolean = true,
        val personaName: String = "",
        val avatarUri: String = "",
        /** 人称代词「他 / 她」。由 vibe.voice.presetId 查 TtsClient.VOICE_PRESETS 的 gender 派出；非 male 时为「她」。 */
        val pronoun: String = "她",
        val snapshot: LifeStatusSnapshot? = null,
    )

    private val mutableState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableState.asStateFlow()

    /**
     * Holds the running load so that loadState can skip it or cancel it.
     */
    private var loadJob: Job? = null

    init {
        loadState()
    }

    fun loadState(restart: Boolean = false) {
        if (personaId.isEmpty()) return
        // With restart, the old job is cancelled first, so the isActive check below passes and a
        // new load begins. Without restart, a call made during a load simply returns.
        if (restart) loadJob?.cancel()
        if (loadJob?.isActive == true) return
        loadJob = viewModelScope.launch {
            // Only emits when the flag changes, so a repeat load does not push an identical state.
            if (!mutableState.value.loading) mutableState.value = mutableState.value.copy(loading = true)
            runCatching {
                // 人称代词由 vibe.voice.presetId 查 TtsClient.VOICE_PRESETS gender 派出；
                // loadPersona 一次拿 name + avatarUri + vibe。
                val loaded = personaRepository.getItem(personaId)
                holder.processEncounters(personaId = personaId, currentMs = System.currentTimeMillis())
                val snapshot = holder.buildReport(personaId)
                // The whole state is replaced. If getItem returns null, the page still shows the
                // snapshot, with an empty name and avatar.
                mutableState.value = UiState(
                    loading = false,
                    personaName = loaded?.name ?: "",
                    avatarUri = loaded?.avatarUri ?: "",
                    pronoun = pronounFor(loaded?.vibe ?: ""),
                    snapshot = snapshot,
                )
            }.onFailure { error ->
                // 取消不是故障：原样抛出，不记日志、状态不动。
                if (error is CancellationException) throw error
                AppLogger.error("LifeStatus", "加载状态页失败", error)
                mutableState.value = mutableState.value.copy(loading = false)
            }
        }
    }

    private fun pronounFor(vibeRaw: String): String {
        // If the vibe is malformed JSON or has no voice object, parsing falls back to an empty
        // presetId instead of throwing.
        val presetId = runCatching {
            val json = JSONObject(vibeRaw)
            json.optJSONObject("voice")?.optString("presetId") ?: ""
        }.getOrDefault("")
        val preset = TtsClient.VOICE_PRESETS[presetId]
        return if (preset?.gender == "male") "他" else "她"
    }

}
