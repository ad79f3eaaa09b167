package unnamed

/** Where the persona's simulated life is at the moment; stored by name in persona_states.lifePresence. */
enum class PresenceState { IDLE, SLEEPING, EATING, MOVING, ACTIVITY, WITH_USER }
