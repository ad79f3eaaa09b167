/*
 * Wraps another continuation so it runs under a different coroutine context. Resumption goes
 * unchanged to the delegate, while getContext reports the context given at construction. For debug
 * stack walking, the delegate is exposed as the caller frame only when it is itself a frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class DelegatingContinuation implements Continuation, CoroutineStackFrame {
   public final Continuation delegate;
   public final CoroutineContext context;

   public DelegatingContinuation(Continuation delegate, CoroutineContext context) {
      super();
      this.delegate = delegate;
      this.context = context;
   }

   @Override
   public CoroutineContext getContext() {
      return this.context;
   }

   @Override
   public void resumeWith(Object result) {
      this.delegate.resumeWith(result);
   }

   @Override
   public CoroutineStackFrame getCallerFrame() {
      Continuation delegate = this.delegate;
      return delegate instanceof CoroutineStackFrame ? (CoroutineStackFrame)delegate : null;
   }

   @Override
   public StackTraceElement getStackTraceElement() {
      // Null means this wrapper adds no entry of its own to a coroutine debug stack trace.
      return null;
   }
}
