package unnamed

/** The tarot suits: the major arcana and the four minor suits. */
enum class Suit { MAJOR, WANDS, CUPS, SWORDS, PENTACLES }
