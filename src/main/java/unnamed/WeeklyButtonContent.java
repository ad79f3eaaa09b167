package unnamed;

import chat.anai.app.R;

/**
 * Label of the generate button. While generating, it shows a 20dp spinner with a 2dp stroke, an
 * 8dp gap and the generating text with the display name. Otherwise it shows a 20dp icon, an 8dp
 * gap and the generate text.
 */
public final class WeeklyButtonContent extends Lambda implements ComposableContent {
    public final BooleanState $uiState$delegate;

    public WeeklyButtonContent(BooleanState uiState) {
        super(3);
        this.$uiState$delegate = uiState;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }

    public final void invoke(RowScope $this$LinearButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$LinearButton, "$this$LinearButton");
        // Mask 0x51 covers bits 0, 4 and 6, leaving out the RowScope slot (0xe). The body skips
        // only when that part equals 16 and composer.t() is true.
        if ((changed & 0x51) == 16 && composer.t()) {
            composer.A();
            return;
        }
        if (ComposerKt.G()) {
            ComposerKt.S(1168513593, changed, -1, "chat.anai.app.ui.weekly.WeeklyReportScreen.<anonymous>.<anonymous>.<anonymous> (WeeklyReportScreen.kt:123)");
        }
        if (WeeklyReportScreenKt.uiStateOf($uiState$delegate).isGenerating()) {
            // Each branch opens its own composer.e key and closes it with one composer.M.
            composer.e(981411430);
            androidx.compose.ui.d.a companion = androidx.compose.ui.d.a_4;
            androidx.compose.ui.d indicatorModifier = androidx.compose.foundation.layout.g.r(companion, Dimens.dp(20));
            float strokeWidth = Dimens.dp(2);
            ProgressIndicators.CircularProgressIndicator_LxG7B9w(indicatorModifier, AppTheme.INSTANCE.getColorScheme(composer, AppTheme.$stable).getProgressColor(), strokeWidth, 0L, 0, composer, 390, 24);
            SpacerLib.Spacer(androidx.compose.foundation.layout.g.w(companion, Dimens.dp(8)), composer, 6);
            BasicTextFieldLibrary.Text__4IGK_g(StringResources.stringResource(R.string.weekly_report_generating, new Object[]{WeeklyReportScreenKt.uiStateOf($uiState$delegate).getDisplayName()}, composer, 64), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            composer.M();
        } else {
            composer.e(981726762);
            ImageVector icon = AutoAwesomeIcon.getAutoAwesome(SingletonHolder.INSTANCE.getMarker());
            androidx.compose.ui.d.a companion = androidx.compose.ui.d.a_4;
            IconComposables.Icon_ww6aTOc(icon, null, androidx.compose.foundation.layout.g.r(companion, Dimens.dp(20)), 0L, composer, 432, 8);
            SpacerLib.Spacer(androidx.compose.foundation.layout.g.w(companion, Dimens.dp(8)), composer, 6);
            BasicTextFieldLibrary.Text__4IGK_g(StringResources.stringResource(R.string.weekly_report_generate, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            composer.M();
        }
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
    }
}
