package unnamed

/** What a Listener accepts. */
interface Interaction
