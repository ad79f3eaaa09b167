package unnamed

/** What a SessionFactory creates. */
interface Session

/** The options a SessionFactory creates a Session with. */
interface SessionOptions
