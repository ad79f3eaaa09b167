package unnamed

/** State of a one-off chat task such as the usage reminder. */
sealed interface ReadyState {
    object Idle : ReadyState
}
