/*
 * Confirm action for the persona dialog: reads the current selection from the shared state and
 * passes it to onPick.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PickSelectedAction extends Lambda implements Function0 {
  public final Function1 $onPick;
  public final MutableState $selected$delegate;

  public PickSelectedAction(Function1 onPick, MutableState selectedState) {
    super(0);
    this.$onPick = onPick;
    this.$selected$delegate = selectedState;
  }

  @Override
  public Object invoke() {
    pickSelected();
    return Unit.INSTANCE;
  }

  public final void pickSelected() {
    String selectedId = PersonaPreferenceDialogKt.readSelected(this.$selected$delegate);
    // A null selection is ignored, so onPick only ever receives a chosen id, even if invoked
    // before any card was tapped.
    if (selectedId != null) {
      this.$onPick.invoke(selectedId);
    }
  }
}
