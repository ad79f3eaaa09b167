/*
 * Looks up a persona's state by id, Kotlin suspend style, through a continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface PersonaStateSource {
	Object getStateById(String personaId, Continuation continuation);
}
