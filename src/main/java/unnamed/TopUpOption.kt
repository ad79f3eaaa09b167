package unnamed

import chat.anai.app.R

/** A credit pack on sale: the backend's pack id, its points and its texts. */
data class TopUpOption(val productId: String, val credits: Int, val titleRes: Int, val descriptionRes: Int) {
    companion object {
        val all: List<TopUpOption> = listOf(
            TopUpOption("pack_30", 3000, R.string.top_up_pack_small, R.string.top_up_pack_small_desc),
            TopUpOption("pack_98", 9800, R.string.top_up_pack_large, R.string.top_up_pack_large_desc),
        )
    }
}
