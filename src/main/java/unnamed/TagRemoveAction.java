/*
 * Click action for one tag chip that asks the caller to remove the tag at a stored position. The
 * panel remembers one per chip, keyed by callback and index.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TagRemoveAction extends Lambda implements Function0 {
  public final int $index;
  public final Function1 $onRemoveTag;

  public TagRemoveAction(Function1 onRemoveTag, int index) {
    super(0);
    this.$onRemoveTag = onRemoveTag;
    this.$index = index;
  }

  @Override
  public Object invoke() {
    removeTag();
    return Unit.INSTANCE;
  }

  public final void removeTag() {
    // The index is boxed to Integer, so onRemoveTag receives the position, never the tag text.
    this.$onRemoveTag.invoke(Integer.valueOf(this.$index));
  }
}
