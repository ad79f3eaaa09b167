package unnamed

/** The scope that ExecutorScope narrows; no caller asks it for a member yet. */
interface BaseScope
