/*
 * Formats a string as a label using the astrology tables' planet normalization.
 */
package unnamed

fun String.formatItemLabel(astrology: AstrologyTables): CharSequence = astrology.normalizePlanet(this)
