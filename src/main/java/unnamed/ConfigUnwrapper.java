/*
 * Dagger factory helper that gets a GoalCommandSender from AppModule's bindLifeTickPort and throws
 * if that returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ConfigUnwrapper implements Factory {

  public static GoalCommandSender unwrapConfig(DailyPlanner goalIdDto) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindLifeTickPort(goalIdDto));
  }
}
