/*
 * Abstract base that keeps a required context object and leaves an initial value and three
 * operations, each taking an Ex argument, to subclasses.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContextualHandler implements hy {
   public final Object context;

   public ContextualHandler(Object context) {
      // A null context is passed to the parameter check before the final field is set.
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
   }

   public abstract Object getInitialValue();

   public abstract Object produce(Ex continuation);

   public abstract Object reduce(Object value, Ex continuation);

   public abstract Object handleEvent(Object value, Ex continuation);

   public final Object getContext() {
      return this.context;
   }
}
