package unnamed;

import kotlin.text.StringsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SearchSubmitAction extends Lambda implements Function0 {
  public final Function1 $onAddTag;
  public final Function1 $onSearchQueryChange;
  public final String $searchQuery;
  public final SoftwareKeyboardController $submitHandler;

  public SearchSubmitAction(String searchQuery, Function1 onAddTag, Function1 onSearchQueryChange, SoftwareKeyboardController submitHandler) {
    super(0);
    this.$searchQuery = searchQuery;
    this.$onAddTag = onAddTag;
    this.$onSearchQueryChange = onSearchQueryChange;
    this.$submitHandler = submitHandler;
  }

  @Override
  public Object invoke() {
    submit();
    return Unit.INSTANCE;
  }

  // Turns a non-blank query into a tag and clears the field
  public final void submit() {
    // When StringsKt.isBlank is true nothing happens: no tag is added, the text stays and the handler is not
    // called.
    if (!StringsKt.isBlank(this.$searchQuery)) {
      this.$onAddTag.invoke(this.$searchQuery);
      // The tag is added from the captured query before the field is cleared. hide() runs last and
      // only if a handler exists.
      this.$onSearchQueryChange.invoke("");
      SoftwareKeyboardController handler = this.$submitHandler;
      if (handler != null) {
        handler.hide();
      }
    }
  }
}
