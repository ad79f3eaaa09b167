/*
 * A string callback that discards its value and does nothing.
 */
package unnamed

private object EndTimeNoOpCallback : (String) -> Unit {
    override fun invoke(value: String) {
        ignore(value)
    }

    private fun ignore(value: String) {
    }
}
