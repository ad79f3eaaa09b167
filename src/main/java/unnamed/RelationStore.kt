package unnamed

/** Lookups and status changes on a persona's relationship confirmations. */
object RelationStore {
    /** The pending or confirmed relation of this kind and value, if any. */
    fun findMatch(relations: List<CreditModel>, kind: ChangeKind, value: String): CreditModel? =
        relations.firstOrNull {
            it.kind == kind && it.targetValue == value && it.status != ConfirmationStatus.DECLINED
        }

    /** The confirmed relation of this kind and value, if any. */
    fun findExisting(relations: List<CreditModel>, kind: ChangeKind, value: String): CreditModel? =
        relations.firstOrNull {
            it.kind == kind && it.targetValue == value && it.status == ConfirmationStatus.CONFIRMED
        }

    fun confirm(pending: CreditModel, confirmedBy: ChangeReason, at: Long): CreditModel =
        pending.copy(status = ConfirmationStatus.CONFIRMED, source = confirmedBy, resolvedAt = at)

    fun decline(pending: CreditModel, at: Long): CreditModel =
        pending.copy(status = ConfirmationStatus.DECLINED, resolvedAt = at)
}
