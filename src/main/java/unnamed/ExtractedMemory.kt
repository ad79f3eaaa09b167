package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * A memory that a relationship action produces, before MemoryWriter stores it as a Memory: its
 * type (key), content (canonical), importance (reason), tags, whether it asserts a relation
 * (grounded), the claim kind (scheduleType), the claimed value (overrideValue), the confirmation it
 * belongs to (expiresAt) and whether it is quarantined (processed).
 */
class ExtractedMemory(
    val key: String,
    val canonical: String,
    val reason: Float,
    val tags: List<String>,
    val grounded: Boolean,
    val scheduleType: ClaimType?,
    val overrideValue: String?,
    val expiresAt: String?,
    val processed: Boolean,
) {
    /** The form RelationActionResolver (Java) calls; bit 8 of [mask] leaves [tags] empty. */
    constructor(
        key: String,
        canonical: String,
        reason: Float,
        tags: List<String>?,
        grounded: Boolean,
        scheduleType: ClaimType?,
        overrideValue: String?,
        expiresAt: String?,
        processed: Boolean,
        mask: Int,
        marker: DefaultConstructorMarker?,
    ) : this(key, canonical, reason, if (mask and 8 != 0 || tags == null) emptyList() else tags, grounded, scheduleType,
        overrideValue, expiresAt, processed)
}

/** The stored Memory of an extracted one, under ExtractedMemory's field names (Memory is Java). */
fun Memory(
    id: String,
    personaId: String,
    key: String,
    canonical: String,
    tags: String,
    reason: Float,
    createdAt: Long,
    grounded: Boolean,
    scheduleType: String?,
    processed: Boolean,
    overrideValue: String?,
    expiresAt: String?,
): Memory = Memory(id, personaId, key, canonical, tags, reason, createdAt, 0, null, null, null, canonical, null,
    grounded, scheduleType, overrideValue, expiresAt, processed)
