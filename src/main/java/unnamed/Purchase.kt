package unnamed

/** The asset a life event buys: it joins her assets as an AssetItem. */
data class Purchase(
    val kind: ItemKind,
    val name: String,
    val value: Long,
    val tenure: OwnershipStatus,
    val isHome: Boolean,
    val aoiId: String,
)
