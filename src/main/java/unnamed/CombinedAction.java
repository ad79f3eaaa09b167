package unnamed;

/**
 * Runs first, then second; an exception thrown by first means second never runs.
 */
public final class CombinedAction extends LambdaBase implements Fn0 {
  public final Fn0 first;
  public final Fn0 second;

  public CombinedAction(Fn0 first, Fn0 second) {
    this.first = first;
    this.second = second;
    super(0);
  }

  @Override
  public Object invoke() {
    runBoth();
    return UnitValue.INSTANCE;
  }

  public final void runBoth() {
    this.first.invoke();
    this.second.invoke();
  }
}
