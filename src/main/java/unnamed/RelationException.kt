package unnamed

/** A relationship action that cannot be applied (unknown confirmation, or a confirmed stage in the way). */
class RelationException(message: String) : IllegalStateException(message)
