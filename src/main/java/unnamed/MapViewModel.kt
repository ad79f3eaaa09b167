/*
 * Backs a city map screen: loadCityData, started from init, first publishes a base UiState with
 * city, hour and user presence. It then starts three child coroutines that each merge their own
 * slice into the shared state flow through update: persona overlays and today's trajectory,
 * sub-areas and POIs, and weather. Because each one copies only its own fields, they may finish in
 * any order. refreshStatus recomputes status, position label, mood, energy and today's spending,
 * and the overlay load calls it last. User actions (selection, teleport, timed actions, model
 * change) go through DailyPlanner or PersonaRepository and write back into the same state.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.time.Instant
import java.time.ZoneId

/**
 * HerCity 地图 ViewModel：把仓库数据加载到 UI 状态。
 */
class MapViewModel(
    savedStateHandle: SavedStateHandle,
    private val holder: DailyPlanner,
    private val lifeRepo: LifeRepository,
    private val assetProvider: AssetProvider,
    private val personaRepository: PersonaRepository,
    private val personaSeedStore: PersonaSeedStore,
    private val weatherPort: WeatherPort
) : ViewModel() {

    /**
     * Read once at construction. An empty id makes loadCityData and refreshStatus return at once,
     * and makes startAction answer with an error receipt.
     */
    private val personaId: String = savedStateHandle["personaId"] ?: ""

    // UI 状态
    data class UiState(
        val loading: Boolean = true,
        val pronoun: String = "她",
        val cityId: String = "",
        val cityName: String = "",
        val polygons: List<CityDataLoader2.AoiPolygon> = emptyList(),
        val aoiCentroids: Map<String, Pair<Double, Double>> = emptyMap(),
        val subAois: List<CityDataLoader2.SubAoi> = emptyList(),
        val pois: List<CityDataLoader2.PoiInfo> = emptyList(),
        val roads: List<MapRepository.Road> = emptyList(),
        val waters: List<MapRepository.Water> = emptyList(),
        val homeAoiId: String = "",
        val workAoiId: String = "",
        val currentAoiId: String = "",
        val trajectory: List<Pair<Double, Double>> = emptyList(),
        val selectedSubAoi: CityDataLoader2.SubAoi? = null,
        val selectedPoi: CityDataLoader2.PoiInfo? = null,
        val mapHour: Int = 19,
        val hasPolygons: Boolean = false,
        val presence: String = "",
        val statusText: String = "",
        val positionLabel: String = "",
        val moodWord: String = "",
        val energy: Double = 0.0,
        val todaySpent: Long = 0L,
        val personaName: String = "",
        val isSxw: Boolean = false,
        val userPresence: UserPresence? = null,
        val weatherCondition: String = "",
        val weatherWx: String = "clear",
        val personaKind: String = "worker"
    )

    /**
     * After the base assignment in loadCityData, every writer uses update with copy, so coroutines
     * on Default and IO replace only the fields they set.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Loading starts when the ViewModel is built, so collectors see loading=true only until the
     * base state is assigned.
     */
    init { loadCityData() }

    /** 读取 persona 文本中的模型 key */
    suspend fun currentModelKey(): String {
        // Returns the model key parsed from the persona text, or an empty string when parsing
        // yields null.
        val personaText = AvatarCatalog2.INSTANCE
        return personaText.parseLive2dModel(personaRepository.fetchAltTextOrEmpty(personaId)) ?: ""
    }

    fun loadCityData() {
        if (personaId.isEmpty()) return
        viewModelScope.launch {
            // 基础信息：城市 + 时间
            val ip = runCatching { personaSeedStore.get(personaId) }.getOrNull()
            val cityId = CityNames.normalize(ip?.city ?: "")
            val cityName = toChineseCity(cityId)
            val hour = TimeUtils.currentHour()
            val presence = holder.currentPresence()
            val personaKind = ip?.personaKind?.takeIf { it.isNotEmpty() } ?: "worker"
            // Plain assignment rather than update, so it replaces the whole state and resets
            // selections and overlays to defaults. hasPolygons starts true and is corrected once
            // polygons arrive.
            _uiState.value = UiState(
                loading = false,
                cityId = cityId,
                cityName = cityName,
                mapHour = hour,
                hasPolygons = true,
                userPresence = presence,
                personaKind = personaKind
            )

            // persona 文本 + AOI 多边形（后台线程）
            launch(Dispatchers.Default) {
                // Any failure other than cancellation is logged and the later steps, including
                // refreshStatus, are skipped. CancellationException is rethrown so clearing
                // viewModelScope still stops the coroutine.
                try {
                    // persona 文本与人设名
                    val personaText = runCatching {
                        personaRepository.fetchAltTextOrEmpty(personaId)
                    }.getOrDefault("")
                    val personaName = runCatching { personaRepository.getItem(personaId)?.name }
                        .getOrNull().orEmpty()
                    val profile = lifeRepo.findProfile(personaId)
                    val polygons = CityDataLoader2.INSTANCE.loadAois(assetProvider, cityId)
                    val aoiCentroids = CityDataLoader2.INSTANCE.loadAoiCenters(assetProvider, cityId)
                    // Centroids keyed by polygon id turn arrival AOI ids into map points. Ids
                    // without a polygon are left out of the trajectory.
                    val aoiIndex = polygons.associate { it.id to it.centroid }
                    val ipSeed = personaSeedStore.get(personaId)
                    // For this one personaKind, home, work and current AOI are fixed ids instead
                    // of profile values, and isSxw is raised.
                    val isXiaowan = ipSeed?.personaKind == "su_xiaowan"
                    if (isXiaowan) {
                        _uiState.update { it.copy(isSxw = true) }
                    }
                    // Otherwise home is the non-empty key of the first primary asset, and no work
                    // AOI is set.
                    val homeAoiId = if (isXiaowan) "500101001" else profile?.assets?.find { it.isPrimary }?.key?.takeIf { it.isNotEmpty() }.orEmpty()
                    val workAoiId = if (isXiaowan) "500000004" else ""
                    val currentAoiId = if (isXiaowan) "500101001" else profile?.positionAoi?.takeIf { it.isNotEmpty() }.orEmpty()
                    _uiState.update { it.copy(
                        pronoun = voiceGenderFromVibe(personaText),
                        polygons = polygons,
                        aoiCentroids = aoiCentroids,
                        homeAoiId = homeAoiId,
                        workAoiId = workAoiId,
                        currentAoiId = currentAoiId,
                        hasPolygons = polygons.isNotEmpty(),
                        personaName = personaName
                    ) }

                    val f1 = System.currentTimeMillis()
                    // Encounters are processed before the profile is read again, so
                    // finalPositionAoi reflects any move they cause. A failure here is ignored.
                    runCatching { holder.processEncounters(personaId, f1) }

                    // 基于事件流重建轨迹
                    val finalProfile = lifeRepo.findProfile(personaId)
                    val finalPositionAoi = if (isXiaowan) "500101001" else finalProfile?.positionAoi?.takeIf { it.isNotEmpty() }.orEmpty()
                    val zone = ZoneId.systemDefault()
                    // Local midnight of the current date in the system zone. For example, f1 at
                    // 15:30 gives 00:00 of that day, so only today's events count.
                    val dayStart = Instant.ofEpochMilli(f1)
                        .atZone(zone).toLocalDate().atStartOfDay(zone).toInstant().toEpochMilli()
                    // At most 500 events are fetched for the window.
                    val events = lifeRepo.listEventsBetween(personaId, dayStart, f1, 500)
                    val arrivals = events.filterIsInstance<CityEvent.Arrive>().map { it.atAoi }
                    val trajectory = mutableListOf<Pair<Double, Double>>()
                    // Empty ids and ids starting with TRIP: are skipped. Consecutive arrivals at
                    // the same centroid collapse to one point, so arrivals A, A, B, A give points
                    // A, B, A.
                    arrivals.filter { it.isNotEmpty() && !it.startsWith("TRIP:") }.forEach { id ->
                        val point = aoiIndex[id] ?: return@forEach
                        if (trajectory.lastOrNull() != point) trajectory.add(point)
                    }
                    _uiState.update { it.copy(
                        currentAoiId = finalPositionAoi,
                        trajectory = trajectory
                    ) }

                    // Called after polygons are in state because refreshStatus reads them from
                    // uiState to build the position label.
                    refreshStatus()
                } catch (t: Throwable) {
                    if (t is CancellationException) throw t
                    AppLogger.error("HerCity", "地图叠加层加载失败", t)
                }
            }

            // 二级区域 + POI（IO 线程）
            launch(Dispatchers.IO) {
                try {
                    // Runs on IO in parallel with the overlay load. A failure leaves sub-areas and
                    // POIs empty and is only logged.
                    val subAois = CityDataLoader2.INSTANCE.loadSubAois(assetProvider, cityId)
                    val pois = CityDataLoader2.INSTANCE.loadPois(assetProvider, cityId)
                    _uiState.update { it.copy(subAois = subAois, pois = pois) }
                } catch (t: Throwable) {
                    if (t is CancellationException) throw t
                    AppLogger.error("HerCity", "POI/子区加载失败", t)
                }
            }

            // 天气（后台线程）
            launch(Dispatchers.Default) {
                // A failure or null result leaves the default "clear" weather in place, without
                // logging.
                val info = runCatching { weatherPort.fetchWeather(normalizeCityId(cityId)) }.getOrNull()
                if (info != null) {
                    _uiState.update { it.copy(
                        weatherCondition = info.condition,
                        weatherWx = weatherKey(info.condition)
                    ) }
                }
            }
        }
    }

    /**
     * 在后台刷新状态、位置与今日花费。
     */
    fun refreshStatus() {
        if (personaId.isEmpty()) return
        // Each call launches an independent coroutine, so overlapping calls may interleave and the
        // last update of a field wins.
        viewModelScope.launch(Dispatchers.Default) {
            try {
                val now = System.currentTimeMillis()
                runCatching { holder.processEncounters(personaId, now) }

                val profile = lifeRepo.findProfile(personaId)
                val ip = personaSeedStore.get(personaId)
                val isXw = ip?.personaKind == "su_xiaowan"
                val primary = if (isXw) "500101001" else profile?.assets?.find { it.isPrimary }?.key?.takeIf { it.isNotEmpty() }.orEmpty()
                // Empty when there is no profile or its positionAoi is empty, except for the
                // fixed-id personaKind.
                val aoi = (if (isXw) "500101001" else profile?.positionAoi)?.takeIf { it.isNotEmpty() }.orEmpty()

                // Destructured into presence and status text. When getCountsFor returns null, the
                // previous values stay in state.
                holder.getCountsFor(personaId)?.let { (presence, status) ->
                    _uiState.update { it.copy(
                        presence = presence.name,
                        statusText = status
                    ) }
                }

                val moodWord = runCatching { holder.getStatusText(personaId) }.getOrDefault("")
                // Sums only today's negative fund flows and negates them. For example, deltas of
                // -300, -200 and +1000 since midnight give 500. Any failure yields 0.
                val todaySpent = runCatching {
                    val zone = ZoneId.systemDefault()
                    val dayStart = Instant.ofEpochMilli(now)
                        .atZone(zone).toLocalDate().atStartOfDay(zone).toInstant().toEpochMilli()
                    val report = holder.buildReport(personaId)
                    report.fundFlow
                        .filter { it.timeMs >= dayStart && it.deltaCents < 0L }
                        .sumOf { -it.deltaCents }
                }.getOrDefault(0L)
                // Uses the polygons currently in state, which may still be empty if this runs
                // before the overlay load publishes them.
                val positionLabel = TimeUtils.buildStatus(aoi, primary, profile, _uiState.value.polygons)

                _uiState.update { it.copy(
                    currentAoiId = aoi,
                    positionLabel = positionLabel,
                    moodWord = moodWord,
                    energy = profile?.energy ?: 0.0,
                    todaySpent = todaySpent
                ) }
            } catch (t: Throwable) {
                if (t is CancellationException) throw t
                AppLogger.error("HerCity", "refreshStatus 失败", t)
            }
        }
    }

    /**
     * Null clears the selected POI.
     */
    fun setSelectedPoi(poi: CityDataLoader2.PoiInfo?) {
        _uiState.update { it.copy(selectedPoi = poi) }
    }

    /**
     * Null clears the selected sub-area.
     */
    fun setSelectedSubAoi(subAoi: CityDataLoader2.SubAoi?) {
        _uiState.update { it.copy(selectedSubAoi = subAoi) }
    }

    /**
     * On success, user presence in state is read again from the planner. The result is returned so
     * the caller can react to a refused teleport.
     */
    fun applyAlias(alias: String = "主人"): Boolean {
        val ok = holder.teleportToAgent(personaId, alias)
        if (ok) {
            _uiState.update { it.copy(userPresence = holder.currentPresence()) }
        }
        return ok
    }

    /**
     * 从动作 JSON 启动 Activity 计时
     */
    fun startAction(
        poiId: String,
        poiName: String,
        verb: String,
        zh: String,
        actJson: String,
        onReceipt: (String) -> Unit
    ) {
        // Answers immediately with an error receipt that uses the current pronoun, without
        // starting a coroutine.
        if (personaId.isEmpty()) { onReceipt("""{"state":"error","reason":"${_uiState.value.pronoun}不在"}"""); return }
        viewModelScope.launch(Dispatchers.Default) {
            // JSON that cannot be parsed leaves j null, so every parameter falls back to its
            // default: zero energy, hunger and cash, and 60 minutes.
            val j = runCatching { JSONObject(actJson) }.getOrNull()
            val result = runCatching {
                // Duration is clamped to 5..1440 minutes, so 2 becomes 5 and 2000 becomes 1440.
                holder.runTimedAction(
                    personaId, poiId, poiName, verb, zh,
                    j?.optDouble("energy", 0.0) ?: 0.0,
                    j?.optDouble("hunger", 0.0) ?: 0.0,
                    j?.optLong("cashCents", 0L) ?: 0L,
                    (j?.optInt("duration", 60) ?: 60).coerceIn(5, 1440),
                    System.currentTimeMillis()
                )
            }.getOrNull()
            // A rejection reason goes through JSONObject.quote so the receipt stays valid JSON. An
            // exception from runTimedAction, or any other result type, yields the error receipt.
            val receipt = when (result) {
                is LifeEvent.VisitStarted -> """{"state":"started"}"""
                is LifeEvent.VisitDuplicate -> """{"state":"duplicate"}"""
                is LifeEvent.VisitRejected -> """{"state":"rejected","reason":${JSONObject.quote(result.reason)}}"""
                else -> """{"state":"error","reason":"${_uiState.value.pronoun}好像没听见"}"""
            }
            // The callback is switched to the main thread because callers may touch UI.
            withContext(Dispatchers.Main) { onReceipt(receipt) }
        }
    }

    /** 根据 key 更换 Live2D 模型 */
    fun refreshPersona(key: String) {
        // Unknown keys are ignored without feedback.
        if (!AvatarCatalog2.INSTANCE.hasModel(key)) return
        viewModelScope.launch {
            // Read-modify-write of the persona text. Any failure is swallowed silently.
            runCatching {
                val cur = personaRepository.fetchAltTextOrEmpty(personaId)
                val updated = AvatarCatalog2.INSTANCE.withLive2dModel(cur, key)
                personaRepository.updateLive2dModel(personaId, updated)
            }
        }
    }

    /**
     * Pure helpers without instance state, usable without a ViewModel.
     */
    companion object {
        /** 将 cityId 翻译为中文城市名（供 UI 显示） */
        fun toChineseCity(cityId: String): String = when (cityId) {
            "suzhou"    -> "苏州"
            "shanghai"  -> "上海"
            "shenzhen"  -> "深圳"
            "hongkong"  -> "香港"
            "guangzhou" -> "广州"
            "beijing"   -> "北京"
            "macau"     -> "澳门"
            "wuhan"     -> "武汉"
            "nanjing"   -> "南京"
            else        -> cityId
        }

        /** cityId 标准化 */
        fun normalizeCityId(cityId: String): String = CityNames.canonicalId(cityId)

        /** 天气状况映射 */
        fun weatherKey(condition: String): String = when {
            // Snow is checked first, so a condition containing both 雪 and 雨 maps to snow.
            // Unmatched text maps to clear.
            condition.contains("雪") -> "snow"
            condition.contains("雷") || condition.contains("雨") -> "rain"
            condition.contains("雾") || condition.contains("霾") -> "fog"
            else -> "clear"
        }
    }
}
