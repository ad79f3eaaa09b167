package unnamed;

import chat.anai.app.R;

import java.util.List;
import java.util.Map;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.MapsKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LockKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.draw.AlphaKt;
import kotlin.collections.CollectionsKt;

public abstract class TopUpScreenKt {

    /**
     * Screen composable. Each parameter owns a 3-bit slot in changed/dirty, starting at bit 1:
     * onPurchase 14, onBack 112, modifier 896, prices 7168, locked 57344, onUnlock 458752. Bit i
     * of defaults (1, 2, 4, 8, 16, 32) marks parameter i as left to its default.
     */
    public static final void TopUpScreen(final Function1 onPurchase, final Function0 onBack, Modifier modifier, Map<String, String> prices, boolean locked, Function0 onUnlock, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onPurchase, "onPurchase");
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Composer restartComposer = composer.startRestartGroup(764235201);
        // A defaulted parameter gets all its slot bits set, e.g. 6 for onPurchase. Otherwise the
        // slot is filled with 4 or 2 from the check, and only if the caller left it at 0.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.changedInstance(onPurchase) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.changedInstance(onBack) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 384;
            currentModifier = modifier;
        } else if ((changed & 896) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        // prices never gets a per-value check and only its defaulted bit is recorded, so an
        // explicitly passed map always makes the body run.
        int pricesDefault = defaults & 8;
        if (pricesDefault != 0) {
            dirty |= 1024;
        }
        int lockedDefault = defaults & 16;
        if (lockedDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            dirty |= restartComposer.changed(locked) ? 16384 : 8192;
        }
        int onUnlockDefault = defaults & 32;
        Function0 currentOnUnlock;
        if (onUnlockDefault != 0) {
            dirty |= 196608;
            currentOnUnlock = onUnlock;
        } else if ((changed & 458752) == 0) {
            currentOnUnlock = onUnlock;
            dirty |= restartComposer.changedInstance(onUnlock) ? 131072 : 65536;
        } else {
            currentOnUnlock = onUnlock;
        }
        Map<String, String> currentPrices;
        // Skip only when prices was defaulted and every slot passes. Mask 374491 reads bit 0 plus
        // the lowest and highest bit of each slot. 74898 wants bit 0 clear and each slot's lowest
        // bit set with its highest bit clear, i.e. slot value 2 or 6.
        if (pricesDefault == 8 && (374491 & dirty) == 74898 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            // On the skip path the raw arguments are kept as they are; defaults are filled in only
            // in the branch below.
            currentPrices = prices;
        } else {
            // Defaulted parameters are resolved only when the body runs, and the restart block at
            // the end captures whatever values result.
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (pricesDefault != 0) {
                currentPrices = MapsKt.emptyMap();
            } else {
                currentPrices = prices;
            }
            if (lockedDefault != 0) {
                locked = false;
            }
            if (onUnlockDefault != 0) {
                currentOnUnlock = NoOpAction.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(764235201, dirty, -1, "chat.anai.app.ui.billing.TopUpScreen (TopUpScreen.kt:48)");
            }
            // Remembered flag for the dialog shown when a locked pack is tapped.
            restartComposer.startReplaceableGroup(-1527861087);
            // The flag is built only when the slot read back equals composerCompanion.getEmpty().
            // Later passes reuse the stored object, so the open state lasts across recompositions.
            Object remembered = restartComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (remembered == composerCompanion.getEmpty()) {
                // Starts closed.
                remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                restartComposer.updateRememberedValue(remembered);
            }
            // This one object is captured by OpenDialogAction and DismissDialog, so both act on
            // the same flag.
            final MutableState dialogOpen = (MutableState) remembered;
            restartComposer.endReplaceableGroup();
            long background = Color.getTransparent_0d7_KjU();
            // Top bar lambda; onBack is captured directly and handed to LinearTopBar.
            final class TopBarContent extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer innerComposer, int innerChanged) {
                    // Mask 11 reads bits 0, 1 and 3. Value 2 means only bit 1 is set, the one case
                    // where this body may be skipped.
                    if ((innerChanged & 11) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(967906200, innerChanged, -1, "chat.anai.app.ui.billing.TopUpScreen.<anonymous> (TopUpScreen.kt:54)");
                    }
                    LinearTopBarKt.LinearTopBar_cd68TDI(StringResources_androidKt.stringResource(R.string.top_up_title, innerComposer, 0), null, null, onBack, null, 0L, false, innerComposer, 0, 118);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                public TopBarContent() {
                    super(2);
                }
            }
            ComposableLambda topBar = ComposableLambdaKt.composableLambda(restartComposer, 967906200, true, new TopBarContent());
            // locked and currentModifier are reassigned above, so final copies are needed before
            // the lambda can capture them.
            final Modifier contentModifier = currentModifier;
            final Map<String, String> contentPrices = currentPrices;
            final boolean contentLocked = locked;
            // Scaffold body: a scrolling column with heading, subtitle and one TopUpCard per
            // option.
            final class ScreenContent extends Lambda implements Function3 {
                @Override
                public Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
                    invoke((PaddingValues) paddingArg, (Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(PaddingValues padding, Composer innerComposer, int innerChanged) {
                    Intrinsics.checkNotNullParameter(padding, "padding");
                    // padding is checked only if the scaffold left its slot at 0; 4 records a
                    // change, 2 none.
                    if ((innerChanged & 14) == 0) {
                        innerChanged |= innerComposer.changed(padding) ? 4 : 2;
                    }
                    // Mask 91 reads bits 0, 1, 3, 4 and 6. 18 requires both slots to show only
                    // their lowest bit, with bit 0 clear.
                    if ((innerChanged & 91) == 18 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(371125615, innerChanged, -1, "chat.anai.app.ui.billing.TopUpScreen.<anonymous> (TopUpScreen.kt:60)");
                    }
                    Modifier padded = androidx.compose.foundation.layout.PaddingKt.padding(GlassModifiersKt.glassBackground(SizeKt.fillMaxSize$default(contentModifier, 0.0F, 1, null)), padding);
                    // One spacing value feeds both the f.i call and fd.a.n; change it here to keep
                    // them equal.
                    float spacing = 16;
                    Modifier scrollable = ScrollKt.verticalScroll(PaddingKt.padding_3ABfNKs(padded, spacing), ScrollKt.rememberScrollState(0, innerComposer, 0, 1), true, null, false);
                    Arrangement.HorizontalOrVertical columnArrangement = ArrangementKt.spacedBy_0680j_4(spacing);
                    // Every startReplaceableGroup(key) opened from here is closed by an
                    // endReplaceableGroup() in reverse order after the loop, and startReusableNode()
                    // by endNode(). Add or remove group calls only in pairs.
                    innerComposer.startReplaceableGroup(-483455358);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, Alignment.Companion.getStart(), innerComposer, 6);
                    innerComposer.startReplaceableGroup(-1323940314);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(innerComposer, 0);
                    CompositionLocalMap columnLocals = innerComposer.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
                    Function0 columnFactory = nodeFactory.getConstructor();
                    Function3 columnMaterializer = LayoutKt.modifierMaterializerOf(scrollable);
                    if (innerComposer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    innerComposer.startReusableNode();
                    if (innerComposer.getInserting()) {
                        innerComposer.createNode(columnFactory);
                    } else {
                        innerComposer.useNode();
                    }
                    Composer columnUpdater = Updater.constructor_impl(innerComposer);
                    Updater.set_impl(columnUpdater, columnPolicy, nodeFactory.getSetMeasurePolicy());
                    Updater.set_impl(columnUpdater, columnLocals, nodeFactory.getSetResolvedCompositionLocals());
                    Function2 columnSetHash = nodeFactory.getSetCompositeKeyHash();
                    // The hash is written only for a new node or when the stored value differs, so
                    // unchanged passes skip the write.
                    if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), currentCompositeKeyHash)) {
                        columnUpdater.updateRememberedValue(currentCompositeKeyHash);
                        columnUpdater.apply(currentCompositeKeyHash, columnSetHash);
                    }
                    columnMaterializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(innerComposer)), innerComposer, 0);
                    innerComposer.startReplaceableGroup(2058660585);
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    String heading = StringResources_androidKt.stringResource(R.string.top_up_heading, innerComposer, 0);
                    MaterialTheme theme = MaterialTheme.INSTANCE;
                    int themeKey = MaterialTheme.$stable;
                    TextStyle headingStyle = theme.getTypography(innerComposer, themeKey).getHeadlineSmall();
                    FontWeight bold = FontWeight.Companion.getBold();
                    TextKt.Text__4IGK_g(heading, null, AnaiThemeKt.getWarmGlass(innerComposer, 0).getTextPrimary(), 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, innerComposer, 196608, 0, 65498);
                    String subtitle = StringResources_androidKt.stringResource(R.string.top_up_subtitle, innerComposer, 0);
                    TextStyle subtitleStyle = theme.getTypography(innerComposer, themeKey).getBodyMedium();
                    TextKt.Text__4IGK_g(subtitle, null, AnaiThemeKt.getWarmGlass(innerComposer, 0).getTextSecondary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, innerComposer, 0, 0, 65530);
                    innerComposer.startReplaceableGroup(1868035802);
                    // Options come from TopUpOption.Companion.getAll() in its order, whether or
                    // not they have a price.
                    for (TopUpOption option : (List<TopUpOption>) TopUpOption.Companion.getAll()) {
                        // Map.get yields null for a product id with no entry. That case shows
                        // top_up_credits with the credit count instead, e.g. 100 credits gives
                        // that string formatted with 100.
                        String price = contentPrices.get(option.getProductId());
                        // The optional stringResource call sits in its own group, so the slot
                        // layout is the same whether a price exists or not.
                        innerComposer.startReplaceableGroup(1868039406);
                        if (price == null) {
                            price = StringResources_androidKt.stringResource(R.string.top_up_credits, new Object[]{Integer.valueOf(option.getCredits())}, innerComposer, 64);
                        }
                        innerComposer.endReplaceableGroup();
                        innerComposer.startReplaceableGroup(-1192114352);
                        // Uses | rather than || so both checks always run and the sequence of slot
                        // reads stays fixed. The action is rebuilt when either onPurchase or the
                        // option differs.
                        boolean actionChanged = innerComposer.changed(onPurchase) | innerComposer.changed(option);
                        Object buyAction = innerComposer.rememberedValue();
                        if (actionChanged || buyAction == Composer.Companion.getEmpty()) {
                            buyAction = new PurchaseOptionAction(onPurchase, option);
                            innerComposer.updateRememberedValue(buyAction);
                        }
                        Function0 onBuy = (Function0) buyAction;
                        innerComposer.endReplaceableGroup();
                        innerComposer.startReplaceableGroup(-1192112361);
                        // Built once and never rebuilt, since dialogOpen is the same remembered
                        // object on every pass.
                        Object openAction = innerComposer.rememberedValue();
                        if (openAction == Composer.Companion.getEmpty()) {
                            openAction = new OpenDialogAction(dialogOpen);
                            innerComposer.updateRememberedValue(openAction);
                        }
                        Function0 onOpen = (Function0) openAction;
                        innerComposer.endReplaceableGroup();
                        // 24576 fills onLockedClick's slot (mask 57344) with all bits, so
                        // TopUpCard does not check that argument.
                        TopUpCard(option, price, contentLocked, onBuy, onOpen, innerComposer, 24576);
                    }
                    innerComposer.endReplaceableGroup();
                    innerComposer.endReplaceableGroup();
                    innerComposer.endNode();
                    innerComposer.endReplaceableGroup();
                    innerComposer.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                public ScreenContent() {
                    super(3);
                }
            }
            ComposableLambda content = ComposableLambdaKt.composableLambda(restartComposer, 371125615, true, new ScreenContent());
            LinearScaffoldKt.LinearScaffold_EVJuX4I(null, (Function2) topBar, null, null, null, background, 0L, (Function3) content, restartComposer, 12779568, 93);
            // The dialog and its remembered actions are composed only while the flag is true.
            if (isDialogOpen(dialogOpen)) {
                restartComposer.startReplaceableGroup(-1527806053);
                Object dismissAction = restartComposer.rememberedValue();
                if (dismissAction == composerCompanion.getEmpty()) {
                    // Closes the dialog by writing false to the shared flag; built once and kept.
                    final class DismissDialog extends Lambda implements Function0 {
                        public DismissDialog() {
                            super(0);
                        }

                        public final void run() {
                            updateDialogOpen(dialogOpen, false);
                        }

                        @Override
                        public Object invoke() {
                            run();
                            return Unit.INSTANCE;
                        }
                    }
                    dismissAction = new DismissDialog();
                    restartComposer.updateRememberedValue(dismissAction);
                }
                Function0 onDismiss = (Function0) dismissAction;
                restartComposer.endReplaceableGroup();
                String title = StringResources_androidKt.stringResource(R.string.locked_dialog_title, restartComposer, 0);
                String message = StringResources_androidKt.stringResource(R.string.locked_dialog_message, restartComposer, 0);
                // The cancel button's own click action is EmptyClickAction, which does nothing.
                HudAction cancelButton = HudDialogKt.cancelButton(StringResources_androidKt.stringResource(R.string.cancel, restartComposer, 0), true, EmptyClickAction.INSTANCE);
                String confirmLabel = StringResources_androidKt.stringResource(R.string.locked_dialog_confirm, restartComposer, 0);
                restartComposer.startReplaceableGroup(-1527794375);
                // True only when onUnlock's slot holds 131072, meaning its check returned true. A
                // defaulted onUnlock reads 196608, so the confirm action wrapping NoOpAction is
                // built once and reused.
                boolean unlockChanged = (dirty & 458752) == 131072;
                Object confirmAction = restartComposer.rememberedValue();
                if (unlockChanged || confirmAction == composerCompanion.getEmpty()) {
                    // currentOnUnlock is assigned in several branches, so a final copy is needed
                    // for capture.
                    final Function0 unlockAction = currentOnUnlock;
                    final class ConfirmDialog extends Lambda implements Function0 {
                        public ConfirmDialog() {
                            super(0);
                        }

                        public final void run() {
                            // Only onUnlock runs; the dialog flag is left as it is.
                            unlockAction.invoke();
                        }

                        @Override
                        public Object invoke() {
                            run();
                            return Unit.INSTANCE;
                        }
                    }
                    confirmAction = new ConfirmDialog();
                    restartComposer.updateRememberedValue(confirmAction);
                }
                restartComposer.endReplaceableGroup();
                HudDialogKt.HudAlertDialog(onDismiss, title, null, message, null, CollectionsKt.listOf(cancelButton, HudDialogKt.primaryButton(confirmLabel, true, true, (Function0) confirmAction)), null, restartComposer, 6, 84);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // No restart block is registered when scope is null.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The restart captures the resolved values (raw ones on the skip path) along with the
            // original defaults mask, so defaulted parameters are filled in again.
            final Modifier restartModifier = currentModifier;
            final Map<String, String> restartPrices = currentPrices;
            final boolean restartLocked = locked;
            final Function0 restartOnUnlock = currentOnUnlock;
            final class ScreenRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer innerComposer, int innerChanged) {
                    // changed goes back with bit 0 set, and defaults is passed unchanged.
                    TopUpScreenKt.TopUpScreen(onPurchase, onBack, restartModifier, restartPrices, restartLocked, restartOnUnlock, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                public ScreenRestart() {
                    super(2);
                }
            }
            scope.updateScope(new ScreenRestart());
        }
    }

    /**
     * The stored value must be a Boolean. Any other type throws ClassCastException, and null
     * throws NullPointerException on unboxing.
     */
    public static final boolean isDialogOpen(MutableState dialogOpen) {
        return ((Boolean) dialogOpen.getValue()).booleanValue();
    }

    /**
     * Stores a boxed Boolean, the type isDialogOpen expects.
     */
    public static final void setDialogOpen(MutableState dialogOpen, boolean open) {
        dialogOpen.setValue(Boolean.valueOf(open));
    }

    /**
     * Card for one option. There are no defaults, so every slot is checked unless the caller
     * filled it: option 14, price 112, locked 896, onBuy 7168, onLockedClick 57344.
     */
    private static final void TopUpCard(final TopUpOption option, final String price, final boolean locked, final Function0 onBuy, final Function0 onLockedClick, Composer composer, final int changed) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(357333423);
        if ((changed & 14) == 0) {
            dirty = (restartComposer.changed(option) ? 4 : 2) | changed;
        }
        if ((changed & 112) == 0) {
            dirty |= restartComposer.changed(price) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= restartComposer.changed(locked) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= restartComposer.changedInstance(onBuy) ? 2048 : 1024;
        }
        if ((changed & 57344) == 0) {
            dirty |= restartComposer.changedInstance(onLockedClick) ? 16384 : 8192;
        }
        // 46811 reads bit 0 plus the lowest and highest bit of each of the five slots. 9362
        // requires each lowest bit set, each highest bit clear and bit 0 clear before skipping.
        if ((46811 & dirty) == 9362 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(357333423, dirty, -1, "chat.anai.app.ui.billing.TopUpCard (TopUpScreen.kt:113)");
            }
            Modifier modifier = Modifier.Companion;
            // Card body: a column holding a header row (title, then an inner row with the optional
            // lock icon and the price), the description, a spacer and one button.
            final class CardContent extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 11) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-631851925, innerChanged, -1, "chat.anai.app.ui.billing.TopUpCard.<anonymous> (TopUpScreen.kt:120)");
                    }
                    Arrangement arrangement = Arrangement.INSTANCE;
                    float spacing = 8;
                    Arrangement.HorizontalOrVertical columnArrangement = ArrangementKt.spacedBy_0680j_4(spacing);
                    innerComposer.startReplaceableGroup(-483455358);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Alignment.Companion alignment = Alignment.Companion;
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, alignment.getStart(), innerComposer, 6);
                    innerComposer.startReplaceableGroup(-1323940314);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(innerComposer, 0);
                    CompositionLocalMap columnLocals = innerComposer.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
                    Function0 columnFactory = nodeFactory.getConstructor();
                    Function3 columnMaterializer = LayoutKt.modifierMaterializerOf(modifierCompanion);
                    if (innerComposer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    innerComposer.startReusableNode();
                    if (innerComposer.getInserting()) {
                        innerComposer.createNode(columnFactory);
                    } else {
                        innerComposer.useNode();
                    }
                    Composer columnUpdater = Updater.constructor_impl(innerComposer);
                    Updater.set_impl(columnUpdater, columnPolicy, nodeFactory.getSetMeasurePolicy());
                    Updater.set_impl(columnUpdater, columnLocals, nodeFactory.getSetResolvedCompositionLocals());
                    Function2 columnSetHash = nodeFactory.getSetCompositeKeyHash();
                    if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), currentCompositeKeyHash)) {
                        columnUpdater.updateRememberedValue(currentCompositeKeyHash);
                        columnUpdater.apply(currentCompositeKeyHash, columnSetHash);
                    }
                    columnMaterializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(innerComposer)), innerComposer, 0);
                    innerComposer.startReplaceableGroup(2058660585);
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    Modifier headerModifier = SizeKt.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null);
                    Arrangement.HorizontalOrVertical headerArrangement = arrangement.getSpaceBetween();
                    Alignment.Vertical headerAlignment = alignment.getCenterVertically();
                    innerComposer.startReplaceableGroup(693286680);
                    MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(headerArrangement, headerAlignment, innerComposer, 54);
                    innerComposer.startReplaceableGroup(-1323940314);
                    int headerHash = ComposablesKt.getCurrentCompositeKeyHash(innerComposer, 0);
                    CompositionLocalMap headerLocals = innerComposer.getCurrentCompositionLocalMap();
                    Function0 headerFactory = nodeFactory.getConstructor();
                    Function3 headerMaterializer = LayoutKt.modifierMaterializerOf(headerModifier);
                    if (innerComposer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    innerComposer.startReusableNode();
                    if (innerComposer.getInserting()) {
                        innerComposer.createNode(headerFactory);
                    } else {
                        innerComposer.useNode();
                    }
                    Composer headerUpdater = Updater.constructor_impl(innerComposer);
                    Updater.set_impl(headerUpdater, headerPolicy, nodeFactory.getSetMeasurePolicy());
                    Updater.set_impl(headerUpdater, headerLocals, nodeFactory.getSetResolvedCompositionLocals());
                    Function2 headerSetHash = nodeFactory.getSetCompositeKeyHash();
                    if (headerUpdater.getInserting() || !Intrinsics.areEqual(headerUpdater.rememberedValue(), headerHash)) {
                        headerUpdater.updateRememberedValue(headerHash);
                        headerUpdater.apply(headerHash, headerSetHash);
                    }
                    headerMaterializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(innerComposer)), innerComposer, 0);
                    innerComposer.startReplaceableGroup(2058660585);
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    String title = StringResources_androidKt.stringResource(option.getTitleRes(), innerComposer, 0);
                    MaterialTheme theme = MaterialTheme.INSTANCE;
                    int themeKey = MaterialTheme.$stable;
                    TextStyle titleStyle = theme.getTypography(innerComposer, themeKey).getTitleLarge();
                    FontWeight.Companion fontWeights = FontWeight.Companion;
                    FontWeight bold = fontWeights.getBold();
                    TextKt.Text__4IGK_g(title, null, AnaiThemeKt.getWarmGlass(innerComposer, 0).getTextPrimary(), 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, innerComposer, 196608, 0, 65498);
                    Alignment.Vertical priceAlignment = alignment.getCenterVertically();
                    innerComposer.startReplaceableGroup(693286680);
                    MeasurePolicy pricePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), priceAlignment, innerComposer, 48);
                    innerComposer.startReplaceableGroup(-1323940314);
                    int priceHash = ComposablesKt.getCurrentCompositeKeyHash(innerComposer, 0);
                    CompositionLocalMap priceLocals = innerComposer.getCurrentCompositionLocalMap();
                    Function0 priceFactory = nodeFactory.getConstructor();
                    Function3 priceMaterializer = LayoutKt.modifierMaterializerOf(modifierCompanion);
                    if (innerComposer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    innerComposer.startReusableNode();
                    if (innerComposer.getInserting()) {
                        innerComposer.createNode(priceFactory);
                    } else {
                        innerComposer.useNode();
                    }
                    Composer priceUpdater = Updater.constructor_impl(innerComposer);
                    Updater.set_impl(priceUpdater, pricePolicy, nodeFactory.getSetMeasurePolicy());
                    Updater.set_impl(priceUpdater, priceLocals, nodeFactory.getSetResolvedCompositionLocals());
                    Function2 priceSetHash = nodeFactory.getSetCompositeKeyHash();
                    if (priceUpdater.getInserting() || !Intrinsics.areEqual(priceUpdater.rememberedValue(), priceHash)) {
                        priceUpdater.updateRememberedValue(priceHash);
                        priceUpdater.apply(priceHash, priceSetHash);
                    }
                    priceMaterializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(innerComposer)), innerComposer, 0);
                    innerComposer.startReplaceableGroup(2058660585);
                    // This group is opened whether or not the card is locked, so the price row's
                    // slots line up in both states.
                    innerComposer.startReplaceableGroup(-1943963074);
                    // Locked cards show an 18-size lock icon, labelled with top_up_locked, and a
                    // 6-size gap before the price.
                    if (locked) {
                        ImageVector lockIcon = LockKt.getLock(Icons.INSTANCE.getDefault());
                        String lockedText = StringResources_androidKt.stringResource(R.string.top_up_locked, innerComposer, 0);
                        long iconTint = AnaiThemeKt.getWarmGlass(innerComposer, 0).getTextSecondary();
                        IconKt.Icon_ww6aTOc(lockIcon, lockedText, SizeKt.size_3ABfNKs(modifierCompanion, 18.0f), iconTint, innerComposer, 384, 0);
                        SpacerKt.Spacer(SizeKt.width_3ABfNKs(modifierCompanion, 6.0f), innerComposer, 6);
                    }
                    innerComposer.endReplaceableGroup();
                    TextStyle priceStyle = theme.getTypography(innerComposer, themeKey).getTitleLarge();
                    TextKt.Text__4IGK_g(price, null, AnaiThemeKt.getWarmGlass(innerComposer, 0).getTextPrimary(), 0L, null, fontWeights.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, priceStyle, innerComposer, 196608, 0, 65498);
                    // These eight calls close the price row and then the header row, in reverse of
                    // how they were opened. The description below sits in the outer column.
                    innerComposer.endReplaceableGroup();
                    innerComposer.endNode();
                    innerComposer.endReplaceableGroup();
                    innerComposer.endReplaceableGroup();
                    innerComposer.endReplaceableGroup();
                    innerComposer.endNode();
                    innerComposer.endReplaceableGroup();
                    innerComposer.endReplaceableGroup();
                    String description = StringResources_androidKt.stringResource(option.getDescriptionRes(), innerComposer, 0);
                    TextStyle descriptionStyle = theme.getTypography(innerComposer, themeKey).getBodyMedium();
                    TextKt.Text__4IGK_g(description, null, AnaiThemeKt.getWarmGlass(innerComposer, 0).getTextSecondary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, innerComposer, 0, 0, 65530);
                    // Reuses the 8 spacing between the description and the button.
                    SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifierCompanion, spacing), innerComposer, 6);
                    // Each branch opens a group under its own key. Locked shows a ghost button
                    // wired to onLockedClick; otherwise a primary button wired to onBuy.
                    if (locked) {
                        innerComposer.startReplaceableGroup(-1651923341);
                        String lockedLabel = StringResources_androidKt.stringResource(R.string.top_up_locked, innerComposer, 0);
                        BillingComponents.HudGhostButton(lockedLabel, onLockedClick, SizeKt.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null), false, innerComposer, 384, 8);
                        innerComposer.endReplaceableGroup();
                    } else {
                        innerComposer.startReplaceableGroup(-1651680580);
                        // The buy label is top_up_buy formatted with the option's title string.
                        String buyLabel = StringResources_androidKt.stringResource(R.string.top_up_buy, new Object[]{StringResources_androidKt.stringResource(option.getTitleRes(), innerComposer, 0)}, innerComposer, 64);
                        BillingComponents.HudPrimaryButton(buyLabel, onBuy, SizeKt.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null), false, innerComposer, 384, 8);
                        innerComposer.endReplaceableGroup();
                    }
                    innerComposer.endReplaceableGroup();
                    innerComposer.endNode();
                    innerComposer.endReplaceableGroup();
                    innerComposer.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                public CardContent() {
                    super(2);
                }
            }
            // Locked packs are dimmed and, when tapped, open the dialog instead of buying.
            BillingComponents.HudBillingCard(AlphaKt.alpha(SizeKt.fillMaxWidth$default(modifier, 0.0F, 1, null), locked ? 0.5F : 1.0F).then(locked ? ClickableKt.clickable_XHw0xAI$default(modifier, false, null, null, onLockedClick, 7, null) : modifier), false, null, ComposableLambdaKt.composableLambda(restartComposer, -631851925, true, new CardContent()), restartComposer, 3072, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class CardRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer innerComposer, int innerChanged) {
                    // Restarts with the same arguments, and with changed having bit 0 set.
                    TopUpScreenKt.TopUpCard(option, price, locked, onBuy, onLockedClick, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                public CardRestart() {
                    super(2);
                }
            }
            scope.updateScope(new CardRestart());
        }
    }

    /**
     * Non-private entry to TopUpCard that forwards every argument as given.
     */
    public static final void renderTopUpCard(TopUpOption option, String price, boolean locked, Function0 onBuy, Function0 onLockedClick, Composer composer, int changed) {
        TopUpCard(option, price, locked, onBuy, onLockedClick, composer, changed);
    }

    /**
     * Forwards to setDialogOpen; OpenDialogAction and DismissDialog write the flag through here.
     */
    public static final void updateDialogOpen(MutableState dialogOpen, boolean open) {
        setDialogOpen(dialogOpen, open);
    }

}
