/*
 * Wraps PersonaViewModel.toggleSpeakingStyle as a one-argument function; the receiver is cast on
 * every call, so its type is checked only then.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ToggleSpeakingStyleHandler(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, PersonaViewModel::class.java,
    "toggleSpeakingStyle", "toggleSpeakingStyle(Ljava/lang/String;)V",
    0
), Function1<String, Any?> {
  override operator fun invoke(p1: String) {
    (receiver as PersonaViewModel).toggleSpeakingStyle(p1)
  }
}
