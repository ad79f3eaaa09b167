/*
 * Draws the trailing add button of the search field. Each composition remembers a
 * SearchSubmitAction built from the query, the add-tag and query-change callbacks and the keyboard
 * controller. It hands that action to a 32-size icon button that shows the Add icon with the
 * addTag description. Pressing the button runs the same steps as the keyboard action.
 */
package unnamed;

import androidx.compose.material.icons.filled.AddKt;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import chat.anai.app.R;

import androidx.compose.ui.Modifier;

/**
 * The fields hold the values captured from the panel at the composition that built this lambda.
 */
public final class SearchFieldContent extends Lambda implements Function2 {
  public final Function1 $onAddTag;
  public final Function1 $onSearchQueryChange;
  public final String $searchQuery;
  public final SoftwareKeyboardController $submitHandler;

  @Override
  public Object invoke(Object obj, Object obj2) {
    invoke((Composer) obj, ((Number) obj2).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int changed) {
    // The body is skipped only when bits 0, 1 and 3 of changed equal 2 and the composer is
    // skipping.
    if ((changed & 11) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-1360688908, changed, -1, "chat.anai.app.ui.chat.components.ChatSearchPanel.<anonymous>.<anonymous>.<anonymous> (ChatSearchPanel.kt:69)");
    }
    ImageVector icon = AddKt.getAdd(Icons.INSTANCE.getDefault());
    String description = StringResources_androidKt.stringResource(R.string.addTag, composer, 0);
    composer.startReplaceableGroup(1519200979);
    // All four captured values are keys, joined with | so every changed() call runs. A new query
    // text rebuilds the action, so the button adds what is typed now and not an older query.
    boolean changedKeys = composer.changed(this.$searchQuery) | composer.changed(this.$onAddTag) | composer.changed(this.$onSearchQueryChange) | composer.changed(this.$submitHandler);
    String query = this.$searchQuery;
    Function1 addTag = this.$onAddTag;
    Function1 queryChange = this.$onSearchQueryChange;
    SoftwareKeyboardController submit = this.$submitHandler;
    Object remembered = composer.rememberedValue();
    // The empty marker on the first pass forces the first build.
    if (changedKeys || remembered == Composer.Companion.getEmpty()) {
      remembered = new SearchSubmitAction(query, addTag, queryChange, submit);
      composer.updateRememberedValue(remembered);
    }
    Function0 onSubmit = (Function0) remembered;
    composer.endReplaceableGroup();
    LinearIconButtonKt.LinearIconButton_yrwZFoE(icon, description, onSubmit, SizeKt.size_3ABfNKs(Modifier.Companion, 32.0f), 0L, composer, 3072, 16);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
  }

  public SearchFieldContent(String searchQuery, Function1 onAddTag, Function1 onSearchQueryChange, SoftwareKeyboardController submitHandler) {
    super(2);
    this.$searchQuery = searchQuery;
    this.$onAddTag = onAddTag;
    this.$onSearchQueryChange = onSearchQueryChange;
    this.$submitHandler = submitHandler;
  }
}
