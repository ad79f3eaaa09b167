/*
 * Runs when the search field's keyboard action fires. A non-blank query is passed to onAddTag,
 * then the field is cleared with an empty string, and the keyboard is hidden if a controller
 * exists.
 */
package unnamed;

import kotlin.text.StringsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.text.KeyboardActionScope;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SearchFieldKeyboardActions extends Lambda implements Function1 {
  public final Function1 $onAddTag;
  public final Function1 $onSearchQueryChange;
  public final String $searchQuery;
  public final SoftwareKeyboardController $submitHandler;

  public SearchFieldKeyboardActions(String searchQuery, Function1 onAddTag, Function1 onSearchQueryChange, SoftwareKeyboardController submitHandler) {
    super(1);
    this.$searchQuery = searchQuery;
    this.$onAddTag = onAddTag;
    this.$onSearchQueryChange = onSearchQueryChange;
    this.$submitHandler = submitHandler;
  }

  @Override
  public Object invoke(Object obj) {
    onAction((KeyboardActionScope) obj);
    return Unit.INSTANCE;
  }

  // Keyboard action: same as pressing the add-tag button
  public final void onAction(KeyboardActionScope scope) {
    // The receiver scope must be non-null but is not used otherwise.
    Intrinsics.checkNotNullParameter(scope, "\u0024this\u0024\u0024receiver");
    // An empty or whitespace-only query does nothing: no tag is added and the text stays.
    if (!StringsKt.isBlank(this.$searchQuery)) {
      this.$onAddTag.invoke(this.$searchQuery);
      this.$onSearchQueryChange.invoke("");
      SoftwareKeyboardController handler = this.$submitHandler;
      if (handler != null) {
        handler.hide();
      }
    }
  }
}
