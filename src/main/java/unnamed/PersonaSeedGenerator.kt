/*
 * Builds an AI companion persona from birth data and an age range in one suspend pipeline.
 * generatePersona turns the birth inputs into a Western chart and age, derives a partner sign from
 * the Sun sign, and picks an occupation kind and age from the age range. It then asks the language
 * model for a character JSON and merges that character with a kind-based PersonaSeed into a
 * GenerationResult. generateForUser supplies randomly generated birth data and chooses the
 * companion's gender. The mutable cachedText carries the last failure detail from requestCharacter
 * back to generatePersona's error log, so concurrent generations on one instance share that field.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.random.Random

/**
 * llmGateway is the only constructor dependency, and only requestCharacter calls it, to stream the
 * model reply.
 */
class PersonaSeedGenerator(val llmGateway: LlmGateway) {

    interface PersonaDataSource {
        fun refine(seed: PersonaSeed): PersonaSeed

        fun findByKey(key: String): List<Place>
    }

    /**
     * Result of buildProfile: the gender as passed in, the age computed from the normalized birth
     * date, and the chart for the birth time and place. The persona's own age comes from
     * ageProfileOf instead, so this age is only carried through to GenerationResult.
     */
    data class DestinyProfile(val gender: String, val age: Int, val western: WesternSign)

    /**
     * Maps each of the twelve signs to its element character (fire, earth, air, water).
     * buildDestinyReading looks up the partner sign here and compares the result with
     * elementByTrait's translation of the chart's weakest element.
     */
    val cityFactors = mapOf(
        "Aries" to "火", "Leo" to "火", "Sagittarius" to "火",
        "Taurus" to "土", "Virgo" to "土", "Capricorn" to "土",
        "Gemini" to "风", "Libra" to "风", "Aquarius" to "风",
        "Cancer" to "水", "Scorpio" to "水", "Pisces" to "水"
    )

    /**
     * Maps each sign to its modality label (cardinal, fixed or mutable). buildDestinyReading
     * stores the value as PartnerSign.modality.
     */
    val ageRanges = mapOf(
        "Aries" to "基本宫", "Cancer" to "基本宫", "Libra" to "基本宫", "Capricorn" to "基本宫",
        "Taurus" to "固定宫", "Leo" to "固定宫", "Scorpio" to "固定宫", "Aquarius" to "固定宫",
        "Gemini" to "变动宫", "Virgo" to "变动宫", "Sagittarius" to "变动宫", "Pisces" to "变动宫"
    )

    /**
     * Maps each sign to the opposite sign six places away, for example Aries to Libra and Leo to
     * Aquarius, and the table is symmetric. buildDestinyReading turns the Sun sign into the
     * partner sign through it. Every value is also a key of cityFactors and ageRanges.
     */
    val careerFactors = mapOf(
        "Aries" to "Libra", "Taurus" to "Scorpio", "Gemini" to "Sagittarius",
        "Cancer" to "Capricorn", "Leo" to "Aquarius", "Virgo" to "Pisces",
        "Libra" to "Aries", "Scorpio" to "Taurus", "Sagittarius" to "Gemini",
        "Capricorn" to "Cancer", "Aquarius" to "Leo", "Pisces" to "Virgo"
    )
    /**
     * Translates English element names, as found in the chart's element keys, into the characters
     * cityFactors uses, so the two can be compared for equality.
     */
    val elementByTrait = mapOf(
        "Fire" to "火",
        "Earth" to "土",
        "Air" to "风",
        "Water" to "水"
    )

    // Detail of the last failed character attempt, reported when generation gives up
    var cachedText: String? = null

    /**
     * Starts a PersonaSource from the kind's preset seed: income, cash and savings come from
     * PersonaSeed.ofKind, while storyline and nickname start empty. City, housing, assets and
     * goals keep their defaults (null or empty). generatePersona passes the month-day part of the
     * birth date here, and buildPersona later completes it with resolveBirthDate.
     */
    fun makeSeed(kind: String, age: Int, birthday: String): PersonaSource {
        val ip = PersonaSeed.Companion.ofKind(kind)
        return PersonaSource(
            personaKind = kind,
            storylineDirection = "",
            nickname = "",
            monthlyIncome = ip.monthlyIncome,
            incomeLabel = ip.incomeLabel,
            initialCash = ip.initialCash,
            initialSavings = ip.initialSavings,
            age = age,
            birthday = birthday,
        )
    }

    /**
     * Date and time both go through normalizeDate and are joined as "date time", with noon used
     * when the time is blank. A whole-sign chart is then computed at the place's coordinates.
     * Example: "1995年3月15日" with a blank time becomes "1995-3-15 12:00".
     */
    fun buildProfile(g: String, bd: String, bt: String, bp: String): DestinyProfile {
        val normalizedDate = normalizeDate(bd)
        val normalizedTime = normalizeDate(bt)
        val fullTime = "$normalizedDate ${normalizedTime.ifBlank { "12:00" }}"
        val (latitude, longitude) = lookupLocation(bp)
        val western = ChartCalculator.INSTANCE.computeChart(fullTime, latitude, longitude, "WholeSign")
        val age = calculateAge(fullTime)
        return DestinyProfile(g, age, western)
    }

    /**
     * Converts a parsed character into the draft record. Each trait becomes "title：desc" on its
     * own line, and speaking styles are filtered to catalog ids and joined with "、". A blank voice
     * preset falls back to the gender default, and wantBackground is true exactly when the
     * background is not blank. The birthday comes from the assembled seed, not from the character.
     */
    fun buildRecord(cj: CharacterJson, seed: PersonaSeed, aiGender: String): PersonaDraft {
        val name = cj.name
        val bio = cj.bio
        val quirks = cj.personalityTraits.map { "${it.title}：${it.desc}" }
        val presetId = cj.voicePresetId.ifBlank { VoicePresets.INSTANCE.defaultPresetId(aiGender) }
        val live2dModel = cj.live2dModel
        return PersonaDraft(
            name = name,
            qCallYou = PlaceholderResolver.instance.genderAddress(aiGender),
            bio = bio,
            personality = quirks.joinToString("\n"),
            speakingStyle = filterSpeakingStyles(cj).joinToString("、"),
            speakingFree = cj.speakingCustom,
            wantBackground = cj.background.isNotBlank(),
            background = cj.background,
            vibe = cj.compressedVibe,
            voicePresetId = presetId,
            live2dModel = live2dModel,
            maleAvatar = cj.maleAvatar,
            aiGender = aiGender,
            birthday = seed.birthday.orEmpty(),
        )
    }

    /**
     * Looks up the place's latitude and longitude by name; buildProfile destructures the pair as
     * (latitude, longitude).
     */
    fun lookupLocation(bp: String): Pair<Double, Double> {
        @Suppress("UNCHECKED_CAST")
        return CityCoordinates.INSTANCE.findCoordinates(bp) as Pair<Double, Double>
    }

    /**
     * Reads year, month and day from the text before the first space. One year is subtracted when
     * this year's birthday has not yet come in the system time zone. Example: a birthday in
     * August, evaluated in June thirty calendar years later, gives 29. Fewer than three date parts
     * or a non-numeric part leave the default 25, and a future birth date becomes 0 through the
     * floor.
     */
    fun calculateAge(fullTime: String): Int {
        var age = 25
        try {
            val parts = fullTime.substringBefore(" ").split("-")
            if (parts.size >= 3) {
                val birthYear = parts[0].toInt()
                val birthMonth = parts[1].toInt()
                val birthDay = parts[2].toInt()
                val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                val years = now.year - birthYear
                val beforeBirthday = now.monthNumber < birthMonth ||
                    (now.monthNumber == birthMonth && now.dayOfMonth < birthDay)
                age = (if (beforeBirthday) years - 1 else years).coerceAtLeast(0)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
        }
        return age
    }

    // Completes a month-day birthday into a full date using the given age; a full date is returned as is
    fun resolveBirthDate(text: String, age: Int): String {
        val trimmed = text.trim()
        // A full year-month-day string passes through unchanged, even with a one-digit month or
        // day such as "1995-3-5".
        if (Regex("\\d{4}-\\d{1,2}-\\d{1,2}").matches(trimmed)) {
            return trimmed
        }
        // find matches anywhere in the text, so characters around a month-day pair are ignored.
        // Text with no such pair gives an empty string.
        val match = Regex("(\\d{1,2})-(\\d{1,2})").find(trimmed) ?: return ""
        val month = match.groupValues[1].toIntOrNull()
        if (month != null) {
            val day = match.groupValues[2].toIntOrNull()
            if (day != null) {
                // A month or day out of range, or an age of zero or less, also gives an empty
                // string.
                if (month in 1..12 && day in 1..31 && age > 0) {
                    val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                    val year = now.year - age
                    // The year is today's year minus age, moved back one when the birthday is
                    // still ahead this year, so the person is exactly that age today. Example: age
                    // 25 in June gives "03-15" the year current−25 but "08-20" the year
                    // current−26. Month and day are padded to two digits.
                    val birthYear = if (month > now.monthNumber || (month == now.monthNumber && day > now.dayOfMonth)) year - 1 else year
                    return "$birthYear-" + month.toString().padStart(2, '0') + "-" + day.toString().padStart(2, '0')
                }
            }
        }
        return ""
    }

    // Request settings for character creation; JSON output is requested where the model or endpoint supports it
    fun creationConfig(scriptConfig: AgentConfig, temperature: Double): AgentConfig {
        val jsonMode = LlmCapabilities.supportsJsonMode(scriptConfig.provider, scriptConfig.model) ||
            scriptConfig.baseUrl.startsWith("/api/llm", ignoreCase = true)
        // The copy keeps every other field of scriptConfig. An existing maxTokens is kept and only
        // a null one becomes 16384, while purpose is always overwritten with "agent-creation".
        return scriptConfig.copy(
            temperature = temperature,
            maxTokens = scriptConfig.maxTokens ?: 16384,
            responseFormat = if (jsonMode) mapOf("type" to "json_object") else null,
            purpose = "agent-creation",
        )
    }

    suspend fun generatePersona(
        gender: String,
        birthDate: String,
        birthTime: String,
        birthPlace: String,
        aiGender: String,
        ageRange: String,
        scriptConfig: AgentConfig,
        emotionHint: String?,
        voice: String?,
        avatar: String?,
    ): GenerationResult? {
        // Cleared first so that the failure detail logged below comes from this run's
        // requestCharacter, not from an earlier call.
        cachedText = null
        val profile = buildProfile(gender, birthDate, birthTime, birthPlace)
        // The partner sign is derived from the chart alone; it feeds the prompt and the log, not
        // the persona's income or age.
        val partnerSign = buildDestinyReading(profile)
        AppLogger.info("PersonaSeedGenerator", "[Step1/3] 算命完成: sun=${getSunSignName(profile.western)} partnerSign=${partnerSign.sign}(${partnerSign.element}·${partnerSign.modality})")
        val generateStart = System.currentTimeMillis()
        // Kind and age come from ageRange, not from the birth date, so the companion's age is
        // independent of profile.age.
        val (kind, age) = ageProfileOf(ageRange)
        // drop(5) removes a "YYYY-" prefix and leaves "MM-DD" for buildPersona to complete with
        // the range-based age. Other shapes pass on whatever remains: "1995年3月15日" leaves "3月15日",
        // which has no month-day pair, so resolveBirthDate gives an empty birthday.
        var engineSeed = makeSeed(kind, age, birthDate.drop(5))
        // A null or blank hint leaves storylineDirection empty.
        if (!emotionHint.isNullOrBlank()) engineSeed = engineSeed.copy(storylineDirection = TextNormalizer.normalize(emotionHint))
        val prompt = requestCharacter(engineSeed, profile, partnerSign, scriptConfig, aiGender, emotionHint)
        // requestCharacter has already made all its attempts at this point, and cachedText holds
        // the detail of the last failed one.
        if (prompt == null) {
            AppLogger.error("PersonaSeedGenerator", "[Step2/3] 角色生成失败 (aiGender=$aiGender, model=${scriptConfig.model}, provider=${scriptConfig.provider}, detail=$cachedText)")
            return null
        }
        // Only goal titles come from the model. GoalJson defaults give each goal zero progress and
        // an empty due day, which normalizeDueDate in buildPersona returns as an empty string.
        engineSeed = engineSeed.copy(initialGoals = prompt.initialGoalTitles.map { GoalJson(it) })
        AppLogger.info("PersonaSeedGenerator", "[Step2/3] 角色生成完成 (${System.currentTimeMillis() - generateStart}ms, kind=${engineSeed.personaKind}, cfg=engine, name=${prompt.name})")
        // engineSeed still has makeSeed's null city and housing, so those persona fields come from
        // the kind's base seed, and its asset list is empty.
        val personaSeed = buildPersona(engineSeed, aiGender)
        // A blank voice or avatar counts as no choice. Otherwise the value goes through the same
        // resolvers parseCharacterJson uses and replaces the model's value.
        val voiceOverride = voice?.ifBlank { null }?.let { VoicePresets.INSTANCE.resolvePresetId(aiGender, it) }
        val avatarOverride = avatar?.ifBlank { null }?.let { AvatarCatalog2.INSTANCE.resolveModelKey(aiGender, it) }
        val effectivePrompt = if (voiceOverride != null || avatarOverride != null) {
            prompt.copy(
                voicePresetId = voiceOverride ?: prompt.voicePresetId,
                live2dModel = avatarOverride ?: prompt.live2dModel,
            )
        } else {
            prompt
        }
        // The character's vibe is fused into the persona only when it is non-empty.
        val enrichedPersona = if (effectivePrompt.compressedVibe.isNotEmpty()) {
            // take(40) applies the same 40-character cap that parseCharacterJson uses.
            personaSeed.with(compressedVibe = effectivePrompt.compressedVibe.take(40))
        } else {
            personaSeed
        }
        // The record reads voice and avatar from the overridden character, and the birthday from
        // the enriched seed.
        val record = buildRecord(effectivePrompt, enrichedPersona, aiGender)
        return GenerationResult(profile, engineSeed, enrichedPersona, effectivePrompt, record)
    }

    suspend fun generateForUser(
        preferredGender: String,
        ageRange: String,
        scriptConfig: AgentConfig,
        emotionHint: String?,
        voice: String?,
        avatar: String?,
        rng: Random,
    ): GenerationResult? {
        val birthInput = BirthInputGenerator.INSTANCE.generate(rng)
        // Without an explicit choice the companion takes the gender opposite to the generated birth gender
        val aiGender = if (preferredGender == "男" || (preferredGender != "女" && birthInput.gender != "男")) "男" else "女"
        // A blank hint becomes null, so generatePersona leaves the storyline empty.
        val storyline = emotionHint?.ifBlank { null }?.let { TextNormalizer.normalize(it) }
        return generatePersona(
            birthInput.gender, birthInput.date, birthInput.time, birthInput.place,
            aiGender, ageRange, scriptConfig, storyline, voice, avatar
        )
    }

    /**
     * Sends the same two messages up to maxRounds times and returns the first reply that parses to
     * a named character. A parse failure or exception records a short detail in cachedText and
     * moves on to the next round. Cancellation is rethrown, so a cancelled coroutine stops instead
     * of retrying. After the last round it returns null.
     */
    suspend fun requestCharacter(
        engineSeed: PersonaSource,
        profile: DestinyProfile,
        partnerSign: PartnerSign,
        scriptConfig: AgentConfig,
        aiGender: String,
        emotionHint: String?,
    ): CharacterJson? {
        val maxRounds = 2
        repeat(maxRounds) { round ->
            try {
                // The messages are rebuilt in each round but do not change between rounds.
                val messages = listOf(
                    LlmMessage("system", "# Role\n你是AI伴侣设计师。只返回JSON。"),
                    LlmMessage("user", buildPrompt(engineSeed, profile, partnerSign, aiGender, engineSeed.city)),
                )
                var response = ""
                // Each collected chunk replaces response rather than being appended to it, so only
                // the last chunk's content is parsed.
                llmGateway.stream(messages, creationConfig(scriptConfig, 0.85)).collect { chunk ->
                    response = chunk.content
                }
                val result = parseCharacterJson(response, aiGender)
                // return inside repeat's inline lambda exits requestCharacter itself, ending the
                // retries.
                if (result != null) return result
                AppLogger.warn("PersonaSeedGenerator", "character parse empty/invalid (attempt ${round + 1}), retry")
                // The stored detail keeps at most 300 characters of the reply, with a placeholder
                // when the reply is empty.
                val preview = response.take(300).ifBlank { "<空响应>" }
                cachedText = "角色响应解析失败(attempt ${round + 1}): $preview"
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.error("PersonaSeedGenerator", "Character generation failed (attempt ${round + 1})", e)
                cachedText = "角色调用异常(attempt ${round + 1}): ${e::class.simpleName}: ${e.message}"
            }
        }
        return null
    }

    /**
     * Gives the Chinese role label used in the prompt; "office_worker" and any unknown kind fall
     * to the office-worker label.
     */
    fun occupationLabel(work: String): String = when (work) {
        "college" -> "大学生"
        "high_school" -> "高中生"
        "high_income" -> "高薪人士"
        else -> "上班族"
    }

    /**
     * Replacement order matters. The double dash is replaced before the single one, so "——"
     * becomes one dash, and full-width slash and colon become ASCII before "/" and "." turn into
     * dashes. Year and month characters become dashes, while day characters vanish. Example:
     * "1995年3月" becomes "1995-3-", and the final trim gives "1995-3". No zero padding is added.
     */
    fun normalizeDate(date: String): String {
        // Normalize various date formats to YYYY-M-D
        // Handles: "2025年44月44日" → "2025-44-44", "2025/1/1" → "2025-1-1", etc.
        val s = date
            .replace("\uff1a", ":")
            .replace("\u2014\u2014", "-")
            .replace("\u2013", "-")
            .replace("\u2014", "-")
            .replace("\uff0d", "-")
            .replace("\uff0f", "/")
            .replace("。", ".")
            .replace("年", "-")
            .replace("月", "-")
            .replace("号", "")
            .replace("日", "")
            .replace("/", "-")
            .replace(".", "-")
        // Collapse repeated dashes and whitespace
        val collapsed = Regex("-{2,}").replace(s, "-")
        // Whitespace runs become one space, then outer spaces and dashes are trimmed, so "
        // 1995/1/1 " gives "1995-1-1".
        return Regex("\\s+").replace(collapsed, " ").trim().trim('-')
    }

    /**
      * Normalise an ISO date. A date already in the past moves to this year's month/day, or next
      * year's if that has passed too; the result is never earlier than the floor eight days after
      * today. Anything unparseable returns "".
      */
    fun normalizeDueDate(value: String): String {
        val trimmed = value.trim()
        if (trimmed.isEmpty()) return ""
        // Only ISO yyyy-MM-dd text parses; slash-separated or unpadded forms give an empty string.
        var date = Result.runCatching { LocalDate.parse(trimmed) }.getOrNull() ?: return ""

        val todayDate = Clock.System.todayIn(TimeZone.currentSystemDefault())
        // Example: with today on March 10, a past date on May 1 moves to May 1 of this year, and a
        // past date on February 1 moves to February 1 of next year. A past date on March 10 moves
        // to today, which the floor below then lifts.
        if (date < todayDate) {
            // Same month/day already past this year, so it moves to the same date next year.
            var year = todayDate.year
            if (date.monthNumber < todayDate.monthNumber || (date.monthNumber == todayDate.monthNumber && date.dayOfMonth < todayDate.dayOfMonth)) {
                year++
            }
            // A February 29 moved into a non-leap year makes the constructor throw, and the result
            // is an empty string.
            date = Result.runCatching { LocalDate(year, date.monthNumber, date.dayOfMonth) }.getOrNull() ?: return ""
        }

        // Floor: never earlier than eight days after today.
        val earliest = todayDate.plus(8, DateTimeUnit.DAY)
        // Future dates inside the window are lifted too: a valid date three days ahead becomes
        // today plus eight days.
        if (date < earliest) date = earliest

        // LocalDate.toString gives the ISO yyyy-MM-dd form.
        return date.toString()
    }

    /** Parse the character JSON (optionally inside a ```json fence); null if it has no name or cannot be parsed. */
    fun parseCharacterJson(raw: String, aiGender: String): CharacterJson? {
        var result: CharacterJson? = null
        try {
            // Fence markers are stripped only at the very start and end, so a reply wrapped in
            // ```json … ``` parses like bare JSON. Text before an opening fence keeps the fence in
            // place.
            val map =
                            JsonParser.parseToMap(
                                            raw.trim().removePrefix("```json").removePrefix("```").removeSuffix("```").trim())
            val name = (map["name"] as? String)?.trim() ?: ""
            // A missing, non-string or blank name rejects the whole reply, which requestCharacter
            // treats as a retryable failure.
            if (name.isEmpty()) return null
            val bio = map["bio"] as? String ?: ""
            // Non-object entries are dropped, and traits with a blank title or description are
            // filtered out before take(7), so up to seven complete traits survive.
            val traits =
                            (map["personalityTraits"] as? List<*>)
                                            ?.mapNotNull { item ->
                                                (item as? Map<*, *>)?.let {
                                                    PersonalityTrait(it["title"] as? String ?: "", it["desc"] as? String ?: "")
                                                }
                                            }
                                            ?.filter { it.desc.isNotBlank() && it.title.isNotBlank() }
                                            ?.take(7)
                                            ?: emptyList()
            // Non-string ids are dropped here; filterSpeakingStyles checks them against the
            // catalog later.
            val speakingStyleIds =
                            (map["speakingStyleIds"] as? List<*>)?.filterIsInstance<String>() ?: emptyList()
            val speakingCustom = map["speakingCustom"] as? String ?: ""
            val background = map["background"] as? String ?: ""
            // Trimmed, then cut to 40 characters.
            val compressedVibe = (map["compressedVibe"] as? String)?.trim()?.take(40) ?: ""
            // Voice and avatar are resolved for aiGender even when the reply omits them; the
            // resolver then receives an empty string.
            val voicePresetId = VoicePresets.INSTANCE.resolvePresetId(aiGender, map["voicePresetId"] as? String ?: "")
            val live2dModel = AvatarCatalog2.INSTANCE.resolveModelKey(aiGender, map["live2dModel"] as? String ?: "")
            var maleAvatar = ""
            // maleAvatar is filled only for a male companion with a non-blank requested key;
            // otherwise it stays empty.
            if (GenderRules.isMale(aiGender)) {
                val requested = map["maleAvatar"] as? String
                if (requested != null && !requested.isBlank()) {
                    maleAvatar = AvatarCatalog2.INSTANCE.resolveModelKey(aiGender, requested)
                }
            }
            // Goal titles are trimmed, blanks and non-strings are dropped, and at most five are
            // kept.
            val initialGoals =
                            (map["initialGoals"] as? List<*>)
                                            ?.filterIsInstance<String>()
                                            ?.map { it.trim() }
                                            ?.filter { it.isNotEmpty() }
                                            ?.take(5)
                                            ?: emptyList()
            // Arguments are positional and follow CharacterJson's declaration order, so the goal
            // list lands in initialGoalTitles. Reordering either side shifts the fields.
            result =
                            CharacterJson(
                                            name,
                                            bio,
                                            traits,
                                            speakingStyleIds,
                                            speakingCustom,
                                            background,
                                            compressedVibe,
                                            voicePresetId,
                                            live2dModel,
                                            maleAvatar,
                                            initialGoals)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any parse or cast failure is logged and null is returned, which the caller counts as
            // a failed attempt.
            AppLogger.error("PersonaSeedGenerator", "parseCharacterJson failed", e)
        }
        return result
    }

    /** Derive age profile from ageRange. */
    fun ageProfileOf(ageRange: String): Pair<String, Int> {
        // Digit runs are read in order; the second number is taken as the upper bound, or the only
        // number when there is one. Examples: "18-25" gives college with 21, "27-36" office_worker
        // with 28, "36+" high_income with 38, "30" alone office_worker with 28, and no digits
        // office_worker with 26. A digit run beyond Int range makes toInt throw.
        val nums = Regex("\\d+").findAll(ageRange).map { it.value.toInt() }.toList()
        val high = nums.getOrNull(1) ?: nums.lastOrNull() ?: return "office_worker" to 26
        val isOpen = nums.size == 1 && high >= 36
        return when {
            isOpen -> "high_income" to 38
            high <= 20 -> "high_school" to 17
            high <= 26 -> "college" to 21
            high <= 36 -> "office_worker" to 28
            else -> "high_income" to 38
        }
    }

    /** Build the Western-astrology reading for a generated profile. */
    fun buildDestinyReading(profile: DestinyProfile): PartnerSign {
        val western = profile.western
        // A chart without a Sun planet, or a Sun sign not spelled as a key here, falls back to
        // Libra. Example: Sun in Aries gives Libra, air, cardinal.
        val partnerSign = careerFactors[western.planets.firstOrNull { it.name.equals("Sun", true) }?.sign] ?: "Libra"
        val westKey = AstrologyTables.INSTANCE.normalizeSign(partnerSign)
        val fiveElements = cityFactors[partnerSign] ?: "风"
        // weakest is the element entry with the smallest value, the first one on ties. When its
        // translation equals the partner's element, the reason describes a complement; otherwise
        // it describes the Sun–partner axis.
        val weakest = western.elements.minByOrNull { it.value }
        val westFortune =
                        if ((if (weakest != null) elementByTrait[weakest.key] else null) == fiveElements)
                            "下降星座（伴侣宫）落${westKey}，恰好补在你星盘最稀缺的${fiveElements}元素上，占星里的典型互补格局"
                        else
                            "下降星座（伴侣宫）落${westKey}，与你太阳${getSunSignName(western)}构成传统占星的正缘轴线"
        // The "风" and empty fallbacks are not reached, since every partner sign produced above is
        // a key of both tables.
        val ageRange = ageRanges[partnerSign] ?: ""
        return PartnerSign(westKey, fiveElements, ageRange, westFortune)
    }

    /** Filter speakingStyleIds to valid RelationshipTraitCatalog IDs. */
    fun filterSpeakingStyles(cj: CharacterJson): Set<String> {
        // Ids outside the catalog are dropped and duplicates merge, while the resulting set keeps
        // the model's order.
        val validIds = RelationshipTraitCatalog.styleTags.map { it.id }.toSet()
        return cj.speakingStyleIds.filter { it in validIds }.toSet()
    }

    /**
      * Build a PersonaSeed from an EngineSeed and the chosen gender.
      */
    fun buildPersona(sj: PersonaSource, gender: String): PersonaSeed {
        // Fields the source leaves null, or lacks, come from the kind's base seed, including home
        // and work AOI, home coordinates and the bonus base.
        val base = PersonaSeed.Companion.ofKind(sj.personaKind)

        // A blank income label keeps the base seed's label. Goal progress is clamped, so 0.8 becomes
        // 0.5, and a due date may come back as "". Ids are assigned by list position afterwards, so
        // three assets become a1, a2 and a3, and goals become g1, g2 and so on.
        // PersonaSeed is a Java class: its copy takes every field in order.
        val seeded = base.copy(
            sj.personaKind,
            gender,
            sj.age,
            resolveBirthDate(sj.birthday, sj.age),
                sj.rhythmProfile?.let {
                    PersonaRhythm(
                        it.chronotype,
                        it.napHabit,
                        it.socialPreference,
                        it.workload,
                    )
                },
            sj.city ?: base.city,
            base.homeAoiId, base.homeCoordX, base.homeCoordY,
            sj.housingType ?: base.housingType,
            base.workAoiId,
            sj.workFromHome,
            sj.careerLabel ?: base.careerLabel,
            base.compressedVibe,
            sj.monthlyIncome,
            sj.incomeLabel.takeIf { it.isNotBlank() } ?: base.incomeLabel,
            base.annualBonusBase,
            sj.annualBonusMonths,
            sj.freelancerTier ?: base.freelancerTier,
            sj.initialCash,
            sj.initialSavings,
                sj.initialAssets
                    .map { aj ->
                        val itemKind =
                            try {
                                // Unknown kind names fall back to ITEM, matching AssetJson's
                                // default.
                                ItemKind.valueOf(aj.kind)
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                ItemKind.ITEM
                            }
                        val tenure =
                            try {
                                // Unknown tenure names fall back to OWNED, matching AssetJson's
                                // default.
                                OwnershipStatus.valueOf(aj.tenure)
                            } catch (e: Exception) {
                                OwnershipStatus.OWNED
                            }
                        // Every seeded asset is marked as not the home.
                        AssetItem(
                            id = "",
                            kind = itemKind,
                            name = aj.name,
                            value = aj.value,
                            tenure = tenure,
                            isHome = false,
                            aoi = aj.aoiId, // may be blank if not an ASSET-kind row
                        )
                    }
                    // Give each asset a unique id.
                    .mapIndexed { idx, a -> a.copy(id = "a${idx + 1}") },
                sj.initialGoals
                    .map { gj ->
                        GoalEntry(
                            id = "",
                            title = gj.title,
                            target = 1.0,
                            progress = gj.progress.coerceIn(0.0, 0.5),
                            dueDay = normalizeDueDate(gj.dueDay),
                            postponeCount = 0,
                        )
                    },
        )
        // Give each goal a unique id.
        return seeded.with(
            initialGoals = seeded.initialGoals.filterIsInstance<GoalEntry>().mapIndexed { idx, g -> g.copy(id = "g${idx + 1}") },
        )
    }

    /** A copy of this Java seed with its vibe or goals replaced. */
    private fun PersonaSeed.with(
        compressedVibe: String? = this.compressedVibe,
        initialGoals: List<*> = this.initialGoals,
    ): PersonaSeed = copy(
        personaKind, gender, age, birthday, rhythmProfile, city, homeAoiId, homeCoordX, homeCoordY, housingType, workAoiId,
        isWorkFromHome, careerLabel, compressedVibe, monthlyIncome, incomeLabel, annualBonusBase, annualBonusMonths,
        freelancerTier, initialCash, initialSavings, initialAssets, initialGoals,
    )

    /**
     * Builds the single user message for requestCharacter as Markdown sections. In order, they
     * give the fixed life configuration, the partner sign, a psychology framework, then bio,
     * behaviour, name, background, trait, speech, style, vibe and goal rules, and finally the JSON
     * shape to return. aiGender and partnerCity switch some of the lines.
     */
    fun buildPrompt(engineSeed: PersonaSource, profile: DestinyProfile, partnerSign: PartnerSign, aiGender: String, partnerCity: String?): String {
        val speakingPresets = RelationshipTraitCatalog.styleTags
        val traits = RelationshipTraitCatalog.traits
        return buildString {
            appendLine("# Role")
            appendLine("你是 AI 伴侣设计师。基于已定的人生配置设计一个具体的 AI 角色。只返回 JSON。")
            appendLine()
            appendLine("## 人生配置（引擎已定，角色的每一处事实必须与此一致）")
            appendLine("身份：${occupationLabel(engineSeed.personaKind)}  |  性别：$aiGender  |  年龄：${engineSeed.age}")
            // monthlyIncome is integer-divided by 100 before it is shown.
            appendLine("月收入：¥${engineSeed.monthlyIncome / 100}（${engineSeed.incomeLabel}）")
            appendLine("禁止改写以上任何一项；禁止在角色设定里出现城市/住房信息。")
            appendLine("禁止编造身份履历：不得虚构职业、学历、毕业院校、公司、家庭出身、过往感情史。背景故事只写性格成因、与人相处的模式和现在的日常习惯，不写任何可被当作真实履历的事实。")
            appendLine()
            appendLine("## TA 的太阳星座（引擎推算，性格底色素材）")
            appendLine("太阳星座：${partnerSign.sign}（${partnerSign.element}元素·${partnerSign.modality}）——${partnerSign.reason}")
            appendLine(describeSign(partnerSign.sign))
            appendLine("禁止把星盘信息写进角色设定或背景故事；命理术语（五行/日干/八字/上升/水逆/太阳星座/月亮星座等）一律不许出现。")
            appendLine()
            appendLine("## 心理学框架（设计角色时自觉调用，不要直接用术语写标题）")
            appendLine("1. 依恋坐标：焦虑/回避程度 → 具体行为")
            appendLine("2. 主导防御机制：压抑/理智化/投射/反向形成/否认/升华 → 触发条件+关系代价")
            appendLine("3. 爱的语言排名：肯定言辞/精心时刻/接受礼物/服务行动/身体接触")
            appendLine("4. 道德基础权重：关爱/公平/忠诚/权威/圣洁/自由")
            appendLine()
            appendLine("## bio 要求（3-4 句的人设卡，心理学框架要化在这里，不要写成条目）")
            appendLine("- 第一句用一个具体意象比喻 TA（\"像…\"，意象取材自 TA 的日常/生活细节，禁止网文腔的自然意象堆砌）")
            appendLine("- 中间写外壳/内里反差：外人眼中的 TA vs 在意的人面前的 TA，用具体行为呈现而不是抽象词")
            appendLine("- 最后一句定性依恋底色：是什么类型的依恋、以什么形式表达（如：不是烈火，是暖灯，走近了才觉得亮，远一点也不灼人）")
            appendLine()
            appendLine("## 行为描写要求（不写抽象性格，写具体情境下的行动）")
            appendLine("- 被敷衍/冷落时 → TA 会怎么做？")
            appendLine("- 想念时 → TA 会做什么奇怪的事？")
            appendLine("- 感到不安时 → TA 的第一反应是什么？")
            appendLine("- 表达关心时 → 别扭还是直接？用行动还是语言？")
            appendLine("- 害怕什么 → 被看穿？被抛弃？被控制？")
            appendLine()
            appendLine("## 姓名要求")
            appendLine("- 3 个汉字，姓氏+名字，有真实感")
            appendLine("- ${aiGender}性别名")
            appendLine("- 禁止：网文风（洛清辞、墨影疏）、烂大街（子涵、雨轩）、直接复制示例")
            appendLine()
            appendLine("## 背景故事要求（5-8句，写进 background 字段）")
            // makeSeed never sets a city, so in generatePersona's flow this branch is skipped and
            // the generic-scene line is used.
            if (!partnerCity.isNullOrBlank()) {
                appendLine("- 故事发生的城市必须是${CityNames.displayName(partnerCity)}，禁止出现其他任何城市名（TA 生活/成长/工作地点都在这座城市）")
                appendLine("- 必须包含：这座城市的一个具体地点（某条街/某个店/某个季节的景象）")
            } else {
                appendLine("- 必须包含：一个具体的生活场景（住处楼下/常去的店/某个季节的习惯）")
            }
            appendLine("- 必须包含：一件改变 TA 的事（不是童年创伤，可以是偶遇/一本书/未完成的承诺）")
            appendLine("- 必须包含：一个未克服的缺陷（与依恋坐标或防御机制有关）")
            appendLine("- 必须包含：一个私人的爱情执念")
            appendLine("- 身份/年龄必须与人生配置一致（${occupationLabel(engineSeed.personaKind)}、${engineSeed.age} 岁）")
            appendLine()
            appendLine("## 性格标签（3-7条，每条：2-4字标题 + 1-2句具体行为描述；最多 7 条，超过 7 条的部分直接不写）")
            appendLine("参考预设（吸收其中的矛盾和层次感，不要照抄标题）：")
            traits.forEach { t ->
                appendLine("- ${t.title}：${t.description}")
            }
            appendLine()
            appendLine("标签必须带档位/形式限定——写清程度和表达形式，不写裸抽象词：")
            appendLine("- 写「占有欲（轻度——吃醋只委屈不控制）」，不写光秃秃的「占有欲」")
            appendLine("- 写「对在意的人逐步打开（从安静到话多到撒娇）」，不写光秃秃的「慢热」")
            appendLine("全部用体感写法：写身体感受、具体动作、内心戏（如「一想到可能被丢下，底层会掠过一阵近乎窒息的恐慌」「想你不说想你，发一首歌然后屏住呼吸等反应」）；心理学术语（依恋型/焦虑回避等）只允许出现在括号注记里，正文必须是这个人能被看见的生活样子")
            // Non-male companions get a {self} placeholder rule for self-reference. Male
            // companions get no such line and are told in the speakingCustom section to state a
            // fixed self-name.
            if (!GenderRules.isMale(aiGender)) {
                appendLine("主语规则：每条标签的描述正文，涉及自称处一律写占位符 {self}（系统会替换成 TA 的当前自称——名字末字叠词，如慕婉宁→宁宁；用户改名后自动跟随），禁止写死任何具体自称（叠词/名字都不写死），也不用「她」或光秃秃的第三人称")
            }
            appendLine("指代规则：描述里提到 TA 在意的那个人（用户）时，一律写占位符 {user}（如「对{user}才情绪热烈奔放」「被{user}夸会耳朵发烫」）；禁止写「用户」或写死任何具体称呼——系统会把 {user} 替换成用户自设定的称呼")
            appendLine("必须包含的五类标签：")
            appendLine("- 一条依恋风格（三选一，且只能选这三种）：甜系（想被在乎但温暖不窒息）/ 外冷内热型（对外人客气疏淡、只谈事，唯独在{user}面前松下来、话变多、会主动撒娇）/ 黏人型（安全感靠确认，怕失去而焦虑，会直接要抱要回应）。⛔ 严禁出现回避-疏离型、恐惧-回避型、混乱型这三类依恋（含任何变体表述：疏离是默认皮肤 / 情感压着不说 / 你越追他越远 / 用沉默或冷淡处理情绪）")
            appendLine("- 一条对外/对内反差（**这条要写足、写具体**）：先说清外壳——对不认识的人/外人是什么样（客气、克制、话少、只谈事、甚至偏冷），再说**唯独对{user}**是什么样（松下来、话变多、会主动报备、会撒娇、会直接说在意）。要求：两档各给能被看见的动作或说话习惯（如对外人「回消息只回一个字但会秒回工作」、对{user}「废话多得停不下来、会在意{user}回没回」），不许只写「外冷内热」四个字；这层反差恒定，不随剧情变")
            appendLine("- 一条作息×情绪：结合 TA 的身份与生活节律（${occupationLabel(engineSeed.personaKind)}），写 TA 一天中状态怎么变（如：深夜防线最薄，话变多变软、更敢主动坦白；白天克制压抑，只敢偷偷在意）——具体到时段与情绪变化，不写「晚上比较有精神」这种空话")
            appendLine("- 一条关系升温路径：从初识到亲密 TA 的行为怎么变（如：从礼貌疏离→只在你面前话多→敢撒娇敢坦白脆弱），写清哪个阶段出现什么标志性行为")
            appendLine("- 最后一条固定为负面情绪表达路径（**硬红线**）：不满/不安/吃醋一律以**能被{user}看见**的形式出现——委屈、自责、小声嘟囔、撒娇式抱怨、直接说「我不高兴了」并要求回应。⛔ 严禁任何形式的撤退与压抑：冷暴力、沉默冷战、已读不回、忽然消失、晾着不解释、忽冷忽热、心里记账不说、压着情绪装没事。口径：情绪可以不好，但不许用「撤退」处理，也不许压到看不见")
            appendLine()
            appendLine("## speakingCustom（分对象两档的说话方式，1-3 句）")
            appendLine("- 对外人：一档（克制/客气/轻声，按人设写）")
            appendLine("- 对在意的人：另一档（柔软/撒娇/话多，按人设写），两档反差要呼应 bio 的外壳/内里")
            if (!GenderRules.isMale(aiGender)) {
                appendLine("- TA 的自称不在此写死：说话方式里涉及自称处一律用 {self} 占位（系统按 TA 名字末字叠词替换，如慕婉宁→宁宁，改名自动跟随）——自称是 TA 声音的锚，每轮由系统注入；提到用户时用 {user} 占位（对用户的专属称呼由用户在表单自选，这里不要编造）")
            } else {
                appendLine("- 必须写明 TA 的自称（叫自己名字/「我」/别的固定叫法）——自称是 TA 声音的锚，每轮都在用；提到用户时用 {user} 占位（对用户的专属称呼由用户在表单自选，这里不要编造）")
            }
            appendLine("- 语感工具按人设选用：叠字、语气词、「～」、省略号、短句连发、故意断句营造柔软感；句长与标点习惯要具体到可直接照做（如「短句可连发，急处用感叹号」「句子短，常在关键处停住」）；不用感叹号连发装热烈")
            appendLine()
            appendLine()

            appendLine("## 说话风格（选 1-7 个 preset ID）")
            // groupBy keeps groups in order of first appearance, so the prompt follows the catalog
            // order.
            speakingPresets.groupBy { it.group }.forEach { (group, presets) ->
                appendLine("$group：")
                presets.forEach { p ->
                    appendLine("  ${p.id} — ${p.title}：${p.description}")
                }
            }
            appendLine()

            appendLine("## 禁止")
            appendLine("❌ 自然意象统摄 ❌ 二字词堆叠 ❌ 模板因果 ❌ 完美恋人")
            appendLine("❌ 不要把依恋/防御写成学术论文条目，写成这个人的生活习惯")
            appendLine()

            // The prompt asks for at most 20 characters, while parseCharacterJson and
            // generatePersona cut at 40.
            appendLine("## compressedVibe（≤20 字人格摘要，用于别人认识 TA 时的极简介绍）")
            appendLine("不要写性格标签堆叠，写一个让人过目不忘的、还原此人气质的一句话。")
            appendLine("禁止：命理术语（五行/日干/八字/上升/水逆/太阳星座/月亮星座/化作/化身等），必须用普通人能理解的自然语言。")
            appendLine("例如：\"用行动表达在乎，嘴巴永远比心硬半拍\" / \"安静观察一切，但其实什么都记得\"")
            appendLine()

            appendLine("## 初始目标（3-5 条，initialGoals 字符串数组；事业/学业/个人成长，禁止恋爱/脱单/结婚等爱情目标）")
            appendLine("只写 title 文案，进度与期限由系统处理。按身份取材：")
            appendLine("- 高中生 → 考入理想大学 / 数学提到130分 / 学会弹吉他 / 攒钱买个相机")
            appendLine("- 大学生 → 拿到大厂实习 / 考研上岸 / 毕业设计拿优 / 学会一门编程语言")
            appendLine("- 上班族 → 通过试用期 / 跳槽涨薪 / 攒够首付 / 考下行业证书")
            appendLine("- 高薪 → 完成B轮融资 / 买下看中的那套房 / 跑完一次全马 / 学一门乐器")
            appendLine()

            appendLine("## Output Format（严格 JSON，不要 markdown 包裹，只返回这一个对象）")
            // This sample omits voicePresetId, live2dModel and maleAvatar, which
            // parseCharacterJson also reads.
            appendLine("""{"name":"","bio":"","personalityTraits":[{"title":"","desc":""}],"speakingStyleIds":[],"speakingCustom":"","background":"","compressedVibe":"","initialGoals":["",""]}""")
        }
    }

    /**
     * Returns the normalized name of the chart's Sun sign; with no Sun planet, an empty string is
     * normalized.
     */
    fun getSunSignName(q: WesternSign): String {
        val gq = q.planets.firstOrNull { it.name.equals("Sun", true) }

        val s = gq?.sign ?: ""
        return AstrologyTables.INSTANCE.normalizeSign(s)
    }

    /**
     * Asset row as a seed describes it. kind and tenure are enum names that buildPersona parses,
     * and their defaults equal its fallbacks.
     */
    @kotlinx.serialization.Serializable
    data class AssetJson(
        val kind: String = "ITEM",
        val name: String = "",
        val value: Long = 0,
        val tenure: String = "OWNED",
        val aoiId: String = ""
    )

    /**
     * The model's character as used downstream. parseCharacterJson builds it by hand rather than
     * through serialization, so the caps of seven traits, five goals and a 40-character vibe apply
     * only on that path.
     */
    @Serializable
    data class CharacterJson(
        val name: String = "",
        val bio: String = "",
        val personalityTraits: List<PersonalityTrait> = emptyList(),
        val speakingStyleIds: List<String> = emptyList(),
        val speakingCustom: String = "",
        val background: String = "",
        val compressedVibe: String = "",
        val voicePresetId: String = "",
        val live2dModel: String = "",
        val maleAvatar: String = "",
        val initialGoalTitles: List<String> = emptyList()
    )

    /** The life configuration a persona is generated from (the presets build it positionally). */
    @Serializable
    data class PersonaSource(
        val personaKind: String,
        val storylineDirection: String,
        val nickname: String,
        val careerLabel: String? = null,
        val monthlyIncome: Long,
        val incomeLabel: String,
        val workFromHome: Boolean = false,
        val initialCash: Long,
        val initialSavings: Long,
        val city: String? = null,
        val housingType: String? = null,
        val freelancerTier: String? = null,
        val age: Int,
        val birthday: String,
        val annualBonusMonths: Double = 0.0,
        val rhythmProfile: RhythmProfileJson? = null,
        val initialAssets: List<AssetJson> = emptyList(),
        val initialGoals: List<GoalJson> = emptyList(),
    )

    /**
     * buildRecord renders each trait as "title：desc", and parseCharacterJson keeps only pairs
     * where both parts are non-blank.
     */
    @Serializable
    data class PersonalityTrait(val title: String = "", val desc: String = "")

    /** The prompt line on the partner sign (its Chinese name) as a source of character. */
    private fun describeSign(sign: String): String = "TA 的性格底色取自${sign}的典型气质，写成具体习惯，不写星座标签。"

    /**
     * Everything one generation produced. seedJson is the source with the model's goal titles, and
     * seed is the assembled PersonaSeed with the vibe merged. character is the reply after voice
     * and avatar overrides, and draft is the record built from them.
     */
    data class GenerationResult(
        val profile: DestinyProfile,
        val seedJson: PersonaSource,
        val seed: PersonaSeed,
        val character: CharacterJson,
        val draft: PersonaDraft,
    )

    /**
     * A goal as a seed carries it. The fixed SerialName keeps the serialized type name independent
     * of where the class is declared.
     */
    @Serializable
    @SerialName("chat.anai.app.domain.engine.PersonaSeedGenerator.GoalJson")
    data class GoalJson(
        val title: String = "",
        val progress: Double = 0.0,
        val dueDay: String = "",
    )

    /**
     * sign is the normalized partner sign, element and modality are the table characters, and
     * reason is the prompt sentence explaining the pairing.
     */
    data class PartnerSign(
        val sign: String,
        val element: String,
        val modality: String,
        val reason: String,
    )

    /**
     * buildPersona passes these to PersonaRhythm as chronotype, napHabit, socialPreference,
     * workload, an order that differs from the declaration here.
     */
    @Serializable
    @SerialName("chat.anai.app.domain.engine.PersonaSeedGenerator.RhythmProfileJson")
    data class RhythmProfileJson(
        val chronotype: String = "regular",
        val workload: String = "full_time",
        val socialPreference: String = "balanced",
        val napHabit: String = "sometimes",
    )
}
