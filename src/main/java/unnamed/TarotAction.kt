package unnamed

/** The steps of a tarot reading on screen. */
enum class TarotAction { SETUP, SHUFFLE, DRAW, REVEAL }
