/*
 * Starts a producer coroutine that owns a freshly made channel, and hands that coroutine back as
 * the channel consumers receive from. a does the construction. b first swaps in default values for
 * the parameters named by its mask bits, then delegates to a.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.ProducerCoroutine;
import kotlinx.coroutines.channels.ReceiveChannel;

public abstract class Ku0 {
   /**
    * Builds the buffer from capacity and onBufferOverflow and merges the scope's context with
    * context. It then runs block with the coroutine as its receiver, so every value block sends
    * arrives on the returned channel.
    */
   public static final ReceiveChannel a(CoroutineScope scope, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, CoroutineStart start, Function1 onCompletion, Function2 block) {
      Channel channel = ChannelKt.Channel(capacity, onBufferOverflow, null);
      CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(scope, context);
      ProducerCoroutine coroutine = new ProducerCoroutine(newContext, channel);
      // The handler is attached before start, so it is in place before block can run; a null
      // handler attaches nothing.
      if (onCompletion != null) {
         coroutine.invokeOnCompletion(onCompletion);
      }

      coroutine.start(start, coroutine, block);
      return coroutine;
   }

   // Fills in the defaults selected by the bits of mask
   public static ReceiveChannel b(CoroutineScope scope, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, CoroutineStart start, Function1 onCompletion, Function2 block, int mask, Object marker) {
      // Example: mask 6 keeps the passed context, start and onCompletion, but forces capacity 0, a
      // rendezvous channel, and BufferOverflow.SUSPEND.
      if ((mask & 1) != 0) {
         context = EmptyCoroutineContext.INSTANCE;
      }

      if ((mask & 2) != 0) {
         capacity = 0;
      }

      if ((mask & 4) != 0) {
         onBufferOverflow = BufferOverflow.SUSPEND;
      }

      if ((mask & 8) != 0) {
         start = CoroutineStart.DEFAULT;
      }

      // Bit 16 drops any passed handler, so a then registers no completion callback.
      if ((mask & 16) != 0) {
         onCompletion = null;
      }

      return a(scope, context, capacity, onBufferOverflow, start, onCompletion, block);
   }
}
