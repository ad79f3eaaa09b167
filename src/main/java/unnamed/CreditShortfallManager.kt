package unnamed

import kotlinx.coroutines.flow.StateFlow

/** Drives the "not enough credit" dialog: shown after the backend refused a call for credit. */
class CreditShortfallManager {
    fun isShortfallShown(): StateFlow<Boolean> = CreditExhaustedSignal.raised

    fun dismiss() {
        CreditExhaustedSignal.clear()
    }
}
