package unnamed;

public abstract class ConfigUnwrapper implements SessionProvider2 {

  public static GoalCommandSender unwrapConfig(DailyPlanner goalIdDto) {
    return (GoalCommandSender) Casts.nonNull(AppModule.INSTANCE.bindLifeTickPort(goalIdDto));
  }
}
