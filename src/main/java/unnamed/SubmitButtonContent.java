package unnamed;

import chat.anai.app.R;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

/**
 * Label of the submit button. It shows a spinner while loading and the submit text otherwise.
 */
public final class SubmitButtonContent extends Lambda implements Function3 {
    public final State loadingState;

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope rowScope, Composer composer, int i) {
        Intrinsics.h(rowScope, "$this$LinearButton");
        if ((i & 81) != 16 || !composer.t()) {
            if (ComposerKt.G()) {
                ComposerKt.S(-1844717740, i, -1, "chat.anai.app.ui.realname.RealNameScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RealNameScreen.kt:194)");
            }
            // A loading state disables the button, because the enable condition excludes loading.
            // The spinner only signals progress and does not block input by itself.
            if (RealNameScreenKt.isLoadingFlag(this.loadingState)) {
                composer.e(1439000317);
                // The spinner is 20 dp with a 2 dp stroke, drawn in the same color as the idle
                // label so the button looks consistent when it switches.
                ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.r(Modifier.Companion, Dp.h((float) 20)), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).H(), Dp.h((float) 2), 0L, 0, composer, 390, 24);
                composer.M();
            } else {
                composer.e(1439285424);
                String a2 = StringResources_androidKt.stringResource(R.string.realNameSubmit, composer, 0);
                MaterialTheme appTheme = MaterialTheme.INSTANCE;
                int i2 = MaterialTheme.$stable;
                TextStyle j = appTheme.getTypography(composer, i2).j();
                TextKt.Text__4IGK_g(a2, null, appTheme.getColorScheme(composer, i2).H(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, j, composer, 0, 0, 65530);
                composer.M();
            }
            if (ComposerKt.G()) {
                ComposerKt.R();
            }
        } else {
            composer.A();
        }
    }

    public SubmitButtonContent(State booleanState) {
        super(3);
        this.loadingState = booleanState;
    }
}
