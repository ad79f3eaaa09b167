/*
 * Zero-argument action that runs two stored actions in sequence and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CombinedAction extends kotlin.jvm.internal.Lambda implements Function0 {
  public final Function0 first;
  public final Function0 second;

  public CombinedAction(Function0 first, Function0 second) {
    super(0);
    this.first = first;
    this.second = second;
  }

  @Override
  public Object invoke() {
    runBoth();
    return Unit.INSTANCE;
  }

  /**
   * first always runs before second; if first throws, second is not reached.
   */
  public final void runBoth() {
    this.first.invoke();
    this.second.invoke();
  }
}
