/*
 * MemoryWriter turns persona actions into resolved bundles and writes each bundle's effects to
 * three repositories. Each record method passes a request builder to buildAndStore. buildAndStore
 * reads the clock once, loads the persona state, confirmation history and memories, and has
 * RelationActionResolver resolve them into a MemoryBundle. It then hands that bundle to ingest
 * under the same timestamp. recordSlashCommand and refreshLatest first store or look up a
 * confirmation, then delegate to recordCommand or recordPair, so every write path ends in ingest.
 */
package unnamed

import kotlinx.datetime.Clock

/**
 * Writes [MemoryBundle]s into the persona state, memory and confirmation repositories.
 *
 * Applies the state and entity deltas, saves the confirmations and, depending on the bundle's
 * result, inserts a new memory with its imprint links or merges existing memories.
 */
class MemoryWriter(
    private val personaStateRepository: PersonaStateRepository,
    private val memoryCoreRepository: MemoryCoreRepository,
    private val relationshipConfirmationRepository: CreditLocalService,
    private val clock: () -> Long = { Clock.System.now().toEpochMilliseconds() }
) {
    /**
     * Persist all deltas, confirmations, and (if present) the extracted memory from [bundle].
     */
    suspend fun ingest(personaId: String, bundle: MemoryBundle, timestamp: Long) {
        // The persona state is saved first and unconditionally, so even an Empty or Quarantine
        // result still overwrites the stored state with the bundle's.
        val stateUpdate = bundle.state
        personaStateRepository.savePersonaState(stateUpdate)

        // One conversation event is recorded per delta, carrying its previous value, in the
        // bundle's delta order.
        for (delta in bundle.deltas) {
            val entityId = delta.entityId
            val field = delta.field
            val previousValue = delta.previousValue
            personaStateRepository.recordConversationEvent(personaId, entityId, field, previousValue)
        }

        for (confirmation in bundle.confirmations) {
            relationshipConfirmationRepository.insertCredit(confirmation)
        }

        val result = bundle.result
        // Only StageUpgrade and RelationChange write memories; the other two results stop after
        // state, deltas and confirmations.
        when (result) {
            is ConfirmationResult.StageUpgrade -> {
                val extractedMemory = result.memory
                // The id and the record's createdAt both use the ingest timestamp, so a memory's
                // id and creation time agree.
                val memoryId = buildMemoryId(personaId, extractedMemory.key, extractedMemory.canonical, timestamp)
                val record = toMemoryRecord(extractedMemory, personaId, memoryId, timestamp)
                memoryCoreRepository.storeMemory(record)

                // An empty imprintIds list leaves the new memory stored but unlinked.
                for (imprintId in result.imprintIds) {
                    memoryCoreRepository.linkImprint(imprintId, memoryId, personaId)
                }
            }
            is ConfirmationResult.RelationChange -> {
                // The merge call is skipped entirely when there is nothing to merge.
                if (result.memories.isNotEmpty()) {
                    memoryCoreRepository.merge(result.memories, personaId)
                }
            }
            ConfirmationResult.Empty -> Unit
            is ConfirmationResult.Quarantine -> Unit
        }
    }

    /**
     * Resolves and stores a confirm request for [imprintId].
     */
    suspend fun recordCommand(
        personaId: String, 
        imprintId: String,
        changeReason: ChangeReason,
        assertValue: Long? = null
    ): MemoryBundle {
        return buildAndStore(personaId) { timestamp ->
            RecordRequest.ConfirmAction(
                personaId = personaId,
                timestamp = timestamp,
                imprintId = imprintId,
                changeReason = changeReason,
                assertValue = assertValue
            )
        }
    }

    /**
     * Resolves and stores a decline request for [originalId].
     */
    suspend fun recordPair(personaId: String, originalId: String, corrected: String): MemoryBundle {
        return buildAndStore(personaId) { timestamp ->
            RecordRequest.DeclineAction(
                personaId = personaId,
                timestamp = timestamp,
                originalId = originalId,
                corrected = corrected
            )
        }
    }

    /**
     * Resolves and stores a reconcile request for [memoryId].
     */
    suspend fun recordSimple(personaId: String, memoryId: String): MemoryBundle {
        return buildAndStore(personaId) { timestamp ->
            RecordRequest.ReconcileAction(
                personaId = personaId,
                timestamp = timestamp,
                memoryId = memoryId
            )
        }
    }

    /**
     * Resolves and stores an assert request for [key] with the given [canonical] value.
     */
    suspend fun recordScheduled(
        personaId: String,
        scope: MemoryScope,
        key: String,
        canonical: String,
        supersedeAfter: Long? = null
    ): MemoryBundle {
        return buildAndStore(personaId) { timestamp ->
            RecordRequest.AssertAction(
                personaId = personaId,
                timestamp = timestamp,
                scope = scope,
                key = key,
                canonical = canonical,
                supersedeAfter = supersedeAfter
            )
        }
    }

    /**
     * Declines the most recent confirmation of the persona matching [key], if there is one.
     */
    suspend fun refreshLatest(personaId: String, key: String): MemoryBundle? {
        // Only confirmations whose targetValue equals key are considered; maxByOrNull keeps the
        // first of equal createdAt values, and no match means null with nothing written.
        val previous = relationshipConfirmationRepository.getCreditList(personaId)
            .filter { it.targetValue == key }
            .maxByOrNull { it.createdAt }

        return previous?.let {
            recordPair(
                personaId = personaId, 
                originalId = it.id, 
                corrected = key
            )
        }
    }

    private suspend fun buildAndStore(
        personaId: String,
        buildAction: (Long) -> RecordRequest
    ): MemoryBundle {
        // The clock is read once, so the request, the batch and every record ingest writes share
        // this one timestamp.
        val timestamp = clock()

        val stateMatrix = personaStateRepository.getOrCreatePersonaState(personaId)
        val confirmationHistory = relationshipConfirmationRepository.getCreditHistory(personaId)
        val moments = memoryCoreRepository.findByPersona(personaId)
        // Maps each assert target to the ids of its memories, skipping quarantined ones and null
        // or blank targets, which makes the !! below hold; memories A and B targeting "x" plus C
        // with a blank target give {"x": [A, B]}.
        val imprints = moments
            .filter { !it.quarantined && !it.assertTarget.isNullOrBlank() }
            .groupBy({ it.assertTarget!! }, { it.id })

        // The request is built only after the lookups, with the timestamp read above.
        val recordAction = buildAction(timestamp)
        val batch = MemoryBatch(
            stateMatrix = stateMatrix,
            action = recordAction,
            confirmationHistory = confirmationHistory,
            moments = moments,
            imprints = imprints,
            timestamp = timestamp
        )
        // The bundle is ingested before it is returned, so if ingest throws, the caller gets the
        // exception rather than the bundle.
        val bundle = RelationActionResolver.INSTANCE.resolve(batch)
        
        // Apply the generated write list
        ingest(personaId, bundle, timestamp)
        return bundle
    }

    /**
     * Saves a pending user confirmation for [tag] and confirms it as a slash command.
     */
    suspend fun recordSlashCommand(
        personaId: String,
        tag: String,
        reason: ChangeKind = ChangeKind.STAGE_TRANSITION
    ): MemoryBundle {
        // This timestamp only stamps the new confirmation; recordCommand reaches buildAndStore,
        // which reads the clock again, so the confirm request can carry a later time.
        val timestamp = clock()
        val stateMatrix = personaStateRepository.getOrCreatePersonaState(personaId)

        val imprintId = IdGenerator.generate(
            personaId = personaId,
            reason = reason,
            description = tag,
            timestamp = timestamp
        )
        // fromValue captures the relationship stage as it is before the confirmation is resolved.
        val imprint = CreditModel(
            id = imprintId,
            personaId = personaId,
            kind = reason,
            fromValue = stateMatrix.relationshipStage,
            targetValue = tag,
            status = ConfirmationStatus.PENDING,
            null,
            proposedBy = ChangeSource.USER,
            null,
            createdAt = timestamp,
            resolvedAt = null
        )
        // The pending confirmation is inserted before recordCommand runs, so it is already stored
        // when buildAndStore loads the confirmation history.
        relationshipConfirmationRepository.insertCredit(imprint)

        // The change reason is always SLASH_COMMAND, whatever reason was passed in.
        return recordCommand(
            personaId = personaId,
            imprintId = imprintId,
            changeReason = ChangeReason.SLASH_COMMAND
        )
    }

    /** 
     * Memory id built from the persona id, the timestamp and a hex hash of key and canonical value.
     */
    private fun buildMemoryId(personaId: String, key: String, canonical: String, timestamp: Long): String {
        // The Int hash goes through UInt so negatives print as unsigned hex, for example -1
        // becomes "ffffffff"; there is no zero padding, so the length varies.
        val hash = (key + canonical).hashCode().toUInt().toString(16)
        // Example: persona "abcdefghij", timestamp 1000 and hash "1f" give "mem-abcdefgh-1000-1f";
        // a persona id shorter than eight characters is used whole.
        return "mem-" + personaId.take(8) + "-" + timestamp + "-" + hash
    }

    /** 
     * Translate MemoryExtractor-facing model to a Repository-layer persisted record. 
     */
    private fun toMemoryRecord(extractedMemory: ExtractedMemory, personaId: String, memoryId: String, timestamp: Long): Memory =
        Memory(
            id = memoryId,
            personaId = personaId,
            key = extractedMemory.key,
            canonical = extractedMemory.canonical,
            tags = extractedMemory.tags.joinToString(",", "[", "]") { "\"" + it + "\"" },
            reason = extractedMemory.reason,
            createdAt = timestamp,
            grounded = extractedMemory.grounded,
            scheduleType = extractedMemory.scheduleType?.name,
            processed = extractedMemory.processed,
            overrideValue = extractedMemory.overrideValue,
            expiresAt = extractedMemory.expiresAt
        )
}
