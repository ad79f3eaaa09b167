package unnamed

/** A card of the 78-card deck. */
data class TarotCard(val name: String, val number: Int, val suit: Suit) {
    /** The small line under the name: the arcana or suit and the number. */
    val subtitle: String get() = if (suit == Suit.MAJOR) "MAJOR ARCANA $number" else "${suit.name} $number"
}
