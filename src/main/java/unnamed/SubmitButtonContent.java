/*
 * Supplies the content inside the submit button. While the loading state is true it shows a
 * 20-unit circular progress indicator with stroke width 2; otherwise it shows the localized submit
 * text in labelLarge style. Both use the theme's onPrimary color so they contrast with the button
 * fill. The loading state is read on each invocation, so when it changes the content switches
 * branches on the next recomposition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import chat.anai.app.R;

import androidx.compose.ui.Modifier;

public final class SubmitButtonContent extends Lambda implements Function3 {
    public final State loadingState;

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope rowScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$LinearButton");
        // For this three-argument lambda the mask is 81 and the no-change pattern is 16. The body
        // is bypassed only when both hold and the composer may skip.
        if ((i & 81) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1844717740, i, -1, "chat.anai.app.ui.realname.RealNameScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RealNameScreen.kt:194)");
            }
            if (RealNameScreenKt.isLoadingFlag(this.loadingState)) {
                // The spinner and the text sit in separate replaceable groups, so a switch between
                // them replaces the content instead of reusing the other branch's slots.
                composer.startReplaceableGroup(1439000317);
                ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion, 20.0F), ColorSchemeKt.getOnPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), (float) 2, 0L, 0, composer, 390, 24);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1439285424);
                String a2 = StringResources_androidKt.stringResource(R.string.realNameSubmit, composer, 0);
                MaterialTheme appTheme = MaterialTheme.INSTANCE;
                int i2 = MaterialTheme.$stable;
                // labelLarge comes from the current typography, so the button text follows theme
                // changes like the rest of the screen.
                TextStyle j = appTheme.getTypography(composer, i2).getLabelLarge();
                TextKt.Text__4IGK_g(a2, null, ColorSchemeKt.getOnPrimary_0d7_KjU(appTheme.getColorScheme(composer, i2)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, j, composer, 0, 0, 65530);
                composer.endReplaceableGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    public SubmitButtonContent(State booleanState) {
        super(3);
        this.loadingState = booleanState;
    }
}
