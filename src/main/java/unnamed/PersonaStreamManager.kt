/*
 * Tracks, for each persona id, the streamed text and a streaming flag, plus a send lock and a
 * cancel flag. The map of states is replaced as a whole on init and remove. Observers see one
 * persona's entry, re-emitted only when that entry changes. Text and streaming updates go into the
 * entry's own flows, so they reach observers without changing the map. Updates for an id with no
 * entry are dropped, and tryLockSend must be paired with unlockSend.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.sync.Mutex

class PersonaStreamManager {

    class PersonaState {
        val text = MutableStateFlow("")
        val streaming = MutableStateFlow(false)
    }

    private val personaStates = MutableStateFlow<Map<String, PersonaState>>(emptyMap())
    private val sendMutexes = ConcurrentHashMap<String, Mutex>()
    private val cancelFlags = ConcurrentHashMap<String, AtomicBoolean>()

    private fun sendMutexFor(personaId: String): Mutex {
        // getOrPut on a ConcurrentHashMap stores at most one Mutex per id, so concurrent callers
        // share the same lock.
        return sendMutexes.getOrPut(personaId) { Mutex() }
    }

    fun initPersona(personaId: String) {
        // Only resets an existing flag and never creates one, so a cancel requested before this
        // call is cleared.
        resetCancelFlag(personaId)
        // Replaces any existing entry with a fresh state, so observers receive a new object with
        // empty text and streaming false.
        personaStates.value = personaStates.value.plus(personaId to PersonaState())
    }

    fun removePersona(personaId: String) {
        resetCancelFlag(personaId)
        // Observers of this id receive null after removal.
        personaStates.value = personaStates.value - personaId
    }

    fun observePersonaState(personaId: String): Flow<PersonaState?> =
        PersonaEntryFlow(personaStates, personaId).distinctUntilChanged()

    fun updateAccumulated(personaId: String, accumulated: String) {
        // Does nothing if the persona has no entry in the map.
        personaStates.value[personaId]?.text?.value = accumulated
    }

    fun setStreaming(personaId: String, streaming: Boolean) {
        personaStates.value[personaId]?.streaming?.value = streaming
    }

    // Clears a pending cancel request for the persona, if any
    private fun resetCancelFlag(personaId: String) {
        cancelFlags[personaId]?.set(false)
    }

    fun isCancelRequested(personaId: String): Boolean {
        // Returns false for a persona that has never been marked.
        return cancelFlags[personaId]?.get() ?: false
    }

    fun markCancelRequested(personaId: String) {
        // Creates the flag on first use, so a cancel can be marked before any init.
        cancelFlags.getOrPut(personaId) { AtomicBoolean(false) }.set(true)
    }

    fun tryLockSend(personaId: String): Boolean {
        // Does not wait: it returns false at once if a send already holds this persona's lock.
        return sendMutexFor(personaId).tryLock()
    }

    fun unlockSend(personaId: String) {
        // Mutex.unlock throws if the lock is not held, so call this only after tryLockSend
        // returned true.
        sendMutexFor(personaId).unlock()
    }

    private class PersonaEntryFlow(
        private val source: Flow<Map<String, PersonaState>>,
        private val personaId: String
    ) : Flow<PersonaState?> {
        override suspend fun collect(collector: FlowCollector<PersonaState?>) {
            source.collect(PersonaEntryFilter(collector, personaId))
        }

        private class PersonaEntryFilter(
            private val collector: FlowCollector<PersonaState?>,
            private val personaId: String
        ) : FlowCollector<Map<String, PersonaState>> {
            override suspend fun emit(value: Map<String, PersonaState>) {
                // Emits null when the id is absent; distinctUntilChanged then compares entries by
                // identity, because PersonaState does not override equals.
                collector.emit(value[personaId])
            }
        }
    }
}
