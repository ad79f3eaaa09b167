package unnamed

/** A persona-state journal entry that a relationship action produces: type, text and detail. */
data class RelationEvent(val entityId: String, val field: String, val previousValue: String)
