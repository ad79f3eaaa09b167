package unnamed

import kotlinx.serialization.Serializable

/** Where the user is in the persona's city; saved by DailyPlanner under user_presence/current. */
@Serializable
data class UserPresence(val alias: String, val aoi: String, val kind: Kind = Kind.TELEPORT_TO_AGENT) {
    enum class Kind { TELEPORT_TO_AGENT }
}

/** The persona's activity for the chat's status line (DailyPlanner.statusFor). */
data class PersonaStatus(val activity: ActivityState, val activityLabel: String, val locationText: String, val moodText: String)

/** The chat's name for the persona's presence. */
typealias ActivityState = PresenceState

/** One line of her ledger: a cash change at [at] and the balance right after it, in cents. */
data class FundFlow(val at: Long, val delta: Long, val title: String, val balance: Long) {
    val timeMs: Long get() = at
    val deltaCents: Long get() = delta
    val amount: Long get() = delta
    val date: Long get() = at
}

/** Records in the settings the persona the user last teleported to. */
object SettingsSync {
    fun recordTeleport(settings: SettingsStore, personaId: String) {
        settings.setDslString("user_presence", "teleport_target", personaId)
    }
}

/** Orders the persona's events oldest first (ties by id), as her encounters are listed. */
class EventOrder : Comparator<CityEvent> {
    override fun compare(a: CityEvent, b: CityEvent): Int =
        compareValuesBy(a, b, { it.at }, { it.id })
}
