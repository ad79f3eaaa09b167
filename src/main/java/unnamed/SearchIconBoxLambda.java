package unnamed;

/**
 * Builds an 80 dp box with the shape clip and warm-glass background, holding a 32 dp search icon
 * in the content color.
 */
public final class SearchIconBoxLambda extends Lambda implements Function2 {
    public static final SearchIconBoxLambda INSTANCE = new SearchIconBoxLambda();

    public SearchIconBoxLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.a;
    }

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 11) == 2 && $composer.t()) {
            $composer.A();
            return;
        }
        if (ComposeTracing.G()) {
            ComposeTracing.S(726724853, $changed, -1, "chat.anai.app.ui.memory.ComposableSingletons$MemoryWallScreenKt.lambda-5.<anonymous> (MemoryWallScreen.kt:377)");
        }
        androidx.compose.ui.d.a companion = androidx.compose.ui.d.a_4;
        // The 80 dp size is applied first, then the clip, then the background color, each wrapping
        // the previous modifier.
        androidx.compose.ui.d modifier = androidx.compose.foundation.c.d(ClipKt.a(androidx.compose.foundation.layout.g.r(companion, Dimens.dp(80)), ClipShapes.getShape()), AppColors.getWarmGlass($composer, 0).getBackgroundColor(), null, 2, null);
        Alignment alignment = Alignment.a_4.e();
        // The three e calls and the s call come before the icon, and the M, O, M, M calls after it
        // pair with them. Keep both sides matched when editing.
        $composer.e(733328855);
        MeasurePolicy measurePolicy = BoxLib.rememberBoxMeasurePolicy(alignment, false, $composer, 6);
        $composer.e(-1323940314);
        int compoundKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap currentCompositionLocalMap = $composer.E();
        ComposeUiNode.a nodeCompanion = ComposeUiNode.b0;
        Function0 constructor = nodeCompanion.a();
        Function3 materializer = LayoutKt.b(modifier);
        if ($composer.u() == null) {
            ComposablesKt.a();
        }
        $composer.s();
        if ($composer.n()) {
            $composer.l(constructor);
        } else {
            $composer.G();
        }
        Composer updater = Updater.b($composer);
        Updater.f(updater, measurePolicy, nodeCompanion.c());
        Updater.f(updater, currentCompositionLocalMap, nodeCompanion.e());
        Function2 setCompositeKeyHash = nodeCompanion.b();
        // The key hash is written only when this condition holds; otherwise the earlier value
        // stays.
        if (updater.n() || !Intrinsics.c(updater.f(), compoundKeyHash)) {
            updater.H(compoundKeyHash);
            updater.R(compoundKeyHash, setCompositeKeyHash);
        }
        materializer.invoke(SkippableUpdater.a(SkippableUpdater.b($composer)), $composer, 0);
        $composer.e(2058660585);
        androidx.compose.foundation.layout.c boxScope = androidx.compose.foundation.layout.c.a;
        ImageVector iconOrPlaceholder = SearchIcons.getSearch(SingletonHolder.INSTANCE.getMarker());
        long contentColor = AppColors.getWarmGlass($composer, 0).getContentColor();
        // Unlike IconLambda, this icon passes a content description and an explicit size and
        // color.
        IconComposables.Icon_ww6aTOc(iconOrPlaceholder, "\u641c\u7d22", androidx.compose.foundation.layout.g.r(companion, Dimens.dp(32)), contentColor, $composer, 432, 0);
        $composer.M();
        $composer.O();
        $composer.M();
        $composer.M();
        if (ComposeTracing.G()) {
            ComposeTracing.R();
        }
    }
}
