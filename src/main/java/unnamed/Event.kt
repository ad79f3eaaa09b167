package unnamed

/** An event that EventCallback receives: SourceWrapper (from a server-sent event source) or ValueHolder3. */
interface Event

/** What a ValueHolder3 event carries. */
interface Scope
