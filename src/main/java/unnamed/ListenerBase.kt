package unnamed

/** What every Listener is (KeyEventListener is one). */
interface ListenerBase
