package unnamed;

import chat.anai.app.R;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

/**
 * Trailing button of the search field. Pressing it does the same as the keyboard action.
 */
public final class SearchFieldContent extends Lambda implements Function2 {
  public final Function1 $onAddTag;
  public final Function1 $onSearchQueryChange;
  public final String $searchQuery;
  public final pK0 $submitHandler;

  @Override
  public Object invoke(Object obj, Object obj2) {
    invoke((Composer) obj, ((Number) obj2).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int changed) {
    if ((changed & 11) == 2 && composer.t()) {
      composer.A();
      return;
    }
    if (ComposerKt.G()) {
      ComposerKt.S(-1360688908, changed, -1, "chat.anai.app.ui.chat.components.ChatSearchPanel.<anonymous>.<anonymous>.<anonymous> (ChatSearchPanel.kt:69)");
    }
    ImageVector icon = b2.a(dV.a_4.a());
    String description = StringResources_androidKt.stringResource(R.string.addTag, composer, 0);
    composer.e(1519200979);
    // Keyed on the same four values as the keyboard action, so the button and the keyboard always
    // submit the current query.
    boolean changedKeys = composer.Q(this.$searchQuery) | composer.Q(this.$onAddTag) | composer.Q(this.$onSearchQueryChange) | composer.Q(this.$submitHandler);
    String query = this.$searchQuery;
    Function1 addTag = this.$onAddTag;
    Function1 queryChange = this.$onSearchQueryChange;
    pK0 submit = this.$submitHandler;
    Object remembered = composer.f();
    if (changedKeys || remembered == Composer.Companion.a()) {
      remembered = new SearchSubmitAction(query, addTag, queryChange, submit);
      composer.H(remembered);
    }
    Function0 onSubmit = (Function0) remembered;
    composer.M();
    // The button is 32dp square.
    LinearIconButtonKt.LinearIconButton_yrwZFoE(icon, description, onSubmit, SizeKt.r(Modifier.Companion, Dp.h(32)), 0L, composer, 3072, 16);
    if (ComposerKt.G()) {
      ComposerKt.R();
    }
  }

  public SearchFieldContent(String searchQuery, Function1 onAddTag, Function1 onSearchQueryChange, pK0 submitHandler) {
    super(2);
    this.$searchQuery = searchQuery;
    this.$onAddTag = onAddTag;
    this.$onSearchQueryChange = onSearchQueryChange;
    this.$submitHandler = submitHandler;
  }
}
