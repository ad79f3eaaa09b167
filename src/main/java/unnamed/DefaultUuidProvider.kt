/*
 * Hands out random UUID strings in the canonical 36-character hyphenated form.
 */
package unnamed

import java.util.UUID

/** Random (version 4) UUIDs. */
class DefaultUuidProvider : UuidProvider {
    override fun generate(): String = UUID.randomUUID().toString()
}
