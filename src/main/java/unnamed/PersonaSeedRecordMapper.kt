package unnamed

/**
 * Maps between a persona's stored seed (PersistentPersonaSeedStore) and the record a backup carries
 * in data/persona_seeds.json. The record holds no birthday, rhythm profile, bonus months or
 * freelancer tier: a restored seed takes their defaults.
 */
object PersonaSeedRecordMapper {
    fun toSeed(record: PersonaSeedRecord): PersonaSeed =
        PersonaSeed(
            record.personaKind, record.gender, record.age, "", null, record.city, record.homeAoiId,
            record.homeCoordX, record.homeCoordY, record.housingType, record.workAoiId, record.workFromHome,
            record.careerLabel, record.compressedVibe, record.monthlyIncome, record.incomeLabel,
            record.annualBonusBase, 0.0, "", record.initialCash, record.initialSavings,
            record.initialAssets.map { it as PersonaAsset }.map {
                AssetItem("", ItemKind.valueOf(it.kind), it.name, it.valueCents, OwnershipStatus.valueOf(it.tenure), it.isHome, it.aoiId)
            },
            record.initialGoals.map { it as PersonaGoal }.map { GoalEntry(it.id, it.title, it.target, it.progress, it.dueDay, 0) },
        )
}

/**
 * The seed of persona [personaId] as a backup record (BackupExporter's persona_seeds.json). A seed's
 * home coordinates are NaN until a home is placed; JSON has no NaN, so they go as the record's 0.0.
 */
fun PersonaSeed.toPersonaSeedRecord(personaId: String): PersonaSeedRecord =
    PersonaSeedRecord(
        personaId, personaKind, gender, age, city, homeAoiId, homeCoordX.takeUnless { it.isNaN() } ?: 0.0,
        homeCoordY.takeUnless { it.isNaN() } ?: 0.0, housingType, workAoiId,
        isWorkFromHome, careerLabel, compressedVibe, monthlyIncome, incomeLabel, annualBonusBase, initialCash, initialSavings,
        initialAssets.map { it as AssetItem }.map { PersonaAsset(it.kind.name, it.name, it.value, it.tenure.name, it.isHome, it.aoi) },
        initialGoals.map { it as GoalEntry }.map { PersonaGoal(it.id, it.title, it.target, it.progress, it.dueDay) },
    )
