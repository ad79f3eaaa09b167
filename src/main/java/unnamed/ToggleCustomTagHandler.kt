package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ToggleCustomTagHandler(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, PersonaViewModel::class.java,
    "toggleCustomTag", "toggleCustomTag(Ljava/lang/String;)V", 0
), Function1<String, Any?> {
  /**
   * The receiver is cast on every call, so a receiver that isn't PersonaViewModel throws
   * ClassCastException.
   */
  override operator fun invoke(p1: String) {
    (receiver as PersonaViewModel).toggleCustomTag(p1)
  }
}
