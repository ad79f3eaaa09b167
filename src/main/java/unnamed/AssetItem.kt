package unnamed

/** One asset of the persona's life state; at most one asset is her home. */
data class AssetItem(
    override val id: String,
    override val kind: ItemKind,
    override val name: String,
    val value: Long,
    val tenure: OwnershipStatus,
    val isHome: Boolean,
    val aoi: String,
) : ActivityItem {
    override val ownership: OwnershipStatus get() = tenure
    override val isPaidOff: Boolean get() = tenure == OwnershipStatus.OWNED
    override val principal: Long get() = value
    override val aoiId: String get() = aoi
}
