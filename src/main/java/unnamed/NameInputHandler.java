/*
 * Stores every edit of the name field unchanged in the shared nameState and then notifies the view
 * model through onInputChanged. Unlike the identity-number handler it applies no filtering, so
 * trimming and the two-character check happen only when the screen composes.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NameInputHandler extends Lambda implements Function1 {
    public final RealNameViewModel viewModel;
    public final MutableState nameState;

    public NameInputHandler(RealNameViewModel realNameViewModel, MutableState mutableValueState) {
        super(1);
        this.viewModel = realNameViewModel;
        this.nameState = mutableValueState;
    }

    @Override
    public Object invoke(Object obj) {
        handleNameInput((String) obj);
        return Unit.INSTANCE;
    }

    public final void handleNameInput(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        RealNameScreenKt.setNameValue(this.nameState, it);
        this.viewModel.onInputChanged();
    }
}
