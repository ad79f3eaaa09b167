package unnamed

/** A card of the 78-card deck. */
data class TarotCard(val name: String, val number: Int, val suit: Suit)
