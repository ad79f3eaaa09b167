package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SessionProvider implements Factory {

  public static CreditPolicy getCurrentSession() {
    return (CreditPolicy) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createCreditPolicy());
  }
}
