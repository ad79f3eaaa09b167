package unnamed;

import dagger.internal.Factory;

public abstract class ConfigUnwrapper implements Factory {

  public static GoalCommandSender unwrapConfig(DailyPlanner goalIdDto) {
    return (GoalCommandSender) Casts.nonNull(AppModule.INSTANCE.bindLifeTickPort(goalIdDto));
  }
}
