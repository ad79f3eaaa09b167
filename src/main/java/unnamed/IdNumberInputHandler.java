/*
 * Normalizes each edit of the identity-number field, stores the result in the shared idState, and
 * then tells the view model that the input changed. The screen creates a new instance on each pass
 * of its card content, always with the same view model and state.
 */
package unnamed;

import java.util.Locale;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/* compiled from: RealNameScreen.kt */
public final class IdNumberInputHandler extends Lambda implements Function1 {
    public final RealNameViewModel viewModel;
    public final MutableState idState;

    public IdNumberInputHandler(RealNameViewModel realNameViewModel, MutableState mutableValueState) {
        super(1);
        this.viewModel = realNameViewModel;
        this.idState = mutableValueState;
    }

    @Override
    public Object invoke(Object obj) {
        handleIdNumberInput((String) obj);
        return Unit.INSTANCE;
    }

    public final void handleIdNumberInput(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Keep only digits and the check character X, at most 18 characters
        StringBuilder sb = new StringBuilder();
        int length = it.length();
        for (int i = 0; i < length; i++) {
            char c = it.charAt(i);
            if (Character.isDigit(c) || c == 'X' || c == 'x') {
                sb.append(c);
            }
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        // Upper-casing runs before truncation, so a lower-case x is stored as X. For example,
        // "12ab34x" becomes "1234X". An input of 20 digits keeps only its first 18.
        String upperCase = sb2.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        String upperCase2 = StringsKt.take(upperCase, 18);
        RealNameScreenKt.setIdNumberValue(this.idState, upperCase2);
        // The view model is notified after the state is written, so whatever it does on change
        // sees an edit that has already been stored.
        this.viewModel.onInputChanged();
    }
}
