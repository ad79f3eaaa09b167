package unnamed

import java.util.concurrent.CancellationException
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class PersonaSeedGenerator(
    val characterRepo: LlmGateway,
    val ageRanges: Map<*, *>,
    val cityFactors: Map<*, *>,
    val careerFactors: Map<*, *>,
) {
    // Detail of the last failed character attempt, reported when generation gives up
    var cachedText: String? = null

    interface PersonaDataSource {
        fun refine(draft: PersonaSeed): PersonaSeed
        fun findByKey(key: String): List<String>
    }

    data class DestinyProfile(
        val gender: String,
        val age: Int,
        val western: WesternSign
    )

    /**
     * Income and cash fields come from the kind. Storyline and nickname start empty.
     */
    fun makeSeed(kind: String, age: Int, birthday: String): EngineSeed {
        val ip = PersonaSeed.fromKind(kind)
        return EngineSeed(
            kind = kind,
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

    fun buildProfile(g: String, bd: String, bt: String, bp: String): DestinyProfile {
        val normalizedDate = normalizeDate(bd)
        val normalizedTime = normalizeDate(bt)
        // A blank time defaults to noon, giving "date HH:MM" for the chart.
        val fullTime = "$normalizedDate ${normalizedTime.ifBlank { "12:00" }}"
        val (longitude, latitude) = lookupLocation(bp)
        val western = ChartCalculator.calculate(fullTime, longitude, latitude)
        val age = calculateAge(fullTime)
        return DestinyProfile(g, age, western)
    }

    fun instrument(cj: CharacterJson, seed: PersonaSeed, aiGender: String): PersonaDraft {
        val name = cj.name
        val bio = cj.bio
        // Each quirk becomes "title：desc" joined with a full-width colon.
        val quirks = cj.quirks.map { "${it.title}：${it.desc}" }
        val personality = cj.personality
        val coreValue = cj.voice
        val wound = cj.voice
        val roleKey = seed.tag
        val occupation = seed.occupation
        // A blank preset id falls back to the default for aiGender.
        val presetId = cj.voicePresetId.ifBlank { VoicePresets.defaultPresetId(aiGender) }
        val live2dModel = cj.live2dModel
        val appearance = cj.appearance
        return PersonaDraft(
            name = name,
            address = PlaceholderResolver.genderAddress(aiGender),
            bio = bio,
            implicitRules = quirks,
            personality = personality,
            generated = true,
            wound = wound,
            coreValue = coreValue,
            roleKey = roleKey,
            voicePresetId = presetId,
            live2dModel = live2dModel,
            appearance = appearance,
            gender = aiGender,
            occupation = occupation,
        )
    }

    fun lookupLocation(bp: String): Pair<Double, Double> {
        return CityCoordinates.findCoordinates(bp)
    }

    fun calculateAge(fullTime: String): Int {
        // 25 is kept when the date has fewer than three parts or a part fails to parse.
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
                // A birth date in the future yields 0 rather than a negative age.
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
        if (Regex("\\d{4}-\\d{1,2}-\\d{1,2}").matches(trimmed)) {
            return trimmed
        }
        // find, not matches, takes the first month-day pair anywhere in the text. No pair gives
        // "".
        val match = Regex("(\\d{1,2})-(\\d{1,2})").find(trimmed) ?: return ""
        val month = match.groupValues[1].toIntOrNull()
        if (month != null) {
            val day = match.groupValues[2].toIntOrNull()
            if (day != null) {
                // A non-positive age or an out-of-range month or day gives "".
                if (month in 1..12 && day in 1..31 && age > 0) {
                    val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                    val year = now.year - age
                    // If this year's birthday is still ahead, the birth year is one earlier. For
                    // example, age 30 with a birthday later this year gives current year minus 31.
                    val birthYear = if (month > now.monthNumber || (month == now.monthNumber && day > now.dayOfMonth)) year - 1 else year
                    // Month and day are zero-padded, so 3-5 becomes "YYYY-03-05".
                    return "$birthYear-" + month.toString().padStart(2, '0') + "-" + day.toString().padStart(2, '0')
                }
            }
        }
        return ""
    }

    // Request settings for character creation; JSON output is requested where the model or endpoint supports it
    fun creationConfig(scriptConfig: AgentConfig, temperature: Double): AgentConfig {
        // JSON output is requested when the model supports it or the base URL starts with
        // "/api/llm", compared case-insensitively.
        val jsonMode = ModelCapabilities.supportsJsonMode(scriptConfig.provider, scriptConfig.model) ||
            scriptConfig.baseUrl.startsWith("/api/llm", ignoreCase = true)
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
        // Cleared so a detail from an earlier call is not reported for this one.
        cachedText = null
        val profile = buildProfile(gender, birthDate, birthTime, birthPlace)
        val partnerSign = buildDestinyReading(profile)
        AppLogger.info("PersonaSeedGenerator", "[Step1/3] 算命完成: sun=${getSunSignName(profile.western)} partnerSign=${partnerSign.sign}(${partnerSign.element}·${partnerSign.modality})")
        val generateStart = System.currentTimeMillis()
        val (kind, age) = resolveAgeRange(ageRange)
        var engineSeed = makeSeed(kind, age, birthDate.drop(5))
        if (!emotionHint.isNullOrBlank()) engineSeed = engineSeed.copy(storylineDirection = TextNormalizer.normalize(emotionHint))
        val prompt = requestCharacter(engineSeed, profile, partnerSign, scriptConfig, aiGender, emotionHint)
        // Null means every attempt failed, and cachedText holds the last failure detail.
        if (prompt == null) {
            AppLogger.error("PersonaSeedGenerator", "[Step2/3] 角色生成失败 (aiGender=$aiGender, model=${scriptConfig.model}, provider=${scriptConfig.provider}, detail=$cachedText)")
            return null
        }
        // Goals from the generated character are copied into the engine seed.
        engineSeed = engineSeed.copy(goalItems = prompt.goals.map { GoalJson(it) })
        AppLogger.info("PersonaSeedGenerator", "[Step2/3] 角色生成完成 (${System.currentTimeMillis() - generateStart}ms, kind=${engineSeed.personaKind}, cfg=engine, name=${prompt.name})")
        val personaSeed = buildPersona(engineSeed, aiGender)
        // Blank strings count as no override. Each override replaces only its own field.
        val voiceOverride = voice?.ifBlank { null }?.let { VoicePresets.resolvePresetId(aiGender, it) }
        val avatarOverride = avatar?.ifBlank { null }?.let { AvatarCatalog.resolveModelKey(aiGender, it) }
        val effectivePrompt = if (voiceOverride != null || avatarOverride != null) {
            prompt.copy(
                voicePresetId = voiceOverride ?: prompt.voicePresetId,
                live2dModel = avatarOverride ?: prompt.live2dModel,
            )
        } else {
            prompt
        }
        // Background is fused into the persona only when it is non-empty.
        val enrichedPersona = if (effectivePrompt.background.isNotEmpty()) {
            personaSeed.copy(backgroundFusion = effectivePrompt.background.take(40))
        } else {
            personaSeed
        }
        val record = instrument(effectivePrompt, enrichedPersona, aiGender)
        return GenerationResult(profile, engineSeed, enrichedPersona, effectivePrompt, record)
    }

    suspend fun generateForUser(
        preferredGender: String,
        ageRange: String,
        scriptConfig: AgentConfig,
        emotionHint: String?,
        voice: String?,
        avatar: String?,
        rng: RandomSource,
    ): GenerationResult? {
        val birthInput = BirthInputGenerator.BirthInput.generate(rng)
        // Without an explicit choice the companion takes the gender opposite to the generated birth gender
        val aiGender = if (preferredGender == "男" || (preferredGender != "女" && birthInput.gender != "男")) "男" else "女"
        val storyline = emotionHint?.ifBlank { null }?.let { TextNormalizer.normalize(it) }
        return generatePersona(
            birthInput.gender, birthInput.date, birthInput.time, birthInput.place,
            aiGender, ageRange, scriptConfig, storyline, voice, avatar
        )
    }

    suspend fun requestCharacter(
        engineSeed: EngineSeed,
        profile: DestinyProfile,
        partnerSign: DestinyReading,
        scriptConfig: AgentConfig,
        aiGender: String,
        emotionHint: String?,
    ): CharacterJson? {
        // Two attempts in all. A parse failure and a thrown exception both lead to the next
        // attempt, while cancellation is rethrown so the coroutine can still stop.
        val maxRounds = 2
        repeat(maxRounds) { round ->
            try {
                val messages = listOf(
                    LlmMessage("system", "# Role\n你是AI伴侣设计师。只返回JSON。"),
                    LlmMessage("user", buildPrompt(engineSeed, profile, partnerSign, aiGender, emotionHint)),
                )
                var response = ""
                // The whole stream is gathered before parsing, so partial JSON is never parsed.
                characterRepo.stream(messages, creationConfig(scriptConfig, 0.85)).collect { chunk ->
                    response = chunk.content
                }
                val result = filterSpeakingStyles(response, aiGender)
                // The first valid parse returns at once and skips the remaining attempt.
                if (result != null) return result
                AppLogger.warn("PersonaSeedGenerator", "character parse empty/invalid (attempt ${round + 1}), retry")
                val preview = response.take(300).ifBlank { "<空响应>" }
                // Each failed attempt overwrites this, so only the last failure is reported.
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
     * Any unrecognized value maps to 上班族.
     */
    fun occupationLabel(work: String): String = when (work) {
        "college" -> "大学生"
        "high_school" -> "高中生"
        "high_income" -> "高薪人士"
        else -> "上班族"
    }

    /**
     * Full-width colons become ":" so time strings pass through here too. The double em dash is
     * replaced before the single one so it yields one dash, and leftover runs of dashes are
     * collapsed below.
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
        // Runs of whitespace shrink to one space and the ends are trimmed before the final step.
        return Regex("\\s+").replace(collapsed, " ").trim().trim('-')
    }

}
