package unnamed

/** Keeps listeners; a Listener's callbacks all have defaults, so NoOpListener overrides none. */
class ListenerRegistry {
    interface Listener
}
