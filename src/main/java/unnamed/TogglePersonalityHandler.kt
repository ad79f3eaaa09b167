/*
 * Calls PersonaViewModel.togglePersonality with the string; a receiver of any other type throws
 * ClassCastException on invocation.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

internal class TogglePersonalityHandler(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, PersonaViewModel::class.java,
    "togglePersonality", "togglePersonality(Ljava/lang/String;)V", 0
), Function1<String, Any?> {
  override operator fun invoke(p1: String) {
    (receiver as PersonaViewModel).togglePersonality(p1)
  }
}
