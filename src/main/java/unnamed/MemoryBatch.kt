package unnamed

/** Everything RelationActionResolver reads for one action: state, action, confirmations, memories and claims by value. */
data class MemoryBatch(
    val stateMatrix: PersonaState,
    val action: RecordRequest,
    val confirmationHistory: List<CreditModel>,
    val moments: List<Memory>,
    val imprints: Map<String, List<String>>,
    val timestamp: Long,
) {
    val persona: PersonaState get() = stateMatrix
    val request: RecordRequest get() = action
    val relations: List<CreditModel> get() = confirmationHistory
    val existingMemories: List<Memory> get() = moments
    val stageMilestones: Map<String, List<String>> get() = imprints
    val createdAt: Long get() = timestamp
}
