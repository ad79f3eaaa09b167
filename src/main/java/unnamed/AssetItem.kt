package unnamed

/** One asset of the persona's life state; at most one asset is her home. */
data class AssetItem(
    val id: String,
    val kind: ItemKind,
    val name: String,
    val value: Long,
    val tenure: OwnershipStatus,
    val isHome: Boolean,
    val aoi: String,
)
