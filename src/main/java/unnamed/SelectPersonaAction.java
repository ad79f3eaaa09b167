/*
 * Card tap action that stores one persona id into the dialog's shared selection state.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class SelectPersonaAction extends Lambda implements Function0 {
  public final String $id;
  public final MutableState $selected$delegate;

  public SelectPersonaAction(String id, MutableState selectedState) {
    super(0);
    this.$id = id;
    this.$selected$delegate = selectedState;
  }

  @Override
  public Object invoke() {
    selectPersona();
    return Unit.INSTANCE;
  }

  public final void selectPersona() {
    // Always overwrites with this id; nothing here clears the selection back to null.
    PersonaPreferenceDialogKt.writeSelected(this.$selected$delegate, this.$id);
  }
}
