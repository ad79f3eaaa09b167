package unnamed

/** What a ValueHolder2 holds; no caller reads a member of it yet. */
interface Target
