/*
 * Renders the city screen for one city id inside a navigation destination. Each composition
 * fetches a MapViewModel keyed by that id, hands it to HerCityScreen and lays a home button over
 * it in a top-start box. A remembered MutableState holds the last key used, so a new id clears the
 * back stack entry's ViewModelStore before the model is fetched. The model comes from the current
 * ViewModelStoreOwner and is built by the activity's default factory, with creation extras that
 * carry the id as personaId. The home button runs CityNavigateAction on the held
 * NavHostController.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.HomeKt;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.os.BundleKt;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import androidx.activity.ComponentActivity;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import chat.anai.app.R;

import android.os.Bundle;

public final class CityComposable extends Lambda implements Function4 {
    /**
     * This id sets both the store key "city_<id>" and the personaId default argument. It stays
     * fixed for the life of this function object.
     */
    public final String $cityId;
    /**
     * The home button navigates with this controller. Each composition wraps it in a new
     * CityNavigateAction.
     */
    public final NavHostController $navController;

    public CityComposable(String str, NavHostController navController) {
        super(4);
        this.$cityId = str;
        this.$navController = navController;
    }

    /**
     * Returns the last key recorded in the remembered state. It is null until the first
     * composition stores one.
     */
    public static final String getScopeKey(MutableState mutableValueState) {
        return (String) mutableValueState.getValue();
    }

    public static final void setScopeKey(MutableState mutableValueState, String str) {
        mutableValueState.setValue(str);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Entry point for callers that only see Function4. It casts each argument to its typed
        // form, unboxes the Number to an int and returns Unit. A wrong argument type fails here
        // with ClassCastException.
        invoke((AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }

    /**
     * On the success path, every group and node started below has a matching end. The two failure
     * paths throw an IllegalStateException instead of returning.
     */
    public final void invoke(AnimatedContentScope composable, NavBackStackEntry backStackEntry, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
        // Trace events are recorded only while a trace is running. The matching end event is
        // emitted just before returning.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-693119103, i, -1, "chat.anai.app.ui.MainNavHost.<anonymous>.<anonymous> (MainNavHost.kt:94)");
        }
        // For id "42" the key is "city_42". This key names the model in the store and is recorded
        // in the scope state below.
        String key = "city_" + this.$cityId;
        composer.startReplaceableGroup(-1689541808);
        Object rememberedValue = composer.rememberedValue();
        // The state holder is created only on the first composition at this slot. Later
        // compositions get the same remembered instance back.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = StateHelpers.createStateHolder$default(null, null, 2, null);
            composer.updateRememberedValue(rememberedValue);
        }
        MutableState mutableValueState = (MutableState) rememberedValue;
        composer.endReplaceableGroup();
        // A changed key clears the view models kept for the previous one.
        if (!Intrinsics.areEqual(getScopeKey(mutableValueState), key)) {
            // On the first composition the stored key is null, so nothing is cleared. If the state
            // held "city_42" and the key is now "city_7", the store is cleared before "city_7" is
            // saved.
            if (getScopeKey(mutableValueState) != null) {
                // clear() drops every view model in this entry's store, not only the one stored
                // under the old key.
                backStackEntry.getViewModelStore().clear();
            }
            setScopeKey(mutableValueState, key);
        }
        // This bundle becomes the default arguments below, so a SavedStateHandle built from these
        // extras sees personaId equal to the city id.
        Bundle bundleOf = BundleKt.bundleOf(TuplesKt.to("personaId", this.$cityId));
        // This group stays open across the owner lookup and the view-model fetch. It is closed by
        // the second endReplaceableGroup after the fetch.
        composer.startReplaceableGroup(-1458600795);
        ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
        // A null owner skips all of the work below and ends in the IllegalStateException at the
        // bottom.
        if (viewModelStoreOwner != null) {
            Object consume = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The composition's Context must itself be a ComponentActivity. Any other context,
            // such as a wrapper, leads to the other IllegalStateException.
            ComponentActivity componentActivity = consume instanceof ComponentActivity ? (ComponentActivity) consume : null;
            if (componentActivity != null) {
                androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner = viewModelStoreOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
                // Starts from the owner's own default extras when it offers them, otherwise from
                // an empty set. Owner-supplied values are kept unless a key is overwritten below.
                CreationExtras defaultViewModelCreationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
                if (defaultViewModelCreationExtras == null) {
                    defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
                }
                MutableCreationExtras mutableCreationExtras = new MutableCreationExtras(defaultViewModelCreationExtras);
                // The saved-state registry comes from the activity, while the store comes from the
                // owner. Saved state is therefore registered with the activity even though the
                // model lives in the owner's store.
                mutableCreationExtras.set(androidx.lifecycle.SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, componentActivity);
                mutableCreationExtras.set(androidx.lifecycle.SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, viewModelStoreOwner);
                mutableCreationExtras.set(androidx.lifecycle.SavedStateHandleSupport.DEFAULT_ARGS_KEY, bundleOf);
                CreationExtras.Key keyExtra = androidx.lifecycle.ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY;
                if (key == null) {
                    key = MapViewModel.class.getName();
                }
                Intrinsics.checkNotNull(key);
                // The key is also written into the extras, so the factory sees the key the model
                // is created under.
                mutableCreationExtras.set(keyExtra, key);
                // The factory is the activity's default one, not the owner's.
                androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = componentActivity.getDefaultViewModelProviderFactory();
                composer.startReplaceableGroup(1729797275);
                // Returns the MapViewModel already held in the owner's store under this key, or
                // creates one through the factory with these extras and stores it. Each distinct
                // city key therefore gets its own instance in the store.
                ViewModel viewModel = ViewModelKt.viewModel(MapViewModel.class, viewModelStoreOwner, key, defaultViewModelProviderFactory, mutableCreationExtras, composer, 36936, 0);
                composer.endReplaceableGroup();
                // Closes the group opened before the owner lookup.
                composer.endReplaceableGroup();
                MapViewModel mapViewModel = (MapViewModel) viewModel;
                androidx.compose.ui.Modifier fillMaxSize$default = SizeKt.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null);
                NavHostController navController = this.$navController;
                composer.startReplaceableGroup(733328855);
                // Sets up the measure policy for a box whose children default to its top-start
                // corner.
                MeasurePolicy rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composer, 0);
                composer.startReplaceableGroup(-1323940314);
                int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                Function3 materializerOf = LayoutKt.modifierMaterializerOf(fillMaxSize$default);
                // A layout node can only be emitted with a UI applier. Without one, composition
                // fails here.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                // On first insertion a new layout node is constructed. On recomposition the
                // existing node is reused instead.
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Composer nodeComposer = Updater.constructor_impl(composer);
                Updater.set_impl(nodeComposer, rememberBoxMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Updater.set_impl(nodeComposer, compositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written to the node only when the node is new or the remembered
                // hash differs, which avoids a redundant write on each recomposition.
                if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                    nodeComposer.updateRememberedValue(currentCompositeKeyHash);
                    nodeComposer.apply(currentCompositeKeyHash, setCompositeKeyHash);
                }
                // Applies the box modifier to the node before its children are emitted.
                materializerOf.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
                composer.startReplaceableGroup(2058660585);
                BoxScope boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                // The city screen is emitted before the home button, so inside the box the button
                // is drawn on top of the screen.
                HerCityScreenKt.HerCityScreen(mapViewModel, null, composer, 8, 2);
                // The home button is aligned to the box's top-start corner and takes its text from
                // string resource s3. On click it runs CityNavigateAction with the captured
                // controller.
                HudPanels.HudIconButton_A2hj8kg(HomeKt.getHome(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.s3, composer, 0), new CityNavigateAction(navController), PaddingKt.padding_qDBjuR0$default(boxScope.align(Modifier.Companion, Alignment.Companion.getTopStart()), 12.0f, 10.0f, 0.0f, 0.0f, 12, null), null, 0L, null, 0L, 0.0f, composer, 0, 496);
                composer.endReplaceableGroup();
                // Closes the layout node. The two ends that follow close the groups opened before
                // the key hash and before the measure policy.
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return;
                }
                return;
            }
            // Reached when the Context is not a ComponentActivity. No model is fetched and nothing
            // is rendered.
            throw new IllegalStateException("hiltViewModelWithArgs must be used within a ComponentActivity".toString());
        }
        // Reached when the composition provides no ViewModelStoreOwner.
        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
    }
}
