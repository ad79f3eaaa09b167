/*
 * Builds the real-name verification screen: a scrolling card with explanatory text, a name field,
 * a masked identity-number field, an animated error box, a submit button and a completion notice.
 * RealNameScreen takes or resolves a RealNameViewModel and collects its loading, error-code and
 * notice flows as lifecycle-aware State. It keeps the two field values in remembered MutableState
 * that survives recomposition. The card content hands these states to NameInputHandler,
 * IdNumberInputHandler and SubmitAction, which write the fields and call the view model, and to
 * SubmitButtonContent and AnimatedErrorContent, which display them. The static accessors at the
 * end let those classes read and write the states without casting.
 */
package unnamed;

import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.text.input.KeyboardType;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.lifecycle.compose.FlowExtKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import chat.anai.app.R;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

/**
 * Holds only static members. In each accessor pair (getName and getNameValue, isLoading and
 * isLoadingFlag, and so on) the second member just delegates to the first, so both return the same
 * value.
 */
public abstract class RealNameScreenKt {
    /**
     * Bit 0 of i2 set means realNameViewModel was not supplied. In that case the view model is resolved through
     * Hilt, and the restart lambda below carries the resolved instance.
     */
    public static final void RealNameScreen(RealNameViewModel realNameViewModel, Composer composer, int i, int i2) {
        // i3 is the working copy of the change flags. It starts from i and is adjusted below
        // before it reaches tracing.
        int i3;
        RealNameViewModel viewModel;
        // The restart group lets Compose re-run just this function later, through the scope
        // registered at the end.
        Composer composer2 = composer.startRestartGroup(-841525594);
        // When realNameViewModel is defaulted, 2 is OR'ed into the flags so that the later mask checks treat the
        // parameter the same way on every pass.
        if ((i2 & 1) != 0) {
            i3 = i | 2;
        } else {
            i3 = i;
        }
        // The whole body is skipped only when the view model was defaulted, the flags masked with
        // 11 equal 2, and the composer may skip. In that branch viewModel keeps the incoming
        // argument.
        if ((i2 & 1) == 1 && (i3 & 11) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
            viewModel = realNameViewModel;
        } else {
            composer2.startDefaults();
            // Bit 0 of i set means this call is a restart whose defaults were already computed. If
            // the composer still holds valid defaults, the defaults block is skipped and the
            // passed-in view model is used.
            if ((i & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                if ((i2 & 1) != 0) {
                    // Masking with -15 clears bits 1 to 3 (values 2, 4 and 8), which drops the
                    // flag that was OR'ed in above for the defaulted parameter.
                    i3 &= -15;
                }
                viewModel = realNameViewModel;
            } else if ((i2 & 1) != 0) {
                // No view model passed in: obtain one through Hilt from the current owner
                composer2.startReplaceableGroup(1890788296);
                // The owner comes from the composition local, so the view model lives in whatever
                // store owner the surrounding composition provides.
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer2, LocalViewModelStoreOwner.$stable);
                if (owner == null) {
                    // With no owner there is nowhere to keep the view model, so composition fails
                    // here instead of creating an unscoped instance.
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory createHiltViewModelFactory = HiltViewModelKt.createHiltViewModelFactory(owner, composer2, 8);
                composer2.startReplaceableGroup(1729797275);
                // Owners that offer default creation extras pass them on to the Hilt factory;
                // every other owner gets empty extras.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                // The same owner and class return the stored instance, so resolving again on a
                // later pass does not create a second view model.
                ViewModel created = ViewModelKt.viewModel(RealNameViewModel.class, owner, null, createHiltViewModelFactory, extras, composer2, 36936, 0);
                composer2.endReplaceableGroup();
                composer2.endReplaceableGroup();
                viewModel = (RealNameViewModel) created;
                // The parameter's flags are cleared once the default has been resolved, for the
                // same reason as in the restart branch above.
                i3 &= -15;
            } else {
                viewModel = realNameViewModel;
            }
            composer2.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-841525594, i3, -1, "chat.anai.app.ui.realname.RealNameScreen (RealNameScreen.kt:45)");
            }
            // Each flow is collected only while the lifecycle is at least STARTED, which is the
            // default for collectAsStateWithLifecycle. Reading the resulting State in this
            // function makes the screen recompose when the value changes.
            State loadingState = FlowExtKt.collectAsStateWithLifecycle(viewModel.getLoading(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer2, 8, 7);
            State errorState = FlowExtKt.collectAsStateWithLifecycle(viewModel.getErrorCode(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer2, 8, 7);
            State noticeState = FlowExtKt.collectAsStateWithLifecycle(viewModel.getNoticeShown(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer2, 8, 7);
            composer2.startReplaceableGroup(140029487);
            // The remembered slot keeps the name state across recompositions. A new empty-string
            // state is created only while the slot is still empty, which is on first composition.
            Object rememberedName = composer2.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedName == companion.getEmpty()) {
                rememberedName = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer2.updateRememberedValue(rememberedName);
            }
            MutableState nameState = (MutableState) rememberedName;
            composer2.endReplaceableGroup();
            composer2.startReplaceableGroup(140031151);
            // The identity number follows the same pattern in its own replaceable group, so the
            // two remembered slots stay in fixed positions.
            Object rememberedId = composer2.rememberedValue();
            if (rememberedId == companion.getEmpty()) {
                rememberedId = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer2.updateRememberedValue(rememberedId);
            }
            MutableState idState = (MutableState) rememberedId;
            composer2.endReplaceableGroup();
            // A name counts as valid from two characters on, measured on the StringsKt.trim result.
            // Example: "Li" passes and "L" does not.
            boolean nameValid = StringsKt.trim(getName(nameState)).toString().length() >= 2;
            // The identity number must be exactly 18 characters after trimming.
            // IdNumberInputHandler already caps the text at 18, so any shorter entry keeps the
            // button disabled; 17 digits, for example, gives false.
            boolean idValid = StringsKt.trim(getIdNumber(idState)).toString().length() == 18;
            // Submitting also requires that no request is loading and that no completion notice is
            // shown. While noticeShown is true the button stays disabled.
            boolean canSubmit = nameValid && idValid && !isLoading(loadingState) && !isNoticeShown(noticeState);
            // The error code drives the message text below. Through errorState it also sets the
            // error flag on both fields.
            String errorCode = getErrorCode(errorState);
            composer2.startReplaceableGroup(140040587);
            // Map the view model's error code to a message; unknown codes use the generic one
            String errorMessage;
            // A null code means no error. errorMessage stays null and no error box is composed.
            if (errorCode == null) {
                errorMessage = null;
            } else {
                // Each case has its own replaceable group key, so switching from one code to
                // another replaces the group instead of reusing the previous string's slot.
                switch (errorCode) {
                    case "age_minor":
                        composer2.startReplaceableGroup(1287670044);
                        errorMessage = StringResources_androidKt.stringResource(R.string.realNameErrorAgeMinor, composer2, 0);
                        composer2.endReplaceableGroup();
                        break;
                    case "identity_invalid":
                        composer2.startReplaceableGroup(1287672606);
                        errorMessage = StringResources_androidKt.stringResource(R.string.realNameErrorIdentityInvalid, composer2, 0);
                        composer2.endReplaceableGroup();
                        break;
                    case "identity_mismatch":
                        composer2.startReplaceableGroup(1287675263);
                        errorMessage = StringResources_androidKt.stringResource(R.string.realNameErrorIdentityMismatch, composer2, 0);
                        composer2.endReplaceableGroup();
                        break;
                    case "rate_limited":
                        composer2.startReplaceableGroup(1287680355);
                        errorMessage = StringResources_androidKt.stringResource(R.string.realNameErrorRateLimited, composer2, 0);
                        composer2.endReplaceableGroup();
                        break;
                    case "identity_in_use":
                        composer2.startReplaceableGroup(1287677885);
                        errorMessage = StringResources_androidKt.stringResource(R.string.realNameErrorIdentityInUse, composer2, 0);
                        composer2.endReplaceableGroup();
                        break;
                    // These three codes and any unknown code all resolve to the same generic
                    // message, each through its own group.
                    case "not_logged_in":
                    case "verify_failed":
                    case "provider_error":
                        composer2.startReplaceableGroup(1287684158);
                        errorMessage = StringResources_androidKt.stringResource(R.string.realNameErrorGeneric, composer2, 0);
                        composer2.endReplaceableGroup();
                        break;
                    default:
                        composer2.startReplaceableGroup(1287686334);
                        errorMessage = StringResources_androidKt.stringResource(R.string.realNameErrorGeneric, composer2, 0);
                        composer2.endReplaceableGroup();
                        break;
                }
            }
            composer2.endReplaceableGroup();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Modifiers apply from outer to inner: fill the whole screen, paint the theme
            // background, then scroll the content vertically. The remembered scroll position
            // starts at 0.
            Modifier boxModifier = ScrollKt.verticalScroll(BackgroundKt.background_bw27NRU$default(SizeKt.fillMaxSize$default(modifierCompanion, 0.0f, 1, null), ColorSchemeKt.getBackground_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer2, MaterialTheme.$stable)), null, 2, null), ScrollKt.rememberScrollState(0, composer2, 0, 1), true, null, false);
            Alignment contentAlignment = Alignment.Companion.getCenter();
            composer2.startReplaceableGroup(733328855);
            // From here the Box is built by hand: measure policy first, then node creation or
            // reuse, then the setters for the policy, the composition locals and the key hash.
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, composer2, 6);
            composer2.startReplaceableGroup(-1323940314);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
            CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.getConstructor();
            Function3 materializer = LayoutKt.modifierMaterializerOf(boxModifier);
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            // A node is created only while inserting for the first time. Later passes reuse the
            // existing node.
            if (composer2.getInserting()) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            Composer updater = Updater.constructor_impl(composer2);
            Updater.set_impl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.set_impl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is written to the node only when inserting or when it differs from the
            // remembered value, which avoids redundant updates on later passes.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer2)), composer2, 0);
            composer2.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier cardModifier = SizeKt.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null);
            float cardInset = (float) 24;
            // errorText and submitEnabled are plain values fixed for this pass. The State objects are captured
            // themselves, so code inside the card reads their current values when it runs.
            final String errorText = errorMessage;
            // These locals are copied into final variables so the local classes below can capture
            // them.
            final boolean submitEnabled = canSubmit;
            final RealNameViewModel realNameViewModel2 = viewModel;
            final MutableState nameState2 = nameState;
            final MutableState idState2 = idState;
            final State loadingState2 = loadingState;
            final State errorState2 = errorState;
            final State noticeState2 = noticeState;
            // The card content is a horizontally centered column. It holds the section heading, an
            // accent dot, the title, subtitle, hint and note texts, the two fields, the optional
            // error box, the submit button and the optional notice.
            final class CardContent extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer3, int changed) {
                    // The column is skipped only when the flags masked with 11 equal 2 and the
                    // composer may skip.
                    if ((changed & 11) == 2 && composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-125198759, changed, -1, "chat.anai.app.ui.realname.RealNameScreen.<anonymous>.<anonymous> (RealNameScreen.kt:83)");
                        }
                        Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
                        composer3.startReplaceableGroup(-483455358);
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        // Children are stacked from the top and centered horizontally.
                        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, composer3, 48);
                        composer3.startReplaceableGroup(-1323940314);
                        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                        CompositionLocalMap columnLocals = composer3.getCurrentCompositionLocalMap();
                        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                        Function0 columnFactory = nodeCompanion.getConstructor();
                        Function3 columnMaterializer = LayoutKt.modifierMaterializerOf(modifierCompanion);
                        if (composer3.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(columnFactory);
                        } else {
                            composer3.useNode();
                        }
                        Composer columnUpdater = Updater.constructor_impl(composer3);
                        Updater.set_impl(columnUpdater, columnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
                        Updater.set_impl(columnUpdater, columnLocals, nodeCompanion.getSetResolvedCompositionLocals());
                        Function2 setColumnKeyHash = nodeCompanion.getSetCompositeKeyHash();
                        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                            columnUpdater.updateRememberedValue(columnKeyHash);
                            columnUpdater.apply(columnKeyHash, setColumnKeyHash);
                        }
                        columnMaterializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer3)), composer3, 0);
                        composer3.startReplaceableGroup(2058660585);
                        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                        String sectionText = StringResources_androidKt.stringResource(R.string.realNameSection, composer3, 0);
                        MaterialTheme appTheme = MaterialTheme.INSTANCE;
                        int themeStable = MaterialTheme.$stable;
                        TextStyle titleMedium = appTheme.getTypography(composer3, themeStable).getTitleMedium();
                        TextKt.Text__4IGK_g(sectionText, null, AnaiThemeKt.getWarmGlass(composer3, 0).getAccent(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium, composer3, 0, 0, 65530);
                        SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifierCompanion, 6f), composer3, 6);
                        // An 8-unit Box clipped to a circle and filled with the theme's accent
                        // brush forms a small dot between the heading and the title.
                        BoxKt.Box(BackgroundKt.background$default(ClipKt.clip(SizeKt.size_3ABfNKs(modifierCompanion, 8f), RoundedCornerShapeKt.getCircleShape()), AnaiThemeKt.accentBrush(composer3, 0), null, 0.0f, 6, null), composer3, 0);
                        SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifierCompanion, 12f), composer3, 6);
                        String titleText = StringResources_androidKt.stringResource(R.string.realNameTitle, composer3, 0);
                        TextStyle textStyle2 = appTheme.getTypography(composer3, themeStable).getTitleMedium();
                        TextKt.Text__4IGK_g(titleText, null, AnaiThemeKt.getWarmGlass(composer3, 0).getTextSecondary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer3, 384, 0, 65530);
                        SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifierCompanion, 6f), composer3, 6);
                        String subtitleText = StringResources_androidKt.stringResource(R.string.realNameSubtitle, composer3, 0);
                        TextStyle textStyle3 = appTheme.getTypography(composer3, themeStable).getBodySmall();
                        // The subtitle and the note reuse the secondary text color at alpha 0.85
                        // and 0.8, so they read slightly lighter than the title.
                        TextKt.Text__4IGK_g(subtitleText, null, Color.copy_wmQWz5c$default(AnaiThemeKt.getWarmGlass(composer3, 0).getTextSecondary(), 0.85f, 0.0f, 0.0f, 0.0f, 14, null), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle3, composer3, 384, 0, 65530);
                        SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifierCompanion, 6f), composer3, 6);
                        String hintText = StringResources_androidKt.stringResource(R.string.realNameHint, composer3, 0);
                        TextStyle textStyle4 = appTheme.getTypography(composer3, themeStable).getBodySmall();
                        TextKt.Text__4IGK_g(hintText, null, ColorSchemeKt.getPrimary_0d7_KjU(appTheme.getColorScheme(composer3, themeStable)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle4, composer3, 0, 0, 65530);
                        SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifierCompanion, 6f), composer3, 6);
                        String noteText = StringResources_androidKt.stringResource(R.string.realNameNote, composer3, 0);
                        TextStyle textStyle5 = appTheme.getTypography(composer3, themeStable).getBodySmall();
                        TextKt.Text__4IGK_g(noteText, null, Color.copy_wmQWz5c$default(AnaiThemeKt.getWarmGlass(composer3, 0).getTextSecondary(), 0.8f, 0.0f, 0.0f, 0.0f, 14, null), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle5, composer3, 384, 0, 65530);
                        SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifierCompanion, 32f), composer3, 6);
                        // The field's value and its handler share nameState2. The handler writes
                        // the state, which recomposes this content with the new value.
                        String nameValue = RealNameScreenKt.getNameValue(nameState2);
                        String nameLabel = StringResources_androidKt.stringResource(R.string.realNameNameLabel, composer3, 0);
                        String namePlaceholder = StringResources_androidKt.stringResource(R.string.realNameNamePlaceholder, composer3, 0);
                        Modifier nameModifier = SizeKt.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null);
                        // Any non-null error code marks the name field as in error, not only codes
                        // that concern the name.
                        boolean nameError = RealNameScreenKt.getErrorCodeOrNull(errorState2) != null;
                        LinearTextFieldKt.LinearTextField(nameValue, new NameInputHandler(realNameViewModel2, nameState2), nameModifier, false, nameLabel, namePlaceholder, null, null, true, 0, null, nameError, null, null, 1, composer3, 100663680, 0, 14024);
                        SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifierCompanion, 16f), composer3, 6);
                        String idNumberValue = RealNameScreenKt.getIdNumberValue(idState2);
                        String idLabel = StringResources_androidKt.stringResource(R.string.realNameIdLabel, composer3, 0);
                        String idPlaceholder = StringResources_androidKt.stringResource(R.string.realNameIdPlaceholder, composer3, 0);
                        // The identity number is shown as bullet characters while it is typed.
                        PasswordVisualTransformation transformation = new PasswordVisualTransformation('\u2022');
                        KeyboardOptions keyboardOptions = KeyboardOptionsKt.KeyboardOptions(-1, (Boolean) null, 7 /* KeyboardType.Password */, -1, null, (Boolean) null, null);
                        Modifier idModifier = SizeKt.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null);
                        // Same rule as the name field, so both fields show the error state
                        // together.
                        boolean idError = RealNameScreenKt.getErrorCodeOrNull(errorState2) != null;
                        LinearTextFieldKt.LinearTextField(idNumberValue, new IdNumberInputHandler(realNameViewModel2, idState2), idModifier, false, idLabel, idPlaceholder, null, null, true, 0, transformation, idError, keyboardOptions, null, 1, composer3, 100663680, 384, 8904);
                        composer3.startReplaceableGroup(1005651560);
                        // The error box is composed only while errorText is non-null.
                        // AnimatedVisibility always receives true here, and its enter transition
                        // combines vertical expansion with a fade-in.
                        if (errorText != null) {
                            SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifierCompanion, 12f), composer3, 6);
                            AnimatedVisibilityKt.AnimatedVisibility(columnScope, true, null,
                                    EnterExitTransitionKt.expandVertically$default(null, null, false, null, 15, null)
                                    .plus(EnterExitTransitionKt.fadeIn$default(null, 0.0f, 3, null)),
                                    EnterExitTransitionKt.shrinkVertically$default(null, null, false, null, 15, null)
                                    .plus(EnterExitTransitionKt.fadeOut$default(null, 0.0f, 3, null)), null,
                                    (Function3) ComposableLambdaKt.composableLambda(composer3, 852899216, true, new AnimatedErrorContent(errorText)), composer3, 1600566, 18);
                        }
                        composer3.endReplaceableGroup();
                        SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifierCompanion, 24f), composer3, 6);
                        Modifier buttonModifier = SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null), 52f);
                        // The action reads both fields at click time. The enabled flag is
                        // submitEnabled, computed in the outer function for this pass.
                        LinearButtonKt.LinearButton(new SubmitAction(realNameViewModel2, nameState2, idState2), buttonModifier, submitEnabled,
                                (Function3) ComposableLambdaKt.composableLambda(composer3, -1844717740, true, new SubmitButtonContent(loadingState2)), composer3, 3120, 0);
                        composer3.startReplaceableGroup(1005716600);
                        // While the notice flag is true, the realNameDone message appears below
                        // the button in the accent color.
                        if (RealNameScreenKt.isNoticeVisible(noticeState2)) {
                            SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifierCompanion, 12f), composer3, 6);
                            String noticeText = StringResources_androidKt.stringResource(R.string.realNameDone, composer3, 0);
                            TextStyle textStyle6 = appTheme.getTypography(composer3, themeStable).getBodySmall();
                            TextKt.Text__4IGK_g(noticeText, null, AnaiThemeKt.getWarmGlass(composer3, 0).getAccent(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle6, composer3, 0, 0, 65530);
                        }
                        composer3.endReplaceableGroup();
                        // These four calls close, in reverse order, the column's content group,
                        // its node, its layout group and its outer group. They must stay balanced
                        // with the starts above, or the composer's group structure is corrupted.
                        composer3.endReplaceableGroup();
                        composer3.endNode();
                        composer3.endReplaceableGroup();
                        composer3.endReplaceableGroup();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                public CardContent() {
                    super(2);
                }
            }
            // The value 24 (cardInset) serves both as the card's outer horizontal inset and as its
            // content padding. Change both together to keep the layout aligned.
            LinearCardKt.LinearCard_Y0xEhic(PaddingKt.padding_VpY3zN4$default(cardModifier, cardInset, 0.0f, 2, null), null, 0L, 0L,
                    PaddingKt.PaddingValues_YgX7TsA(cardInset, 32f), (Function2) ComposableLambdaKt.composableLambda(composer2, -125198759, true, new CardContent()),
                    composer2, 221190, 14);
            // These closing calls mirror the Box starts above: the content group, the node, the
            // layout group and the outer group.
            composer2.endReplaceableGroup();
            composer2.endNode();
            composer2.endReplaceableGroup();
            composer2.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing read inside needs a restart. Otherwise the
        // scope is given a lambda that calls this function again.
        ScopeUpdateScope restartScope = composer2.endRestartGroup();
        if (restartScope != null) {
            final RealNameViewModel restartViewModel = viewModel;
            final class RestartLambda extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer3, int changed) {
                    // i | 1 marks the call as a restart, so the defaults block is skipped.
                    // updateChangedFlags adjusts the remaining flags for the new call. i2 is
                    // passed unchanged, so the parameter still counts as defaulted.
                    RealNameScreenKt.RealNameScreen(restartViewModel, composer3, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
                }

                public RestartLambda() {
                    super(2);
                }
            }
            restartScope.updateScope(new RestartLambda());
        }
    }

    /**
     * The value is unboxed, so the State must hold a non-null Boolean.
     */
    public static final boolean isLoading(State booleanState) {
        return ((Boolean) booleanState.getValue()).booleanValue();
    }

    /**
     * Returns null when there is no error, which the screen treats as no error box.
     */
    public static final String getErrorCode(State errorCodeState) {
        return (String) errorCodeState.getValue();
    }

    public static final boolean isNoticeShown(State booleanState) {
        return ((Boolean) booleanState.getValue()).booleanValue();
    }

    /**
     * Reading a State through these accessors during composition registers the read, so a later
     * change recomposes the reader.
     */
    public static final String getName(MutableState mutableValueState) {
        return (String) mutableValueState.getValue();
    }

    public static final void setName(MutableState mutableValueState, String name) {
        mutableValueState.setValue(name);
    }

    public static final String getIdNumber(MutableState mutableValueState) {
        return (String) mutableValueState.getValue();
    }

    public static final void setIdNumber(MutableState mutableValueState, String idNumber) {
        mutableValueState.setValue(idNumber);
    }

    /**
     * This second set of accessors, which delegates to the first, is what the card content and the
     * handler and button classes call.
     */
    public static final boolean isLoadingFlag(State booleanState) {
        return isLoading(booleanState);
    }

    public static final String getErrorCodeOrNull(State errorCodeState) {
        return getErrorCode(errorCodeState);
    }

    public static final boolean isNoticeVisible(State booleanState) {
        return isNoticeShown(booleanState);
    }

    public static final String getNameValue(MutableState mutableValueState) {
        return getName(mutableValueState);
    }

    public static final void setNameValue(MutableState mutableValueState, String name) {
        setName(mutableValueState, name);
    }

    public static final String getIdNumberValue(MutableState mutableValueState) {
        return getIdNumber(mutableValueState);
    }

    public static final void setIdNumberValue(MutableState mutableValueState, String idNumber) {
        setIdNumber(mutableValueState, idNumber);
    }
}
