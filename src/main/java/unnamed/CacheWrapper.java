package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;
import java.util.concurrent.TimeUnit;

public final class CacheWrapper {

  public final RealConnectionPool delegate;

  public CacheWrapper(RealConnectionPool delegate) {
    Intrinsics.checkNotNullParameter(delegate, "delegate");

    this.delegate = delegate;
  }

  public CacheWrapper(int anInt, long aLong, TimeUnit timeUnit) {
    this(new RealConnectionPool(TaskRunner.INSTANCE, anInt, aLong, timeUnit));
    // The check on timeUnit runs only after RealConnectionPool is built, because the this(...) call must be the
    // first statement.
    Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
  }

  public CacheWrapper() {
    // Defaults are 5 for the int and 5 minutes for the duration.
    this(5, 5L, TimeUnit.MINUTES);
  }

  public final void shutdown() {
    this.delegate.evictAll();
  }

  public final RealConnectionPool getDelegate() {
    return this.delegate;
  }
}
