/*
 * Dagger factory that builds a Scheduler from four providers. get() reads each provider afresh on
 * every call and passes the executor, config, store and clock to newInstance, which constructs a
 * new Scheduler each time. create only stores the providers, so nothing is resolved until get is
 * called.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.concurrent.Executor;

public final class SchedulerFactory implements Factory {
  public final Provider executorProvider;

  public final Provider configProvider;

  public final Provider storeProvider;

  public final Provider clockProvider;

  public SchedulerFactory(Provider executorProvider, Provider configProvider,
      Provider storeProvider, Provider clockProvider) {
    this.executorProvider = executorProvider;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public Scheduler get() {
    return newInstance((Executor) executorProvider.get(), (Config) configProvider.get(), (Store) storeProvider.get(), (Clock) clockProvider.get());
  }

  public static SchedulerFactory create(Provider executorProvider,
      Provider configProvider, Provider storeProvider, Provider clockProvider) {
    return new SchedulerFactory(executorProvider, configProvider, storeProvider, clockProvider);
  }

  public static Scheduler newInstance(Executor executor, Config config, Store store, Clock clock) {
    return new Scheduler(executor, config, store, clock);
  }
}
