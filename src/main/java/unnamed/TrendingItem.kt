package unnamed

/** What a trending entry is about; the list shows each with its own emoji (EventIconMapper). */
enum class TrendingCategory { LOCAL_HOT, EXHIBITION, CONCERT, DRAMA, MARKET, NEW_STORE }

/** One entry of the trending list (TrendingRepository): its title, where it came from and when it was fetched. */
data class TrendingItem(
    val id: String,
    val kind: TrendingCategory,
    val title: String,
    val source: String,
    val time: Long,
)
