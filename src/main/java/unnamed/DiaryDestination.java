package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

/**
 * Diary destination: a per-persona DiaryViewModel, with a back button overlaid on the screen
 * inside a Box.
 */
public final  class DiaryDestination extends Lambda implements wP {
    public final NavHostController navController;

    public DiaryDestination(NavHostController navController) {
        super(4);
        this.navController = navController;
    }

    @Override
    public Object g(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((j8) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(j8 composable, NavBackStackEntry backStack, Composer composer, int i) {
        String str;
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(backStack, "backStack");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(926887057, i, -1, "chat.anai.app.ui.MainNavHost.<anonymous>.<anonymous> (MainNavHost.kt:413)");
        }
        BaseBundle arguments = backStack.getArguments();
        // A missing bundle or argument falls back to the empty string, giving the key
        // "diary_sub_".
        if (arguments == null || (str = arguments.getString("personaId")) == null) {
            str = "";
        }
        // For example "diary_sub_p1". Its prefix differs from "home_" and "postcard_", so the keys
        // stay apart when they land in the same store.
        String cacheKey = "diary_sub_" + str;
        final Bundle args = BundleKt.bundleOf(TuplesKt.to("personaId", str));

        composer.startReplaceableGroup(-1458600795);
        ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.c);
        if (current == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        Object consume = composer.consume(e6.f());
        ComponentActivity componentActivity = null;
        if (consume instanceof ComponentActivity) {
            componentActivity = (ComponentActivity) consume;
        }
        if (componentActivity == null) {
            // The activity's default factory creates the view model, so composing this outside a
            // ComponentActivity throws.
            throw new IllegalStateException("hiltViewModelWithArgs must be used within a ComponentActivity");
        }
        CreationExtras defaultViewModelCreationExtras = current instanceof androidx.lifecycle.f ? ((androidx.lifecycle.f) current).getDefaultViewModelCreationExtras() : null;
        if (defaultViewModelCreationExtras == null) {
            defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
        }
        MutableCreationExtras mutableCreationExtras = new MutableCreationExtras(defaultViewModelCreationExtras);
        mutableCreationExtras.set(androidx.lifecycle.u.a, componentActivity);
        mutableCreationExtras.set(androidx.lifecycle.u.b_4, current);
        mutableCreationExtras.set(androidx.lifecycle.u.c_3, args);
        CreationExtras.Key key = androidx.lifecycle.x.c.d;
        String canonicalName = cacheKey;
        // cacheKey is never null, so this fallback is never taken.
        if (canonicalName == null) {
            canonicalName = DiaryViewModel.class.getName();
        }
        Intrinsics.checkNotNull(canonicalName);
        mutableCreationExtras.set(key, canonicalName);
        androidx.lifecycle.x.b defaultViewModelProviderFactory = componentActivity.getDefaultViewModelProviderFactory();
        composer.startReplaceableGroup(1729797275);
        DiaryViewModel diaryViewModel = (DiaryViewModel) ViewModelKt.viewModel(DiaryViewModel.class, current, cacheKey, defaultViewModelProviderFactory, mutableCreationExtras, composer, 36936, 0);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        androidx.compose.ui.d.a aVar = androidx.compose.ui.d.a_4;
        androidx.compose.ui.d fillModifier = androidx.compose.foundation.layout.g.f(aVar, 0.0f, 1, null);
        final NavHostController navController = this.navController;
        // Box layout holding the diary and an overlaid back button
        composer.startReplaceableGroup(733328855);
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositeLocalMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0 constructor = companion.getConstructor();
        Function3 materializerOf = LayoutKt.b(fillModifier);
        // A missing applier is reported before any node is created or reused.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition the layout node is created; afterwards the existing node is reused.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer constructorImpl = Updater.b(composer);
        Updater.f(constructorImpl, measurePolicy, companion.getSetMeasurePolicy());
        Updater.f(constructorImpl, currentCompositeLocalMap, companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
        // The key hash is pushed to the node only when inserting or when it changed. The
        // remembered copy avoids reapplying it on every recomposition.
        if (constructorImpl.getInserting() || !Intrinsics.areEqual(constructorImpl.rememberedValue(), currentCompositeKeyHash)) {
            constructorImpl.updateRememberedValue(currentCompositeKeyHash);
            constructorImpl.apply(currentCompositeKeyHash, setCompositeKeyHash);
        }
        materializerOf.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        androidx.compose.foundation.layout.c boxScope = androidx.compose.foundation.layout.c.a;
        // The screen is emitted before the button, so the Box draws the button on top of the
        // diary.
        DiaryScreenKt.DiaryScreen(diaryViewModel, null, composer, 8, 2);
        Function0 function0 = new Function0() {
            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                navController.V();
            }
        };
        // Same padding as the memory wall back button, so both overlays sit in the same spot.
        androidx.compose.ui.d modifier = X51.c(androidx.compose.foundation.layout.f.m(aVar, Dp.h(8), Dp.h(4), 0.0f, 0.0f, 12, null));
        IconButtonKt.IconButton(function0, modifier, false, null, null, MainNavHostComposables.INSTANCE.getDiaryBackIcon(), composer, 196608, 28);
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
