package unnamed;

import chat.anai.app.R;

/* compiled from: GroupChatScreen.kt */
public final class TrailingIconLambda extends Lambda implements Function2 {
    public static final TrailingIconLambda INSTANCE = new TrailingIconLambda();

    public TrailingIconLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return UnitValue.INSTANCE;
    }

    /**
     * Draws the trailing icon from a painter with a localized description. It is skipped when
     * nothing changed.
     */
    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !composer.getSkipping()) {
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart(1959563421, i, -1, "chat.anai.app.ui.group.ComposableSingletons$GroupChatScreenKt.lambda-4.<anonymous> (GroupChatScreen.kt:277)");
            }
            // The default mask 8 sets bit 3, so the 0L passed for the fourth argument is replaced
            // by its default.
            IconComposables.Icon_ww6aTOc(PainterResources.toPainter(IconAssets.ICON), StringResources.stringResource(R.string.trailingIconDescription, composer, 0), androidx.compose.foundation.layout.g.r(androidx.compose.ui.d.a_4, Dimens.dp(20)), 0L, composer, 384, 8);
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
