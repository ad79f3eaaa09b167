/*
 * Dagger factory that builds a Worker from five injected providers. get reads each provider once
 * per call, in constructor order, and passes the values to createWorker. The static createWorker
 * also lets callers build a Worker directly, without providers. No instance is cached, so each get
 * returns a new Worker.
 */
package unnamed;

import java.util.concurrent.Executor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WorkerFactory implements Factory<Worker> {
    public final Provider<Executor> executorProvider;
    public final Provider<NamedValueProvider> fileProvider;
    public final Provider<WorkerClock> clockProvider;
    public final Provider<PollSource> pollProvider;
    public final Provider<WorkerConfig> configProvider;

    public WorkerFactory(Provider<Executor> executorProvider, Provider<NamedValueProvider> fileProvider, Provider<WorkerClock> clockProvider, Provider<PollSource> pollProvider, Provider<WorkerConfig> configProvider) {
        this.executorProvider = executorProvider;
        this.fileProvider = fileProvider;
        this.clockProvider = clockProvider;
        this.pollProvider = pollProvider;
        this.configProvider = configProvider;
    }

    public static WorkerFactory create(Provider<Executor> executorProvider, Provider<NamedValueProvider> fileProvider, Provider<WorkerClock> clockProvider, Provider<PollSource> pollProvider, Provider<WorkerConfig> configProvider) {
        return new WorkerFactory(executorProvider, fileProvider, clockProvider, pollProvider, configProvider);
    }

    public static Worker createWorker(Executor executor, NamedValueProvider namedValueProvider, WorkerClock clock, PollSource pollSource, WorkerConfig config) {
        return new Worker(executor, namedValueProvider, clock, pollSource, config);
    }

    @Override
    public Worker get() {
        // Providers are asked on every call, so whether a dependency is shared between Workers
        // depends on its provider, not on this factory.
        return createWorker(this.executorProvider.get(), this.fileProvider.get(), this.clockProvider.get(), this.pollProvider.get(), this.configProvider.get());
    }
}
