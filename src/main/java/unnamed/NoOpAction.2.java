package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shared stateless action; invoking it does nothing and returns Unit.
 */
public final class NoOpAction extends LambdaBase implements Function0 {
  public static final NoOpAction INSTANCE = new NoOpAction();

  public NoOpAction() {
    super(0);
  }

  @Override
  public Object invoke() {
    doNothing();
    return Unit.INSTANCE;
  }

  public final void doNothing() {
  }
}
