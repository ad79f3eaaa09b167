/*
 * Fills an outlined button with an image icon and a text label. One string resource serves both as
 * the icon's spoken description and as the visible caption. DiarySingletons exposes the singleton
 * as lambda1. The runtime calls the boxed invoke, which forwards to the typed body.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ImageKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import chat.anai.app.R;

/**
 * Outlined button row: an icon sized 18.0f, an 8.0f spacer, then a label. The icon
 * description and the visible text both read R.string.labelIconText, so they always match.
 */
public final class DiaryOutlinedIconButtonContent extends Lambda implements Function3 {

    public static final DiaryOutlinedIconButtonContent INSTANCE;

    public DiaryOutlinedIconButtonContent() {
        super(3);
    }

    public final void invoke(RowScope rowScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$LinearOutlinedButton");
        // Skip rule: 16 & 81 = 16 with a skipping composer keeps the last output, while 17 & 81 =
        // 17 makes the row compose again.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1691793565, changed, -1, "chat.anai.app.ui.diary.ComposableSingletons$DiaryScreenKt.lambda-1.<anonymous> (DiaryScreen.kt:104)");
        }

        ImageVector markerVector = ImageKt.getImage(Icons.Filled.INSTANCE);
        ImageVector iconVector = markerVector;
        // Resolved apart from the caption below, so the resource is read twice per pass. Changing
        // only one of the two references would make description and caption differ.
        String iconDesc = StringResources_androidKt.stringResource(R.string.labelIconText, composer, 0);
        Modifier.Companion modifier = Modifier.Companion;
        // 18 dp square image icon that carries iconDesc as its accessibility label.
        IconKt.Icon_ww6aTOc(
                iconVector,
                iconDesc,
                SizeKt.size_3ABfNKs(modifier, 18.0f),
                0L, composer, 384, 8);
        // The 8 dp gap is the widest of the three outlined row variants, which otherwise use 6 dp.
        SpacerKt.Spacer(SizeKt.width_3ABfNKs(modifier, 8.0f), composer, 6);
        TextKt.Text__4IGK_g(
                StringResources_androidKt.stringResource(R.string.labelIconText, composer, 0),
                null, 0L, 0L, null,
                null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070);

        // Guarded by the same ComposerKt.isTraceInProgress() test as the wv.S call; keep both guards identical.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Casts the scope and composer, unboxes the Number flags, and returns Unit.
        invoke((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new DiaryOutlinedIconButtonContent();
    }
}
