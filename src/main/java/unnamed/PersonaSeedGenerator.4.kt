package unnamed

import java.util.concurrent.CancellationException

class PersonaSeedGenerator(
  val client: LlmGateway,
  /** Element of each sign. */
  val signElements: Map<String, String>,
  /** Age range attached to each partner sign. */
  val signAgeRanges: Map<String, String>,
  /** Partner (descendant) sign for each sun sign. */
  val descendantSigns: Map<String, String>,
  /** Element matching each key of a chart's element scores. */
  val scoreElements: Map<String, String>,
) {

  interface SeedAdjuster {
    fun adjust(seed: PersonaSeed): PersonaSeed

    fun optionsFor(key: String): List<*>
  }

  data class DestinyProfile(val gender: String, val age: Int, val western: WesternSign)

  /**
   * Normalise an ISO date. A date already in the past moves to this year's month/day, or next
   * year's if that has passed too; the result is never earlier than the floor eight steps after
   * today. Anything unparseable returns "".
   */
  fun normalizeDueDate(value: String): String {
    val trimmed = value.trim()
    if (trimmed.isEmpty()) return ""
    var date = Result.runCatching { CalendarDate.parse(trimmed) }.getOrNull() ?: return ""

    val todayDate = DateTimeConverter.now(AppContext.clock(), ZoneSource.systemDefault()).today()
    if (date < todayDate) {
      // Same month/day already past this year, so it moves to the same date next year.
      var year = todayDate.year
      if (date.month < todayDate.month || (date.month == todayDate.month && date.day < todayDate.day)) {
        year++
      }
      // If the month/day does not exist in the target year, construction fails and the method
      // returns "".
      date = Result.runCatching { CalendarDate(year, date.month, date.day) }.getOrNull() ?: return ""
    }

    // Floor: never earlier than eight steps after today.
    val earliest = DateMath.addYears(todayDate, 8, CalendarRules.standard())
    if (date < earliest) date = earliest

    return date.toString()
  }

  /** Parse the character JSON (optionally inside a ```json fence); null if it has no name or cannot be parsed. */
  fun parseCharacterJson(raw: String, personaKind: String): CharacterJson? {
    var result: CharacterJson? = null
    try {
      // Only one fence is stripped at each end. "```json" is tried before plain "```" so the
      // language tag is not left in the text.
      val map =
              JsonUtils.parseObject(
                      raw.trim().removePrefix("```json").removePrefix("```").removeSuffix("```").trim())
      val name = (map["name"] as? String)?.trim() ?: ""
      if (name.isEmpty()) return null
      val bio = map["bio"] as? String ?: ""
      // Blank traits are dropped before the cap of seven, so they never use up a slot.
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
      val speakingStyleIds =
              (map["speakingStyleIds"] as? List<*>)?.filterIsInstance<String>() ?: emptyList()
      val speakingCustom = map["speakingCustom"] as? String ?: ""
      val background = map["background"] as? String ?: ""
      // Trimmed first, then cut to 40 characters.
      val compressedVibe = (map["compressedVibe"] as? String)?.trim()?.take(40) ?: ""
      val voicePresetId = VoicePresetCatalog.pick(personaKind, map["voicePresetId"] as? String)
      val live2dModel = Live2dModelCatalog.pick(personaKind, map["live2dModel"] as? String)
      var maleAvatar = ""
      if (AvatarCatalog.supportsMaleAvatar(personaKind)) {
        val requested = map["maleAvatar"] as? String
        // The avatar stays "" unless this kind supports it and a non-blank value was given.
        if (requested != null && !requested.isBlank()) {
          maleAvatar = AvatarCatalog.resolveMaleAvatar(map["maleAvatar"] as? String)
        }
      }
      val initialGoals =
              (map["initialGoals"] as? List<*>)
                      ?.filterIsInstance<String>()
                      ?.map { it.trim() }
                      ?.filter { it.isNotEmpty() }
                      ?.take(5)
                      ?: emptyList()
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
      // Cancellation is rethrown so the broad catch below cannot swallow it. Any other failure is
      // logged and the method returns null.
      throw e
    } catch (e: Exception) {
      AppLogger.error("PersonaSeedGenerator", "parseCharacterJson failed", e)
    }
    return result
  }

  /** Derive age profile from ageRange. */
  fun ageProfileOf(ageRange: String): Pair<String, Int> {
    val nums = Regex("\\d+").findAll(ageRange).map { it.value.toInt() }.toList()
    // The second number is the upper bound, so "22-26" gives 26 and college at 21. A lone number
    // is its own bound, and a range with no digits falls back to office_worker at 26.
    val high = nums.getOrNull(1) ?: nums.lastOrNull() ?: return "office_worker" to 26
    // Only a single number of 36 or more counts as open-ended. For "36+" this gives high_income at
    // 38, where the closed branch below would give office_worker at 28.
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
  fun buildDestinyReading(profile: DestinyProfile): DestinyReading {
    val western = profile.western
    // A sign missing from the table falls back to Libra, and the element and age range lookups
    // below use that same sign.
    val partnerSign = descendantSigns[western.signName] ?: "Libra"
    val westKey = AstrologyTables.normalizeSign(partnerSign)
    val fiveElements = signElements[partnerSign] ?: "风"
    // This is null when the chart has no scores, and then the sun-sign wording is used. On a tie,
    // the first lowest entry is taken.
    val weakest = western.elementScores.minByOrNull { it.value }
    val westFortune =
            if ((if (weakest != null) scoreElements[weakest.key] else null) == fiveElements)
              "下降星座（伴侣宫）落${westKey}，恰好补在你星盘最稀缺的${fiveElements}元素上，占星里的典型互补格局"
            else
              "下降星座（伴侣宫）落${westKey}，与你太阳${getSunSignName(western)}构成传统占星的正缘轴线"
    val ageRange = signAgeRanges[partnerSign] ?: ""
    return DestinyReading(westKey, fiveElements, ageRange, westFortune)
  }

  /** Filter speakingStyleIds to valid RelationshipTraitCatalog IDs. */
  fun filterSpeakingStyles(cj: CharacterJson): Set<String> {
    val validIds = RelationshipTraitCatalog.styleTags.map { it.id }.toSet()
    // Unknown ids and duplicates are both dropped.
    return cj.speakingStyleIds.filter { it in validIds }.toSet()
  }

  /**
   * Build a PersonaSeed from an EngineSeed and the chosen gender.
   */
  fun buildPersona(sj: EngineSeed, gender: String): PersonaSeed {
    val base = PersonaSeed.create(sj.personaKind)

    // A blank income label keeps the base seed's label. Goal progress is clamped, so 0.8 becomes
    // 0.5, and a due date may come back as "". Ids are assigned by list position afterwards, so
    // three assets become a1, a2 and a3, and goals become g1, g2 and so on.
    val seeded = base.copy(
      personaKind = sj.personaKind,
      gender = gender,
      age = sj.age,
      birthday = convertBirthday(sj.birthday, sj.age),
      rhythmProfile =
        sj.rhythmProfile?.let {
          PersonaRhythm(
            it.chronotype,
            it.napHabit,
            it.socialPreference,
            it.workload,
          )
        },
      city = sj.city,
      housingType = sj.housingType,
      workFromHome = sj.workFromHome,
      careerLabel = sj.careerLabel,
      monthlyIncome = sj.monthlyIncome,
      incomeLabel = sj.incomeLabel.takeIf { it.isNotBlank() } ?: base.incomeLabel,
      freelancerTier = sj.freelancerTier,
      annualBonusMonths = sj.annualBonusMonths,
      initialSavings = sj.initialSavings,
      initialCash = sj.initialCash,
      initialAssets =
        sj.initialAssets
          .map { aj ->
            val itemKind =
              try {
                ItemKind.valueOf(aj.kind)
              } catch (e: CancellationException) {
                throw e
              } catch (e: Exception) {
                // An unknown kind name falls back to ITEM and an unknown tenure to OWNED, so one
                // bad row never stops the build.
                ItemKind.ITEM
              }
            val tenure =
              try {
                OwnershipStatus.valueOf(aj.tenure)
              } catch (e: Exception) {
                OwnershipStatus.OWNED
              }
            AssetItem(
              id = "",
              itemKind = itemKind,
              name = aj.name,
              value = aj.value,
              tenure = tenure,
              false,
              startingTenure = aj.aoiId, // may be blank if not an ASSET-kind row
            )
          }
          // Give each asset a unique id.
          .mapIndexed { idx, a -> a.copy(id = "a${idx + 1}") },
      initialGoals =
        sj.initialGoals
          .map { gj ->
            GoalEntry(
              id = "",
              title = gj.title,
              planTypeId = 1.0,
              progress = gj.progress.coerceIn(0.0, 0.5),
              dueDay = normalizeDueDate(gj.dueDay),
            )
          },
    )
    // Give each goal a unique id.
    return seeded.copy(
      initialGoals = seeded.initialGoals.mapIndexed { idx, g -> g.copy(id = "g${idx + 1}") },
    )
  }
}
