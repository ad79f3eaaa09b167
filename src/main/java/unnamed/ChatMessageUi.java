/*
 * Renders chat messages as Compose UI. ChatMessageItem picks one of three layouts. A sticker row
 * is used when StickerLookup finds a sticker key. A trailing user bubble is used for USER
 * messages. Any other message gets a persona row whose text is split into paragraphs, each in its
 * own bubble beside an accent bar. Each bubble layout keeps a remembered MutableState menu flag:
 * long-press handlers set it, dropdown items and dismissal clear it, and the dropdown shows while
 * it is true; accessibility custom actions mirror the menu items. StreamingMessageItem draws text
 * still arriving, with a blinking dot. Plain helpers format timestamps, split paragraphs and
 * choose bubble corner shapes.
 */
package unnamed;

import android.content.res.Configuration;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Abstract and made only of static members, so it serves as a holder for shared layout constants,
 * the composables and their helpers.
 */
public abstract class ChatMessageUi {

    /**
     * Dimensions in dp shared by every layout below. accentBarWidth (4) and accentBarCornerRadius
     * (2) size the bar that drawBubbleOutline paints. accentBarWidth plus 8 dp, 12 dp in all, is
     * the first distance given to each bubble column's modifier, so the bubbles start clear of
     * that bar.
     */
    public static final float avatarSize = Dimens.dp(40);
    public static final float gapSmall = Dimens.dp(8);
    public static final float horizontalPadding = Dimens.dp(10);
    public static final float verticalPadding = Dimens.dp(10);
    public static final float bubbleHorizontalPadding = Dimens.dp(16);
    public static final float bubbleVerticalPadding = Dimens.dp(12);
    public static final float columnSpacing = Dimens.dp(4);
    public static final float rowSpacing = Dimens.dp(4);
    public static final float accentBarWidth = Dimens.dp(4);
    public static final float accentBarCornerRadius = Dimens.dp(2);
    /**
     * Clip shape of the user bubble, rounded(16, 16, 4, 16) dp. It is assigned once in the static
     * block at the end of the class.
     */
    public static final CornerShape bubbleShape;
    /**
     * Seven weekday labels in Monday-first order, indexed by formatTimestamp with DayOfWeek value
     * minus 1.
     */
    public static final List weekdayNames;

    /**
     * Draws a round avatar. If BitmapLoader returns a bitmap for avatarPath, it shows that image;
     * otherwise it draws a circle in the warm glass surfaceVariant colour with initials centred in
     * it. changed carries the caller's change bits: bit 0 is the force flag, then three bits per
     * parameter, with persona in 0xe and avatarPath in 0x70. They are completed here and used to
     * skip the body when both strings are reported unchanged.
     */
    private static final void Avatar(String persona, String avatarPath, Composer parentComposer, int changed) {
        // dirty starts as the caller's mask. It gains composer.changed results only for slots the
        // caller left at zero.
        int dirty = changed;
        Composer composer = parentComposer.startRestartGroup(-446767189);
        // Slot 0 is empty. composer.changed(persona) returning true adds 4 (different) and false
        // adds 2 (same). The next check uses the same pair, 32 and 16, for avatarPath.
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(persona) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(avatarPath) ? 32 : 16;
        }
        // 0x5b keeps bit 0 plus the first and third bit of each slot. 18 is 2 + 16: both strings
        // reported the same and no force bit. For example, with changed = 0 and neither string
        // changed, dirty is 18, and the previous output is kept whenever the composer allows
        // skipping.
        if ((dirty & 0x5b) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace start and end pairs run only while a composition trace is being recorded.
            // They have no effect on layout.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-446767189, dirty, -1, "chat.anai.app.ui.chat.Avatar (ChatMessageItem.kt:376)");
            }
            // dirty >> 3 & 0xe moves avatarPath's slot (0x70) down into slot 0, which is the
            // loader's first parameter. A null bitmap selects the initials branch below.
            ImageBitmap bitmap = BitmapLoader.rememberBitmapFromFile(avatarPath, composer, dirty >> 3 & 0xe);
            if (bitmap != null) {
                // The image and fallback branches use different replaceable group keys, so
                // switching between them replaces the subtree instead of reusing slots meant for
                // the other branch.
                composer.startReplaceableGroup(-618827713);
                // The image modifier is built from avatarSize and clipped to
                // ShapeFactory.circle(). Its content description is the avatar_description string.
                ImageKt.Image_5h_nEew(bitmap, StringResources.stringResource(StringRes.avatar_description, composer, 0),
                        SizeModifier.clip(androidx.compose.foundation.layout.g.r(androidx.compose.ui.d.a_4, avatarSize),
                                ShapeFactory.circle()), null, null, 0.0F, null, 0, composer, 8, 248);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-618621656);
                // The fallback uses the same avatarSize-based modifier and circle clip as the
                // image, paired with the warm glass surfaceVariant colour.
                androidx.compose.ui.d background = androidx.compose.foundation.c.d(SizeModifier.clip(
                        androidx.compose.foundation.layout.g.r(androidx.compose.ui.d.a_4, avatarSize), ShapeFactory.circle()),
                        GlassTheme.getWarmGlass(composer, 0).getSurfaceVariant(), null, 2, null);
                Alignment center = Alignment.Companion.getCenter();
                composer.startReplaceableGroup(733328855);
                // The Box is written out step by step: remember the measure policy, capture the
                // composite key hash and composition locals, then create or reuse the layout node.
                // The other layouts in this class repeat the same sequence.
                MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composer, 6);
                composer.startReplaceableGroup(-1323940314);
                int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                ComposeUiNode.Companion node = ComposeUiNode.Companion;
                Function0 boxFactory = node.getConstructor();
                Function3 boxContent = LayoutKt.modifierMaterializerOf(background);
                // invalidApplier throws when the composer has no applier, that is, when this runs
                // outside a UI composition.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                // createNode runs only while inserting, on the first composition at this position.
                // On recomposition, useNode keeps the existing node.
                if (composer.getInserting()) {
                    composer.createNode(boxFactory);
                } else {
                    composer.useNode();
                }
                // Updater.set pushes the measure policy and the composition locals into the node,
                // but applies each one only when inserting or when the value differs from the
                // stored one.
                Composer boxUpdater = Updater.constructor(composer);
                Updater.set(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
                Updater.set(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
                Function2 boxSetKeyHash = node.getSetCompositeKeyHash();
                // The composite key hash is written only when inserting or when it differs from
                // the remembered hash, so an unchanged node is not touched.
                if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                    boxUpdater.updateRememberedValue(boxKeyHash);
                    boxUpdater.apply(boxKeyHash, boxSetKeyHash);
                }
                // Materialises the box modifier against the node before the box content is
                // emitted.
                boxContent.invoke(SkippableUpdater.box(SkippableUpdater.constructor(composer)), composer, 0);
                composer.startReplaceableGroup(2058660585);
                androidx.compose.foundation.layout.c boxScope = androidx.compose.foundation.layout.c.a;
                composer.startReplaceableGroup(1465413516);
                // The user's own label is shown whole, other names by their first character.
                String initials = Intrinsics.areEqual(persona, StringResources.stringResource(StringRes.user_label, composer, 0))
                        ? StringResources.stringResource(StringRes.user_label, composer, 0)
                        : StringsKt___StringsKt.take(persona, 1);
                composer.endReplaceableGroup();
                // Reuses a theme text style and overrides only the font weight. The mask 16777211
                // is 0xFFFFFB, with every default bit set except bit 2, the fontWeight slot.
                TextStyle initialsStyle = TextStyle.copy$default(AppTheme.INSTANCE.getTypography(composer, AppTheme.stableIndex).k(), 0L,
                        0L, FontWeight.Companion.c(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                        0L, null, null, null, 0, 0, null, 16777211, null);
                // Draws the initials in the warm glass onSurface colour. An empty persona gives an
                // empty string from take(persona, 1), so the circle stays blank.
                TextKt.Text__4IGK_g(initials, null, GlassTheme.getWarmGlass(composer, 0).getOnSurface(), 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, initialsStyle, composer, 0, 0, 65530);
                // The closing calls mirror the openings in reverse: the 2058660585 content group,
                // the node, then groups -1323940314, 733328855 and -618621656. Leaving any of them
                // out unbalances the composer's group structure.
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns a scope only when this call can be recomposed on its own. The
        // lambda registered on that scope re-invokes Avatar with the same arguments.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final class AvatarRecomposer extends Lambda implements Function2 {
                @Override
                public Object invoke(Object nextComposer, Object force) {
                    invoke((Composer) nextComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int force) {
                    // changed | 1 sets bit 0, the force bit, on the original mask, so the
                    // restarted call runs its body instead of skipping.
                    ChatMessageUi.invokeAvatar(persona, avatarPath, nextComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                public AvatarRecomposer() {
                    super(2);
                }
            }
            scope.updateScope(new AvatarRecomposer());
        }
    }

    /**
     * Entry composable for one stored message. defaults has one bit for each optional parameter,
     * at that parameter's index: 4 for avatarPath, 8 for userAvatarPath, 0x10 for onCopyClick,
     * 0x20 for onRegenerateClick and 0x40 for onForwardClick. A set bit replaces the argument with
     * "" or null. A null callback removes both its menu item and its accessibility action. When
     * all three callbacks are null, a long press opens nothing.
     */
    public static final void ChatMessageItem(ChatMessage message, String personaName, String avatarPath, String userAvatarPath,
            Function1 onCopyClick, Function1 onRegenerateClick, Function1 onForwardClick, Composer parentComposer, int changed,
            int defaults) {
        // Unlike Avatar and StreamingMessageItem, this method has no skip check, so the body runs
        // again on every recomposition of this scope.
        Composer composer = parentComposer.startRestartGroup(174377709);
        String personaAvatar;
        // For example, defaults = 0x70 keeps both avatar paths and nulls all three callbacks. The
        // result is a row with no menu and no custom actions.
        if ((defaults & 4) != 0) {
            personaAvatar = "";
        } else {
            personaAvatar = avatarPath;
        }
        String userAvatar;
        if ((defaults & 8) != 0) {
            userAvatar = "";
        } else {
            userAvatar = userAvatarPath;
        }
        Function1 copyAction;
        if ((defaults & 0x10) != 0) {
            copyAction = null;
        } else {
            copyAction = onCopyClick;
        }
        Function1 regenerateAction;
        if ((defaults & 0x20) != 0) {
            regenerateAction = null;
        } else {
            regenerateAction = onRegenerateClick;
        }
        Function1 forwardAction;
        if ((defaults & 0x40) != 0) {
            forwardAction = null;
        } else {
            forwardAction = onForwardClick;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(174377709, changed, -1, "chat.anai.app.ui.chat.ChatMessageItem (ChatMessageItem.kt:101)");
        }
        boolean isUser;
        // Only MessageRole.USER selects the user layout. Every other role is drawn as the persona.
        if (message.getRole() == MessageRole.USER) {
            isUser = true;
        } else {
            isUser = false;
        }
        StickerLookup stickerLookup = StickerLookup.INSTANCE;
        // Sticker detection runs before the role check. A USER message that yields a sticker key
        // therefore gets the end-arranged sticker row rather than a bubble, and no callbacks reach
        // that row.
        String stickerKey = stickerLookup.findSticker(message.getContent());
        composer.startReplaceableGroup(1076798217);
        if (stickerKey != null) {
            // Shifting by 6 moves personaName (0x70), avatarPath (0x380) and userAvatarPath
            // (0x1c00) into StickerMessageRow's slots 3, 4 and 5 (0x1c00, 0xe000, 0x70000). A
            // fixed 0x40 fills message's slot. The stickerKey and isUser slots stay zero, so the
            // callee asks the composer about them.
            int stickerFlags = changed << 6;
            StickerMessageRow(stickerKey, message, isUser, personaName, personaAvatar, userAvatar, composer,
                    stickerFlags & 0x1c00 | 0x40 | stickerFlags & 0xe000 | stickerFlags & 0x70000);
            // Each early exit closes the open replaceable group, ends tracing, ends the restart
            // group and registers a restart lambda. This keeps groups balanced on every path.
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            ScopeUpdateScope stickerScope = composer.endRestartGroup();
            if (stickerScope != null) {
                final class StickerItemRecomposer extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object nextComposer, Object force) {
                        invoke((Composer) nextComposer, ((Number) force).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Composer nextComposer, int force) {
                        // The already resolved avatars and callbacks go back with the same
                        // defaults mask. Bits still set re-resolve to the same "" or null, so the
                        // restarted call matches this one.
                        ChatMessageUi.ChatMessageItem(message, personaName, personaAvatar, userAvatar, copyAction,
                                regenerateAction, forwardAction, nextComposer,
                                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    }

                    public StickerItemRecomposer() {
                        super(2);
                    }
                }
                stickerScope.updateScope(new StickerItemRecomposer());
            }
            return;
        }
        // Closes the sticker-check group on the non-sticker path. The user and persona paths each
        // open a new group right after.
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(1076808163);
        if (isUser) {
            // changed >> 6 moves userAvatarPath, onCopyClick, onRegenerateClick and onForwardClick
            // from slots 3 to 6 down into UserMessageBubble's slots 1 to 4. A fixed 8 fills
            // message's slot 0. defaults is 0 because the arguments were already resolved above.
            int userFlags = changed >> 6;
            UserMessageBubble(message, userAvatar, copyAction, regenerateAction, forwardAction, composer,
                    userFlags & 0x70 | 8 | userFlags & 0x380 | userFlags & 0x1c00 | userFlags & 0xe000, 0);
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            ScopeUpdateScope userScope = composer.endRestartGroup();
            if (userScope != null) {
                final class UserItemRecomposer extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object nextComposer, Object force) {
                        invoke((Composer) nextComposer, ((Number) force).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Composer nextComposer, int force) {
                        ChatMessageUi.ChatMessageItem(message, personaName, personaAvatar, userAvatar, copyAction,
                                regenerateAction, forwardAction, nextComposer,
                                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    }

                    public UserItemRecomposer() {
                        super(2);
                    }
                }
                userScope.updateScope(new UserItemRecomposer());
            }
            return;
        }
        composer.endReplaceableGroup();
        String content = message.getContent();
        composer.startReplaceableGroup(1076818045);
        // Paragraphs are recomputed on first composition or when content differs from the
        // remembered call's. The text passes through StickerLookup.findStickerText and then
        // splitParagraphs, and the list is stored so unchanged recompositions reuse it.
        boolean contentChanged = composer.changed(content);
        Object rememberedParagraphs = composer.rememberedValue();
        if (contentChanged || rememberedParagraphs == Composer.Companion.getEmpty()) {
            rememberedParagraphs = splitParagraphs(stickerLookup.findStickerText(message.getContent()));
            composer.updateRememberedValue(rememberedParagraphs);
        }
        List paragraphs = (List) rememberedParagraphs;
        composer.endReplaceableGroup();
        // splitParagraphs returns an empty list only for text that trims to nothing. In that case
        // the item emits nothing, not even the avatar or timestamp, but it still registers a
        // restart lambda so a later content change can recompose it.
        if (paragraphs.isEmpty()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            ScopeUpdateScope emptyScope = composer.endRestartGroup();
            if (emptyScope != null) {
                final class EmptyItemRecomposer extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object nextComposer, Object force) {
                        invoke((Composer) nextComposer, ((Number) force).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Composer nextComposer, int force) {
                        ChatMessageUi.ChatMessageItem(message, personaName, personaAvatar, userAvatar, copyAction,
                                regenerateAction, forwardAction, nextComposer,
                                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    }

                    public EmptyItemRecomposer() {
                        super(2);
                    }
                }
                emptyScope.updateScope(new EmptyItemRecomposer());
            }
            return;
        }
        composer.startReplaceableGroup(1076823096);
        // One menu flag per item, created false on first composition and kept across
        // recompositions. It is shared by every paragraph's long-press handler, the dismiss lambda
        // and the three dropdown actions, so a long press on any paragraph opens the same single
        // menu.
        Object rememberedMenuState = composer.rememberedValue();
        Composer.Companion composerCompanion = Composer.Companion;
        if (rememberedMenuState == composerCompanion.getEmpty()) {
            rememberedMenuState = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            composer.updateRememberedValue(rememberedMenuState);
        }
        MutableState menuOpen = (MutableState) rememberedMenuState;
        composer.endReplaceableGroup();
        AppTheme theme = AppTheme.INSTANCE;
        int themeStable = AppTheme.stableIndex;
        // Color.copy with mask 14 overrides only alpha, making the bar colour 25% opaque.
        // StreamingMessageItem uses 35% for the same bar.
        long accentColor = Color.copy$default(theme.getColorScheme(composer, themeStable).R(), 0.25F, 0.0F, 0.0F, 0.0F, 14, null);
        // Caps the bubble width at 82% of the screen width in dp, read from the current
        // Configuration. For example, a 400 dp wide screen gives 328 dp. Reading the Configuration
        // local during composition means a configuration change recomposes this value.
        float maxBubbleWidth = Dimens.dp(Dimens.dp(((Configuration) composer.consume(Locals.getConfiguration())).screenWidthDp)
                * 0.82F);
        // The action labels are resolved here because the semantics lambda below runs outside
        // composition and cannot call stringResource.
        String copyLabel = StringResources.stringResource(StringRes.action_copy, composer, 0);
        String regenerateLabel = StringResources.stringResource(StringRes.action_regenerate, composer, 0);
        String forwardLabel = StringResources.stringResource(StringRes.action_forward, composer, 0);
        androidx.compose.ui.d.a modifierCompanion = androidx.compose.ui.d.a_4;
        // Builds the accessibility custom actions in a fixed order (copy, regenerate, forward),
        // each only for a non-null callback. The Bubble* action objects run the callback and
        // return TRUE.
        final class ItemSemantics extends Lambda implements Function1 {
            @Override
            public Object invoke(Object receiver) {
                invoke((SemanticsPropertyReceiver) receiver);
                return Unit.INSTANCE;
            }

            public final void invoke(SemanticsPropertyReceiver receiver) {
                Function1 copy = copyAction;
                String copyText = copyLabel;
                Function1 regenerate = regenerateAction;
                String regenerateText = regenerateLabel;
                Function1 forward = forwardAction;
                String forwardText = forwardLabel;
                ChatMessage item = message;
                List actions = CollectionsKt__CollectionsJVMKt.createListBuilder();
                if (copy != null) {
                    actions.add(new CustomAccessibilityAction(copyText, new BubbleSemanticsFirstAction(copy, item)));
                }
                if (regenerate != null) {
                    actions.add(new CustomAccessibilityAction(regenerateText, new BubbleSemanticsSecondAction(regenerate, item)));
                }
                if (forward != null) {
                    actions.add(new CustomAccessibilityAction(forwardText, new BubbleSemanticsThirdAction(forward, item)));
                }
                List customActions = CollectionsKt__CollectionsJVMKt.build(actions);
                // With all three callbacks null, no customActions property is set at all, not even
                // an empty list.
                if (!((Collection) customActions).isEmpty()) {
                    SemanticsPropertiesKt.setCustomActions(receiver, customActions);
                }
            }

            public ItemSemantics() {
                super(1);
            }
        }
        // The semantics cover the whole row with mergeDescendants set to true, so assistive
        // services treat the row as one node carrying these actions.
        androidx.compose.ui.d rowModifier = SemanticsModifierKt.semantics(androidx.compose.foundation.layout.f.j(
                androidx.compose.foundation.layout.g.h(modifierCompanion, 0.0F, 1, null), horizontalPadding, verticalPadding),
                true, new ItemSemantics());
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.Horizontal rowStart = arrangement.getStart();
        Alignment.Companion alignment = Alignment.Companion;
        Alignment.Vertical rowTop = alignment.getTop();
        composer.startReplaceableGroup(693286680);
        // Row of avatar, gap and weighted column, arranged from the start edge with children
        // aligned to the top.
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowStart, rowTop, composer, 54);
        composer.startReplaceableGroup(-1323940314);
        int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 rowFactory = node.getConstructor();
        Function3 rowContent = LayoutKt.modifierMaterializerOf(rowModifier);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(rowFactory);
        } else {
            composer.useNode();
        }
        Composer rowUpdater = Updater.constructor(composer);
        Updater.set(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
        Updater.set(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
        Function2 rowSetKeyHash = node.getSetCompositeKeyHash();
        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
            rowUpdater.updateRememberedValue(rowKeyHash);
            rowUpdater.apply(rowKeyHash, rowSetKeyHash);
        }
        rowContent.invoke(SkippableUpdater.box(SkippableUpdater.constructor(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // changed >> 3 moves personaName (0x70) and avatarPath (0x380) down into Avatar's slots
        // 0x0e and 0x70. nameFlags keeps only personaName's slot for the name Text.
        int personaFlags = changed >> 3;
        int nameFlags = personaFlags & 0xe;
        Avatar(personaName, personaAvatar, composer, personaFlags & 0x7e);
        SpacerKt.Spacer(androidx.compose.foundation.layout.g.w(modifierCompanion, gapSmall), composer, 6);
        Alignment.Horizontal columnStart = alignment.getStart();
        // Weight 1 makes the column take all the width left after the avatar and the gapSmall
        // spacer.
        androidx.compose.ui.d columnModifier = RowScope.weight$default(rowScope, modifierCompanion, 1.0F, false, 2, null);
        composer.startReplaceableGroup(-483455358);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), columnStart, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Function0 columnFactory = node.getConstructor();
        Function3 columnContent = LayoutKt.modifierMaterializerOf(columnModifier);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(columnFactory);
        } else {
            composer.useNode();
        }
        Composer columnUpdater = Updater.constructor(composer);
        Updater.set(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
        Updater.set(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
        Function2 columnSetKeyHash = node.getSetCompositeKeyHash();
        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
            columnUpdater.updateRememberedValue(columnKeyHash);
            columnUpdater.apply(columnKeyHash, columnSetKeyHash);
        }
        columnContent.invoke(SkippableUpdater.box(SkippableUpdater.constructor(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        TextStyle nameStyle = theme.getTypography(composer, themeStable).l();
        long nameColor = GlassTheme.getWarmGlass(composer, 0).getOnSurfaceVariant();
        // The 4 dp value is used again for the timestamp text further down in this method.
        float labelInset = 4;
        androidx.compose.ui.d nameModifier = androidx.compose.foundation.layout.f.m(modifierCompanion, Dimens.dp(labelInset), 0.0F,
                0.0F, Dimens.dp(labelInset), 6, null);
        // nameFlags | 0x30 hands personaName's change bits to Text's text slot and puts a fixed
        // 0x30 in its modifier slot.
        TextKt.Text__4IGK_g(personaName, nameModifier, nameColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                nameStyle, composer, nameFlags | 0x30, 0, 65528);
        // Built from 0 dp and maxBubbleWidth. The bar box, and the paragraph bubbles inside it,
        // use this modifier.
        androidx.compose.ui.d widthLimited = androidx.compose.foundation.layout.g.x(modifierCompanion, Dimens.dp(0), maxBubbleWidth);
        composer.startReplaceableGroup(847103254);
        long barColor = accentColor;
        // The drawer is remembered and rebuilt only when the accent colour changes. Otherwise the
        // modifier keeps the same lambda instance across recompositions.
        boolean barColorChanged = composer.changed(barColor);
        Object rememberedDrawer = composer.rememberedValue();
        if (barColorChanged || rememberedDrawer == composerCompanion.getEmpty()) {
            // Captures barColor and forwards each DrawScope to drawBubbleOutline, which paints the
            // accent bar over the full height of the area it is given.
            final class AccentBarDrawer extends Lambda implements Function1 {
                public AccentBarDrawer() {
                    super(1);
                }

                public final void draw(DrawScope drawScope) {
                    ChatMessageUi.invokeDrawBubbleOutline(drawScope, barColor);
                }

                @Override
                public Object invoke(Object drawScope) {
                    draw((DrawScope) drawScope);
                    return Unit.INSTANCE;
                }
            }
            rememberedDrawer = new AccentBarDrawer();
            composer.updateRememberedValue(rememberedDrawer);
        }
        Function1 drawer = (Function1) rememberedDrawer;
        composer.endReplaceableGroup();
        // Passes the remembered drawer, with widthLimited, to the bar box's modifier.
        androidx.compose.ui.d barModifier = androidx.compose.ui.draw.a.b(widthLimited, drawer);
        composer.startReplaceableGroup(733328855);
        MeasurePolicy barPolicy = BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int barKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap barLocals = composer.getCurrentCompositionLocalMap();
        Function0 barFactory = node.getConstructor();
        Function3 barContent = LayoutKt.modifierMaterializerOf(barModifier);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(barFactory);
        } else {
            composer.useNode();
        }
        Composer barUpdater = Updater.constructor(composer);
        Updater.set(barUpdater, barPolicy, node.getSetMeasurePolicy());
        Updater.set(barUpdater, barLocals, node.getSetResolvedCompositionLocals());
        Function2 barSetKeyHash = node.getSetCompositeKeyHash();
        if (barUpdater.getInserting() || !Intrinsics.areEqual(barUpdater.rememberedValue(), barKeyHash)) {
            barUpdater.updateRememberedValue(barKeyHash);
            barUpdater.apply(barKeyHash, barSetKeyHash);
        }
        barContent.invoke(SkippableUpdater.box(SkippableUpdater.constructor(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        androidx.compose.foundation.layout.c barScope = androidx.compose.foundation.layout.c.a;
        // 12 dp (the 4 dp bar plus 8 dp) is the first distance of the paragraph column's modifier.
        // It keeps the bubbles clear of the bar drawn from x = 0.
        androidx.compose.ui.d paragraphsModifier = androidx.compose.foundation.layout.f.m(modifierCompanion,
                Dimens.dp(accentBarWidth + Dimens.dp(8)), 0.0F, 0.0F, 0.0F, 14, null);
        // Paragraph bubbles are stacked with columnSpacing (4 dp) between them.
        Arrangement.HorizontalOrVertical paragraphSpacing = arrangement.spacedBy(columnSpacing);
        composer.startReplaceableGroup(-483455358);
        MeasurePolicy paragraphsPolicy = ColumnKt.columnMeasurePolicy(paragraphSpacing, alignment.getStart(), composer, 6);
        composer.startReplaceableGroup(-1323940314);
        int paragraphsKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap paragraphsLocals = composer.getCurrentCompositionLocalMap();
        Function0 paragraphsFactory = node.getConstructor();
        Function3 paragraphsContent = LayoutKt.modifierMaterializerOf(paragraphsModifier);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(paragraphsFactory);
        } else {
            composer.useNode();
        }
        Composer paragraphsUpdater = Updater.constructor(composer);
        Updater.set(paragraphsUpdater, paragraphsPolicy, node.getSetMeasurePolicy());
        Updater.set(paragraphsUpdater, paragraphsLocals, node.getSetResolvedCompositionLocals());
        Function2 paragraphsSetKeyHash = node.getSetCompositeKeyHash();
        if (paragraphsUpdater.getInserting() || !Intrinsics.areEqual(paragraphsUpdater.rememberedValue(), paragraphsKeyHash)) {
            paragraphsUpdater.updateRememberedValue(paragraphsKeyHash);
            paragraphsUpdater.apply(paragraphsKeyHash, paragraphsSetKeyHash);
        }
        paragraphsContent.invoke(SkippableUpdater.box(SkippableUpdater.constructor(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(-1351570029);
        // One bubble per paragraph. The running index lets bubbleShapeFor shape the first and last
        // bubbles of the stack differently from the middle ones.
        Iterator iterator = ((Iterable) paragraphs).iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // index becomes negative only after int overflow. throwIndexOverflow stops the loop
            // there instead of passing a negative index to bubbleShapeFor.
            if (index < 0) {
                CollectionsKt__CollectionsKt.throwIndexOverflow();
            }
            String paragraph = (String) next;
            // Example with three paragraphs: index 0 gets 16/16/8/8, index 1 gets 8 on every
            // corner and index 2 gets 8/8/16/4. A single paragraph gets 16/16/16/4.
            CornerShape shape = bubbleShapeFor(index, paragraphs.size());
            // Each bubble is clipped to its shape, paired with the glassSurface colour, and given
            // a 1 dp border from the accent tint brush at 0.12, drawn with the same shape.
            androidx.compose.ui.d paragraphModifier = BorderKt.border(androidx.compose.foundation.c.d(SizeModifier.clip(
                    androidx.compose.ui.d.a_4, shape), GlassTheme.getWarmGlass(composer, 0).getGlassSurface(), null, 2, null),
                    Dimens.dp(1), GlassTheme.accentTintBrush(0.12F, composer, 6), shape);
            // The long-press handler is remembered per paragraph inside this group and rebuilt
            // when any of the three callbacks changes.
            composer.startReplaceableGroup(-110458357);
            int copyChanged;
            // onCopyClick's slot is 0xe000. XOR with 0x6000 turns slot value 0 (no information)
            // into 0x6000, which exceeds 16384 (0x4000), so composer.changed is consulted. Value 1
            // (same) gives 0x4000 and value 3 gives 0, so the check is skipped. Value 2
            // (different, 0x4000 under mask 0x6000) counts as changed through the second test
            // without asking the composer.
            if (((changed & 0xe000 ^ 0x6000) <= 16384 || !composer.changed(copyAction)) && (changed & 0x6000) != 16384) {
                copyChanged = 0;
            } else {
                copyChanged = 1;
            }
            int regenerateChanged;
            // The same test applied to onRegenerateClick's slot 0x70000, where the "different"
            // value is 0x20000 = 131072. Below, onForwardClick uses slot 0x380000 and 0x100000 =
            // 1048576.
            if (((changed & 0x70000 ^ 0x30000) <= 131072 || !composer.changed(regenerateAction))
                    && (changed & 0x30000) != 131072) {
                regenerateChanged = 0;
            } else {
                regenerateChanged = 1;
            }
            int actionsChanged = copyChanged | regenerateChanged;
            int forwardChanged;
            if (((0x380000 & changed ^ 0x180000) <= 1048576 || !composer.changed(forwardAction))
                    && (changed & 0x180000) != 1048576) {
                forwardChanged = 0;
            } else {
                forwardChanged = 1;
            }
            int anyChanged = actionsChanged | forwardChanged;
            Object rememberedOpen = composer.rememberedValue();
            // Rebuilt when a callback changed or the slot is still empty. The new handler captures
            // the current callbacks and the shared menuOpen.
            if (anyChanged != 0 || rememberedOpen == Composer.Companion.getEmpty()) {
                // A long press opens the menu only when there is an action to show.
                final class ParagraphLongPress extends Lambda implements Function0 {
                    public ParagraphLongPress() {
                        super(0);
                    }

                    public final void open() {
                        if (copyAction != null || regenerateAction != null || forwardAction != null) {
                            ChatMessageUi.updateMessageMenuOpen(menuOpen, true);
                        }
                    }

                    @Override
                    public Object invoke() {
                        open();
                        return Unit.INSTANCE;
                    }
                }
                rememberedOpen = new ParagraphLongPress();
                composer.updateRememberedValue(rememberedOpen);
            }
            Function0 openMenu = (Function0) rememberedOpen;
            composer.endReplaceableGroup();
            // openMenu and the shared NoOpCallback are handed to the modifier call wrapping the
            // bubble. The result is then combined with bubbleHorizontalPadding (16 dp) and
            // bubbleVerticalPadding (12 dp) around the text.
            androidx.compose.ui.d clickableParagraph = androidx.compose.foundation.layout.f.j(androidx.compose.foundation.d.h(
                    paragraphModifier, false, null, null, null, openMenu, null, NoOpCallback.INSTANCE, 47, null),
                    bubbleHorizontalPadding, bubbleVerticalPadding);
            composer.startReplaceableGroup(733328855);
            MeasurePolicy paragraphPolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int paragraphKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap paragraphLocals = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion paragraphNode = ComposeUiNode.Companion;
            Function0 paragraphFactory = paragraphNode.getConstructor();
            Function3 paragraphContent = LayoutKt.modifierMaterializerOf(clickableParagraph);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(paragraphFactory);
            } else {
                composer.useNode();
            }
            Composer paragraphUpdater = Updater.constructor(composer);
            Updater.set(paragraphUpdater, paragraphPolicy, paragraphNode.getSetMeasurePolicy());
            Updater.set(paragraphUpdater, paragraphLocals, paragraphNode.getSetResolvedCompositionLocals());
            Function2 paragraphSetKeyHash = paragraphNode.getSetCompositeKeyHash();
            if (paragraphUpdater.getInserting() || !Intrinsics.areEqual(paragraphUpdater.rememberedValue(), paragraphKeyHash)) {
                paragraphUpdater.updateRememberedValue(paragraphKeyHash);
                paragraphUpdater.apply(paragraphKeyHash, paragraphSetKeyHash);
            }
            paragraphContent.invoke(SkippableUpdater.box(SkippableUpdater.constructor(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            androidx.compose.foundation.layout.c paragraphScope = androidx.compose.foundation.layout.c.a;
            // Paragraph text in the warm glass onSurface colour. A flags value of 0 leaves every
            // slot to Text's own change checks.
            TextKt.Text__4IGK_g(paragraph, null, GlassTheme.getWarmGlass(composer, 0).getOnSurface(), 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, AppTheme.stableIndex).b(),
                    composer, 0, 0, 65530);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            index = nextIndex;
        }
        // Closes the loop group, then the paragraph column (content group, node, two groups), then
        // the bar box in the same way. The outer column and row stay open for the menu and the
        // timestamp.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // The dropdown is emitted inside the outer column after the bar box, and shows while
        // menuOpen is true.
        boolean menuExpanded = isMessageMenuOpen(menuOpen);
        composer.startReplaceableGroup(847154312);
        Object rememberedDismiss = composer.rememberedValue();
        // The dismiss lambda is remembered once with no keys. It captures only menuOpen, which is
        // itself remembered for as long as the item stays composed, so there is nothing for it to
        // fall behind on.
        if (rememberedDismiss == Composer.Companion.getEmpty()) {
            final class MenuDismiss extends Lambda implements Function0 {
                public MenuDismiss() {
                    super(0);
                }

                public final void dismiss() {
                    ChatMessageUi.updateMessageMenuOpen(menuOpen, false);
                }

                @Override
                public Object invoke() {
                    dismiss();
                    return Unit.INSTANCE;
                }
            }
            rememberedDismiss = new MenuDismiss();
            composer.updateRememberedValue(rememberedDismiss);
        }
        Function0 dismissMenu = (Function0) rememberedDismiss;
        composer.endReplaceableGroup();
        // Menu items run copy, forward, regenerate, which differs from the copy, regenerate,
        // forward order of the accessibility actions. Each item appears only when its callback is
        // non-null, and each Dropdown* action runs its callback and then clears menuOpen.
        final class MessageMenuContent extends Lambda implements Function3 {
            @Override
            public Object invoke(Object menuScope, Object menuComposer, Object menuChanged) {
                invoke((ColumnScope) menuScope, (Composer) menuComposer, ((Number) menuChanged).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(ColumnScope menuScope, Composer menuComposer, int menuChanged) {
                // Skipped only when the menu composer can skip and the flags masked by 0x51 show
                // nothing new.
                if ((menuChanged & 0x51) == 16 && menuComposer.getSkipping()) {
                    menuComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2015039538, menuChanged, -1,
                                "chat.anai.app.ui.chat.ChatMessageItem.<anonymous>.<anonymous>.<anonymous> (ChatMessageItem.kt:210)");
                    }
                    Function1 copy = copyAction;
                    menuComposer.startReplaceableGroup(722761880);
                    // Copy and forward each sit in their own replaceable group; regenerate, being
                    // last, is emitted without one.
                    if (copy != null) {
                        DropdownMenuLib.DropdownMenuItem(MenuItemTexts.INSTANCE.messageCopy(),
                                new DropdownFirstAction(copy, message, menuOpen), null, null, null, false, null, null, null,
                                menuComposer, 6, 508);
                        Unit done = Unit.INSTANCE;
                    }
                    menuComposer.endReplaceableGroup();
                    Function1 forward = forwardAction;
                    menuComposer.startReplaceableGroup(722766969);
                    if (forward != null) {
                        DropdownMenuLib.DropdownMenuItem(MenuItemTexts.INSTANCE.messageForward(),
                                new DropdownSecondAction(forward, message, menuOpen), null, null, null, false, null, null, null,
                                menuComposer, 6, 508);
                        Unit done = Unit.INSTANCE;
                    }
                    menuComposer.endReplaceableGroup();
                    Function1 regenerate = regenerateAction;
                    if (regenerate != null) {
                        DropdownMenuLib.DropdownMenuItem(MenuItemTexts.INSTANCE.messageRegenerate(),
                                new DropdownThirdAction(regenerate, message, menuOpen), null, null, null, false, null, null,
                                null, menuComposer, 6, 508);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            public MessageMenuContent() {
                super(3);
            }
        }
        // Wraps MessageMenuContent in a composable lambda keyed -2015039538, the same key its
        // trace call uses, and passes it with the flag and the dismiss lambda.
        HudDropdownMenuKt.HudDropdownMenu_ILWXrKs(menuExpanded, dismissMenu, null, 0L, null,
                ComposableLambdaKt.composableLambda(composer, -2015039538, true, new MessageMenuContent()), composer, 196656, 28);
        androidx.compose.ui.d.a timeModifier = androidx.compose.ui.d.a_4;
        // A rowSpacing (4 dp) spacer separates the bubbles from the timestamp row.
        SpacerKt.Spacer(androidx.compose.foundation.layout.g.i(timeModifier, rowSpacing), composer, 6);
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        composer.startReplaceableGroup(693286680);
        // Timestamp row, vertically centred: text, badge gap, then the AI-generated badge. Only
        // this persona layout draws the badge; user bubbles, sticker rows and streaming items do
        // not.
        MeasurePolicy timePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        int timeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap timeLocals = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion timeNode = ComposeUiNode.Companion;
        Function0 timeFactory = timeNode.getConstructor();
        Function3 timeContent = LayoutKt.modifierMaterializerOf(timeModifier);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(timeFactory);
        } else {
            composer.useNode();
        }
        Composer timeUpdater = Updater.constructor(composer);
        Updater.set(timeUpdater, timePolicy, timeNode.getSetMeasurePolicy());
        Updater.set(timeUpdater, timeLocals, timeNode.getSetResolvedCompositionLocals());
        Function2 timeSetKeyHash = timeNode.getSetCompositeKeyHash();
        if (timeUpdater.getInserting() || !Intrinsics.areEqual(timeUpdater.rememberedValue(), timeKeyHash)) {
            timeUpdater.updateRememberedValue(timeKeyHash);
            timeUpdater.apply(timeKeyHash, timeSetKeyHash);
        }
        timeContent.invoke(SkippableUpdater.box(SkippableUpdater.constructor(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        RowScopeInstance timeScope = RowScopeInstance.INSTANCE;
        // formatTimestamp compares against today on each call. A label therefore moves from the
        // time to the yesterday label only when something recomposes this item after the day
        // changes.
        String timeText = formatTimestamp(message.getTimestamp());
        TextStyle timeStyle = AppTheme.INSTANCE.getTypography(composer, AppTheme.stableIndex).l();
        long timeColor = GlassTheme.getWarmGlass(composer, 0).getOnSurfaceVariant();
        TextKt.Text__4IGK_g(timeText, androidx.compose.foundation.layout.f.k(timeModifier, Dimens.dp(labelInset), 0.0F, 2, null),
                timeColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, timeStyle, composer, 48, 0, 65528);
        SpacerKt.Spacer(androidx.compose.foundation.layout.g.w(timeModifier, Spacing.INSTANCE.getBadgeGap()), composer, 6);
        AiGeneratedBadgeKt.AiGeneratedBadge(null, composer, 0, 1);
        // Unwinds innermost first: the timestamp row, then the outer column, then the main row.
        // Each ends with its content group, node and two wrapping groups.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Normal exit, registering the same restart lambda as the early returns.
        ScopeUpdateScope itemScope = composer.endRestartGroup();
        if (itemScope != null) {
            final class ItemRecomposer extends Lambda implements Function2 {
                @Override
                public Object invoke(Object nextComposer, Object force) {
                    invoke((Composer) nextComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int force) {
                    ChatMessageUi.ChatMessageItem(message, personaName, personaAvatar, userAvatar, copyAction, regenerateAction,
                            forwardAction, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                public ItemRecomposer() {
                    super(2);
                }
            }
            itemScope.updateScope(new ItemRecomposer());
        }
    }

    /**
     * Draws a message that matched a sticker. It shows a caption from the sticker_message string
     * with the sticker's name, followed by the timestamp; there is no bubble, menu or
     * accessibility action. For persona messages the row starts with the persona avatar and name.
     * For user messages the row is end-arranged and the user's avatar comes last.
     */
    private static final void StickerMessageRow(String stickerKey, ChatMessage message, boolean isUser, String personaName,
            String personaAvatar, String userAvatar, Composer parentComposer, int changed) {
        Composer composer = parentComposer.startRestartGroup(1060798415);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1060798415, changed, -1, "chat.anai.app.ui.chat.StickerMessageRow (ChatMessageItem.kt:331)");
        }
        // Searches StickerCatalog in order for the first sticker whose key equals stickerKey.
        // found is null when the iterator runs out without a match.
        Iterator iterator = ((Iterable) StickerCatalog.getStickers()).iterator();
        Object found;
        String candidateKey;
        String fallbackName;
        do {
            if (!iterator.hasNext()) {
                fallbackName = stickerKey;
                found = null;
                break;
            }
            found = iterator.next();
            candidateKey = ((Sticker) found).getKey();
            fallbackName = stickerKey;
        } while (!Intrinsics.areEqual(candidateKey, stickerKey));
        Sticker sticker = (Sticker) found;
        String stickerName;
        // The name falls back to the raw stickerKey when no sticker matches or the match has a
        // null name.
        if (sticker == null || (stickerName = sticker.getName()) == null) {
            stickerName = fallbackName;
        }
        androidx.compose.ui.d.a modifierCompanion = androidx.compose.ui.d.a_4;
        androidx.compose.ui.d rowModifier = androidx.compose.foundation.layout.f.j(androidx.compose.foundation.layout.g.h(
                modifierCompanion, 0.0F, 1, null), horizontalPadding, verticalPadding);
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.Horizontal rowArrangement = isUser ? arrangement.getEnd() : arrangement.getStart();
        Alignment.Companion alignment = Alignment.Companion;
        Alignment.Vertical rowTop = alignment.getTop();
        composer.startReplaceableGroup(693286680);
        // isUser moves the whole row to the end edge; the persona case stays at the start.
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, rowTop, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 rowFactory = node.getConstructor();
        Function3 rowContent = LayoutKt.modifierMaterializerOf(rowModifier);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(rowFactory);
        } else {
            composer.useNode();
        }
        Composer rowUpdater = Updater.constructor(composer);
        Updater.set(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
        Updater.set(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
        Function2 rowSetKeyHash = node.getSetCompositeKeyHash();
        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
            rowUpdater.updateRememberedValue(rowKeyHash);
            rowUpdater.apply(rowKeyHash, rowSetKeyHash);
        }
        rowContent.invoke(SkippableUpdater.box(SkippableUpdater.constructor(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        composer.startReplaceableGroup(356403027);
        if (!isUser) {
            // changed >> 9 moves personaName (0x1c00) and personaAvatar (0xe000) down into
            // Avatar's slots 0x0e and 0x70.
            Avatar(personaName, personaAvatar, composer, changed >> 9 & 0x7e);
            SpacerKt.Spacer(androidx.compose.foundation.layout.g.w(modifierCompanion, gapSmall), composer, 6);
        }
        composer.endReplaceableGroup();
        // The caption column aligns to the same side as the row: end for the user, start for a
        // persona.
        Alignment.Horizontal columnAlignment = isUser ? alignment.getEnd() : alignment.getStart();
        composer.startReplaceableGroup(-483455358);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), columnAlignment, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Function0 columnFactory = node.getConstructor();
        Function3 columnContent = LayoutKt.modifierMaterializerOf(modifierCompanion);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(columnFactory);
        } else {
            composer.useNode();
        }
        Composer columnUpdater = Updater.constructor(composer);
        Updater.set(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
        Updater.set(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
        Function2 columnSetKeyHash = node.getSetCompositeKeyHash();
        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
            columnUpdater.updateRememberedValue(columnKeyHash);
            columnUpdater.apply(columnKeyHash, columnSetKeyHash);
        }
        columnContent.invoke(SkippableUpdater.box(SkippableUpdater.constructor(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        composer.startReplaceableGroup(-1334019093);
        // Only persona rows show a name. changed >> 9 & 0xe passes personaName's slot to Text.
        if (!isUser) {
            TextStyle nameStyle = AppTheme.INSTANCE.getTypography(composer, AppTheme.stableIndex).l();
            long nameColor = GlassTheme.getWarmGlass(composer, 0).getOnSurfaceVariant();
            float nameInset = 4;
            TextKt.Text__4IGK_g(personaName, androidx.compose.foundation.layout.f.m(modifierCompanion, Dimens.dp(nameInset), 0.0F,
                    0.0F, Dimens.dp(nameInset), 6, null), nameColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, nameStyle, composer, changed >> 9 & 0xe | 0x30, 0, 65528);
        }
        composer.endReplaceableGroup();
        // sticker_message is formatted with the resolved name as its only argument.
        String stickerText = StringResources.stringResource(StringRes.sticker_message, new Object[]{stickerName}, composer, 64);
        AppTheme theme = AppTheme.INSTANCE;
        int themeStable = AppTheme.stableIndex;
        TextStyle stickerStyle = theme.getTypography(composer, themeStable).b();
        long stickerColor = GlassTheme.getWarmGlass(composer, 0).getOnSurfaceVariant();
        float labelInset = 4;
        TextKt.Text__4IGK_g(stickerText, androidx.compose.foundation.layout.f.k(modifierCompanion, Dimens.dp(labelInset), 0.0F, 2,
                null), stickerColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, stickerStyle, composer, 48,
                0, 65528);
        SpacerKt.Spacer(androidx.compose.foundation.layout.g.i(modifierCompanion, rowSpacing), composer, 6);
        // The timestamp is formatted the same way as in the bubble layouts, under a rowSpacing
        // gap.
        String timeText = formatTimestamp(message.getTimestamp());
        TextStyle timeStyle = theme.getTypography(composer, themeStable).l();
        long timeColor = GlassTheme.getWarmGlass(composer, 0).getOnSurfaceVariant();
        TextKt.Text__4IGK_g(timeText, androidx.compose.foundation.layout.f.k(modifierCompanion, Dimens.dp(labelInset), 0.0F, 2,
                null), timeColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, timeStyle, composer, 48, 0,
                65528);
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(356439688);
        // The user avatar is emitted last so it sits at the row's end. Its persona text is the
        // user_label string, which Avatar shows whole. changed >> 12 & 0x70 moves userAvatar's
        // slot (0x70000) into Avatar's avatarPath slot.
        if (isUser) {
            SpacerKt.Spacer(androidx.compose.foundation.layout.g.w(modifierCompanion, gapSmall), composer, 6);
            Avatar(StringResources.stringResource(StringRes.user_label, composer, 0), userAvatar, composer, changed >> 12 & 0x70);
        }
        composer.endReplaceableGroup();
        // Closes the column's wrapper group, then the row's content group, node and two groups.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The restart lambda reuses the original arguments with bit 0 forced.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final class StickerRowRecomposer extends Lambda implements Function2 {
                @Override
                public Object invoke(Object nextComposer, Object force) {
                    invoke((Composer) nextComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int force) {
                    ChatMessageUi.invokeStickerMessageRow(stickerKey, message, isUser, personaName, personaAvatar, userAvatar,
                            nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                public StickerRowRecomposer() {
                    super(2);
                }
            }
            scope.updateScope(new StickerRowRecomposer());
        }
    }

    /**
     * Persona-style row for text still arriving: avatar, name, accent bar, and one glass bubble
     * holding the text followed by a dot built from 6 dp. It has no paragraph split, menu,
     * accessibility actions or timestamp. Unlike ChatMessageItem it can skip its body: the dirty
     * mask is completed per parameter before anything is emitted.
     */
    public static final void StreamingMessageItem(String content, String personaName, String avatarPath, Composer parentComposer,
            int changed, int defaults) {
        int dirty = changed;
        Composer composer = parentComposer.startRestartGroup(-1994163005);
        // defaults bit 1 covers content, bit 2 personaName and bit 4 avatarPath. A defaulted slot
        // gets value 3 (6, 0x30, 0x180) instead of a composer comparison.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            // For an unfilled slot, composer.changed gives 4 for a new value and 2 for the same
            // one. personaName uses 32 and 16, avatarPath 256 and 128.
            dirty = (composer.changed(content) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer.changed(personaName) ? 32 : 16;
        }
        int avatarDefault = defaults & 4;
        String avatar;
        if (avatarDefault != 0) {
            dirty |= 0x180;
            avatar = avatarPath;
        } else if ((changed & 0x380) == 0) {
            avatar = avatarPath;
            dirty |= composer.changed(avatarPath) ? 256 : 128;
        } else {
            avatar = avatarPath;
        }
        // 0x2db keeps bit 0 plus the first and third bit of the three slots. 146 is 2 + 16 + 128:
        // all three arguments reported the same, with no force bit. Defaulted slots 6, 0x30 and
        // 0x180 also mask to 2, 16 and 128, so they allow skipping too.
        if ((dirty & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // avatarPath is replaced by "" only on the non-skipping path. The restart lambda
            // receives whatever avatar holds at the end.
            avatar = avatarDefault != 0 ? "" : avatar;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1994163005, dirty, -1, "chat.anai.app.ui.chat.StreamingMessageItem (ChatMessageItem.kt:424)");
            }
            // Infinite animation between 0.3 and 1.0, 800 ms per direction and reversing each
            // cycle, so one full cycle takes 1.6 s. blinkAlpha reads it during composition, which
            // subscribes this scope to every animation frame.
            State blink = InfiniteTransitionKt.animateFloat(InfiniteTransitionKt.rememberInfiniteTransition("cursor", composer, 6, 0),
                    0.3F, 1.0F, AnimationSpecKt.infiniteRepeatable$default(AnimationSpecKt.tween$default(800, 0, EasingKt.d(), 2,
                            null), RepeatMode.Reverse, 0L, 4, null), "cursor-blink", composer,
                    InfiniteTransition.$stable | 0x61b0 | InfiniteRepeatableSpec.$stable << 9, 0);
            AppTheme theme = AppTheme.INSTANCE;
            int themeStable = AppTheme.stableIndex;
            // The accent is 35% opaque here, compared with 25% for finished messages.
            long accentColor = Color.copy$default(theme.getColorScheme(composer, themeStable).R(), 0.35F, 0.0F, 0.0F, 0.0F, 14,
                    null);
            float maxBubbleWidth = Dimens.dp(Dimens.dp(((Configuration) composer.consume(Locals.getConfiguration())).screenWidthDp)
                    * 0.82F);
            androidx.compose.ui.d.a modifierCompanion = androidx.compose.ui.d.a_4;
            androidx.compose.ui.d rowModifier = androidx.compose.foundation.layout.f.j(androidx.compose.foundation.layout.g.h(
                    modifierCompanion, 0.0F, 1, null), horizontalPadding, verticalPadding);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Horizontal rowStart = arrangement.getStart();
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Vertical rowTop = alignment.getTop();
            composer.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowStart, rowTop, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 rowFactory = node.getConstructor();
            Function3 rowContent = LayoutKt.modifierMaterializerOf(rowModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            Composer rowUpdater = Updater.constructor(composer);
            Updater.set(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
            Updater.set(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
            Function2 rowSetKeyHash = node.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                rowUpdater.updateRememberedValue(rowKeyHash);
                rowUpdater.apply(rowKeyHash, rowSetKeyHash);
            }
            rowContent.invoke(SkippableUpdater.box(SkippableUpdater.constructor(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Takes the slots from dirty rather than changed, so Avatar also receives the results
            // of the composer checks made above.
            int personaFlags = dirty >> 3;
            int nameFlags = personaFlags & 0xe;
            Avatar(personaName, avatar, composer, personaFlags & 0x7e);
            SpacerKt.Spacer(androidx.compose.foundation.layout.g.w(modifierCompanion, gapSmall), composer, 6);
            Alignment.Horizontal columnStart = alignment.getStart();
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), columnStart, composer, 48);
            composer.startReplaceableGroup(-1323940314);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Function0 columnFactory = node.getConstructor();
            Function3 columnContent = LayoutKt.modifierMaterializerOf(modifierCompanion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.constructor(composer);
            Updater.set(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            Updater.set(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
            Function2 columnSetKeyHash = node.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, columnSetKeyHash);
            }
            columnContent.invoke(SkippableUpdater.box(SkippableUpdater.constructor(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            TextStyle nameStyle = theme.getTypography(composer, themeStable).l();
            long nameColor = GlassTheme.getWarmGlass(composer, 0).getOnSurfaceVariant();
            float labelInset = 4;
            TextKt.Text__4IGK_g(personaName, androidx.compose.foundation.layout.f.m(modifierCompanion, Dimens.dp(labelInset), 0.0F,
                    0.0F, Dimens.dp(labelInset), 6, null), nameColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, nameStyle, composer, nameFlags | 0x30, 0, 65528);
            androidx.compose.ui.d widthLimited = androidx.compose.foundation.layout.g.x(modifierCompanion, Dimens.dp(0),
                    maxBubbleWidth);
            composer.startReplaceableGroup(1228411556);
            // The drawer is remembered under its own group key and rebuilt only when the accent
            // colour changes.
            long barColor = accentColor;
            boolean barColorChanged = composer.changed(barColor);
            Object rememberedDrawer = composer.rememberedValue();
            if (barColorChanged || rememberedDrawer == Composer.Companion.getEmpty()) {
                final class StreamingAccentBarDrawer extends Lambda implements Function1 {
                    public StreamingAccentBarDrawer() {
                        super(1);
                    }

                    public final void draw(DrawScope drawScope) {
                        ChatMessageUi.invokeDrawBubbleOutline(drawScope, barColor);
                    }

                    @Override
                    public Object invoke(Object drawScope) {
                        draw((DrawScope) drawScope);
                        return Unit.INSTANCE;
                    }
                }
                rememberedDrawer = new StreamingAccentBarDrawer();
                composer.updateRememberedValue(rememberedDrawer);
            }
            Function1 drawer = (Function1) rememberedDrawer;
            composer.endReplaceableGroup();
            androidx.compose.ui.d barModifier = androidx.compose.ui.draw.a.b(widthLimited, drawer);
            composer.startReplaceableGroup(733328855);
            MeasurePolicy barPolicy = BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int barKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap barLocals = composer.getCurrentCompositionLocalMap();
            Function0 barFactory = node.getConstructor();
            Function3 barContent = LayoutKt.modifierMaterializerOf(barModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(barFactory);
            } else {
                composer.useNode();
            }
            Composer barUpdater = Updater.constructor(composer);
            Updater.set(barUpdater, barPolicy, node.getSetMeasurePolicy());
            Updater.set(barUpdater, barLocals, node.getSetResolvedCompositionLocals());
            Function2 barSetKeyHash = node.getSetCompositeKeyHash();
            if (barUpdater.getInserting() || !Intrinsics.areEqual(barUpdater.rememberedValue(), barKeyHash)) {
                barUpdater.updateRememberedValue(barKeyHash);
                barUpdater.apply(barKeyHash, barSetKeyHash);
            }
            barContent.invoke(SkippableUpdater.box(SkippableUpdater.constructor(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            androidx.compose.foundation.layout.c barScope = androidx.compose.foundation.layout.c.a;
            // The same 12 dp first distance as the persona paragraph column, leaving room beside
            // the 4 dp bar.
            androidx.compose.ui.d insetModifier = androidx.compose.foundation.layout.f.m(modifierCompanion,
                    Dimens.dp(accentBarWidth + Dimens.dp(8)), 0.0F, 0.0F, 0.0F, 14, null);
            // The bubble uses the single-paragraph values 16, 16, 16 and 4 dp (the 4 comes from
            // labelInset), both for the clip and for the 1 dp border.
            float largeCorner = 16;
            androidx.compose.ui.d glassModifier = BorderKt.border(androidx.compose.foundation.c.d(SizeModifier.clip(insetModifier,
                    ShapeFactory.rounded(Dimens.dp(largeCorner), Dimens.dp(largeCorner), Dimens.dp(largeCorner),
                            Dimens.dp(labelInset))), GlassTheme.getWarmGlass(composer, 0).getGlassSurface(), null, 2, null),
                    Dimens.dp(1), GlassTheme.accentTintBrush(0.12F, composer, 6), ShapeFactory.rounded(Dimens.dp(largeCorner),
                            Dimens.dp(largeCorner), Dimens.dp(largeCorner), Dimens.dp(labelInset)));
            float horizontalInset = bubbleHorizontalPadding;
            float verticalInset = bubbleVerticalPadding;
            // Then bubbleHorizontalPadding and bubbleVerticalPadding are passed as four distances,
            // in h, v, h, v order.
            androidx.compose.ui.d bubbleModifier = androidx.compose.foundation.layout.f.l(glassModifier, horizontalInset,
                    verticalInset, horizontalInset, verticalInset);
            composer.startReplaceableGroup(733328855);
            MeasurePolicy bubblePolicy = BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int bubbleKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap bubbleLocals = composer.getCurrentCompositionLocalMap();
            Function0 bubbleFactory = node.getConstructor();
            Function3 bubbleContent = LayoutKt.modifierMaterializerOf(bubbleModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(bubbleFactory);
            } else {
                composer.useNode();
            }
            Composer bubbleUpdater = Updater.constructor(composer);
            Updater.set(bubbleUpdater, bubblePolicy, node.getSetMeasurePolicy());
            Updater.set(bubbleUpdater, bubbleLocals, node.getSetResolvedCompositionLocals());
            Function2 bubbleSetKeyHash = node.getSetCompositeKeyHash();
            if (bubbleUpdater.getInserting() || !Intrinsics.areEqual(bubbleUpdater.rememberedValue(), bubbleKeyHash)) {
                bubbleUpdater.updateRememberedValue(bubbleKeyHash);
                bubbleUpdater.apply(bubbleKeyHash, bubbleSetKeyHash);
            }
            bubbleContent.invoke(SkippableUpdater.box(SkippableUpdater.constructor(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            // The inner row aligns its children to the bottom, so the dot lines up with the bottom
            // of the streamed text block, not its top.
            Alignment.Vertical textBottom = alignment.getBottom();
            composer.startReplaceableGroup(693286680);
            MeasurePolicy textPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), textBottom, composer, 48);
            composer.startReplaceableGroup(-1323940314);
            int textKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
            Function0 textFactory = node.getConstructor();
            Function3 textContent = LayoutKt.modifierMaterializerOf(modifierCompanion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(textFactory);
            } else {
                composer.useNode();
            }
            Composer textUpdater = Updater.constructor(composer);
            Updater.set(textUpdater, textPolicy, node.getSetMeasurePolicy());
            Updater.set(textUpdater, textLocals, node.getSetResolvedCompositionLocals());
            Function2 textSetKeyHash = node.getSetCompositeKeyHash();
            if (textUpdater.getInserting() || !Intrinsics.areEqual(textUpdater.rememberedValue(), textKeyHash)) {
                textUpdater.updateRememberedValue(textKeyHash);
                textUpdater.apply(textKeyHash, textSetKeyHash);
            }
            textContent.invoke(SkippableUpdater.box(SkippableUpdater.constructor(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            long contentColor = GlassTheme.getWarmGlass(composer, 0).getOnSurface();
            TextStyle contentStyle = theme.getTypography(composer, themeStable).b();
            // dirty & 0xe forwards content's change slot to Text's text slot.
            TextKt.Text__4IGK_g(content, null, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    contentStyle, composer, dirty & 0xe, 0, 65530);
            SpacerKt.Spacer(androidx.compose.foundation.layout.g.w(modifierCompanion, Dimens.dp(labelInset)), composer, 6);
            // Blinking cursor dot after the streamed text.
            BoxKt.Box(androidx.compose.foundation.c.b(SizeModifier.clip(androidx.compose.foundation.layout.g.r(modifierCompanion,
                    Dimens.dp(6)), ShapeFactory.circle()), GlassTheme.accentTintBrush(blinkAlpha(blink), composer, 0), null, 0.0F,
                    6, null), composer, 0);
            // Five nested layouts close here in reverse order: text row, bubble box, bar box,
            // column and outer row. Each unwinds as content group, node, then two wrapping groups.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // avatar is assigned more than once above, so it cannot be captured directly. This
            // single-assignment copy is what the local class reads.
            String restartAvatar = avatar;
            final class StreamingRecomposer extends Lambda implements Function2 {
                @Override
                public Object invoke(Object nextComposer, Object force) {
                    invoke((Composer) nextComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int force) {
                    ChatMessageUi.StreamingMessageItem(content, personaName, restartAvatar, nextComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                public StreamingRecomposer() {
                    super(2);
                }
            }
            scope.updateScope(new StreamingRecomposer());
        }
    }

    /**
     * Trailing bubble for the user's own message. A weighted, end-aligned column holds the
     * accent-brush bubble and the timestamp, and the user's avatar follows at the row end.
     * defaults bits 2, 4, 8 and 0x10 cover userAvatarPath and the three callbacks, each at its
     * parameter's index. The menu and accessibility actions work as in the persona layout, but use
     * this call's own bubble flag.
     */
    private static final void UserMessageBubble(ChatMessage message, String userAvatarPath, Function1 onCopyClick,
            Function1 onRegenerateClick, Function1 onForwardClick, Composer parentComposer, int changed, int defaults) {
        Composer composer = parentComposer.startRestartGroup(116331123);
        String userAvatar;
        if ((defaults & 2) != 0) {
            userAvatar = "";
        } else {
            userAvatar = userAvatarPath;
        }
        Function1 copyAction;
        if ((defaults & 4) != 0) {
            copyAction = null;
        } else {
            copyAction = onCopyClick;
        }
        Function1 regenerateAction;
        if ((defaults & 8) != 0) {
            regenerateAction = null;
        } else {
            regenerateAction = onRegenerateClick;
        }
        Function1 forwardAction;
        if ((defaults & 0x10) != 0) {
            forwardAction = null;
        } else {
            forwardAction = onForwardClick;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(116331123, changed, -1, "chat.anai.app.ui.chat.UserMessageBubble (ChatMessageItem.kt:244)");
        }
        // A flag separate from ChatMessageItem's. isBubbleMenuOpen reads it, and BubbleLongPress
        // and the BubbleMenu* actions set and clear it.
        composer.startReplaceableGroup(-1479167778);
        Object rememberedMenuState = composer.rememberedValue();
        Composer.Companion composerCompanion = Composer.Companion;
        if (rememberedMenuState == composerCompanion.getEmpty()) {
            rememberedMenuState = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            composer.updateRememberedValue(rememberedMenuState);
        }
        MutableState menuOpen = (MutableState) rememberedMenuState;
        composer.endReplaceableGroup();
        float maxBubbleWidth = Dimens.dp(Dimens.dp(((Configuration) composer.consume(Locals.getConfiguration())).screenWidthDp)
                * 0.82F);
        String copyLabel = StringResources.stringResource(StringRes.action_copy, composer, 0);
        String regenerateLabel = StringResources.stringResource(StringRes.action_regenerate, composer, 0);
        String forwardLabel = StringResources.stringResource(StringRes.action_forward, composer, 0);
        androidx.compose.ui.d.a modifierCompanion = androidx.compose.ui.d.a_4;
        androidx.compose.ui.d paddedRow = androidx.compose.foundation.layout.f.j(androidx.compose.foundation.layout.g.h(
                modifierCompanion, 0.0F, 1, null), horizontalPadding, verticalPadding);
        // Builds the same custom-action list as the persona row (copy, regenerate, forward, each
        // only when non-null) but uses the Semantics* action classes.
        final class BubbleSemantics extends Lambda implements Function1 {
            @Override
            public Object invoke(Object receiver) {
                invoke((SemanticsPropertyReceiver) receiver);
                return Unit.INSTANCE;
            }

            public final void invoke(SemanticsPropertyReceiver receiver) {
                Function1 copy = copyAction;
                String copyText = copyLabel;
                Function1 regenerate = regenerateAction;
                String regenerateText = regenerateLabel;
                Function1 forward = forwardAction;
                String forwardText = forwardLabel;
                ChatMessage item = message;
                List actions = CollectionsKt__CollectionsJVMKt.createListBuilder();
                if (copy != null) {
                    actions.add(new CustomAccessibilityAction(copyText, new SemanticsFirstAction(copy, item)));
                }
                if (regenerate != null) {
                    actions.add(new CustomAccessibilityAction(regenerateText, new SemanticsSecondAction(regenerate, item)));
                }
                if (forward != null) {
                    actions.add(new CustomAccessibilityAction(forwardText, new SemanticsThirdAction(forward, item)));
                }
                List customActions = CollectionsKt__CollectionsJVMKt.build(actions);
                if (!((Collection) customActions).isEmpty()) {
                    SemanticsPropertiesKt.setCustomActions(receiver, customActions);
                }
            }

            public BubbleSemantics() {
                super(1);
            }
        }
        androidx.compose.ui.d rowModifier = SemanticsModifierKt.semantics(paddedRow, true, new BubbleSemantics());
        Arrangement arrangement = Arrangement.INSTANCE;
        // The column has weight 1 and end alignment, so the bubble and timestamp sit against the
        // trailing avatar.
        Arrangement.Horizontal rowEnd = arrangement.getEnd();
        Alignment.Companion alignment = Alignment.Companion;
        Alignment.Vertical rowTop = alignment.getTop();
        composer.startReplaceableGroup(693286680);
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowEnd, rowTop, composer, 54);
        composer.startReplaceableGroup(-1323940314);
        int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 rowFactory = node.getConstructor();
        Function3 rowContent = LayoutKt.modifierMaterializerOf(rowModifier);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(rowFactory);
        } else {
            composer.useNode();
        }
        Composer rowUpdater = Updater.constructor(composer);
        Updater.set(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
        Updater.set(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
        Function2 rowSetKeyHash = node.getSetCompositeKeyHash();
        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
            rowUpdater.updateRememberedValue(rowKeyHash);
            rowUpdater.apply(rowKeyHash, rowSetKeyHash);
        }
        rowContent.invoke(SkippableUpdater.box(SkippableUpdater.constructor(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        Alignment.Horizontal columnEnd = alignment.getEnd();
        androidx.compose.ui.d columnModifier = RowScope.weight$default(rowScope, modifierCompanion, 1.0F, false, 2, null);
        composer.startReplaceableGroup(-483455358);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), columnEnd, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Function0 columnFactory = node.getConstructor();
        Function3 columnContent = LayoutKt.modifierMaterializerOf(columnModifier);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(columnFactory);
        } else {
            composer.useNode();
        }
        Composer columnUpdater = Updater.constructor(composer);
        Updater.set(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
        Updater.set(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
        Function2 columnSetKeyHash = node.getSetCompositeKeyHash();
        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
            columnUpdater.updateRememberedValue(columnKeyHash);
            columnUpdater.apply(columnKeyHash, columnSetKeyHash);
        }
        columnContent.invoke(SkippableUpdater.box(SkippableUpdater.constructor(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // The bubble is clipped to bubbleShape (16, 16, 4, 16 dp) and paired with
        // GlassTheme.accentBrush. Its modifier is built from 0 dp and maxBubbleWidth.
        androidx.compose.ui.d bubbleBackground = androidx.compose.foundation.c.b(SizeModifier.clip(
                androidx.compose.foundation.layout.g.x(modifierCompanion, Dimens.dp(0), maxBubbleWidth), bubbleShape),
                GlassTheme.accentBrush(composer, 0), null, 0.0F, 6, null);
        composer.startReplaceableGroup(667893148);
        // The same slot tests as the persona loop, for this method's parameter layout: copy in
        // 0x380 ("different" is 256), regenerate in 0x1c00 (2048), forward in 0xe000 (16384). For
        // example, changed = 0 makes all three fall back to composer.changed.
        int copyChanged = (changed & 0x380 ^ 0x180) > 256 && composer.changed(copyAction) || (changed & 0x180) == 256 ? 1 : 0;
        int regenerateChanged = ((changed & 0x1c00 ^ 0xc00) > 2048 && composer.changed(regenerateAction)
                || (changed & 0xc00) == 2048 ? 1 : 0) | copyChanged;
        int anyChanged = regenerateChanged | ((0xe000 & changed ^ 0x6000) > 16384 && composer.changed(forwardAction)
                || (changed & 0x6000) == 16384 ? 1 : 0);
        Object rememberedOpen = composer.rememberedValue();
        // Rebuilt on first composition or when any callback changed.
        if (anyChanged != 0 || rememberedOpen == composerCompanion.getEmpty()) {
            // A long press opens the menu only when there is an action to show.
            final class BubbleLongPress extends Lambda implements Function0 {
                public BubbleLongPress() {
                    super(0);
                }

                public final void open() {
                    if (copyAction != null || regenerateAction != null || forwardAction != null) {
                        ChatMessageUi.updateBubbleMenuOpen(menuOpen, true);
                    }
                }

                @Override
                public Object invoke() {
                    open();
                    return Unit.INSTANCE;
                }
            }
            rememberedOpen = new BubbleLongPress();
            composer.updateRememberedValue(rememberedOpen);
        }
        Function0 openMenu = (Function0) rememberedOpen;
        composer.endReplaceableGroup();
        // openMenu and NoOpBubbleCallback go to the modifier call on the bubble, followed by the
        // two bubble paddings.
        androidx.compose.ui.d bubbleModifier = androidx.compose.foundation.layout.f.j(androidx.compose.foundation.d.h(
                bubbleBackground, false, null, null, null, openMenu, null, NoOpBubbleCallback.INSTANCE, 47, null),
                bubbleHorizontalPadding, bubbleVerticalPadding);
        composer.startReplaceableGroup(733328855);
        MeasurePolicy bubblePolicy = BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int bubbleKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap bubbleLocals = composer.getCurrentCompositionLocalMap();
        Function0 bubbleFactory = node.getConstructor();
        Function3 bubbleContent = LayoutKt.modifierMaterializerOf(bubbleModifier);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(bubbleFactory);
        } else {
            composer.useNode();
        }
        Composer bubbleUpdater = Updater.constructor(composer);
        Updater.set(bubbleUpdater, bubblePolicy, node.getSetMeasurePolicy());
        Updater.set(bubbleUpdater, bubbleLocals, node.getSetResolvedCompositionLocals());
        Function2 bubbleSetKeyHash = node.getSetCompositeKeyHash();
        if (bubbleUpdater.getInserting() || !Intrinsics.areEqual(bubbleUpdater.rememberedValue(), bubbleKeyHash)) {
            bubbleUpdater.updateRememberedValue(bubbleKeyHash);
            bubbleUpdater.apply(bubbleKeyHash, bubbleSetKeyHash);
        }
        bubbleContent.invoke(SkippableUpdater.box(SkippableUpdater.constructor(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        androidx.compose.foundation.layout.c bubbleScope = androidx.compose.foundation.layout.c.a;
        String content = message.getContent();
        AppTheme theme = AppTheme.INSTANCE;
        int themeStable = AppTheme.stableIndex;
        // Text colour comes from the theme colour scheme, not from the warm glass onSurface used
        // by persona bubbles.
        long contentColor = theme.getColorScheme(composer, themeStable).H();
        TextStyle contentStyle = theme.getTypography(composer, themeStable).b();
        TextKt.Text__4IGK_g(content, null, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                contentStyle, composer, 0, 0, 65530);
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // The dropdown sits in the column after the bubble box and shows while this call's flag is
        // true.
        boolean menuExpanded = isBubbleMenuOpen(menuOpen);
        composer.startReplaceableGroup(667912494);
        Object rememberedDismiss = composer.rememberedValue();
        // Remembered once. It captures only the remembered bubble flag.
        if (rememberedDismiss == composerCompanion.getEmpty()) {
            final class BubbleMenuDismiss extends Lambda implements Function0 {
                public BubbleMenuDismiss() {
                    super(0);
                }

                public final void dismiss() {
                    ChatMessageUi.updateBubbleMenuOpen(menuOpen, false);
                }

                @Override
                public Object invoke() {
                    dismiss();
                    return Unit.INSTANCE;
                }
            }
            rememberedDismiss = new BubbleMenuDismiss();
            composer.updateRememberedValue(rememberedDismiss);
        }
        Function0 dismissMenu = (Function0) rememberedDismiss;
        composer.endReplaceableGroup();
        // Bubble menu items run copy, forward, regenerate, each built only for a non-null
        // callback. Each BubbleMenu* action runs its callback and then clears the bubble flag.
        final class BubbleMenuContent extends Lambda implements Function3 {
            @Override
            public Object invoke(Object menuScope, Object menuComposer, Object menuChanged) {
                invoke((ColumnScope) menuScope, (Composer) menuComposer, ((Number) menuChanged).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(ColumnScope menuScope, Composer menuComposer, int menuChanged) {
                if ((menuChanged & 0x51) == 16 && menuComposer.getSkipping()) {
                    menuComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2065776428, menuChanged, -1,
                                "chat.anai.app.ui.chat.UserMessageBubble.<anonymous>.<anonymous>.<anonymous> (ChatMessageItem.kt:295)");
                    }
                    Function1 copy = copyAction;
                    menuComposer.startReplaceableGroup(1291004990);
                    if (copy != null) {
                        DropdownMenuLib.DropdownMenuItem(MenuItemTexts.INSTANCE.userCopy(),
                                new BubbleMenuFirstAction(copy, message, menuOpen), null, null, null, false, null, null, null,
                                menuComposer, 6, 508);
                        Unit done = Unit.INSTANCE;
                    }
                    menuComposer.endReplaceableGroup();
                    Function1 forward = forwardAction;
                    menuComposer.startReplaceableGroup(1291010079);
                    if (forward != null) {
                        DropdownMenuLib.DropdownMenuItem(MenuItemTexts.INSTANCE.userForward(),
                                new BubbleMenuSecondAction(forward, message, menuOpen), null, null, null, false, null, null,
                                null, menuComposer, 6, 508);
                        Unit done = Unit.INSTANCE;
                    }
                    menuComposer.endReplaceableGroup();
                    Function1 regenerate = regenerateAction;
                    if (regenerate != null) {
                        DropdownMenuLib.DropdownMenuItem(MenuItemTexts.INSTANCE.userRegenerate(),
                                new BubbleMenuThirdAction(regenerate, message, menuOpen), null, null, null, false, null, null,
                                null, menuComposer, 6, 508);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            public BubbleMenuContent() {
                super(3);
            }
        }
        // Uses key -2065776428, the same key as this menu content's trace call.
        HudDropdownMenuKt.HudDropdownMenu_ILWXrKs(menuExpanded, dismissMenu, null, 0L, null,
                ComposableLambdaKt.composableLambda(composer, -2065776428, true, new BubbleMenuContent()), composer, 196656, 28);
        SpacerKt.Spacer(androidx.compose.foundation.layout.g.i(modifierCompanion, rowSpacing), composer, 6);
        String timeText = formatTimestamp(message.getTimestamp());
        TextStyle timeStyle = theme.getTypography(composer, themeStable).l();
        long timeColor = GlassTheme.getWarmGlass(composer, 0).getOnSurfaceVariant();
        // User timestamps carry no AI badge, unlike persona messages.
        TextKt.Text__4IGK_g(timeText, androidx.compose.foundation.layout.f.k(modifierCompanion, Dimens.dp(4), 0.0F, 2, null),
                timeColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, timeStyle, composer, 48, 0, 65528);
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        SpacerKt.Spacer(androidx.compose.foundation.layout.g.w(modifierCompanion, gapSmall), composer, 6);
        // Named with user_label, so Avatar shows the full label. changed & 0x70 passes
        // userAvatarPath's slot straight through, because it is slot 1 in both signatures.
        Avatar(StringResources.stringResource(StringRes.user_label, composer, 0), userAvatar, composer, changed & 0x70);
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Restarts through invokeUserMessageBubble with the resolved values, the original defaults
        // and bit 0 forced.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final class BubbleRecomposer extends Lambda implements Function2 {
                @Override
                public Object invoke(Object nextComposer, Object force) {
                    invoke((Composer) nextComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int force) {
                    ChatMessageUi.invokeUserMessageBubble(message, userAvatar, copyAction, regenerateAction, forwardAction,
                            nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                public BubbleRecomposer() {
                    super(2);
                }
            }
            scope.updateScope(new BubbleRecomposer());
        }
    }

    /**
     * Reads the message menu flag. Because getValue reads snapshot state, a caller in composition
     * recomposes when the flag flips.
     */
    public static final boolean isMessageMenuOpen(MutableState menuOpen) {
        return (Boolean) menuOpen.getValue();
    }

    /**
     * Setting the state notifies every composition that read the flag.
     */
    public static final void setMessageMenuOpen(MutableState menuOpen, boolean open) {
        menuOpen.setValue(open);
    }

    /**
     * Reads the animated float. Calling it during composition subscribes the caller to every
     * animation frame.
     */
    public static final float blinkAlpha(State state) {
        return ((Number) state.getValue()).floatValue();
    }

    /**
     * Same body as isMessageMenuOpen, used for the user bubble's flag.
     */
    public static final boolean isBubbleMenuOpen(MutableState menuOpen) {
        return (Boolean) menuOpen.getValue();
    }

    public static final void setBubbleMenuOpen(MutableState menuOpen, boolean open) {
        menuOpen.setValue(open);
    }

    /**
     * Forwarder used by Avatar's restart lambda; it passes all four arguments through unchanged.
     */
    public static final void invokeAvatar(String persona, String avatarPath, Composer composer, int changed) {
        Avatar(persona, avatarPath, composer, changed);
    }

    /**
     * Used by the Dropdown* actions and the persona row's lambdas to set or clear the message
     * flag.
     */
    public static final void updateMessageMenuOpen(MutableState menuOpen, boolean open) {
        setMessageMenuOpen(menuOpen, open);
    }

    /**
     * Forwarder used by StickerMessageRow's restart lambda.
     */
    public static final void invokeStickerMessageRow(String stickerKey, ChatMessage message, boolean isUser, String personaName,
            String personaAvatar, String userAvatar, Composer composer, int changed) {
        StickerMessageRow(stickerKey, message, isUser, personaName, personaAvatar, userAvatar, composer, changed);
    }

    /**
     * Forwarder used by UserMessageBubble's restart lambda.
     */
    public static final void invokeUserMessageBubble(ChatMessage message, String userAvatar, Function1 onCopyClick,
            Function1 onRegenerateClick, Function1 onForwardClick, Composer composer, int changed, int defaults) {
        UserMessageBubble(message, userAvatar, onCopyClick, onRegenerateClick, onForwardClick, composer, changed, defaults);
    }

    /**
     * Used by the BubbleMenu* actions and the bubble's long-press and dismiss lambdas.
     */
    public static final void updateBubbleMenuOpen(MutableState menuOpen, boolean open) {
        setBubbleMenuOpen(menuOpen, open);
    }

    /**
     * Forwarder called from both accent bar drawers with their captured colour.
     */
    public static final void invokeDrawBubbleOutline(DrawScope drawScope, long color) {
        drawBubbleOutline(drawScope, color);
    }

    /**
     * Picks corner radii by position in a stack of total bubbles. ChatMessageItem never calls it
     * with total 0, because an empty paragraph list returns before the loop.
     */
    public static final CornerShape bubbleShapeFor(int index, int total) {
        // A lone bubble gets 16, 16, 16, 4, the same values as the streaming bubble.
        if (total == 1) {
            return ShapeFactory.rounded(Dimens.dp(16), Dimens.dp(16), Dimens.dp(16), Dimens.dp(4));
        }
        // With two or more bubbles, the first gets 16, 16, 8, 8.
        if (index == 0) {
            return ShapeFactory.rounded(Dimens.dp(16), Dimens.dp(16), Dimens.dp(8), Dimens.dp(8));
        }
        // The last gets 8, 8, 16, 4. With total 2, index 1 lands here.
        if (index == total - 1) {
            return ShapeFactory.rounded(Dimens.dp(8), Dimens.dp(8), Dimens.dp(16), Dimens.dp(4));
        }
        // Every middle bubble gets 8 dp on all corners.
        return ShapeFactory.all(Dimens.dp(8));
    }

    // Draws the accent bar along the left edge, over the full height.
    public static final void drawBubbleOutline(DrawScope drawScope, long color) {
        // Converts the 4 dp width and 2 dp corner radius to pixels using this DrawScope's density.
        float barWidthPx = drawScope.toPx(accentBarWidth);
        float cornerPx = drawScope.toPx(accentBarCornerRadius);
        // Draws a rounded rect at the origin, as wide as the bar and as tall as the draw area. The
        // mask 240 (0xF0) leaves style, alpha, colour filter and blend mode at their defaults.
        DrawScope.drawRoundRect$default(drawScope, color, Offset.Companion.getZero(), SizeKt.Size(barWidthPx,
                Size.getHeight(drawScope.getSize())), CornerRadiusKt.CornerRadius(cornerPx, cornerPx), null, 0.0F, null, 0, 240,
                null);
    }

    /**
     * Labels a message time relative to today: the formatter's output for today, a fixed label for
     * yesterday, a weekday label for other dates within the last week, and a month-day text
     * otherwise.
     */
    public static final String formatTimestamp(long timestampMs) {
        // Both instants are turned into local dates in the system default zone, so day boundaries
        // follow the device's calendar rather than UTC.
        ZonedDateTime messageZone = Instant.ofEpochMilli(timestampMs).atZone(ZoneId.systemDefault());
        ZonedDateTime currentZone = ZonedDateTime.now();
        LocalDate messageDate = messageZone.toLocalDate();
        LocalDate nowDate = currentZone.toLocalDate();
        // Same local date: the shared DateFormatterProvider formatter formats the raw millis.
        if (Intrinsics.areEqual(messageDate, nowDate)) {
            return DateFormatterProvider.INSTANCE.getFormatter().format(timestampMs);
        } else if (Intrinsics.areEqual(messageDate, nowDate.minusDays(1L))) {
            return "昨天";
        } else {
            // Any other date after today minus 7 days, that is 2 to 6 days ago, uses a weekday
            // label. A date later than today also takes this branch.
            if (messageDate.isAfter(nowDate.minusDays(7L))) {
                // DayOfWeek values run from 1 (Monday) to 7 (Sunday), so subtracting 1 gives index
                // 0 to 6. For example, Friday gives index 4.
                return (String) weekdayNames.get(messageDate.getDayOfWeek().getValue() - 1);
            } else {
                // Older dates show the month and day, each followed by a fixed suffix, with the
                // year and its suffix in front when it differs from the current year. Numbers are
                // not zero-padded, so month 3 appears as 3.
                return (messageDate.getYear() == nowDate.getYear()) ? messageDate.getMonthValue() + "月" + messageDate.getDayOfMonth() + "日" : messageDate.getYear() + "年" + messageDate.getMonthValue() + "月" + messageDate.getDayOfMonth() + "日";
            }
        }
    }

    // Splits on blank lines; falls back to the whole trimmed text when nothing non-empty remains.
    public static final List splitParagraphs(String raw) {
        // Example: "  a\n \n b " trims to "a\n \n b", splits into "a" and " b", and these trim to
        // [a, b]. Text with only single newlines stays one paragraph.
        CharSequence trimmed = StringsKt__StringsKt.trim(raw).toString();
        // Blank text returns an empty list, which ChatMessageItem treats as nothing to draw.
        if (trimmed.length() == 0) {
            return CollectionsKt__CollectionsKt.emptyList();
        }
        // The separator is a newline, optional whitespace, then another newline. A limit of 0
        // places no cap on the number of pieces.
        Iterable parts = (Iterable) new Regex("\\n\\s*\\n").split(trimmed, 0);
        ArrayList trimmedParts = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(parts, 10));
        for (Object part : parts) {
            trimmedParts.add(StringsKt__StringsKt.trim((String) part).toString());
        }
        Collection nonEmpty = new ArrayList();
        Iterator iterator = trimmedParts.iterator();
        while (iterator.hasNext()) {
            Object part = iterator.next();
            if (((String) part).length() > 0) {
                nonEmpty.add(part);
            }
        }
        // The listOf(trimmed) fallback keeps the result non-empty whenever the trimmed text was
        // non-empty.
        return (List) (nonEmpty.isEmpty() ? CollectionsKt__CollectionsJVMKt.listOf(trimmed) : nonEmpty);
    }

    static {
        // Runs once when the class loads. It builds the user bubble shape from 16 dp and 4 dp
        // radii.
        float large = 16;
        float topStart = Dimens.dp(large);
        float topEnd = Dimens.dp(large);
        float small = 4;
        // Corner order 16, 16, 4, 16 differs from the persona bubbles' 16, 16, 16, 4, so the
        // smaller corner falls at a different position.
        bubbleShape = ShapeFactory.rounded(topStart, topEnd, Dimens.dp(small), Dimens.dp(large));
        // Monday-first order, matching the DayOfWeek.getValue() - 1 index used in formatTimestamp.
        weekdayNames = CollectionsKt__CollectionsKt.listOf(new String[] { "周一", "周二", "周三", "周四", "周五", "周六", "周日" });
    }
}
