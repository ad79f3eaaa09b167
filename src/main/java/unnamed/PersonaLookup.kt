package unnamed

/** Finds the persona's home among her assets. */
object PersonaLookup {
    /** The asset marked as her home, or null when she has none. */
    @JvmStatic
    fun find(state: LifeState): AssetItem? = state.assets.firstOrNull { it.isHome }
}
