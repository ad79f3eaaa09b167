/*
 * Dagger factory for AndroidDeviceSkillFactory that holds a Context provider and builds a new
 * instance around whatever Context that provider returns.
 */
package chat.anai.app.domain.skill;

import javax.inject.Provider;
import android.content.Context;

import dagger.internal.Factory;

public final class AndroidDeviceSkillFactory_Factory implements Factory<AndroidDeviceSkillFactory> {
  public final Provider<Context> contextProvider;

  public AndroidDeviceSkillFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidDeviceSkillFactory get() {
    // The provider is asked on every get, so no instance is shared between calls.
    return newInstance(contextProvider.get());
  }

  public static AndroidDeviceSkillFactory newInstance(Context context) {
    return new AndroidDeviceSkillFactory(context);
  }
}
