package unnamed

/** A planet's essential dignity in its sign: domicile, exaltation, detriment or fall. */
data class PlanetDignity(
    val planet: String,
    val sign: String,
    val isDomicile: Boolean,
    val isStrong: Boolean,
    val isDetriment: Boolean,
    val isFall: Boolean,
)
