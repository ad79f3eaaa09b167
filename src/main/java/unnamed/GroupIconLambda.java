package unnamed;

/* compiled from: GroupChatScreen.kt */
public final class GroupIconLambda extends Lambda implements Function2 {
    public static final GroupIconLambda INSTANCE = new GroupIconLambda();

    public GroupIconLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return UnitValue.INSTANCE;
    }

    /**
     * Draws the group icon tinted with the warm glass color. It is skipped when nothing changed
     * and the composer allows skipping.
     */
    public final void invoke(Composer composer, int i) {
        // (i & 11) == 2 means no argument changed. Only then may the previous output be kept.
        if ((i & 11) != 2 || !composer.getSkipping()) {
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart(-951927050, i, -1, "chat.anai.app.ui.group.ComposableSingletons$GroupChatScreenKt.lambda-1.<anonymous> (GroupChatScreen.kt:160)");
            }
            // The string literal is the icon's accessibility description.
            IconComposables.Icon_ww6aTOc(IconResources.toImageVector(SingletonHolder.INSTANCE.getMarker()), "群聊", androidx.compose.foundation.layout.g.r(androidx.compose.ui.d.a_4, Dimens.dp(48)), GlassTheme.getWarmGlass(composer, 0).toColor(), composer, 432, 0);
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
