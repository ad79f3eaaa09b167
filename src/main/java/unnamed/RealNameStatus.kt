package unnamed

/** Whether the account must verify its real name, and whether it has. */
data class RealNameStatus(val required: Boolean, val verified: Boolean)
