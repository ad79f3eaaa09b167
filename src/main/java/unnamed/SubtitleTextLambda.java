package unnamed;

import chat.anai.app.R;

/* compiled from: GroupChatScreen.kt */
public final class SubtitleTextLambda extends Lambda implements Function2 {
    public static final SubtitleTextLambda INSTANCE = new SubtitleTextLambda();

    public SubtitleTextLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return UnitValue.INSTANCE;
    }

    /**
     * Shows the subtitle string resource in the theme's secondary color. It is skipped when
     * nothing changed.
     */
    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !composer.getSkipping()) {
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart(355429388, i, -1, "chat.anai.app.ui.group.ComposableSingletons$GroupChatScreenKt.lambda-7.<anonymous> (GroupChatScreen.kt:399)");
            }
            // 131066 is 131070 with bit 2 cleared, so the color argument is used. Every other
            // argument after the text keeps its default.
            BasicTextFieldLibrary.Text__4IGK_g(StringResources.stringResource(R.string.subtitleText, composer, 0), null, AppTheme.INSTANCE.getColorScheme(composer, AppTheme.STABLE).getSecondaryColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
