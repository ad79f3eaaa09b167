/*
 * Dagger factory helper that returns AppModule's CreditsGateway and throws if the module provides
 * null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SessionProvider implements Factory {

  public static CreditsGateway getCurrentSession() {
    return (CreditsGateway) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createCreditsGateway());
  }
}
