package unnamed

import java.util.UUID

/** Ids of relationship confirmations, and random ids. */
object IdGenerator {
    /** The same persona, kind, value and time give the same id. */
    fun generate(personaId: String, reason: ChangeKind, description: String, timestamp: Long): String =
        "rc-" + personaId.take(8) + "-" + reason.name.lowercase() + "-" + timestamp + "-" +
            description.hashCode().toUInt().toString(16)

    object Default {
        fun next(): UUID = UUID.randomUUID()
    }
}
