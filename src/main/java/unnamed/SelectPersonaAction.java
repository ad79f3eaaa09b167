package unnamed;

/**
 * Tile click action that stores its fixed persona id as the selection. Tapping an already selected
 * tile leaves it selected.
 */
public final class SelectPersonaAction extends LambdaBase implements Fn0 {
  public final String $id;
  public final MutableValueState $selected$delegate;

  public SelectPersonaAction(String id, MutableValueState selectedState) {
    this.$id = id;
    this.$selected$delegate = selectedState;
    super(0);
  }

  @Override
  public Object invoke() {
    selectPersona();
    return UnitValue.INSTANCE;
  }

  public final void selectPersona() {
    PersonaPreferenceDialogKt.writeSelected(this.$selected$delegate, this.$id);
  }
}
