/*
 * Renders the diary screen for a navigation destination. It reads the persona id from the back
 * stack entry's arguments and gets a diary view model keyed per persona, with that id passed as
 * default arguments. It then lays the screen out in a full-size box with a back button drawn on
 * top. The four-argument invoke only casts its untyped arguments and hands them to the typed one.
 * Tapping the button pops the captured controller's back stack.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.animation.AnimatedContentScope;

import androidx.compose.ui.Modifier;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.BaseBundle;
import android.os.Bundle;

public final  class DiaryDestination extends Lambda implements Function4 {
    /**
     * Controller captured when the destination is built; only the back button uses it, to pop the
     * stack.
     */
    public final NavHostController navController;

    public DiaryDestination(NavHostController navController) {
        super(4);
        this.navController = navController;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Entry point called by the navigation host; the boxed integer is unboxed and passed
        // through, and it is used only for tracing.
        invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedContentScope composable, NavBackStackEntry backStack, Composer composer, int i) {
        String str;
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(backStack, "backStack");
        // Tracing is paired: it starts here only when a trace is running and ends at the bottom
        // under the same check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(926887057, i, -1, "chat.anai.app.ui.MainNavHost.<anonymous>.<anonymous> (MainNavHost.kt:413)");
        }
        BaseBundle arguments = backStack.getArguments();
        // If the argument bundle or the key is missing, the id falls back to empty, so the key
        // becomes "diary_sub_" and the default arguments hold personaId "".
        if (arguments == null || (str = arguments.getString("personaId")) == null) {
            str = "";
        }
        // Keying by persona gives each persona its own view model in the owner's store. For id
        // "p1" the key is "diary_sub_p1", so switching to "p2" yields a separate instance instead
        // of reusing the first.
        String cacheKey = "diary_sub_" + str;
        final Bundle args = BundleKt.bundleOf(TuplesKt.to("personaId", str));

        composer.startReplaceableGroup(-1458600795);
        // The store owner comes from the composition; without one there is nowhere to keep the
        // view model, so this fails at once with IllegalStateException.
        ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
        if (current == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        Object consume = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        ComponentActivity componentActivity = null;
        if (consume instanceof ComponentActivity) {
            componentActivity = (ComponentActivity) consume;
        }
        // The activity is needed both as the saved state registry owner and as the source of the
        // factory, so any other context type throws.
        if (componentActivity == null) {
            throw new IllegalStateException("hiltViewModelWithArgs must be used within a ComponentActivity");
        }
        // Starts from the owner's default creation extras when it offers them, otherwise from
        // empty ones. The entries added below let a SavedStateHandle be built with the persona id
        // as default arguments.
        CreationExtras defaultViewModelCreationExtras = current instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : null;
        if (defaultViewModelCreationExtras == null) {
            defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
        }
        MutableCreationExtras mutableCreationExtras = new MutableCreationExtras(defaultViewModelCreationExtras);
        mutableCreationExtras.set(androidx.lifecycle.SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, componentActivity);
        mutableCreationExtras.set(androidx.lifecycle.SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, current);
        mutableCreationExtras.set(androidx.lifecycle.SavedStateHandleSupport.DEFAULT_ARGS_KEY, args);
        CreationExtras.Key key = androidx.lifecycle.ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY;
        String canonicalName = cacheKey;
        if (canonicalName == null) {
            canonicalName = DiaryViewModel.class.getName();
        }
        Intrinsics.checkNotNull(canonicalName);
        // The view model key extra is set to the same string used as the store key in the lookup
        // below.
        mutableCreationExtras.set(key, canonicalName);
        androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = componentActivity.getDefaultViewModelProviderFactory();
        composer.startReplaceableGroup(1729797275);
        // Returns the view model already stored under this key in the owner's store, or creates
        // one through the activity's default factory with the extras above.
        DiaryViewModel diaryViewModel = ViewModelKt.viewModel(DiaryViewModel.class, current, cacheKey, defaultViewModelProviderFactory, mutableCreationExtras, composer, 36936, 0);
        composer.endReplaceableGroup();
        // Both groups opened for the lookup close here, innermost first, before the box starts;
        // otherwise the composer's group structure is unbalanced.
        composer.endReplaceableGroup();
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Modifier fillModifier = SizeKt.fillMaxSize$default(modifierCompanion, 0.0f, 1, null);
        final NavHostController navController = this.navController;
        // Box layout holding the diary and an overlaid back button
        composer.startReplaceableGroup(733328855);
        // Children are aligned top-start and drawn in the order they are emitted, so later
        // children appear over earlier ones.
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositeLocalMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0 constructor = companion.getConstructor();
        Function3 materializerOf = LayoutKt.modifierMaterializerOf(fillModifier);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // A node is created on first composition; on recomposition the existing node is reused.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer constructorImpl = Updater.constructor_impl(composer);
        Updater.set_impl(constructorImpl, measurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl(constructorImpl, currentCompositeLocalMap, companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
        // The composite key hash is pushed to the node only when inserting or when it differs from
        // the remembered value, which avoids redundant updates.
        if (constructorImpl.getInserting() || !Intrinsics.areEqual(constructorImpl.rememberedValue(), currentCompositeKeyHash)) {
            constructorImpl.updateRememberedValue(currentCompositeKeyHash);
            constructorImpl.apply(currentCompositeKeyHash, setCompositeKeyHash);
        }
        // Applies the full-size modifier to the box node.
        materializerOf.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
        // The diary screen is emitted first, so the back button emitted after it is drawn above
        // it.
        DiaryScreenKt.DiaryScreen(diaryViewModel, null, composer, 8, 2);
        Function0 function0 = new Function0() {
            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                navController.popBackStack();
            }
        };
        // Insets the button 8 dp from the start and 4 dp from the top, then moves it below the
        // status bar.
        Modifier modifier = WindowInsetsPadding_androidKt.statusBarsPadding(PaddingKt.padding_qDBjuR0$default(modifierCompanion, 8.0f, 4.0f, 0.0f, 0.0f, 12, null));
        IconButtonKt.IconButton(function0, modifier, false, null, null, MainNavHostComposables.INSTANCE.getDiaryBackIcon(), composer, 196608, 28);
        // Closes the content group, the node and both layout groups opened for the box, in reverse
        // order of opening.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
