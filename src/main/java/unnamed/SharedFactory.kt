package unnamed

/** The factory PersonaDefaults2 shares; no caller asks it for a member yet. */
interface SharedFactory

/** The SharedFactory that PersonaDefaults2 starts with. */
class DefaultSharedFactory : SharedFactory
