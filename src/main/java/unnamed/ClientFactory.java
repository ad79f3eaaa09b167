/*
 * Builds an HttpClient from an engine factory and a configuration block, and ties the engine's
 * lifetime to the client's. The block fills a fresh PluginRegistry, and that registry's config
 * block is used to create the engine. The client takes both the engine and the registry. A
 * completion handler on the client's Job then closes the engine when that job finishes.
 */
package unnamed;

import kotlinx.coroutines.Job;

import io.ktor.client.HttpClient;
import io.ktor.client.engine.HttpClientEngine;
import io.ktor.client.engine.HttpClientEngineFactory;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class ClientFactory {
   public static final HttpClient createClient(HttpClientEngineFactory engineFactory, Function1 block) {
      Intrinsics.checkNotNullParameter(engineFactory, "engineFactory");
      Intrinsics.checkNotNullParameter(block, "block");

      PluginRegistry registry = new PluginRegistry();
      block.invoke(registry);

      final HttpClientEngine engine = engineFactory.create(registry.getConfigBlock());
      final HttpClient client = new HttpClient(engine, registry, true);

      CoroutineContext.Element job = client.getCoroutineContext().get(Job.Key);
      // The client's coroutine context must carry a Job; checkNotNull throws if it does not,
      // before any close handler is registered.
      Intrinsics.checkNotNull(job);

      // Closes the engine once the client's job has completed.
      final class CloseEngine extends Lambda implements Function1 {
         CloseEngine() {
            super(1);
         }

         @Override
         public Object invoke(Object cause) {
            invoke((Throwable)cause);
            return Unit.INSTANCE;
         }

         public final void invoke(Throwable cause) {
            try {
               engine.close();
            } catch (Throwable thrown) {
               throw sneakyThrow(thrown);
            }
         }

         /**
          * Rethrows whatever close() throws, checked or not, through an unchecked generic cast,
          * because invoke cannot declare checked exceptions.
          */
         private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T)thrown;
         }
      }

      ((Job)job).invokeOnCompletion(new CloseEngine());

      return client;
   }
}
