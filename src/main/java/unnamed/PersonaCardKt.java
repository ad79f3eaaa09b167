/*
 * Draws a persona list card with Jetpack Compose: a circular avatar, the name with a check mark
 * when selected, a one-line subtitle, an intimacy readout with a progress bar, a chat button and a
 * row of timeline, edit and delete buttons. PersonaCard builds the card and calls
 * PersonaAvatar_uFdPcIQ and IntimacyDisplay inside it, while PersonaCardPreview renders sample
 * content inside the app theme. Each composable opens a restart group, emits its layout nodes
 * through the composer in matched start and end calls, and registers a lambda that reruns it with
 * the same arguments when its scope recomposes. The functions share no state; everything arrives
 * through parameters and theme lookups.
 */
package unnamed;

import androidx.compose.material.icons.automirrored.filled.SendKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import chat.anai.app.R;

import android.content.Context;

import coil.request.ImageRequest;

/**
 * The class is abstract and has no instance members, so it serves only as a holder for these
 * static composables.
 */
public abstract class PersonaCardKt {
    /**
     * Shows the level label and "score / max" on one row above a full-width linear progress bar.
     * The level comes from IntimacyLevels.Level.of, and the bar fills by how far the score sits
     * between that level's min and max. $changed carries the caller's knowledge of whether
     * intimacyScore changed, and the body is skipped only when the score is known unchanged and
     * the composer allows skipping.
     */
    public static final void IntimacyDisplay(int intimacyScore, Composer composer, int $changed) {
        int $dirty = $changed;
        Composer $composer2 = composer.startRestartGroup(-808160059);
        // When the low bits of $changed are zero the caller did not say whether the score changed,
        // so the composer compares it with the value from the last composition; 4 marks it changed
        // and 2 unchanged, and the result is merged into $dirty.
        if (($changed & 0xe) == 0) {
            $dirty = ($composer2.changed(intimacyScore) ? 4 : 2) | $changed;
        }
        // The masked bits equal 2 only when the score is known unchanged; in every other case the
        // full layout runs again even if the composer is skipping.
        if (($dirty & 0xb) == 2 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-808160059, $dirty, -1, "chat.anai.app.ui.persona.components.IntimacyDisplay (PersonaCard.kt:78)");
            }
            // The level supplies the label, the min for the fraction and the max for both the
            // fraction and the score text. For a level with min 100 and max 200, a score of 150
            // gives (150 - 100) / 100 = 0.5; the numerator is cast to float first so the division
            // is not truncated to 0, and a score of 250 would give 1.5 and be clamped to 1.
            IntimacyLevels.Level level = IntimacyLevels.Level.of(intimacyScore);
            // Position of the score inside the current level, clamped to [0, 1]
            float progress = RangesKt.coerceIn((float) (intimacyScore - level.getMin()) / (level.getMax() - level.getMin()), 0.0F,
                    1.0F);
            // Opens the Column that stacks the text row, a 4 spacer and the progress bar. Each
            // start call from here has a matching end call further down, in reverse order;
            // removing or reordering one would leave the composer's groups unbalanced.
            $composer2.startReplaceableGroup(-483455358);
            Modifier.Companion companion = Modifier.Companion;
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical top = arrangement.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(top, alignment.getStart(), $composer2, 0);
            $composer2.startReplaceableGroup(-1323940314);
            // The composite key hash, the current composition locals and the node constructor are
            // read before the node is emitted so they can be written into it just below.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.getConstructor();
            Function3 materializer = LayoutKt.modifierMaterializerOf(companion);
            // Emitting a layout node needs a UI applier; invalidApplier fails the composition
            // instead of building nodes into a tree of the wrong kind.
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            // On first composition a new layout node is built from the factory; on recomposition
            // the node already at this position is reused.
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer updater = Updater.constructor_impl($composer2);
            Updater.set_impl(updater, measurePolicy, node.getSetMeasurePolicy());
            Updater.set_impl(updater, localMap, node.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
            // The key hash is pushed into the node only on insertion or when it differs from the
            // remembered value, so an unchanged hash costs no node update on recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                updater.updateRememberedValue(currentCompositeKeyHash);
                updater.apply(currentCompositeKeyHash, setCompositeKeyHash);
            }
            // Applies the Column's modifier, here the bare Modifier, to the node before its
            // children are composed.
            materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer2)), $composer2, 0);
            $composer2.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // SpaceBetween on a full-width row puts the label at the start edge and the score text
            // at the end edge.
            Modifier rowModifier = SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null);
            Arrangement.HorizontalOrVertical rowArrangement = arrangement.getSpaceBetween();
            $composer2.startReplaceableGroup(693286680);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(rowArrangement, alignment.getTop(), $composer2, 6);
            $composer2.startReplaceableGroup(-1323940314);
            int rowCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap rowLocalMap = $composer2.getCurrentCompositionLocalMap();
            Function0 rowFactory = node.getConstructor();
            Function3 rowMaterializer = LayoutKt.modifierMaterializerOf(rowModifier);
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(rowFactory);
            } else {
                $composer2.useNode();
            }
            Composer rowUpdater = Updater.constructor_impl($composer2);
            Updater.set_impl(rowUpdater, rowMeasurePolicy, node.getSetMeasurePolicy());
            Updater.set_impl(rowUpdater, rowLocalMap, node.getSetResolvedCompositionLocals());
            Function2 rowSetCompositeKeyHash = node.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowCompositeKeyHash)) {
                rowUpdater.updateRememberedValue(rowCompositeKeyHash);
                rowUpdater.apply(rowCompositeKeyHash, rowSetCompositeKeyHash);
            }
            rowMaterializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer2)), $composer2, 0);
            $composer2.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            String label = level.getLabel();
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int themeStable = MaterialTheme.$stable;
            TextStyle labelStyle = theme.getTypography($composer2, themeStable).getLabelSmall();
            // Colors come from the getWarmGlass palette: the label uses the primary text color and
            // the score the secondary one.
            long labelColor = AnaiThemeKt.getWarmGlass($composer2, 0).getTextPrimary();
            TextKt.Text__4IGK_g(label, null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    labelStyle, $composer2, 0, 0, 65530);
            // For a score of 150 in a level whose max is 200 this reads "150 / 200"; the number
            // after the slash is the current level's max, taken from the same level object as the
            // fraction.
            String scoreText = intimacyScore + " / " + level.getMax();
            TextStyle scoreStyle = theme.getTypography($composer2, themeStable).getLabelSmall();
            TextKt.Text__4IGK_g(scoreText, null, AnaiThemeKt.getWarmGlass($composer2, 0).getTextSecondary(), 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, scoreStyle, $composer2, 0, 0, 65530);
            // Closes the row's content group, its node, its node group and the row group,
            // mirroring the four starts that opened the row.
            $composer2.endReplaceableGroup();
            $composer2.endNode();
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            // Spacer of 4 between the text row and the bar.
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, 4f), $composer2, 6);
            // The progress bar takes a lambda rather than a float. The lambda is remembered so the
            // same instance is handed to the bar until progress changes, instead of a new one on
            // every recomposition.
            $composer2.startReplaceableGroup(-1351764675);
            float capturedProgress = progress;
            boolean progressChanged = $composer2.changed(capturedProgress);
            Object remembered = $composer2.rememberedValue();
            // A new provider is built on first composition, when the slot still holds the empty
            // marker, or when the composer reports a different progress; otherwise the stored
            // object is cast back and reused.
            if (progressChanged || remembered == Composer.Companion.getEmpty()) {
                final class ProgressProvider extends Lambda implements Function0 {
                    public ProgressProvider() {
                        super(0);
                    }

                    @Override
                    public final Float invoke() {
                        // Returns the progress captured when this provider was made; a different
                        // value needs a new provider, which the remember check above creates.
                        return capturedProgress;
                    }
                }
                remembered = new ProgressProvider();
                $composer2.updateRememberedValue(remembered);
            }
            Function0 progressProvider = (Function0) remembered;
            $composer2.endReplaceableGroup();
            // The bar fills the width, draws its filled part in the primary text color and its
            // track in the palette's border color.
            ProgressIndicatorKt.LinearProgressIndicator__5eSR_E(progressProvider,
                    SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null),
                    AnaiThemeKt.getWarmGlass($composer2, 0).getTextPrimary(), AnaiThemeKt.getWarmGlass($composer2, 0).getBorder(),
                    0, $composer2, 48, 16);
            // Closes the Column's content group, its node and its two outer groups opened at the
            // top of the body.
            $composer2.endReplaceableGroup();
            $composer2.endNode();
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns a scope only when this composition can be invalidated on its
        // own; the lambda stored in it lets the runtime rerun IntimacyDisplay without calling the
        // parent again.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final class IntimacyDisplayRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int ignored) {
                    // Reruns with the captured score and the original flags with bit 1 set, passed
                    // through updateChangedFlags as the runtime expects for a restart.
                    PersonaCardKt.IntimacyDisplay(intimacyScore, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                public IntimacyDisplayRestart() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new IntimacyDisplayRestart());
        }
    }

    /**
     * Draws a circular avatar of avatarSize, using the persona's image when its avatar URI is not
     * blank and the first character of its name otherwise. Selection switches the border,
     * background and text colors to the theme's primary color. Set bits in $default mark omitted
     * arguments: bit 2 gives a size of 48 and bit 4 gives isSelected false.
     */
    public static final void PersonaAvatar_uFdPcIQ(Persona persona, float avatarSize, boolean isSelected, Composer composer,
            int $changed, int $default) {
        // A null persona fails here with an exception naming the parameter, before any group is
        // opened.
        Intrinsics.checkNotNullParameter(persona, "persona");
        Composer composer2 = composer.startRestartGroup(-1788692669);
        if (($default & 2) != 0) {
            avatarSize = 48f;
        }
        if (($default & 4) != 0) {
            isSelected = false;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1788692669, $changed, -1, "chat.anai.app.ui.persona.components.PersonaAvatar (PersonaCard.kt:42)");
        }
        // Selection drives four values: border width 2 or 0, border color primary or transparent,
        // background a faint primary tint or the palette border color, and text color primary or
        // secondary text.
        float borderWidth = isSelected ? 2.0F : 0.0F;
        composer2.startReplaceableGroup(1984132031);
        long borderColor = isSelected ? ColorSchemeKt.getPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer2, MaterialTheme.$stable)) : Color.getTransparent_0d7_KjU();
        composer2.endReplaceableGroup();
        long background;
        // Each branch opens a replaceable group with its own key so the composer can tell which
        // branch ran last time; the single endReplaceableGroup after the if closes whichever one
        // was opened.
        if (isSelected) {
            composer2.startReplaceableGroup(1984136364);
            // Only the alpha of the primary color is replaced, set to 0.12, so the selected
            // background is a light tint of the same hue.
            background = Color.copy_wmQWz5c$default(ColorSchemeKt.getPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer2, MaterialTheme.$stable)), 0.12F, 0.0F, 0.0F, 0.0F, 14, null);
        } else {
            composer2.startReplaceableGroup(1984137469);
            background = AnaiThemeKt.getWarmGlass(composer2, 0).getBorder();
        }
        composer2.endReplaceableGroup();
        long textColor;
        // The text color is chosen here even when an image will be shown; it is only read in the
        // initial branch further down.
        if (isSelected) {
            composer2.startReplaceableGroup(1984139037);
            textColor = AnaiThemeKt.getWarmGlass(composer2, 0).getTextPrimary();
        } else {
            composer2.startReplaceableGroup(1984139680);
            textColor = AnaiThemeKt.getWarmGlass(composer2, 0).getTextSecondary();
        }
        composer2.endReplaceableGroup();
        Modifier.Companion companion = Modifier.Companion;
        // Modifiers apply in the order size, clip to a circle, background, border. Clipping before
        // the background keeps the fill inside the circle, and the border draws its own circle on
        // top, so a width of 0 leaves no visible ring.
        Modifier boxModifier = BorderKt.border_xT4_qwU(BackgroundKt.background_bw27NRU$default(ClipKt.clip(
                SizeKt.size_3ABfNKs(companion, avatarSize), RoundedCornerShapeKt.getCircleShape()), background, null, 2, null),
                borderWidth, borderColor, RoundedCornerShapeKt.getCircleShape());
        Alignment center = Alignment.Companion.getCenter();
        composer2.startReplaceableGroup(733328855);
        // The Box centers its one child, which is either the loaded image or the initial text.
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composer2, 6);
        composer2.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
        CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 factory = node.getConstructor();
        Function3 materializer = LayoutKt.modifierMaterializerOf(boxModifier);
        if (composer2.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer2.startReusableNode();
        if (composer2.getInserting()) {
            composer2.createNode(factory);
        } else {
            composer2.useNode();
        }
        Composer updater = Updater.constructor_impl(composer2);
        Updater.set_impl(updater, measurePolicy, node.getSetMeasurePolicy());
        Updater.set_impl(updater, localMap, node.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
            updater.updateRememberedValue(currentCompositeKeyHash);
            updater.apply(currentCompositeKeyHash, setCompositeKeyHash);
        }
        materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer2)), composer2, 0);
        composer2.startReplaceableGroup(2058660585);
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        // A blank or whitespace-only URI counts as no image and takes the initial branch below.
        if (!StringsKt.isBlank(persona.getAvatarUri())) {
            composer2.startReplaceableGroup(-2017469037);
            // The request uses the composition's Android Context, converts the URI with
            // toImageModel, asks for a 200 by 200 decode whatever avatarSize is, and turns
            // crossfade off. The image fills the box, is cropped to cover it and clipped to the
            // circle, and carries the personaAvatar string as its content description.
            SingletonAsyncImageKt.AsyncImage_3HmZ8SU(new ImageRequest.Builder(composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext()))
                    .data(AsyncImageKtKt.toImageModel(persona.getAvatarUri())).size(200, 200).crossfade(false).build(),
                    StringResources_androidKt.stringResource(R.string.personaAvatar, composer2, 0),
                    ClipKt.clip(SizeKt.fillMaxSize$default(companion, 0.0F, 1, null), RoundedCornerShapeKt.getCircleShape()), null, null, null,
                    ContentScale.Companion.getCrop(), 0.0F, null, 0, composer2, 1572872, 952);
            composer2.endReplaceableGroup();
        } else {
            // No avatar image: show the first letter of the name instead
            composer2.startReplaceableGroup(-2016972169);
            // take(1) yields the first character, or an empty string when the name is empty, in
            // which case only the background circle shows.
            String initials = StringsKt.take(persona.getName(), 1);
            TextStyle style;
            // Sizes strictly above 40 use titleLarge and 40 or less use labelMedium; the card
            // passes 52 and the default is 48, so both get titleLarge.
            if (Float.compare(avatarSize, 40f) > 0) {
                composer2.startReplaceableGroup(1458961026);
                style = MaterialTheme.INSTANCE.getTypography(composer2, MaterialTheme.$stable).getTitleLarge();
            } else {
                composer2.startReplaceableGroup(1458962339);
                style = MaterialTheme.INSTANCE.getTypography(composer2, MaterialTheme.$stable).getLabelMedium();
            }
            composer2.endReplaceableGroup();
            TextKt.Text__4IGK_g(initials, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, composer2, 0, 0, 65530);
            composer2.endReplaceableGroup();
        }
        // Closes the Box's content group, its node and its two outer groups, matching the starts
        // around the Box node.
        composer2.endReplaceableGroup();
        composer2.endNode();
        composer2.endReplaceableGroup();
        composer2.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Trace end runs before endRestartGroup so the trace span covers only the body.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The resolved size and flag are copied into effectively final locals so the restart
            // lambda can capture them; because $default is passed again, omitted arguments resolve
            // to the same defaults on a rerun.
            float avatarSize2 = avatarSize;
            boolean isSelected2 = isSelected;
            final class PersonaAvatarRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int ignored) {
                    PersonaCardKt.PersonaAvatar_uFdPcIQ(persona, avatarSize2, isSelected2, restartComposer,
                            RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                public PersonaAvatarRestart() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new PersonaAvatarRestart());
        }
    }

    /**
     * Builds a full-width clickable card for one persona. Tapping the card calls onClick, while
     * the chat button and the three text buttons call their own callbacks. The subtitle is
     * formatted once per call, before the content lambda, and captured by it. Inside, a column
     * holds a header row, a 12 gap and an action row; the header holds the 52 avatar, a weighted
     * details column and a 48 chat button.
     */
    public static final void PersonaCard(Modifier modifier, Persona persona, boolean isSelected,
            Function0 onClick, Function0 onChat, Function0 onEdit, Function0 onDelete, Function0 onOpenTimeline, Composer composer, int $changed,
            int $default) {
        // The non-null checks run before the restart group opens, so a null argument fails at once
        // with the parameter's name.
        Intrinsics.checkNotNullParameter(persona, "persona");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onChat, "onChat");
        Intrinsics.checkNotNullParameter(onEdit, "onEdit");
        Intrinsics.checkNotNullParameter(onDelete, "onDelete");
        Intrinsics.checkNotNullParameter(onOpenTimeline, "onOpenTimeline");
        Composer $composer2 = composer.startRestartGroup(-13927469);
        Modifier modifier2;
        // Bit 1 of $default means the caller omitted modifier, so the empty Modifier is used
        // instead.
        if (($default & 1) != 0) {
            modifier2 = Modifier.Companion;
        } else {
            modifier2 = modifier;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-13927469, $changed, -1, "chat.anai.app.ui.persona.components.PersonaCard (PersonaCard.kt:107)");
        }
        // The formatter receives the bio, a name resolved from the vibe through
        // PlaceholderResolver, the persona name and the vibe. The result is displayed only when
        // the bio is not blank.
        String subtitle = PersonaSubtitleFormatter.INSTANCE.format(persona.getBio(),
                PlaceholderResolver.instance.resolveUserName(persona.getVibe()), persona.getName(), persona.getVibe());
        // fillMaxWidth is chained after the caller's modifier and before clickable, so the
        // clickable area spans the card's full width.
        Modifier cardModifier = ClickableKt.clickable_XHw0xAI$default(
                SizeKt.fillMaxWidth$default(modifier2, 0.0F, 1, null), false, null, null, onClick, 7, null);
        PaddingValues contentPadding = PaddingKt.PaddingValues_0680j_4(16f);
        // modifier3 holds the resolved modifier in an effectively final variable that the restart
        // lambda can capture.
        Modifier modifier3 = modifier2;
        // Composes the body of the card inside LinearCard. It reads persona, selection, subtitle
        // and the callbacks captured from PersonaCard into locals, then emits the outer column
        // with the header row and the action row. Its own changed flags decide whether the whole
        // body can be skipped.
        final class CardContent extends Lambda implements Function2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                invoke((Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer $composer, int contentChanged) {
                // As in IntimacyDisplay, flags that mark the content as known unchanged plus a
                // skipping composer skip the body entirely.
                if ((contentChanged & 0xb) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(351058362, contentChanged, -1,
                                "chat.anai.app.ui.persona.components.PersonaCard.<anonymous> (PersonaCard.kt:120)");
                    }
                    Persona cardPersona = persona;
                    boolean selected = isSelected;
                    Function0 chatAction = onChat;
                    String subtitleText = subtitle;
                    Function0 timelineAction = onOpenTimeline;
                    Function0 editAction = onEdit;
                    Function0 deleteAction = onDelete;
                    $composer.startReplaceableGroup(-483455358);
                    Modifier.Companion companion = Modifier.Companion;
                    Arrangement arrangement = Arrangement.INSTANCE;
                    Arrangement.Vertical top = arrangement.getTop();
                    Alignment.Companion alignment = Alignment.Companion;
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, alignment.getStart(), $composer, 0);
                    $composer.startReplaceableGroup(-1323940314);
                    int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                    CompositionLocalMap columnLocalMap = $composer.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion node = ComposeUiNode.Companion;
                    Function0 columnFactory = node.getConstructor();
                    Function3 columnMaterializer = LayoutKt.modifierMaterializerOf(companion);
                    if ($composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(columnFactory);
                    } else {
                        $composer.useNode();
                    }
                    Composer columnUpdater = Updater.constructor_impl($composer);
                    Updater.set_impl(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
                    Updater.set_impl(columnUpdater, columnLocalMap, node.getSetResolvedCompositionLocals());
                    Function2 columnSetKeyHash = node.getSetCompositeKeyHash();
                    if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                        columnUpdater.updateRememberedValue(columnKeyHash);
                        columnUpdater.apply(columnKeyHash, columnSetKeyHash);
                    }
                    columnMaterializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer, 0);
                    $composer.startReplaceableGroup(2058660585);
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    // The header row spans the width and centers its children vertically, so
                    // avatar, details and chat button line up on one axis.
                    Modifier headerModifier = SizeKt.fillMaxWidth$default(companion, 0.0F, 1,
                            null);
                    Alignment.Vertical headerAlignment = alignment.getCenterVertically();
                    $composer.startReplaceableGroup(693286680);
                    MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), headerAlignment, $composer, 48);
                    $composer.startReplaceableGroup(-1323940314);
                    int headerKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                    CompositionLocalMap headerLocalMap = $composer.getCurrentCompositionLocalMap();
                    Function0 headerFactory = node.getConstructor();
                    Function3 headerMaterializer = LayoutKt.modifierMaterializerOf(headerModifier);
                    if ($composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(headerFactory);
                    } else {
                        $composer.useNode();
                    }
                    Composer headerUpdater = Updater.constructor_impl($composer);
                    Updater.set_impl(headerUpdater, headerPolicy, node.getSetMeasurePolicy());
                    Updater.set_impl(headerUpdater, headerLocalMap, node.getSetResolvedCompositionLocals());
                    Function2 headerSetKeyHash = node.getSetCompositeKeyHash();
                    if (headerUpdater.getInserting() || !Intrinsics.areEqual(headerUpdater.rememberedValue(), headerKeyHash)) {
                        headerUpdater.updateRememberedValue(headerKeyHash);
                        headerUpdater.apply(headerKeyHash, headerSetKeyHash);
                    }
                    headerMaterializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer, 0);
                    $composer.startReplaceableGroup(2058660585);
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    // The avatar gets size 52 and the card's selection state, with $default 0 so
                    // neither default applies.
                    PersonaCardKt.PersonaAvatar_uFdPcIQ(cardPersona, 52f, selected, $composer, 56, 0);
                    // The same 12 gap separates avatar from details, details from the chat button,
                    // and the header row from the action row.
                    float gap = 12;
                    SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, gap), $composer, 6);
                    // Weight 1 with fill true gives the details column all the width left after
                    // the avatar, the two spacers and the chat button, so the name, subtitle and
                    // intimacy bar are confined to that space.
                    Modifier detailsModifier = rowScope.weight(companion, 1.0F, true);
                    $composer.startReplaceableGroup(-483455358);
                    MeasurePolicy detailsPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), $composer, 0);
                    $composer.startReplaceableGroup(-1323940314);
                    int detailsKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                    CompositionLocalMap detailsLocalMap = $composer.getCurrentCompositionLocalMap();
                    Function0 detailsFactory = node.getConstructor();
                    Function3 detailsMaterializer = LayoutKt.modifierMaterializerOf(detailsModifier);
                    if ($composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(detailsFactory);
                    } else {
                        $composer.useNode();
                    }
                    Composer detailsUpdater = Updater.constructor_impl($composer);
                    Updater.set_impl(detailsUpdater, detailsPolicy, node.getSetMeasurePolicy());
                    Updater.set_impl(detailsUpdater, detailsLocalMap, node.getSetResolvedCompositionLocals());
                    Function2 detailsSetKeyHash = node.getSetCompositeKeyHash();
                    if (detailsUpdater.getInserting() || !Intrinsics.areEqual(detailsUpdater.rememberedValue(), detailsKeyHash)) {
                        detailsUpdater.updateRememberedValue(detailsKeyHash);
                        detailsUpdater.apply(detailsKeyHash, detailsSetKeyHash);
                    }
                    detailsMaterializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer, 0);
                    $composer.startReplaceableGroup(2058660585);
                    // The name row shows the name in titleMedium and, when selected, an 8 spacer
                    // and a 16 check icon in the primary text color, described by the verified
                    // string.
                    Alignment.Vertical nameAlignment = alignment.getCenterVertically();
                    $composer.startReplaceableGroup(693286680);
                    MeasurePolicy namePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), nameAlignment, $composer, 48);
                    $composer.startReplaceableGroup(-1323940314);
                    int nameKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                    CompositionLocalMap nameLocalMap = $composer.getCurrentCompositionLocalMap();
                    Function0 nameFactory = node.getConstructor();
                    Function3 nameMaterializer = LayoutKt.modifierMaterializerOf(companion);
                    if ($composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(nameFactory);
                    } else {
                        $composer.useNode();
                    }
                    Composer nameUpdater = Updater.constructor_impl($composer);
                    Updater.set_impl(nameUpdater, namePolicy, node.getSetMeasurePolicy());
                    Updater.set_impl(nameUpdater, nameLocalMap, node.getSetResolvedCompositionLocals());
                    Function2 nameSetKeyHash = node.getSetCompositeKeyHash();
                    if (nameUpdater.getInserting() || !Intrinsics.areEqual(nameUpdater.rememberedValue(), nameKeyHash)) {
                        nameUpdater.updateRememberedValue(nameKeyHash);
                        nameUpdater.apply(nameKeyHash, nameSetKeyHash);
                    }
                    nameMaterializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer, 0);
                    $composer.startReplaceableGroup(2058660585);
                    String name = cardPersona.getName();
                    MaterialTheme theme = MaterialTheme.INSTANCE;
                    int themeStable = MaterialTheme.$stable;
                    TextKt.Text__4IGK_g(name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            theme.getTypography($composer, themeStable).getTitleMedium(), $composer, 0, 0, 65534);
                    // The optional icon sits in its own group so selection can add or remove it
                    // without shifting the slots of the siblings after it.
                    $composer.startReplaceableGroup(-63013367);
                    if (selected) {
                        SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, 8f), $composer, 6);
                        ImageVector checkIcon = CheckKt.getCheck(Icons.INSTANCE.getDefault());
                        String checkDescription = StringResources_androidKt.stringResource(R.string.verified, $composer, 0);
                        long checkTint = AnaiThemeKt.getWarmGlass($composer, 0).getTextPrimary();
                        IconKt.Icon_ww6aTOc(checkIcon, checkDescription,
                                SizeKt.size_3ABfNKs(companion, 16f), checkTint, $composer, 384, 0);
                    }
                    $composer.endReplaceableGroup();
                    $composer.endReplaceableGroup();
                    $composer.endNode();
                    $composer.endReplaceableGroup();
                    $composer.endReplaceableGroup();
                    $composer.startReplaceableGroup(321226547);
                    // The subtitle appears only when the bio is not blank, though its text also
                    // depends on other fields. It is limited to one line without soft wrap and
                    // ends with an ellipsis when it does not fit.
                    if (!StringsKt.isBlank(cardPersona.getBio())) {
                        SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, 2f), $composer, 6);
                        TextStyle subtitleStyle = theme.getTypography($composer, themeStable).getBodySmall();
                        TextKt.Text__4IGK_g(subtitleText, null, AnaiThemeKt.getWarmGlass($composer, 0).getTextSecondary(), 0L,
                                null, null, null, 0L, null, null, 0L, TextOverflow.getEllipsis_gIe3tQ8(), false, 1, 0, null, subtitleStyle,
                                $composer, 0, 3120, 55290);
                    }
                    $composer.endReplaceableGroup();
                    // An 8 spacer precedes the intimacy readout, which receives the persona's
                    // score with flags 0, so IntimacyDisplay compares the score itself on each
                    // call.
                    SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, 8f), $composer, 6);
                    PersonaCardKt.IntimacyDisplay(cardPersona.getIntimacyScore(), $composer, 0);
                    // Closes the details column's content group, node and outer groups, returning
                    // to the header row.
                    $composer.endReplaceableGroup();
                    $composer.endNode();
                    $composer.endReplaceableGroup();
                    $composer.endReplaceableGroup();
                    SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, gap), $composer, 6);
                    // The chat button uses the auto-mirrored send icon, which flips in
                    // right-to-left layouts, at size 48 with the chatAction string as its label;
                    // pressing it calls onChat, not onClick.
                    LinearIconButtonKt.LinearIconButton_yrwZFoE(SendKt.getSend(Icons.AutoMirrored.Filled.INSTANCE),
                            StringResources_androidKt.stringResource(R.string.chatAction, $composer, 0), chatAction,
                            SizeKt.size_3ABfNKs(companion, 48f), 0L, $composer, 3072, 16);
                    // Closes the header row, returning to the outer column.
                    $composer.endReplaceableGroup();
                    $composer.endNode();
                    $composer.endReplaceableGroup();
                    $composer.endReplaceableGroup();
                    SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, gap), $composer, 6);
                    Modifier actionsModifier = SizeKt.fillMaxWidth$default(companion, 0.0F, 1,
                            null);
                    // The action row spans the width and pushes its buttons to the end edge,
                    // vertically centered.
                    Arrangement.Horizontal actionsArrangement = arrangement.getEnd();
                    Alignment.Vertical actionsAlignment = alignment.getCenterVertically();
                    $composer.startReplaceableGroup(693286680);
                    MeasurePolicy actionsPolicy = RowKt.rowMeasurePolicy(actionsArrangement, actionsAlignment, $composer, 54);
                    $composer.startReplaceableGroup(-1323940314);
                    int actionsKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                    CompositionLocalMap actionsLocalMap = $composer.getCurrentCompositionLocalMap();
                    Function0 actionsFactory = node.getConstructor();
                    Function3 actionsMaterializer = LayoutKt.modifierMaterializerOf(actionsModifier);
                    if ($composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(actionsFactory);
                    } else {
                        $composer.useNode();
                    }
                    Composer actionsUpdater = Updater.constructor_impl($composer);
                    Updater.set_impl(actionsUpdater, actionsPolicy, node.getSetMeasurePolicy());
                    Updater.set_impl(actionsUpdater, actionsLocalMap, node.getSetResolvedCompositionLocals());
                    Function2 actionsSetKeyHash = node.getSetCompositeKeyHash();
                    if (actionsUpdater.getInserting() || !Intrinsics.areEqual(actionsUpdater.rememberedValue(), actionsKeyHash)) {
                        actionsUpdater.updateRememberedValue(actionsKeyHash);
                        actionsUpdater.apply(actionsKeyHash, actionsSetKeyHash);
                    }
                    actionsMaterializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer, 0);
                    $composer.startReplaceableGroup(2058660585);
                    PersonaActions personaActions = PersonaActions.INSTANCE;
                    // Buttons run in the order timeline, edit, delete, each labelled by the
                    // matching PersonaActions value and wired to its own callback.
                    LinearButtonKt.LinearTextButton(timelineAction, null, false, personaActions.getTimeline(), $composer,
                            3072, 6);
                    LinearButtonKt.LinearTextButton(editAction, null, false, personaActions.getEdit(), $composer, 3072, 6);
                    LinearButtonKt.LinearTextButton(deleteAction, null, false, personaActions.getDelete(), $composer, 3072,
                            6);
                    $composer.endReplaceableGroup();
                    $composer.endNode();
                    $composer.endReplaceableGroup();
                    $composer.endReplaceableGroup();
                    // These four end calls close the outer column opened at the start of this
                    // lambda.
                    $composer.endReplaceableGroup();
                    $composer.endNode();
                    $composer.endReplaceableGroup();
                    $composer.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            public CardContent() {
                super(2);
            }
        }
        // LinearCard receives the clickable modifier, 16 padding on all sides and the content
        // wrapped by composableLambda with tracking on, so the content can recompose without
        // PersonaCard rerunning.
        LinearCardKt.LinearCard_Y0xEhic(cardModifier, null, 0L, 0L, contentPadding,
                (Function2) ComposableLambdaKt.composableLambda($composer2, 351058362, true, new CardContent()), $composer2, 221184, 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final class PersonaCardRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int ignored) {
                    // Reruns with the captured arguments, the resolved modifier and the original
                    // $default, with bit 1 of the flags set through updateChangedFlags.
                    PersonaCardKt.PersonaCard(modifier3, persona, isSelected, onClick, onChat, onEdit, onDelete,
                            onOpenTimeline, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                public PersonaCardRestart() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new PersonaCardRestart());
        }
    }

    /**
     * Renders the preview content from PersonaActions inside the app theme, leaving the theme's
     * first four arguments at their defaults. Having no parameters of its own, it skips whenever
     * $changed is 0 and the composer allows skipping.
     */
    private static final void PersonaCardPreview(Composer composer, int $changed) {
        Composer $composer = composer.startRestartGroup(1813573294);
        if ($changed == 0 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1813573294, $changed, -1,
                        "chat.anai.app.ui.persona.components.PersonaCardPreview (PersonaCard.kt:174)");
            }
            // The theme call receives no modifier or colors of its own; all visible content comes
            // from getPreviewContent.
            AnaiThemeKt.HongLouGuDuTheme_et4H_rQ(false, false, null, 0, PersonaActions.INSTANCE.getPreviewContent(),
                    $composer, 24576, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            final class PreviewRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int ignored) {
                    // The rerun goes through the public wrapper, which calls straight back into
                    // this method, so each restart lands here with the adjusted flags.
                    PersonaCardKt.PreviewPersonaCard(restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                public PreviewRestart() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new PreviewRestart());
        }
    }

    // Public entry point to the private preview, used by its restart scope
    public static final void PreviewPersonaCard(Composer composer, int $changed) {
        PersonaCardPreview(composer, $changed);
    }
}
