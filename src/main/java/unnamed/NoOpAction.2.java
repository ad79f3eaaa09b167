/*
 * Zero-argument action that does nothing and returns UnitValue; the shared INSTANCE serves every
 * caller.
 */
package unnamed;

public final class NoOpAction extends LambdaBase implements Fn0 {
  public static final NoOpAction INSTANCE = new NoOpAction();

  public NoOpAction() {
    super(0);
  }

  @Override
  public Object invoke() {
    doNothing();
    return UnitValue.INSTANCE;
  }

  public final void doNothing() {
  }
}
