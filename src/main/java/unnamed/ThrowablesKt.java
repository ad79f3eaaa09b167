/*
 * Attaches a cause to a throwable through initCause, with null checks on both arguments.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class ThrowablesKt {
   public static final void setCause(Throwable $this$setCause, Throwable cause) {
      Intrinsics.checkNotNullParameter($this$setCause, "<this>");
      Intrinsics.checkNotNullParameter(cause, "cause");
      // initCause throws IllegalStateException if a cause is already set and
      // IllegalArgumentException if the cause is the throwable itself.
      $this$setCause.initCause(cause);
   }
}
