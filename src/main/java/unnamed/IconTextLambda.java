/*
 * Fills a RowScope, the receiver of a button-style slot, with an 18-unit filled add icon, a 4-unit
 * gap and the iconText string in the default text style. The generic invoke casts its three
 * arguments and forwards them to the typed invoke, which emits all three children in order.
 */
package unnamed;

import androidx.compose.material.icons.filled.AddKt;
import chat.anai.app.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.layout.RowScope;

public final class IconTextLambda extends Lambda implements Function3 {
    public static final IconTextLambda INSTANCE = new IconTextLambda();

    public IconTextLambda() {
        // Arity 3 matches the RowScope receiver, the Composer and the int flags.
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope linearTopBarScope, Composer composer, int i) {
        // A null receiver fails this check before anything is composed.
        Intrinsics.checkNotNullParameter(linearTopBarScope, "$this$LinearButton");
        // With i = 16, 16 & 81 gives 16, so the body is skipped if the composer allows it. Any
        // other masked result composes the children.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1929512844, i, -1, "example.demo.ui.persona.ComposableSingletons$PersonaListScreenKt.lambda-1.<anonymous> (PersonaListScreen.kt:108)");
        }
        // Mask 8 (bit 3) leaves the tint at its default, so the 0L passed is ignored.
        IconKt.Icon_ww6aTOc(AddKt.getAdd(Icons.Filled.INSTANCE), null, SizeKt.size_3ABfNKs(Modifier.Companion, 18.0f), 0L, composer, 432, 8);
        SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier.Companion, 4.0f), composer, 6);
        // Mask 131070 sets every bit from 1 to 16, so only the text is supplied and the style,
        // color and all other options use their defaults.
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.iconText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
