package unnamed

/** The account's part in the app start: bring the account state up to date. */
interface AccountLifecycle {
    fun refreshOnStart()
}
