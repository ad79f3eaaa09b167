package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.TimeUnit;

public final class CacheWrapper {

  public final kx0 delegate;

  public CacheWrapper(kx0 delegate) {
    Intrinsics.checkNotNullParameter(delegate, "delegate");

    this.delegate = delegate;
  }

  public CacheWrapper(int anInt, long aLong, TimeUnit timeUnit) {
    this(new kx0(sR0.i, anInt, aLong, timeUnit));
    // The check on timeUnit runs only after kx0 is built, because the this(...) call must be the
    // first statement.
    Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
  }

  public CacheWrapper() {
    // Defaults are 5 for the int and 5 minutes for the duration.
    this(5, 5L, TimeUnit.MINUTES);
  }

  public final void shutdown() {
    this.delegate.d();
  }

  public final kx0 getDelegate() {
    return this.delegate;
  }
}
