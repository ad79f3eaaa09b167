/*
 * Wraps PersonaViewModel.addCustomPersonalityTag as a one-argument function, casting the stored
 * receiver on each call and forwarding the string.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

internal class AddCustomPersonalityTagHandler(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, PersonaViewModel::class.java,
    "addCustomPersonalityTag", "addCustomPersonalityTag(Ljava/lang/String;)V",
    0
), Function1<String, Any?> {
  override operator fun invoke(p1: String) {
    (receiver as PersonaViewModel).addCustomPersonalityTag(p1)
  }
}
