/*
 * Drives an astrology and tarot reading screen: it collects birth and partner details into one
 * ReadingUiState flow, builds a text prompt from computed charts and companion history, sends it
 * to the language model and shows the cleaned reply. requestFortune and requestCompanionReading
 * are the two entry points. Each one first checks the subscription and the feature credits, then
 * moves work to the IO dispatcher and writes loading, result or error text back into uiState.
 * Separate boolean flows for paywall, credit denial and lock status let the screen react to access
 * problems. The many setters only copy one field into the shared state.
 */
package unnamed

import chat.anai.app.R
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * The class only reads from the repositories; all state it owns lives in the MutableStateFlows
 * below. Context is used only to load string resources for user-facing messages.
 */
class FortuneViewModel(
    private val settingsStore: SettingsStore,
    private val personaRepo: PersonaRepository,
    private val personaStateRepo: PersonaStateRepository,
    private val chatRepo: ChatRepository,
    private val memoryRepo: MemoryRepository,
    private val diaryRepo: DiaryRepository,
    private val llmGateway: LlmGateway,
    private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val subscriptionManager: SubscriptionManager,
    private val featureCreditGate: FeatureCreditGate,
    private val resolveLlmConfig: ResolveLlmConfig,
) : ViewModel() {

    /**
     * When the navigation arguments have no personaId, this is an empty string, and that empty id
     * is still passed to personaRepo.getItem later on.
     */
    private val personaId: String = savedStateHandle["personaId"] ?: ""

    companion object

    /**
     * Single source of truth for the screen. Every update uses uiState.value.copy(...), so each
     * write keeps the fields that other setters changed in the meantime.
     */
    private val uiState = MutableStateFlow(ReadingUiState())
    private val uiStateFlow = uiState.asStateFlow()

    /**
     * Seeded from the current access check, so the lock flag is correct before premiumStateFlow
     * emits for the first time. It must be declared above the init block, because Kotlin runs
     * property initializers and init blocks in source order.
     */
    private val lockedState = MutableStateFlow(isPaywallLocked())
    private val lockedFlow = lockedState.asStateFlow()

    init {
        viewModelScope.launch {
            // Keep the lock flag in step with the subscription
            subscriptionManager.premiumStateFlow.collect {
                // The emitted premium value itself is ignored. The lock is recomputed through
                // hasAccess(), so the flag always matches what the request methods will check.
                lockedState.value = isPaywallLocked()
            }
        }
    }

    /**
     * paywallState is raised only when credits are Insufficient. creditDeniedState is raised for
     * missing access and for other denial results. resetState clears both flags.
     */
    private val paywallState = MutableStateFlow(false)
    private val creditDeniedState = MutableStateFlow(false)
    private val paywallFlow = paywallState.asStateFlow()
    private val creditDeniedFlow = creditDeniedState.asStateFlow()

    /**
     * Runs the astrology reading. The guards run in a fixed order: already loading, mode 3,
     * subscription, credit gate, blank birth date. Only then is work launched on the IO
     * dispatcher. The state snapshot taken here is what the coroutine reads, so edits made during
     * generation do not change the current request.
     */
    fun requestFortune() {
        val state = uiState.value
        if (state.isLoading) {
            return
        }
        // Mode 3 belongs to the tarot flow (see buildSystemPrompt and requestCompanionReading), so
        // this path ignores it.
        if (state.mode == 3) {
            return
        }
        // Without access the method sets accessDenied, sets the credit-denied flag and shows the
        // subscription text. It returns before any credit check, so the paywall flag is not raised
        // here.
        if (!subscriptionManager.hasAccess()) {
            uiState.value = uiState.value.copy(
                resultText = context.getString(R.string.subscription_required),
                accessDenied = true
            )
            creditDeniedState.value = true
            return
        }
        // A null result means the request is allowed. Any non-null result is a denial, and its own
        // toMessage text becomes the visible result.
        val creditResult = featureCreditGate.check(CreditPolicy.Feature.FORTUNE, CreditPolicy.Feature.estimate(0, 0))
        if (creditResult != null) {
            uiState.value = uiState.value.copy(
                resultText = creditResult.toMessage(context),
                accessDenied = true
            )
            // The denial kind picks the follow-up. Insufficient opens the paywall, Error raises
            // neither flag and leaves only the message, and every other result raises the
            // credit-denied flag.
            if (creditResult is FeatureCreditGate.FeatureCreditResult.Insufficient) {
                paywallState.value = true
            } else if (creditResult !is FeatureCreditGate.FeatureCreditResult.Error) {
                creditDeniedState.value = true
            }
            return
        }
        // This check comes after the credit gate. A blank birth date therefore stops the request
        // silently, with no message and no loading state.
        if (state.birthDate.isBlank()) {
            return
        }
        // The loading flag is set before launching. This is what makes the isLoading guard above
        // reject a second tap while the request runs.
        uiState.value = uiState.value.copy(
            isLoading = true,
            resultText = context.getString(R.string.reading_generating)
        )
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // normalizeDate is also applied to the time, so separators typed in the time field
                // go through the same character replacement and trimming.
                val userDate = normalizeDate(state.birthDate)
                val userTime = normalizeDate(state.birthTime)
                // A missing time defaults to noon, giving a "date time" string in the same shape
                // as the partner births built further down.
                val userBirth = userDate + " " + userTime.ifBlank { "12:00" }
                // The location source depends on readingSubject. In one case only the user's
                // province is used. Otherwise the companion's province is used, falling back to
                // the user's province when it is blank.
                val userLocation = if (state.readingSubject != "") {
                    state.birthProvince
                } else {
                    state.companionProvince.ifBlank { state.birthProvince }
                }
                // Unknown or blank provinces still produce coordinates, because lookupCoordinates
                // has a default branch.
                val (latitude, longitude) = lookupCoordinates(userLocation)
                // Every chart in this class is computed with the "WholeSign" house argument, so
                // the user and partner charts stay comparable.
                val natalChart = ChartCalculator.INSTANCE.computeChart(userBirth, latitude, longitude, "WholeSign")
                // Transits are computed only for topics in the listed set. For any other topic,
                // transit stays null and the prompt gets no transit section.
                val transit = if (listOf("", "", "").contains(state.topic)) {
                    // The age is elapsed milliseconds divided by 3.15576E10, kept as a Double. For
                    // example, a difference of 6.3115E11 ms gives an age of about 20.0.
                    val age = try {
                        val birthMillis = DateFormatterProvider.parse(
                            userBirth.substringBefore(" "), "yyyy-MM-dd", Locale.US
                        ).time
                        (System.currentTimeMillis() - birthMillis) / 3.15576E10
                    } catch (e: Exception) {
                        // If the date cannot be parsed, the age falls back to 25.0, so a transit
                        // calculation is still attempted.
                        25.0
                    }
                    // A transit failure is logged and turned into null, so the reading still goes
                    // ahead without the transit section.
                    try {
                        TransitCalculator.INSTANCE.calculateTransits(natalChart, age)
                    } catch (e: Exception) {
                        AppLogger.warn("TaiYiViewModel", "Exception ignored", e)
                        null
                    }
                } else {
                    null
                }
                // first() takes the current settings snapshot once; later settings changes do not
                // affect this request.
                val settings = settingsStore.settingsFlow.first()
                val persona = personaRepo.getItem(personaId)
                // With no persona picked on the screen, the partner persona is the persona from
                // the navigation argument. Both lookups may return null.
                val partnerPersona = if (state.selectedPersonaId.isBlank()) {
                    persona
                } else {
                    personaRepo.getItem(state.selectedPersonaId)
                }
                // The model config is resolved for every request with a fixed temperature of 0.7.
                // The token limit comes from resolveMaxTokens, based on the provider and model in
                // settings.
                val config = resolveLlmConfig.complete(
                    settings,
                    temperature = 0.7,
                    maxTokens = resolveMaxTokens(settings.llmProvider, settings.llmModel)
                )
                val companionName = persona?.name ?: ""
                // The user alias is read from the persona's vibe field, which parseUserAlias
                // treats as JSON. Missing or invalid JSON yields an empty alias.
                val userAlias = parseUserAlias(persona?.vibe ?: "")
                // The long companion history is built only when all four conditions fail. Any one
                // of them being true skips the repository reads and leaves the section empty.
                val companionProfile = if (state.readingSubject != "" || state.selectedPersonaId.isBlank() ||
                    state.topic == "" || partnerPersona == null
                ) {
                    ""
                } else {
                    buildCompanionProfile(partnerPersona)
                }
                var partnerName = ""
                var partnerProfile = ""
                var partnerChart: WesternSign? = null
                // A partner chart is computed only for this topic. In every other case
                // partnerChart stays null, and buildAnalysisPrompt falls back to the single-chart
                // prompt.
                if (state.topic == "") {
                    when (state.partnerType) {
                        "" -> {
                            // Without a picked persona and without a typed partner birth date
                            // there is nothing to chart. The method clears loading and asks the
                            // user to pick a companion.
                            if (state.selectedPersonaId.isBlank() && state.partnerBirthDate.isBlank()) {
                                uiState.value = uiState.value.copy(
                                    isLoading = false,
                                    resultText = context.getString(R.string.select_companion_hint)
                                )
                                return@launch
                            }
                            partnerName = partnerPersona?.name ?: ""
                            partnerProfile = if (partnerPersona != null) buildSynastryProfile(partnerPersona) else ""
                            // Typed partner birth data wins. Otherwise the persona's creation time
                            // stands for the birth moment, or the current time if no persona was
                            // found.
                            val partnerBirth = if (state.partnerBirthDate.isNotBlank()) {
                                state.partnerBirthDate + " " + state.partnerBirthTime.ifBlank { "12:00" }
                            } else {
                                DateFormatterProvider.format(
                                    partnerPersona?.createdAt ?: System.currentTimeMillis(),
                                    "yyyy-MM-dd HH:mm",
                                    Locale.US
                                )
                            }
                            // The location falls back in order: companion province, then partner
                            // province, then the user's own province.
                            val partnerLocation = state.companionProvince.ifBlank {
                                state.partnerProvince.ifBlank { state.birthProvince }
                            }
                            val coordinates = lookupCoordinates(partnerLocation)
                            partnerChart = ChartCalculator.INSTANCE.computeChart(partnerBirth, coordinates.first, coordinates.second, "WholeSign")
                        }
                        "human" -> {
                            // A human partner must have a typed birth date, because, unlike the
                            // persona branch, there is no creation time to fall back on.
                            if (state.partnerBirthDate.isBlank()) {
                                uiState.value = uiState.value.copy(
                                    isLoading = false,
                                    resultText = context.getString(R.string.partner_birth_date_required)
                                )
                                return@launch
                            }
                            // This branch uses partnerProvince alone, with no fallback to other
                            // provinces. A blank value reaches the default coordinates.
                            val coordinates = lookupCoordinates(state.partnerProvince)
                            val partnerDate = normalizeDate(state.partnerBirthDate)
                            val partnerTime = normalizeDate(state.partnerBirthTime)
                            partnerChart = ChartCalculator.INSTANCE.computeChart(
                                partnerDate + " " + partnerTime.ifBlank { "12:00" },
                                coordinates.first,
                                coordinates.second,
                                "WholeSign"
                            )
                        }
                    }
                }
                // Synastry exists only when a partner chart was computed. Otherwise it stays null,
                // and the synastry section is left out of the prompt.
                val synastry = partnerChart?.let { SynastryCalculator.INSTANCE.synastry(natalChart, it) }
                // Life-stage text is built from the raw birth date string; buildLifeStage only
                // parses the part before the first space.
                val lifeStage = if (state.readingSubject == "") "" else buildLifeStage(state.birthDate, state.gender)
                val prompt = buildAnalysisPrompt(
                    state, natalChart, partnerChart, synastry, companionName, userAlias, partnerName,
                    partnerProfile, lifeStage, companionProfile, transit
                )
                val forCompanion = state.readingSubject == ""
                Analytics.recordStat("fortune_reading")
                // Charts and synastry are published before the model call. The screen can show the
                // computed data while isLoading stays true and the result text is empty.
                uiState.value = uiState.value.copy(
                    isLoading = true,
                    resultText = "",
                    natalChart = natalChart,
                    partnerChart = partnerChart,
                    synastry = synastry,
                    partnerProfile = partnerProfile
                )
                val list = listOf(
                    LlmMessage(role = "system", content = buildSystemPrompt(forCompanion)),
                    LlmMessage(role = "user", content = prompt)
                )
                // The inner handler keeps cancellation separate. Other failures are rethrown when
                // no response text was received, so they reach the outer catch and show the
                // reading_failed message.
                var response = ""
                try {
                    response = llmGateway.chat(list, config).content
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // A failure without any response is reported as an error
                    if (response.isBlank()) throw e
                }
                // stripMarkup cleans the model reply before it is shown. The model name is stored
                // alongside the result for display.
                uiState.value = uiState.value.copy(isLoading = false, resultText = stripMarkup(response), modelName = config.model)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The reading_failed message includes the exception message, or an empty argument
                // when the exception has none.
                uiState.value = uiState.value.copy(
                    isLoading = false,
                    resultText = context.getString(R.string.reading_failed, e.message ?: "")
                )
            }
        }
    }

    /**
     * Runs the tarot reading. It uses the same access and credit gates as requestFortune, but
     * needs a reading already stored in state and no birth data. It does not check the mode.
     */
    fun requestCompanionReading() {
        val state = uiState.value
        if (state.isLoading) {
            return
        }
        // The reading is set by resetPersonaFields and cleared by clearError. Until a reading is
        // built again, this method returns without doing anything.
        val reading = state.reading ?: return
        if (!subscriptionManager.hasAccess()) {
            uiState.value = uiState.value.copy(
                resultText = context.getString(R.string.subscription_required),
                accessDenied = true
            )
            creditDeniedState.value = true
            return
        }
        val creditResult = featureCreditGate.check(CreditPolicy.Feature.FORTUNE, CreditPolicy.Feature.estimate(0, 0))
        if (creditResult != null) {
            uiState.value = uiState.value.copy(
                resultText = creditResult.toMessage(context),
                accessDenied = true
            )
            if (creditResult is FeatureCreditGate.FeatureCreditResult.Insufficient) {
                paywallState.value = true
            } else if (creditResult !is FeatureCreditGate.FeatureCreditResult.Error) {
                creditDeniedState.value = true
            }
            return
        }
        uiState.value = uiState.value.copy(
            isLoading = true,
            resultText = context.getString(R.string.reading_generating)
        )
        // The question and reading come from the snapshot taken before launching, so later edits
        // apply only to the next request.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val settings = settingsStore.settingsFlow.first()
                val config = resolveLlmConfig.complete(
                    settings,
                    temperature = 0.7,
                    maxTokens = resolveMaxTokens(settings.llmProvider, settings.llmModel)
                )
                // The user prompt comes entirely from TarotDeck. The system prompt is called with
                // forCompanion = false, so no persona prompt is added in front.
                val prompt = TarotDeck.buildPrompt(state.question, reading)
                val list = listOf(
                    LlmMessage(role = "system", content = buildSystemPrompt()),
                    LlmMessage(role = "user", content = prompt)
                )
                var response = ""
                try {
                    response = llmGateway.chat(list, config).content
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // A failure without any response is reported as an error
                    if (response.isBlank()) throw e
                }
                uiState.value = uiState.value.copy(isLoading = false, resultText = stripMarkup(response), modelName = config.model)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                uiState.value = uiState.value.copy(
                    isLoading = false,
                    resultText = context.getString(R.string.reading_failed, e.message ?: "")
                )
            }
        }
    }

    /**
     * Writes a short markdown summary of the chart for the single-chart prompt. It starts with
     * general lines (ascendant, dominant element, patterns, strong dignities) and then adds one
     * section chosen by state.topic. If no branch matches the topic, only the general lines are
     * written.
     */
    fun buildWesternChartOverview(state: ReadingUiState, chart: WesternSign): String {
        val tables = AstrologyTables.INSTANCE
        val builder = StringBuilder()
        builder.appendLine("## Western Chart Overview")
        builder.appendLine("${tables.normalizePlanet(chart.ascendant)} — 外在形象与第一印象")
        // maxByOrNull returns the first entry holding the highest count, so ties go to the element
        // that comes first in the map. An empty element map skips the line.
        val dominantElement = chart.elements.entries.maxByOrNull { it.value }
        if (dominantElement != null) {
            val label = tables.elements[dominantElement.key] ?: dominantElement.key
            builder.appendLine("$label(${dominantElement.value}")
        }
        if (chart.patterns.isNotEmpty()) {
            builder.appendLine(chart.patterns.joinToString { it.name })
        }
        // A dignity is listed as strong if either flag is set. Only planet names are written, not
        // which flag matched.
        val strong = chart.dignities.filter { it.isStrong || it.isDomicile }
        if (strong.isNotEmpty()) {
            builder.appendLine(strong.joinToString { tables.normalizeSign(it.planet) })
        }
        // Each branch looks up houses by number and planets by name with firstOrNull. Anything
        // missing from the chart is skipped rather than failing.
        when (state.topic) {
            "" -> {
                builder.appendLine("## Career")
                val careerHouse = chart.houses.firstOrNull { it.number == 10 }
                if (careerHouse != null) {
                    builder.appendLine("${tables.normalizePlanet(careerHouse.sign)} — 职业发展领域")
                }
                val workHouse = chart.houses.firstOrNull { it.number == 6 }
                if (workHouse != null) {
                    builder.appendLine("${tables.normalizePlanet(workHouse.sign)} — 日常工作环境")
                }
                val primaryPlanet = chart.planets.firstOrNull { it.name == "" }
                val mars = chart.planets.firstOrNull { it.name == "Mars" }
                if (primaryPlanet != null) {
                    builder.appendLine(
                        tables.normalizePlanet(primaryPlanet.sign) +
                            String.format(Locale.US, "", primaryPlanet.degree) +
                            (if (primaryPlanet.isRetrograde) "" else "")
                    )
                }
                if (mars != null) {
                    builder.appendLine(
                        tables.normalizePlanet(mars.sign) +
                            String.format(Locale.US, "", mars.degree) +
                            (if (mars.isRetrograde) "" else "") + " — 行动力与竞争方式"
                    )
                }
                builder.appendLine(
                    tables.normalizePlanet(chart.midheaven) +
                        String.format(Locale.US, "", chart.midheavenDegree) + "° — 社会成就方向"
                )
            }
            "" -> {
                builder.appendLine("## Health")
                val healthHouse = chart.houses.firstOrNull { it.number == 6 }
                if (healthHouse != null) {
                    builder.appendLine(tables.normalizePlanet(healthHouse.sign))
                }
                val mars = chart.planets.firstOrNull { it.name == "Mars" }
                val saturn = chart.planets.firstOrNull { it.name == "Saturn" }
                if (mars != null) {
                    builder.appendLine(
                        tables.normalizePlanet(mars.sign) +
                            String.format(Locale.US, "", mars.degree) +
                            (if (mars.isRetrograde) "" else "") + " — 活力水平与运动偏好"
                    )
                }
                if (saturn != null) {
                    builder.appendLine(
                        tables.normalizePlanet(saturn.sign) +
                            String.format(Locale.US, "", saturn.degree) +
                            (if (saturn.isRetrograde) "" else "")
                    )
                }
                val weak = chart.dignities.filter { it.isDetriment || it.isFall }
                if (weak.isNotEmpty()) {
                    builder.appendLine(weak.joinToString { tables.normalizeSign(it.planet) })
                }
            }
            "", "" -> {
                builder.appendLine("## Marriage")
                val signs = listOf(
                    "Aries", "Taurus", "Gemini", "Cancer", "", "Virgo", "Libra", "Scorpio",
                    "Sagittarius", "Capricorn", "Aquarius", "Pisces"
                )
                // The sign opposite the ascendant is found by adding 6 around the twelve-sign
                // list. For example, "Aries" at index 0 gives index 6, "Libra". An ascendant not
                // in the list has index -1, which gives index 5, "Virgo".
                builder.appendLine(tables.normalizePlanet(signs[(signs.indexOf(chart.ascendant) + 6) % 12]))
                val venus = chart.planets.firstOrNull { it.name == "Venus" }
                if (venus != null) {
                    builder.appendLine(
                        tables.normalizePlanet(venus.sign) +
                            String.format(Locale.US, "", venus.degree) +
                            (if (venus.isRetrograde) "" else "")
                    )
                }
                val mars = chart.planets.firstOrNull { it.name == "Mars" }
                if (mars != null) {
                    builder.appendLine(
                        tables.normalizePlanet(mars.sign) +
                            String.format(Locale.US, "", mars.degree) +
                            (if (mars.isRetrograde) "" else "") + " — 激情表达与行动方式"
                    )
                }
                val moon = chart.planets.firstOrNull { it.name == "Moon" }
                if (moon != null) {
                    builder.appendLine(
                        tables.normalizePlanet(moon.sign) +
                            String.format(Locale.US, "", moon.degree) +
                            (if (moon.isRetrograde) "" else "")
                    )
                }
                val partnerHouse = chart.houses.firstOrNull { it.number == 7 }
                if (partnerHouse != null) {
                    builder.appendLine(tables.normalizePlanet(partnerHouse.sign))
                }
            }
            "" -> {
                builder.appendLine("## Personality")
                builder.appendLine(
                    chart.elements.map { (key, count) -> tables.normalizeElement(key) + count }.joinToString(" ")
                )
                builder.appendLine(
                    chart.modalities.map { (key, count) -> tables.normalizeModality(key) + count }.joinToString(" ")
                )
                val primaryPlanet = chart.planets.firstOrNull { it.name == "" }
                val moon = chart.planets.firstOrNull { it.name == "Moon" }
                if (primaryPlanet != null) {
                    builder.appendLine("${tables.normalizePlanet(primaryPlanet.sign)} — 核心自我与生命驱动力")
                }
                if (moon != null) {
                    builder.appendLine(tables.normalizePlanet(moon.sign))
                }
            }
            "" -> {
                builder.appendLine("## Annual Transit")
                val saturn = chart.planets.firstOrNull { it.name == "Saturn" }
                val jupiter = chart.planets.firstOrNull { it.name == "Jupiter" }
                if (saturn != null) {
                    builder.appendLine(
                        tables.normalizePlanet(saturn.sign) + String.format(Locale.US, "", saturn.degree)
                    )
                }
                if (jupiter != null) {
                    builder.appendLine(
                        tables.normalizePlanet(jupiter.sign) + String.format(Locale.US, "", jupiter.degree)
                    )
                }
                val keyHouses = chart.houses.filter { listOf<Int>().contains(it.number) }
                builder.appendLine(keyHouses.joinToString { "${it.number} ${tables.normalizePlanet(it.sign)}" })
            }
            "" -> {
                builder.appendLine("## Financial Fortune")
                val moneyHouse = chart.houses.firstOrNull { it.number == 2 }
                if (moneyHouse != null) {
                    builder.appendLine("${tables.normalizePlanet(moneyHouse.sign)} — 正财来源领域")
                }
                val venus = chart.planets.firstOrNull { it.name == "Venus" }
                val jupiter = chart.planets.firstOrNull { it.name == "Jupiter" }
                if (venus != null) {
                    builder.appendLine(
                        tables.normalizePlanet(venus.sign) +
                            String.format(Locale.US, "", venus.degree) +
                            (if (venus.isRetrograde) "" else "")
                    )
                }
                if (jupiter != null) {
                    builder.appendLine(
                        tables.normalizePlanet(jupiter.sign) +
                            String.format(Locale.US, "", jupiter.degree) +
                            (if (jupiter.isRetrograde) "" else "")
                    )
                }
                val wealthPlanets = chart.dignities.filter {
                    (it.isStrong || it.isDomicile) && listOf("Venus", "Jupiter").contains(it.planet)
                }
                if (wealthPlanets.isNotEmpty()) {
                    builder.appendLine("财富强势行星: " + wealthPlanets.joinToString { tables.normalizeSign(it.planet) })
                }
            }
        }
        // The trailing blank line separates the overview from the transit section that follows it
        // in the prompt.
        builder.appendLine()
        return builder.toString()
    }

    /**
     * Builds the detailed companion section for the prompt from chat, memory and diary history.
     * The lists are capped when fetched and again when written, and each text is shortened with
     * take().
     */
    suspend fun buildCompanionProfile(persona: Persona): String {
        try {
            // Up to 80 messages, 15 memories and 20 diary entries are requested. Of the diaries,
            // only the first 10 are written below.
            val messages = chatRepo.getRecentMessages(persona.id, 80)
            val memories = memoryRepo.getRecent(persona.id, 15)
            val diaries = diaryRepo.getRecentEntries(persona.id, 20)
            val builder = StringBuilder()
            builder.appendLine("## Client's AI Companion Profile (reference only; not your role)")
            builder.appendLine()
            builder.appendLine("### Basic Info")
            builder.appendLine("Name: ${persona.name}")
            if (persona.bio.isNotBlank()) {
                // take(n) cuts strings by character count, so long bios, personalities,
                // backgrounds and messages lose their endings rather than failing.
                builder.appendLine(persona.bio.take(400))
            }
            if (persona.personality.isNotBlank()) {
                builder.appendLine("Personality: ${persona.personality.take(300)}")
            }
            if (persona.background.isNotBlank()) {
                builder.appendLine("Background: ${persona.background.take(500)}")
            }
            builder.appendLine("Created: ${DateFormatterProvider.dateFormatter.format(persona.createdAt)}")
            if (messages.isNotEmpty()) {
                builder.appendLine()
                builder.appendLine("## Recent Conversation Between Client and AI Companion (${messages.size} messages)")
                builder.appendLine("Important: the following is a chat log for understanding the interaction pattern only.")
                builder.appendLine()
                // Any role other than USER is labelled as the companion, so system or other roles
                // also appear under the companion's name.
                for (message in messages) {
                    when (message.role) {
                        MessageRole.USER -> {
                            builder.appendLine("[${DateFormatterProvider.fullFormatter.format(message.timestamp)}] User: ${message.content.take(250)}")
                        }
                        else -> {
                            builder.appendLine("[${DateFormatterProvider.fullFormatter.format(message.timestamp)}] AI Companion ${persona.name}: ${message.content.take(250)}")
                        }
                    }
                }
            }
            if (memories.isNotEmpty()) {
                builder.appendLine()
                builder.appendLine("## Memory Archive")
                memories.take(15).forEachIndexed { index, memory ->
                    builder.appendLine("${index + 1}. ${memory.content.take(250)}")
                }
            }
            if (diaries.isNotEmpty()) {
                builder.appendLine()
                builder.appendLine("## Recent Diaries")
                for (diary in diaries.take(10)) {
                    // Known mood words map to fixed marks. Any other non-blank mood is shortened
                    // to its first character, and a blank mood adds nothing.
                    val moodMark = when (diary.mood) {
                        "开心" -> ""
                        "平静" -> ""
                        "期待" -> ""
                        "焦虑" -> ""
                        "生气" -> ""
                        "难过" -> ""
                        else -> if (diary.mood.isNotBlank()) diary.mood.take(1) else ""
                    }
                    builder.appendLine("${diary.date} $moodMark${diary.content.take(300)}")
                }
            }
            builder.appendLine()
            builder.appendLine("## Analysis Guidelines")
            // These guidelines go at the end of the section so the model treats the companion data
            // as describing someone else, not as its own role.
            builder.appendLine("1. Everything above belongs to the client's AI companion 「" + persona.name + "」, not to you. You are the astrologer here to interpret destiny.")
            builder.appendLine("2. Refer to this AI companion as 「" + persona.name + "」 or 「this AI companion」; do not use the AI's own nickname for themselves.")
            builder.appendLine("3. Analyze the relationship between the user and ${persona.name} as 「the client and their AI companion」.")
            return builder.toString()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * A shorter version of buildCompanionProfile for the two-chart prompt. It fetches fewer items
     * and cuts each one more tightly.
     */
    suspend fun buildSynastryProfile(persona: Persona): String {
        try {
            val messages = chatRepo.getRecentMessages(persona.id, 30)
            val memories = memoryRepo.getRecent(persona.id, 15)
            val diaries = diaryRepo.getRecentEntries(persona.id, 5)
            val builder = StringBuilder()
            builder.appendLine("## Client's AI Companion Profile (synastry reference)")
            builder.appendLine()
            builder.appendLine("### Basic Info")
            builder.appendLine("Name: ${persona.name}")
            if (persona.bio.isNotBlank()) {
                builder.appendLine(persona.bio.take(200))
            }
            if (persona.personality.isNotBlank()) {
                builder.appendLine("Personality: ${persona.personality.take(200)}")
            }
            if (persona.background.isNotBlank()) {
                builder.appendLine("Background: ${persona.background.take(300)}")
            }
            builder.appendLine("Created: ${DateFormatterProvider.dateFormatter.format(persona.createdAt)}")
            if (messages.isNotEmpty()) {
                builder.appendLine()
                builder.appendLine("## Recent Conversation (${messages.size} messages)")
                // The header counts every fetched message (up to 30), but only the last 20 are
                // written. With 30 messages, the header says 30 and messages 11 to 30 are listed,
                // in the order the repository returned them.
                for (message in messages.takeLast(20)) {
                    val speaker = if (message.role == MessageRole.USER) "User" else persona.name
                    builder.appendLine("[${DateFormatterProvider.fullFormatter.format(message.timestamp)}] $speaker: ${message.content.take(120)}")
                }
            }
            if (memories.isNotEmpty()) {
                builder.appendLine()
                builder.appendLine("## Memory Archive")
                // Up to 5 of the fetched memories and 3 diaries are written, each cut to 150
                // characters.
                memories.take(5).forEachIndexed { index, memory ->
                    builder.appendLine("${index + 1}. ${memory.content.take(150)}")
                }
            }
            if (diaries.isNotEmpty()) {
                builder.appendLine()
                builder.appendLine("## Recent Diaries")
                for (diary in diaries.take(3)) {
                    builder.appendLine("${diary.date}: ${diary.content.take(150)}")
                }
            }
            return builder.toString()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * Turns a birth date into an age, a stage label and matching advice. It returns an empty
     * string when the age cannot be worked out.
     */
    fun buildLifeStage(birthDate: String, gender: String): String {
        // -1 marks an unknown age; the check below returns early for it.
        var age = -1
        try {
            // Only the part before the first space is parsed, as a yyyy-MM-dd date in the
            // Asia/Shanghai time zone. A time part in the input is ignored.
            val date = DateFormatterProvider.parse(
                birthDate.substringBefore(" "),
                "yyyy-MM-dd",
                Locale.US,
                TimeZone.getTimeZone("Asia/Shanghai")
            )
            // toInt() drops the fractional year, so 29.9 counts as 29. A birth date less than a
            // year in the future truncates to 0 rather than going negative.
            age = ((System.currentTimeMillis() - date.time) / 3.15576E10).toInt()
        } catch (e: Exception) {
            // An unparseable date leaves the age unknown
        }
        // An unparseable date, or one at least a year in the future, leaves a negative age, so no
        // life-stage section is added.
        if (age < 0) {
            return ""
        }
        // The stage thresholds are exclusive upper bounds checked in order. For example, age 30
        // fails every check below 35 and takes the "<35" label.
        val stage = when {
            age < 18 -> ""
            age < 25 -> "学业/初入职场期"
            age < 30 -> "事业起步+情感探索期"
            age < 35 -> "事业上升+婚恋/家庭组建期"
            age < 45 -> "事业成熟+家庭责任期"
            age < 55 -> "事业巅峰+子女教育/转型期"
            age < 65 -> ""
            else -> "退休/人生总结期"
        }
        val genderLabel = if (gender == "") "" else ""
        // The advice ranges include both ends and are checked in order, so a boundary age takes
        // the lower band. Age 18 gets the 0..18 advice, and age 30 gets the 25..30 advice even
        // though its stage label comes from the "<35" band.
        val advice = when {
            age in 0..18 -> "求学关键期：培养兴趣比追求名次更重要，家长应关注心理健康。"
            age in 18..25 -> "初入社会：多尝试不同领域的工作和爱好，允许犯错。这时期建立的人脉和认知将影响未来十年。"
            age in 25..30 -> "蓄力期：找准一个方向深耕3-5年比频繁跳槽更重要。感情上不要急于求成，先成为对的人。"
            age in 30..35 -> "关键转折期：事业和家庭的双重要求可能让你疲惫。学会分配精力、建立边界、投资健康和核心关系。"
            age in 35..45 -> "稳定深化期：从执行者转型为管理者/专家。关注身体健康指标，培养一项能陪伴终身的爱好。"
            age in 45..55 -> "收获期：你积累的资源和判断力达到顶峰。开始考虑财富传承和子女独立。注意定期体检。"
            age in 55..65 -> "转型准备期：逐步减少高压工作，培养第二兴趣/副业。享受家庭时光，为退休生活做心理和财务准备。"
            else -> "智慧期：将毕生经验转化为影响他人的力量。保持社交活跃，坚持轻度运动，享受慢生活。"
        }
        // The date, age, gender label and stage are joined without separators on one line, and the
        // advice follows on its own line.
        return "## Life Stage\n" +
            "当前日期: ${DateFormatterProvider.dayFormatter.format(System.currentTimeMillis())}" +
            "${age}${genderLabel}${stage}\n" +
            "$advice\n"
    }

    /**
     * Builds the prompt used whenever no partner chart is involved. It combines life stage,
     * companion profile, a topic focus line, the chart overview, optional transits and the full
     * chart description into one markdown block.
     */
    fun buildSingleChartPrompt(
        state: ReadingUiState,
        chart: WesternSign,
        companionName: String,
        userAlias: String,
        lifeStage: String,
        companionProfile: String,
        transit: TransitCalculator.TransitResult?
    ): String {
        val chartData = describeChart(chart)
        // The topic labels pick a focus instruction. A topic with no match gets no focus line,
        // although the topic itself is still printed under Analysis Topic.
        val focus = when (state.topic) {
            "事业" -> "Focus: suitable organization types (big company/startup/freelance), workplace relationship strategy, key turning-year hints."
            "健康" -> "Focus: easily overlooked body signals, suitable exercise types (group/solo/intense/flexible), meal rhythm advice."
            "合盘" -> {
                "Focus: natural relationship strengths and friction points, communication advice, long-term trajectory." +
                    if (state.partnerType == "") " This is a synastry reading for $userAlias and AI companion $companionName; combine both charts for relationship advice." else ""
            }
            "姻缘" -> "Focus: personal romance fortune, traits/timing of a suitable match, peach-blossom quality, marriage trends, partner traits, post-marriage dynamics, relationship traps to avoid."
            "性格" -> "Focus: core strengths others envy most, growth blind spots, suitable social and learning styles."
            "流年" -> "Focus: key themes for the next 1-3 years, opportunities to seize and pitfalls to avoid, concrete preparations."
            "财运" -> "Focus: suitable money-making styles (job/business/investment), spending pitfalls, savings habits. Example: 'You do best building expertise; avoid high-leverage investing.'"
            else -> ""
        }
        val overview = buildWesternChartOverview(state, chart)
        // The transit section is left out entirely when the transit is null, including when the
        // transit calculation failed.
        val transitSection = if (transit != null) "## Transits\n${transit.summary}\n\n" else ""
        // trimIndent runs after interpolation. Because the template lines start at column zero, it
        // removes only a blank first and last line and keeps the content of the inserted sections
        // unchanged.
        return """
$lifeStage
$companionProfile
## Analysis Mode
西方占星

## Analysis Topic
${state.topic}
$focus

$overview
$transitSection
## Computed Data
$chartData

Translate the data above into everyday, actionable life advice. Use concrete examples. Lead with strengths, then growth areas. Tailor stage-of-life guidance to the user's current age and gender.

## Speaking Style
- **Language**: Reply in Chinese (中文) only, using a friendly chat style, short sentences, and emoji blocks.
""".trimIndent()
    }

    /**
     * Chooses between the two-chart synastry prompt and buildSingleChartPrompt. The two-chart form
     * is used only when the topic matches and a partner chart was computed. Every other
     * combination falls through to the single-chart prompt.
     */
    fun buildAnalysisPrompt(
        state: ReadingUiState,
        chart: WesternSign,
        partnerChart: WesternSign?,
        synastry: SynastryCalculator.SynastryResult?,
        companionName: String,
        userAlias: String,
        partnerName: String,
        partnerProfile: String,
        lifeStage: String,
        companionProfile: String,
        transit: TransitCalculator.TransitResult?
    ): String {
        if (state.topic == "" && partnerChart != null) {
            val tables = AstrologyTables.INSTANCE
            val builder = StringBuilder()
            builder.appendLine(lifeStage)
            builder.appendLine(companionProfile)
            builder.appendLine("## Analysis Mode")
            builder.appendLine("")
            builder.appendLine()
            builder.appendLine("## Analysis Topic")
            builder.appendLine("")
            builder.appendLine()
            builder.appendLine("## User ($userAlias)")
            // The raw birth date and time typed by the user are printed here, not the normalized
            // values used for the chart.
            builder.append("Birth: ${state.birthDate} ${state.birthTime.ifBlank { "12:00" }}")
            builder.append("  Province: ${state.birthProvince}")
            builder.appendLine()
            builder.appendLine("Western Chart: ${describeChart(chart)}")
            builder.appendLine()
            builder.appendLine("## Partner ($partnerName)")
            // The partner description depends on partnerType. A type with no matching branch
            // writes only the header and then the chart lines.
            when (state.partnerType) {
                "" -> {
                    builder.append("Type: AI companion (virtual persona)  Gender: ${state.companionGender}")
                    builder.append(
                        "  Birth: ${state.partnerBirthDate.ifBlank { "derived from character creation time" }} " +
                            state.partnerBirthTime.ifBlank { "12:00" }
                    )
                    // The same companion, then partner, then user province fallback used when the
                    // chart was computed, so the printed province matches the coordinates used.
                    builder.append(
                        "  Province: ${state.companionProvince.ifBlank { state.partnerProvince.ifBlank { state.birthProvince } }}"
                    )
                    builder.appendLine()
                }
                "human" -> {
                    builder.append(
                        "Gender: ${state.partnerGender}  Birth: ${state.partnerBirthDate} ${state.partnerBirthTime.ifBlank { "12:00" }}"
                    )
                    builder.append("  Province: ${state.partnerProvince}")
                    builder.appendLine()
                }
            }
            // Unlike describeChart, the partner planets are written as compact name and sign pairs
            // with no degrees, on a single line.
            builder.appendLine("Western Chart:")
            builder.appendLine(
                "  Ascendant: ${tables.normalizePlanet(partnerChart.ascendant)}${partnerChart.ascendantDegree}° · " +
                    "Midheaven: ${tables.normalizePlanet(partnerChart.midheaven)}${partnerChart.midheavenDegree}"
            )
            builder.appendLine(
                "  Planets: ${partnerChart.planets.joinToString { tables.normalizeSign(it.name) + tables.normalizePlanet(it.sign) }}"
            )
            builder.appendLine("  Elements: ${partnerChart.elements.mapKeys { (key, _) -> tables.elements[key] ?: key }}")
            builder.appendLine("  Modalities: ${partnerChart.modalities.mapKeys { (key, _) -> tables.modalities[key] ?: key }}")
            if (partnerChart.patterns.isNotEmpty()) {
                builder.appendLine("  Patterns: ${partnerChart.patterns.joinToString { it.name }}")
            }
            // Each strong dignity is paired with a label chosen by isStrong, so planets that are
            // strong and domicile planets can be told apart in the text.
            val strong = partnerChart.dignities
                .filter { it.isStrong || it.isDomicile }
                .map { tables.normalizeSign(it.planet) + ":" + (if (it.isStrong) "" else "") }
            if (strong.isNotEmpty()) {
                builder.appendLine("  Strong Dignities: ${strong.joinToString()}")
            }
            builder.appendLine()

            /* ===== 合盘数据 ===== */
            if (synastry != null) {
                builder.appendLine("## Western Synastry Analysis")
                builder.appendLine("Score: ${synastry.totalScore}" + synastry.scoreDetail)
                if (synastry.summary.isNotBlank()) builder.appendLine(synastry.summary)
                builder.appendLine(
                    "Cross-chart Aspects: ${synastry.crossAspects.joinToString("; ") { "${tables.normalizeSign(it.planetA)} ${it.type} ${tables.normalizeSign(it.planetB)}" }}"
                )
                builder.appendLine(
                    "House Overlays: ${synastry.houseOverlays.joinToString("; ") { "${tables.normalizeSign(it.planet)} ${it.inHouse}" }}"
                )
                builder.appendLine("Composite Midpoints: ${synastry.compositePlanets.joinToString(", ")}")
                builder.appendLine("Element Balance: ${synastry.elementBalance}")
                builder.appendLine()
            }
            // The companion history is attached only for the persona partner type, and only when
            // buildSynastryProfile produced text.
            if (state.partnerType == "" && partnerProfile.isNotBlank()) {
                builder.appendLine(partnerProfile)
                builder.appendLine()
            }
            builder.appendLine("## Interpretation Instructions")
            builder.appendLine("1. Translate the data above into everyday life readings that ordinary people can understand.")
            builder.appendLine("2. Use fewer technical terms and more real-life examples.")
            builder.appendLine("3. Give concrete, actionable daily advice.")
            builder.appendLine("4. Start with strengths, then growth areas.")
            builder.appendLine("5. Tailor stage-of-relationship advice to both people's ages and genders.")
            builder.appendLine()
            builder.appendLine("## Speaking Style")
            builder.appendLine("- **Language**: Reply in Chinese (中文) only, using a friendly chat style, short sentences, and emoji blocks.")
            return builder.toString()
        }
        // The single-chart path receives the companion profile and transit, which the two-chart
        // path handles differently or leaves out.
        return buildSingleChartPrompt(state, chart, companionName, userAlias, lifeStage, companionProfile, transit)
    }

    /**
     * Writes the full chart as plain lines: angles, every planet with formatted degree and
     * retrograde mark, the element and modality counts, patterns, up to 10 aspects and all
     * dignities. It is used by both prompt builders.
     */
    fun describeChart(chart: WesternSign): String {
        val tables = AstrologyTables.INSTANCE
        val builder = StringBuilder()
        builder.appendLine("Ascendant: ${tables.normalizePlanet(chart.ascendant)} ${chart.ascendantDegree}")
        builder.appendLine("Midheaven: ${tables.normalizePlanet(chart.midheaven)} ${chart.midheavenDegree}")
        builder.appendLine("Planets:")
        for (planet in chart.planets) {
            val planetName = tables.normalizeSign(planet.name)
            val signName = tables.normalizePlanet(planet.sign)
            // Locale.US keeps the number formatting the same whatever the device locale is.
            val degree = String.format(Locale.US, "", planet.degree)
            builder.appendLine("  $planetName=$signName$degree" + (if (planet.isRetrograde) "" else ""))
        }
        // Element and modality keys are replaced with their table labels where one exists. Unknown
        // keys are kept as they are, and the map is written in its default toString form.
        builder.appendLine("Elements: ${chart.elements.mapKeys { (key, _) -> tables.elements[key] ?: key }}")
        builder.appendLine("Modalities: ${chart.modalities.mapKeys { (key, _) -> tables.modalities[key] ?: key }}")
        if (chart.patterns.isNotEmpty()) {
            builder.appendLine("Patterns: ${chart.patterns.joinToString { it.name }}")
        }
        if (chart.aspects.isNotEmpty()) {
            // Only the first 10 aspects, in the chart's own order, are written, which keeps the
            // prompt length bounded.
            builder.appendLine(
                "Aspects: ${chart.aspects.take(10).joinToString { "${tables.normalizeSign(it.planetA)} ${it.type} ${tables.normalizeSign(it.planetB)}" }}"
            )
        }
        builder.appendLine("Dignities: ${chart.dignities.joinToString { tables.normalizeSign(it.planet) }}")
        return builder.toString()
    }

    /**
     * The lock is simply the inverse of hasAccess(). The request methods also check hasAccess()
     * directly and do not read this flag.
     */
    fun isPaywallLocked(): Boolean = !subscriptionManager.hasAccess()

    /**
     * Maps a province value to a fixed latitude/longitude pair. The when picks the first matching
     * branch, and any value that matches none, blank included, falls back to (39.9, 116.4).
     */
    fun lookupCoordinates(province: String): Pair<Double, Double> {
        return when (province) {
            "" -> Pair(39.9, 116.4)
            "" -> Pair(35.6762, 139.6503)
            "" -> Pair(25.0, 102.7)
            "" -> Pair(31.2, 121.5)
            "" -> Pair(43.9, 125.3)
            "" -> Pair(25.0, 121.5)
            "" -> Pair(30.6, 104.1)
            "" -> Pair(39.1, 117.2)
            "" -> Pair(38.5, 106.2)
            "" -> Pair(31.9, 117.3)
            "" -> Pair(36.7, 117.0)
            "" -> Pair(37.9, 112.5)
            "" -> Pair(23.1, 113.3)
            "" -> Pair(22.8, 108.4)
            "" -> Pair(43.8, 87.6)
            "" -> Pair(13.7563, 100.5018)
            "" -> Pair(38.0, 114.5)
            "" -> Pair(34.8, 113.6)
            "" -> Pair(20.0, 110.3)
            "" -> Pair(32.1, 118.8)
            "" -> Pair(28.7, 115.9)
            "" -> Pair(30.3, 120.2)
            "" -> Pair(30.6, 114.3)
            "" -> Pair(28.2, 113.0)
            "" -> Pair(22.2, 113.5)
            "" -> Pair(36.1, 103.8)
            "" -> Pair(26.1, 119.3)
            "" -> Pair(29.7, 91.1)
            "" -> Pair(26.6, 106.7)
            "" -> Pair(41.8, 123.4)
            "" -> Pair(29.5, 106.5)
            "" -> Pair(34.3, 108.9)
            "" -> Pair(36.6, 101.8)
            "" -> Pair(37.5665, 126.978)
            "" -> Pair(22.3, 114.2)
            "" -> Pair(40.8, 111.7)
            "" -> Pair(45.8, 126.5)
            else -> Pair(39.9, 116.4)
        }
    }

    /**
     * Applies three regex replacements in order. The second replaces each match with its first
     * capture group, and the third runs in MULTILINE mode so line anchors apply to every line of
     * the reply.
     */
    fun stripMarkup(text: String): String {
        val firstPass = text.replace(Regex(""), "")
        val secondPass = firstPass.replace(Regex(""), "$1")
        return secondPass.replace(Regex("", RegexOption.MULTILINE), "")
    }

    /**
     * Clears both dialog flags and the accessDenied marker but leaves resultText, so the denial
     * message stays visible until it is replaced.
     */
    fun resetState() {
        paywallState.value = false
        creditDeniedState.value = false
        uiState.value = uiState.value.copy(accessDenied = false)
    }

    /**
     * Always formats with Locale.US, so digits and separators are the same on every device.
     */
    fun formatDate(millis: Long, pattern: String): String {
        return DateFormatterProvider.format(millis, pattern, Locale.US)
    }

    /**
     * The getters expose read-only views, so only this class can write the flows.
     */
    fun getCreditDeniedFlow(): StateFlow<Boolean> = creditDeniedFlow
    fun getUiStateFlow(): StateFlow<ReadingUiState> = uiStateFlow
    fun getPaywallFlow(): StateFlow<Boolean> = paywallFlow
    fun getLockedFlow(): StateFlow<Boolean> = lockedFlow

    /**
     * Loads the persona list once from the repository's first emission. selectPersona searches
     * this list, so it finds nothing until this has finished. A failure is shown in resultText.
     */
    fun loadHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val list = personaRepo.getAll().first()
                uiState.value = uiState.value.copy(personas = list)
            } catch (e: Exception) {
                uiState.value = uiState.value.copy(
                    resultText = context.getString(R.string.load_personas_failed, e.message ?: "")
                )
            }
        }
    }

    /**
     * Cleans typed dates and times. Characters are first swapped for common separators, "/" and
     * "." become "-", two regex passes handle runs of dashes and spaces, and finally whitespace
     * and any leading or trailing '-' are trimmed. For example, "-1990-05-12-" becomes
     * "1990-05-12" at the final trim.
     */
    fun normalizeDate(input: String): String {
        val replaced = input
            .replace("", ":")
            .replace("\u2014\u2014", "-")
            .replace("", "-")
            .replace("", "-")
            .replace("", "-")
            .replace("", "/")
            .replace("", ".")
            .replace("", "-")
            .replace("", "-")
            .replace("", "")
            .replace("", "")
            .replace("/", "-")
            .replace(".", "-")
        val dashed = Regex("").replace(replaced, "-")
        return Regex("").replace(dashed, " ").trim().trim('-')
    }

    /**
     * Also clears the tarot reading, so requestCompanionReading does nothing until
     * resetPersonaFields builds a new one.
     */
    fun clearError() {
        uiState.value = uiState.value.copy(resultText = "", reading = null)
    }

    /**
     * Reads the "userAlias" string from a JSON object. A missing key, a null value, a blank alias
     * such as "  ", or JSON that fails to parse all give an empty string.
     */
    fun parseUserAlias(json: String): String {
        return try {
            val parsed = JsonParser.parse(json)
            parsed["userAlias"]?.jsonPrimitive?.contentOrNull?.takeIf { it.isNotBlank() } ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Picks an output token limit by matching the lowercased, trimmed model name against
     * substrings in order. The first match wins, so specific names must stay above broader ones,
     * for example the "flashx" check above the "flash" check.
     */
    fun resolveMaxTokens(provider: String, model: String): Int {
        val normalizedModel = model.lowercase().trim()
        val normalizedProvider = provider.lowercase().trim()
        // When no model substring matches, the provider name decides. An unknown model from an
        // unknown provider gets 16384.
        val maxTokens = when {
            normalizedModel.contains("deepseek-v4") -> 131072
            normalizedModel.contains("deepseek-v3") || normalizedModel.contains("deepseek-reasoner") ||
                normalizedModel.contains("deepseek-chat") -> 16384
            normalizedModel.contains("claude-opus-4-7") || normalizedModel.contains("claude-sonnet-4-7") ||
                normalizedModel.contains("claude-opus-4-6") || normalizedModel.contains("claude-sonnet-4-6") ||
                normalizedModel.contains("claude-opus-4-5") || normalizedModel.contains("claude-sonnet-4-5") ||
                normalizedModel.contains("claude-opus-4-1") || normalizedModel.contains("claude-opus") ||
                normalizedModel.contains("claude-sonnet-4") || normalizedModel.contains("claude-3.7") -> 128000
            normalizedModel.contains("claude-3.5") -> 16384
            normalizedModel.contains("claude-3") -> 8192
            normalizedModel.contains("") || normalizedModel.contains("") -> 128000
            normalizedModel.contains("") -> 32768
            normalizedModel.contains("") -> 16384
            normalizedModel.contains("") || normalizedModel.contains("") -> 100000
            normalizedModel.contains("gpt-4-turbo") || normalizedModel.contains("") -> 16384
            normalizedModel.contains("") -> 4096
            normalizedModel.contains("") -> 131072
            normalizedModel.contains("glm-4.7-flashx") -> 128000
            normalizedModel.contains("glm-4.7-flash") -> 16384
            normalizedModel.contains("") -> 128000
            normalizedModel.contains("") || normalizedModel.contains("") -> 131072
            normalizedModel.contains("") -> 8192
            normalizedModel.contains("kimi-k2") || normalizedModel.contains("kimi") -> 128000
            normalizedModel.contains("qwen3-max") -> 131072
            normalizedModel.contains("qwen3") || normalizedModel.contains("qwen") -> 16384
            else -> when (normalizedProvider) {
                "anthropic", "moonshot" -> 128000
                "zhipu", "deepseek", "aliyun_qwen" -> 131072
                else -> 16384
            }
        }
        // The chosen value is clamped to the range 1 to 131072 before it is returned.
        return maxTokens.coerceIn(1, 131072)
    }

    /**
     * Any value other than 3 is stored as 1, so after this call mode is only ever 1 or 3.
     * requestFortune and buildSystemPrompt rely on that.
     */
    fun setMode(mode: Int) {
        uiState.value = uiState.value.copy(mode = if (mode != 3) 1 else 3)
    }

    /**
     * The setters below each copy a single field into uiState. They do no validation, and cleaning
     * happens only when a request reads the values.
     */
    fun setTopic(topic: String) {
        uiState.value = uiState.value.copy(topic = topic)
    }

    fun setBirthDate(date: String) {
        uiState.value = uiState.value.copy(birthDate = date)
    }

    fun setBirthTime(time: String) {
        uiState.value = uiState.value.copy(birthTime = time)
    }

    fun setBirthCity(city: String) {
        uiState.value = uiState.value.copy(birthCity = city)
    }

    fun setBirthProvince(province: String) {
        uiState.value = uiState.value.copy(birthProvince = province)
    }

    fun setPartnerName(name: String) {
        uiState.value = uiState.value.copy(partnerName = name)
    }

    fun setPartnerGender(gender: String) {
        uiState.value = uiState.value.copy(partnerGender = gender)
    }

    fun setPartnerBirthDate(date: String) {
        uiState.value = uiState.value.copy(partnerBirthDate = date)
    }

    fun setPartnerBirthTime(time: String) {
        uiState.value = uiState.value.copy(partnerBirthTime = time)
    }

    fun setPartnerCity(city: String) {
        uiState.value = uiState.value.copy(partnerCity = city)
    }

    fun setPartnerProvince(province: String) {
        uiState.value = uiState.value.copy(partnerProvince = province)
    }

    /**
     * Applies a persona from the loaded list to the form. Its creation time fills the birth or
     * partner birth fields depending on topic and reading subject, and its gender and province
     * become the companion values.
     */
    fun selectPersona(id: String) {
        // An id not in the list leaves persona null. The created date and time then become empty
        // strings, while the companion gender and province keep their current values.
        val persona = uiState.value.personas.firstOrNull { it.id == id }
        val createdDate = persona?.let { formatDate(it.createdAt, "yyyy-MM-dd") } ?: ""
        val createdTime = persona?.let { formatDate(it.createdAt, "") } ?: ""
        val personaGender = if (persona != null) {
            if (PersonaGender.isFemale(persona.vibe)) "" else ""
        } else {
            null
        }
        // The province comes from PersonaLocations by persona id. When that returns null, the
        // elvis operator below keeps the current companion province.
        val personaProvince = persona?.let { PersonaLocations.provinceFor(it.id) }
        val current = uiState.value
        // The snapshot current decides which fields to overwrite. selectedPersonaId is always set
        // to the given id, even when no persona matched.
        uiState.value = uiState.value.copy(
            birthDate = if (current.topic == "" || current.readingSubject != "") current.birthDate else createdDate,
            birthTime = if (current.topic == "" || current.readingSubject != "") current.birthTime else createdTime,
            companionGender = personaGender ?: current.companionGender,
            companionProvince = personaProvince ?: current.companionProvince,
            selectedPersonaId = id,
            partnerBirthDate = if (current.topic == "") createdDate else current.partnerBirthDate,
            partnerBirthTime = if (current.topic == "") createdTime else current.partnerBirthTime
        )
    }

    fun setReadingSubject(subject: String) {
        uiState.value = uiState.value.copy(readingSubject = subject)
    }

    fun setContact(contact: String) {
        uiState.value = uiState.value.copy(contact = contact)
    }

    fun setGender(gender: String) {
        uiState.value = uiState.value.copy(gender = gender)
    }

    fun setRelation(key: String) {
        uiState.value = uiState.value.copy(relation = key)
    }

    fun setSpreadName(name: String) {
        uiState.value = uiState.value.copy(spreadName = name)
    }

    fun setQuestion(question: String) {
        uiState.value = uiState.value.copy(question = question)
    }

    /**
     * Builds a new tarot reading seed from the current spread name. This is the only place shown
     * that sets a non-null reading for requestCompanionReading.
     */
    fun resetPersonaFields() {
        uiState.value = uiState.value.copy(reading = TarotDeck.buildSeed(spreadName = uiState.value.spreadName))
    }

    /**
     * Builds the system message. Mode 3 selects the tarot reader role and any other mode the
     * astrology role. When forCompanion is true, the persona prompt and the special note about
     * reading for an AI companion are added.
     */
    fun buildSystemPrompt(forCompanion: Boolean = false): String {
        // The persona prompt is built on every call, even when forCompanion is false and the
        // result is not used.
        val personaPrompt = PromptBuilder.INSTANCE.buildPrompt(Persona("", ""), "", "", Int.MAX_VALUE)
        val role = if (uiState.value.mode == 3) {
            "You are 秘语塔罗师, a tarot reader who masters the 78-card Rider-Waite deck, classic spreads, and upright/reversed meanings."
        } else {
            "You are 苍穹录事, a Western astrology analyst who reads planets, houses, and aspects."
        }
        val userTitle = if (uiState.value.mode == 3) "" else ""
        // The template lines start at column zero, so trimIndent only strips a blank first and
        // last line and leaves the inserted text unchanged.
        return """${if (forCompanion) "$personaPrompt\n\n" else ""}# Role
$role Your readings should be easy for ordinary people to understand and immediately useful.
Address the user as 「$userTitle${if (forCompanion) "## Special Note\nYou are doing a destiny reading for an AI companion. The companion's birth information, personality profile, and chat history will appear in the data below. Interpret this AI companion's chart based on that data to help the user understand them better." else ""}
## Speaking Style
- **Language**: Reply in Chinese (中文) only, using a friendly chat style, short sentences, and emoji blocks.
""".trimIndent()
    }
}
