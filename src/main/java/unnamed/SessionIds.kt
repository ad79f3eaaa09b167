package unnamed

import java.util.UUID

/** The id of this app session, shared by the reports sent while the process lives. */
object SessionIds {
    private val id = UUID.randomUUID().toString()

    fun current(): String = id
}
