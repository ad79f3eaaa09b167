/*
 * Singleton one-argument callback that takes a TextFieldValue and returns Unit without acting on
 * it; EditorState uses INSTANCE as its state-change callback until update replaces it.
 */
package unnamed;

import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpHandler extends Lambda implements Function1 {
    public static final NoOpHandler INSTANCE = new NoOpHandler();

    public NoOpHandler() {
        super(1);
    }

    // Intentionally ignores the value.
    public final void onValueChange(TextFieldValue value) {
    }

    @Override
    public Object invoke(Object obj) {
        // The cast means an argument that is not a TextFieldValue throws ClassCastException.
        onValueChange((TextFieldValue) obj);
        return Unit.INSTANCE;
    }
}
