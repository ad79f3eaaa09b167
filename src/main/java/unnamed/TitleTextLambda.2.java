package unnamed;

import chat.anai.app.R;

/* compiled from: GroupChatScreen.kt */
public final class TitleTextLambda extends Lambda implements Function2 {
    public static final TitleTextLambda INSTANCE = new TitleTextLambda();

    public TitleTextLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return UnitValue.INSTANCE;
    }

    /**
     * Shows the title string resource in default text style. It is skipped when nothing changed.
     */
    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !composer.getSkipping()) {
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart(1187477540, i, -1, "chat.anai.app.ui.group.ComposableSingletons$GroupChatScreenKt.lambda-3.<anonymous> (GroupChatScreen.kt:241)");
            }
            // 131070 (0x1FFFE) sets bits 1 to 16, so every argument after the text takes its
            // default. The zeros are placeholders.
            BasicTextFieldLibrary.Text__4IGK_g(StringResources.stringResource(R.string.titleText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
