package unnamed;

/**
 * Confirm action. It reads the selection only when clicked, so it always forwards the latest
 * tapped id to onPick.
 */
public final class PickSelectedAction extends LambdaBase implements Fn0 {
  public final Fn1 $onPick;
  public final MutableValueState $selected$delegate;

  public PickSelectedAction(Fn1 onPick, MutableValueState selectedState) {
    this.$onPick = onPick;
    this.$selected$delegate = selectedState;
    super(0);
  }

  @Override
  public Object invoke() {
    pickSelected();
    return UnitValue.INSTANCE;
  }

  public final void pickSelected() {
    String selectedId = PersonaPreferenceDialogKt.readSelected(this.$selected$delegate);
    // With no selection, a click does nothing, which matches the confirm button being disabled.
    if (selectedId != null) {
      this.$onPick.invoke(selectedId);
    }
  }
}
