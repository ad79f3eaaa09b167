/*
 * Fires persona uploads in the background on an IO scope with a supervisor job, so the caller
 * returns at once and one failed upload does not cancel others. A null or blank token skips the
 * upload entirely. Cancellation is rethrown so that cancelling the scope still stops uploads that
 * are running.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object PersonaSyncManager {
    private val repository = PersonaSyncClient()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun uploadPersona(baseUrl: String, token: String?, persona: Persona, platform: String) {
        if (token.isNullOrBlank()) return
        val payload = PersonaMapper.toPayload(persona)
        scope.launch {
            try {
                repository.upload(baseUrl, token, platform, listOf(payload))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Upload failures are ignored
            }
        }
    }

    fun uploadPersonas(baseUrl: String, token: String?, personas: List<Persona>, platform: String) {
        if (token.isNullOrBlank() || personas.isEmpty()) return
        val payloads = PersonaMapper.toPayloads(personas)
        scope.launch {
            try {
                // Only this batch path passes replace = true. The single-persona path sends a
                // one-element list without it.
                repository.upload(baseUrl, token, platform, payloads, replace = true)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Upload failures are ignored
            }
        }
    }
}
