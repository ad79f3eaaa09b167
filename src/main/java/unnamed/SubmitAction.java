/*
 * Button callback that reads the current name and identity-number values from the two shared
 * states and passes them to the view model's submit. The values are read when the button is
 * clicked, not when the action is created, so the latest stored text is sent. The name is sent as
 * typed, without trimming.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/* compiled from: RealNameScreen.kt */
public final class SubmitAction extends Lambda implements Function0 {
    public final RealNameViewModel viewModel;
    public final MutableState nameState;
    public final MutableState idState;

    public SubmitAction(RealNameViewModel realNameViewModel, MutableState mutableValueState, MutableState mutableValueState2) {
        super(0);
        this.viewModel = realNameViewModel;
        this.nameState = mutableValueState;
        this.idState = mutableValueState2;
    }

    @Override
    public Object invoke() {
        submit();
        return Unit.INSTANCE;
    }

    public final void submit() {
        this.viewModel.submit(RealNameScreenKt.getNameValue(this.nameState), RealNameScreenKt.getIdNumberValue(this.idState));
    }
}
