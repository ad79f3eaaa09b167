/*
 * Draws small heads-up-display pieces as Compose UI functions: a text badge, a coin chip with an
 * add button, a thin decorative line and three kinds of themed button, plus a preview. Each
 * function opens a restart group and folds per-parameter change bits from $changed and $default
 * into $dirty. It skips its body when every tracked input is unchanged. Otherwise it resolves
 * omitted arguments from the theme helpers or HudColors and emits Box, Row or Column layout nodes,
 * whose group starts and ends must pair exactly in order. The icon and menu buttons draw their
 * optional badge by calling HudBadge. Each function that opens a restart group ends by registering
 * a lambda that calls it again with the resolved values.
 */
package unnamed;

import androidx.compose.material3.MaterialTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Holds only static composable functions and no state; callers use it purely as a namespace.
 */
public abstract class HudPanels {

   /**
    * Draws text in 8 sp light type with 0.8 em letter spacing inside a Box that is clipped to the
    * badge shape, filled with backgroundColor, outlined by a 1 dp accent tint brush at strength
    * 0.14 and padded 5 dp horizontally with no vertical padding. The parameter slots are text 0,
    * modifier 1, backgroundColor 2 and textColor 3. In $default, bits 2, 4 and 8 mark the last
    * three as omitted.
    */
   public static final void HudBadge_eaDK9VM(String text, Modifier modifier, long backgroundColor, long textColor, Composer composer, int $changed, int $default) {
      // $dirty gets one 3-bit field per parameter. Bit 0 is the force flag, and slot i occupies
      // bits 1+3i to 3+3i. Within a field, 1 means same, 2 means different and 3 means static, so
      // for slot 0 those codes are 2, 4 and 6.
      int $dirty = $changed;
      Intrinsics.checkNotNullParameter(text, "text");
      // The key identifies this call's restart group; the endRestartGroup call at the end of the
      // method must close it on both the skip path and the draw path.
      Composer $composer = composer.startRestartGroup(-2047115691);
      // Change-tracking bits for each parameter
      if (($default & 1) != 0) {
         // An omitted argument is recorded as static (6 for slot 0), so it can never be the reason
         // for a redraw.
         $dirty = $changed | 6;
      } else if (($changed & 14) == 0) {
         // The composer is asked only when the caller left the field at 0 (uncertain): changed()
         // compares the value with the one stored in the slot table and yields 4 for different or
         // 2 for same.
         $dirty = ($composer.changed(text) ? 4 : 2) | $changed;
      }

      int modifierDefault = $default & 2;
      Modifier actualModifier;
      // An omitted modifier is flagged static (48) here, but the actual Modifier.Companion is only
      // assigned later inside the defaults group, so until then actualModifier still holds the
      // caller's argument.
      if (modifierDefault != 0) {
         $dirty |= 48;
         actualModifier = modifier;
      } else if (($changed & 112) == 0) {
         actualModifier = modifier;
         $dirty |= $composer.changed(modifier) ? 32 : 16;
      } else {
         actualModifier = modifier;
      }

      // backgroundColor has no static shortcut because its default is read from the colour scheme.
      // An omitted value is provisionally flagged same (128), and that field is wiped once the
      // default has been looked up.
      if (($changed & 896) == 0) {
         int backgroundBit;
         if (($default & 4) == 0 && $composer.changed(backgroundColor)) {
            backgroundBit = 256;
         } else {
            backgroundBit = 128;
         }
         $dirty |= backgroundBit;
      }

      int textColorDefault = $default & 8;
      // An omitted textColor is flagged static (3072) because its default comes from HudColors
      // rather than from anything the composer tracks.
      if (textColorDefault != 0) {
         $dirty |= 3072;
      } else if (($changed & 7168) == 0) {
         $dirty |= $composer.changed(textColor) ? 2048 : 1024;
      }

      // Worked check: mask 5851 keeps bit 0 plus the low and high bit of each of the four fields,
      // and 1170 is 2+16+128+1024. A static field (6 & 10 = 2) passes like same, while a different
      // or uncertain field fails the match, as does a set force bit. Skipping also requires the
      // composer to allow it.
      if (($dirty & 5851) == 1170 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         // Default resolution is bracketed so that a forced restart with still-valid defaults can
         // skip this group and keep the already-resolved values handed in by the restart lambda.
         $composer.startDefaults();
         // Bit 0 of $changed is set by the restart lambda. When defaults are still valid, the
         // stored group is skipped and the parameters arrive already resolved.
         if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
            $composer.skipToGroupEnd();
            if (($default & 4) != 0) {
               // Even when the defaults group is skipped, a theme-derived background field is
               // reset: -897 equals ~896, which clears all three bits to uncertain.
               $dirty &= -897;
            }
         } else {
            if (modifierDefault != 0) {
               actualModifier = Modifier.Companion;
            }

            if (($default & 4) != 0) {
               // The default background is the primary colour of the MaterialTheme colour scheme.
               // Clearing its field replaces the provisional same with uncertain, because the
               // value now depends on the theme.
               backgroundColor = ColorSchemeKt.getPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable));
               $dirty &= -897;
            }

            if (textColorDefault != 0) {
               // The default text colour is the HudColors ink colour. Its field keeps the static
               // code set above.
               textColor = HudColors.getInk();
            }
         }

         $composer.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            // Tracing is recorded only while a trace is running, and each start is matched by the
            // traceEventEnd call after the content.
            ComposerKt.traceEventStart(-2047115691, $dirty, -1, "chat.anai.app.ui.hud.components.HudBadge (HudPanels.kt:61)");
         }

         // Order matters in this chain. The clip comes first so that both the background and the 1
         // dp border follow the badge shape. Padding comes last, so the 5 dp horizontal inset sits
         // inside the border and not outside it.
         Modifier badgeModifier = PaddingKt.padding_VpY3zN4(BorderKt.border_ziNgDLE(BackgroundKt.background_bw27NRU$default(ClipKt.clip(actualModifier,
               HudShapes.getBadgeShape()), backgroundColor, null, 2, null), 1.0f, AnaiThemeKt.accentTintBrush(0.14F, $composer, 6), HudShapes.getBadgeShape()), 5.0f, 0.0f);
         // Emits one Box layout node. The group keys opened here, the node, and the four end calls
         // after the Text must stay paired and in the same order, or the slot table falls out of
         // step.
         $composer.startReplaceableGroup(733328855);
         // The policy places children at TopStart without propagating minimum constraints; passing
         // 0 leaves both arguments flagged uncertain.
         MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, $composer, 0);
         $composer.startReplaceableGroup(-1323940314);
         // The composite key hash and the current composition locals are written onto the node
         // below, so the node sees the same position key and locals as this call site.
         int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
         CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         Function0 factory = node.getConstructor();
         Function3 materialized = LayoutKt.materializerOf(badgeModifier);
         // Stops with an error if there is no applier, since a layout node cannot be emitted
         // without one.
         if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         $composer.startReusableNode();
         // On the first composition a node is built from the factory; on later passes the node
         // already in the tree is reused instead.
         if ($composer.getInserting()) {
            $composer.createNode(factory);
         } else {
            $composer.useNode();
         }

         Composer updater = Updater.constructor_impl($composer);
         Updater.set_impl(updater, measurePolicy, node.getSetMeasurePolicy());
         Updater.set_impl(updater, localMap, node.getSetResolvedCompositionLocals());
         Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
         // The key hash is only pushed to the node when the node is new or the hash differs from
         // the remembered copy, which avoids a node update on every pass.
         if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
            updater.updateRememberedValue(currentCompositeKeyHash);
            updater.apply(currentCompositeKeyHash, setCompositeKeyHash);
         }

         // Runs the modifier materialiser against the node before the content group is opened.
         materialized.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer, 0);
         $composer.startReplaceableGroup(2058660585);
         BoxScope boxScope = BoxScopeInstance.INSTANCE;
         // Worked flags: $dirty & 14 passes on the text field unchanged. 0xc30c00 is 3072 + 196608
         // + 12582912, which marks fontSize, fontWeight and letterSpacing as static. $dirty >> 3 &
         // 896 moves textColor's field from bits 10-12 down to Text's colour slot at bits 7-9; for
         // example, 2048 >> 3 = 256 means different.
         TextKt.Text__4IGK_g(text, null, textColor, TextUnitKt.getSp(8), null, FontWeight.Companion.getLight(), null, TextUnitKt.getEm(0.8), null, null, 0L, 0, false, 0, 0,
               null, null, $composer, 0xc30c00 | $dirty & 14 | $dirty >> 3 & 896, 0, 130898);
         $composer.endReplaceableGroup();
         $composer.endNode();
         $composer.endReplaceableGroup();
         $composer.endReplaceableGroup();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // endRestartGroup returns null when nothing read during this pass can trigger a
      // recomposition; in that case no restart lambda is registered.
      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         // The restart lambda captures the resolved values, not the raw arguments, so a forced
         // restart can reuse the defaults worked out above.
         Modifier finalModifier = actualModifier;
         long finalBackgroundColor = backgroundColor;
         long finalTextColor = textColor;
         // A two-argument function object that recomposition calls with a composer and a flag
         // value, and that simply re-enters HudBadge.
         final class BadgeRestart extends Lambda implements Function2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               invoke((Composer) composerArg, ((Number) changedArg).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer restartComposer, int force) {
               // $changed | 1 sets the force bit, so this call neither skips nor re-resolves
               // still-valid defaults. $default is passed on unchanged so that the omitted slots
               // keep their flags.
               HudPanels.HudBadge_eaDK9VM(text, finalModifier, finalBackgroundColor, finalTextColor, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
            }

            /**
             * Arity 2 matches the composer and flag arguments passed by the recomposer.
             */
            public BadgeRestart() {
               super(2);
            }
         }
         scope.updateScope(new BadgeRestart());
      }
   }

   /**
    * Draws a Row containing an icon text, a clickable amount text and an 18 dp circular plus
    * button, inside a clipped, filled and bordered button shape. Both the amount text and the plus
    * button call onAdd when tapped. The slots are icon 0, amount 1, onAdd 2, modifier 3,
    * backgroundColor 4, backgroundBrush 5 and textColor 6, and the first three arguments are
    * required.
    */
   public static final void HudCoinChip_WSjO32w(String icon, String amount, Function0 onAdd, Modifier modifier, long backgroundColor, Brush backgroundBrush, long textColor, Composer composer, int $changed, int $default) {
      int $dirty = $changed;
      Intrinsics.checkNotNullParameter(icon, "icon");
      Intrinsics.checkNotNullParameter(amount, "amount");
      Intrinsics.checkNotNullParameter(onAdd, "onAdd");
      Composer $composer = composer.startRestartGroup(1855093950);
      if (($default & 1) != 0) {
         $dirty = $changed | 6;
      } else if (($changed & 14) == 0) {
         $dirty = ($composer.changed(icon) ? 4 : 2) | $changed;
      }

      if (($default & 2) != 0) {
         $dirty |= 48;
      } else if (($changed & 112) == 0) {
         $dirty |= $composer.changed(amount) ? 32 : 16;
      }

      if (($default & 4) != 0) {
         $dirty |= 384;
      } else if (($changed & 896) == 0) {
         // Lambdas are compared by instance rather than by value, so a caller that builds a new
         // onAdd on every pass is always seen as different (256).
         $dirty |= $composer.changedInstance(onAdd) ? 256 : 128;
      }

      int modifierDefault = $default & 8;
      Modifier actualModifier;
      if (modifierDefault != 0) {
         $dirty |= 3072;
         actualModifier = modifier;
      } else if (($changed & 7168) == 0) {
         actualModifier = modifier;
         $dirty |= $composer.changed(modifier) ? 2048 : 1024;
      } else {
         actualModifier = modifier;
      }

      if (($changed & 57344) == 0) {
         // Each theme-dependent default (bits 16, 32 and 64 of $default) is provisionally flagged
         // same and then cleared after lookup, in the same way as the badge's background.
         $dirty |= ($default & 16) == 0 && $composer.changed(backgroundColor) ? 16384 : 8192;
      }

      Brush actualBrush;
      if (($changed & 458752) == 0) {
         actualBrush = backgroundBrush;
         $dirty |= ($default & 32) == 0 && $composer.changed(backgroundBrush) ? 131072 : 65536;
      } else {
         actualBrush = backgroundBrush;
      }

      if (($changed & 3670016) == 0) {
         $dirty |= ($default & 64) == 0 && $composer.changed(textColor) ? 1048576 : 524288;
      }

      // Worked check: 599186 = 2+16+128+1024+8192+65536+524288, the same code for all seven slots.
      // Any slot flagged different or uncertain, or a set force bit, sends the call into the draw
      // path.
      if (($dirty & 2995931) == 599186 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         $composer.startDefaults();
         // On a forced restart with valid defaults, the three theme-derived fields are still
         // wiped. The masks -57345, -458753 and -3670017 are the complements of the fields for
         // slots 4, 5 and 6.
         if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
            $composer.skipToGroupEnd();
            if (($default & 16) != 0) {
               $dirty &= -57345;
            }

            if (($default & 32) != 0) {
               $dirty &= -458753;
            }

            if (($default & 64) != 0) {
               $dirty &= -3670017;
            }
         } else {
            if (modifierDefault != 0) {
               actualModifier = Modifier.Companion;
            }

            if (($default & 16) != 0) {
               // Omitted colours come from the warm-glass palette: the surface for the fill and
               // the primary text colour for the amount. The border brush is the accent tint at
               // strength 0.14.
               backgroundColor = AnaiThemeKt.getWarmGlass($composer, 0).getSurface();
               $dirty &= -57345;
            }

            if (($default & 32) != 0) {
               actualBrush = AnaiThemeKt.accentTintBrush(0.14F, $composer, 6);
               $dirty &= -458753;
            }

            if (($default & 64) != 0) {
               textColor = AnaiThemeKt.getWarmGlass($composer, 0).getTextPrimary();
               $dirty &= -3670017;
            }
         }

         $composer.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1855093950, $dirty, -1, "chat.anai.app.ui.hud.components.HudCoinChip (HudPanels.kt:134)");
         }

         // The clip to the button shape comes before the fill, so the background does not spill
         // past the rounded corners.
         Modifier backgroundModifier = BackgroundKt.background_bw27NRU$default(ClipKt.clip(actualModifier, HudShapes.getButtonShape()), backgroundColor, null, 2, null);
         float borderWidthValue = 1;
         // A 1 dp border is drawn with the resolved brush along the same button shape.
         Modifier borderModifier = BorderKt.border_ziNgDLE(backgroundModifier, borderWidthValue, actualBrush, HudShapes.getButtonShape());
         float startPadding = 10.0f;
         float largeGap = 8;
         float endPadding = largeGap;
         float smallGap = 6;
         // The padding is start 10, top 6, end 8 and bottom 6 dp. smallGap and largeGap are also
         // reused below as the widths of the two spacers.
         Modifier rowModifier = PaddingKt.padding_qDBjuR0(borderModifier, startPadding, smallGap, endPadding, smallGap);
         Alignment.Companion alignments = Alignment.Companion;
         Alignment.Vertical verticalAlignment = alignments.getCenterVertically();
         $composer.startReplaceableGroup(693286680);
         // The Row packs children from the start and centres them vertically. The flag 48 marks
         // the alignment argument as static.
         MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, $composer, 48);
         $composer.startReplaceableGroup(-1323940314);
         int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
         CompositionLocalMap rowLocalMap = $composer.getCurrentCompositionLocalMap();
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         Function0 rowFactory = node.getConstructor();
         Function3 rowMaterialized = LayoutKt.materializerOf(rowModifier);
         if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(rowFactory);
         } else {
            $composer.useNode();
         }

         Composer rowUpdater = Updater.constructor_impl($composer);
         Updater.set_impl(rowUpdater, rowMeasurePolicy, node.getSetMeasurePolicy());
         Updater.set_impl(rowUpdater, rowLocalMap, node.getSetResolvedCompositionLocals());
         Function2 rowSetKeyHash = node.getSetCompositeKeyHash();
         if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
            rowUpdater.updateRememberedValue(rowKeyHash);
            rowUpdater.apply(rowKeyHash, rowSetKeyHash);
         }

         rowMaterialized.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer, 0);
         $composer.startReplaceableGroup(2058660585);
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         // The icon is drawn as 14 sp text using the theme's default colour. Its flags combine the
         // icon field with 3072 for a static fontSize, and default mask 131062 leaves only the
         // text and the size as supplied arguments.
         TextKt.Text__4IGK_g(icon, null, 0L, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
               $composer, $dirty & 14 | 3072, 0, 131062);
         Modifier.Companion modifierCompanion = Modifier.Companion;
         // The 6 dp gap between icon and amount; the flag 6 marks the spacer modifier as static.
         SpacerKt.Spacer(SizeKt.width_3ABfNKs(modifierCompanion, smallGap), $composer, 6);
         long amountSize = TextUnitKt.getSp(14);
         FontWeight.Companion fontWeights = FontWeight.Companion;
         FontWeight amountWeight = fontWeights.getMedium();
         $composer.startReplaceableGroup(-128927289);
         // The cached click wrapper is rebuilt only when onAdd's field reads 256 (different). An
         // uncertain field has already been resolved through changedInstance above, so an
         // unchanged callback keeps the same wrapper.
         int invalid = ($dirty & 896) == 256 ? 1 : 0;
         Object remembered = $composer.rememberedValue();
         // On the first pass the slot holds the composer's empty marker, which forces creation.
         if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
            // Wraps the onAdd captured when the wrapper is built. Because the wrapper is rebuilt
            // whenever onAdd changes, the amount text never keeps calling an outdated callback.
            final class AddClick extends Lambda implements Function0 {
               public AddClick() {
                  super(0);
               }

               public final void onClick() {
                  onAdd.invoke();
               }

               @Override
               public Object invoke() {
                  onClick();
                  return Unit.INSTANCE;
               }
            }
            remembered = new AddClick();
            $composer.updateRememberedValue(remembered);
         }

         Function0 addClick = (Function0) remembered;
         $composer.endReplaceableGroup();
         // Worked flags: $dirty >> 3 & 14 shifts amount's field (16, 32 or 48) down into Text's
         // slot 0. 0x30c00 marks fontSize and fontWeight static. $dirty >> 12 & 896 moves
         // textColor's field into the colour slot; for example, 524288 >> 12 = 128 means same.
         TextKt.Text__4IGK_g(amount, ClickableKt.clickable_XHw0xAI$default(modifierCompanion, false, null, null, addClick, 7, null), textColor, amountSize, null, amountWeight,
               null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer,
               $dirty >> 3 & 14 | 0x30c00 | $dirty >> 12 & 896, 0, 131024);
         // The 8 dp gap before the plus button.
         SpacerKt.Spacer(SizeKt.width_3ABfNKs(modifierCompanion, largeGap), $composer, 6);
         // The plus button is 18 dp, clipped to a circle and filled with HudColors ink at alpha
         // 0.92; copy mask 14 keeps the red, green and blue channels. Tapping it calls onAdd
         // directly rather than through the cached wrapper.
         Modifier addModifier = ClickableKt.clickable_XHw0xAI$default(BackgroundKt.background_bw27NRU$default(ClipKt.clip(SizeKt.size_3ABfNKs(modifierCompanion,
               18.0f), RoundedCornerShapeKt.getCircleShape()), unnamed.Color.copy_wmQWz5c$default(HudColors.getInk(), 0.92F, 0.0F, 0.0F, 0.0F, 14, null), null, 2, null), false, null,
               null, onAdd, 7, null);
         Alignment center = alignments.getCenter();
         $composer.startReplaceableGroup(733328855);
         // The inner Box centres the plus sign; the flag 6 marks that alignment as static.
         MeasurePolicy addMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(center, false, $composer, 6);
         $composer.startReplaceableGroup(-1323940314);
         int addKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
         CompositionLocalMap addLocalMap = $composer.getCurrentCompositionLocalMap();
         Function0 addFactory = node.getConstructor();
         Function3 addMaterialized = LayoutKt.materializerOf(addModifier);
         if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(addFactory);
         } else {
            $composer.useNode();
         }

         Composer addUpdater = Updater.constructor_impl($composer);
         Updater.set_impl(addUpdater, addMeasurePolicy, node.getSetMeasurePolicy());
         Updater.set_impl(addUpdater, addLocalMap, node.getSetResolvedCompositionLocals());
         Function2 addSetKeyHash = node.getSetCompositeKeyHash();
         if (addUpdater.getInserting() || !Intrinsics.areEqual(addUpdater.rememberedValue(), addKeyHash)) {
            addUpdater.updateRememberedValue(addKeyHash);
            addUpdater.apply(addKeyHash, addSetKeyHash);
         }

         addMaterialized.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer, 0);
         $composer.startReplaceableGroup(2058660585);
         BoxScope boxScope = BoxScopeInstance.INSTANCE;
         long plusSize = TextUnitKt.getSp(13);
         FontWeight plusWeight = fontWeights.getBold();
         long plusColor = unnamed.Color.getBlack_0d7_KjU();
         // The plus sign is drawn bold and black at 13 sp with 1 dp of bottom padding; padding
         // mask 7 leaves start, top and end at their defaults. Flag 200118 = 6+48+384+3072+196608
         // marks text, modifier, colour, size and weight as static.
         TextKt.Text__4IGK_g("+", PaddingKt.padding_qDBjuR0$default(modifierCompanion, 0.0F, 0.0F, 0.0F, borderWidthValue, 7, null), plusColor,
               plusSize, null, plusWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 200118, 0, 131024);
         // The first four end calls close the plus-button Box (content group, node, layout group,
         // box group), and the next four close the Row in the same order.
         $composer.endReplaceableGroup();
         $composer.endNode();
         $composer.endReplaceableGroup();
         $composer.endReplaceableGroup();
         $composer.endReplaceableGroup();
         $composer.endNode();
         $composer.endReplaceableGroup();
         $composer.endReplaceableGroup();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // As for the badge, the restart lambda captures resolved values together with the original
      // default mask.
      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         Modifier finalModifier = actualModifier;
         long finalBackgroundColor = backgroundColor;
         Brush finalBrush = actualBrush;
         long finalTextColor = textColor;
         final class CoinChipRestart extends Lambda implements Function2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               invoke((Composer) composerArg, ((Number) changedArg).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer restartComposer, int force) {
               HudPanels.HudCoinChip_WSjO32w(icon, amount, onAdd, finalModifier, finalBackgroundColor, finalBrush, finalTextColor, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
            }

            public CoinChipRestart() {
               super(2);
            }
         }
         scope.updateScope(new CoinChipRestart());
      }
   }

   /**
    * Draws a Box 1 dp tall filled with lineColor, holding an accent-brush bar 44 dp wide and 3 dp
    * tall aligned at its centre start. The slots are modifier 0 and lineColor 1. Neither default
    * needs the composer, so there is no defaults group, and omitted values are filled in again on
    * every pass that is not skipped.
    */
   public static final void HudDecoLine_iJQMabo(Modifier modifier, long lineColor, Composer composer, int $changed, int $default) {
      Composer $composer = composer.startRestartGroup(-447615429);
      int modifierDefault = $default & 1;
      int $dirty;
      Modifier actualModifier;
      if (modifierDefault != 0) {
         $dirty = $changed | 6;
         actualModifier = modifier;
      } else if (($changed & 14) == 0) {
         actualModifier = modifier;
         $dirty = $changed | ($composer.changed(modifier) ? 4 : 2);
      } else {
         actualModifier = modifier;
         $dirty = $changed;
      }

      int lineColorDefault = $default & 2;
      if (lineColorDefault != 0) {
         $dirty |= 48;
      } else if (($changed & 112) == 0) {
         $dirty |= $composer.changed(lineColor) ? 32 : 16;
      }

      // Worked check: mask 91 = 1+2+8+16+64 keeps the force bit and both fields, and 18 = 2+16
      // requires both slots to be same or static.
      if (($dirty & 91) == 18 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (modifierDefault != 0) {
            actualModifier = Modifier.Companion;
         }

         if (lineColorDefault != 0) {
            // The default line colour is HudColors' line colour at alpha 0.25; copy mask 14 keeps
            // the red, green and blue channels.
            lineColor = unnamed.Color.copy_wmQWz5c$default(HudColors.getLineColor(), 0.25F, 0.0F, 0.0F, 0.0F, 14, null);
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-447615429, $dirty, -1, "chat.anai.app.ui.hud.components.HudDecoLine (HudPanels.kt:314)");
         }

         // The 1 dp height is applied before the fill, so only that thin strip takes lineColor.
         Modifier lineModifier = BackgroundKt.background_bw27NRU$default(SizeKt.height_3ABfNKs(actualModifier,
               1.0f), lineColor, null, 2, null);
         $composer.startReplaceableGroup(733328855);
         Alignment.Companion alignments = Alignment.Companion;
         // A TopStart policy is used for the line itself; the bar overrides it with its own
         // alignment inside the box scope.
         MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(alignments.getTopStart(), false, $composer, 0);
         $composer.startReplaceableGroup(-1323940314);
         int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
         CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         Function0 factory = node.getConstructor();
         Function3 materialized = LayoutKt.materializerOf(lineModifier);
         if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(factory);
         } else {
            $composer.useNode();
         }

         Composer updater = Updater.constructor_impl($composer);
         Updater.set_impl(updater, measurePolicy, node.getSetMeasurePolicy());
         Updater.set_impl(updater, localMap, node.getSetResolvedCompositionLocals());
         Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
         if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
            updater.updateRememberedValue(currentCompositeKeyHash);
            updater.apply(currentCompositeKeyHash, setCompositeKeyHash);
         }

         materialized.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer, 0);
         $composer.startReplaceableGroup(2058660585);
         // Short accent bar drawn over the line
         BoxKt.Box(BackgroundKt.background$default(SizeKt.height_3ABfNKs(SizeKt.width_3ABfNKs(BoxScopeInstance.INSTANCE.align(Modifier.Companion,
               alignments.getCenterStart()), 44.0f), 3.0f), AnaiThemeKt.accentBrush($composer, 0), null, 0.0F, 6, null), $composer, 0);
         $composer.endReplaceableGroup();
         $composer.endNode();
         $composer.endReplaceableGroup();
         $composer.endReplaceableGroup();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // Re-entry passes the resolved modifier and colour. Because no defaults group exists, the
      // defaults are applied again anyway whenever the default bits are set.
      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         Modifier finalModifier = actualModifier;
         long finalLineColor = lineColor;
         final class DecoLineRestart extends Lambda implements Function2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               invoke((Composer) composerArg, ((Number) changedArg).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer restartComposer, int force) {
               HudPanels.HudDecoLine_iJQMabo(finalModifier, finalLineColor, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
            }

            public DecoLineRestart() {
               super(2);
            }
         }
         scope.updateScope(new DecoLineRestart());
      }
   }

   /**
    * Dock button with a label under a 1 dp border and an accent dot when selected. borderWidth is
    * passed only to the shadow modifier.
    */
   public static final void HudDockButton_A2hj8kg(String icon, String label, Function0 onClick, Modifier modifier, boolean selected, long backgroundColor, Brush borderBrush, long textColor, float borderWidth, Composer composer, int $changed, int $default) {
      int $dirty = $changed;
      Intrinsics.checkNotNullParameter(icon, "icon");
      Intrinsics.checkNotNullParameter(label, "label");
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      // The key for this button's restart group, which is closed by the endRestartGroup near the
      // end of the method.
      Composer $composer = composer.startRestartGroup(-1613597972);
      // The slots here are label 1, onClick 2, modifier 3, selected 4, backgroundColor 5,
      // borderBrush 6, textColor 7 and borderWidth 8, each with the matching $default bit from 2
      // up to 256.
      if (($default & 2) != 0) {
         $dirty = $changed | 48;
      } else if (($changed & 112) == 0) {
         $dirty = ($composer.changed(label) ? 32 : 16) | $changed;
      }

      if (($default & 4) != 0) {
         $dirty |= 384;
      } else if (($changed & 896) == 0) {
         $dirty |= $composer.changedInstance(onClick) ? 256 : 128;
      }

      int modifierDefault = $default & 8;
      Modifier actualModifier;
      if (modifierDefault != 0) {
         $dirty |= 3072;
         actualModifier = modifier;
      } else if (($changed & 7168) == 0) {
         actualModifier = modifier;
         $dirty |= $composer.changed(modifier) ? 2048 : 1024;
      } else {
         actualModifier = modifier;
      }

      int selectedDefault = 16 & $default;
      if (selectedDefault != 0) {
         $dirty |= 24576;
      } else if ((57344 & $changed) == 0) {
         $dirty |= $composer.changed(selected) ? 16384 : 8192;
      }

      if (($changed & 458752) == 0) {
         $dirty |= ($default & 32) == 0 && $composer.changed(backgroundColor) ? 131072 : 65536;
      }

      if (($changed & 3670016) == 0) {
         $dirty |= ($default & 64) == 0 && $composer.changed(borderBrush) ? 1048576 : 524288;
      }

      if (($changed & 29360128) == 0) {
         $dirty |= ($default & 128) == 0 && $composer.changed(textColor) ? 8388608 : 4194304;
      }

      int borderWidthDefault = 256 & $default;
      if (borderWidthDefault != 0) {
         $dirty |= 100663296;
      } else if (($changed & 234881024) == 0) {
         $dirty |= $composer.changed(borderWidth) ? 67108864 : 33554432;
      }

      Brush actualBrush;
      // Worked check: 38347920 = 16+128+1024+8192+65536+524288+4194304+33554432, the same code for
      // slots 1 through 8, with the force bit clear.
      if (($dirty & 0xb6db6d1) == 38347920 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
         // actualBrush is assigned even when skipping, because the restart lambda below captures
         // it on every path.
         actualBrush = borderBrush;
      } else {
         $composer.startDefaults();
         if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
            $composer.skipToGroupEnd();
            if ((32 & $default) != 0) {
               $dirty &= -458753;
            }

            if (($default & 64) != 0) {
               $dirty &= -3670017;
            }

            actualBrush = borderBrush;
            // 0xfe3fffff is the complement of 29360128 and wipes textColor's field (bits 22-24)
            // when that colour was omitted.
            $dirty = (128 & $default) != 0 ? $dirty & 0xfe3fffff : $dirty;
         } else {
            actualModifier = modifierDefault != 0 ? Modifier.Companion : actualModifier;
            if (selectedDefault != 0) {
               // An omitted selected means not selected, so no dot is drawn.
               selected = false;
            }

            if ((32 & $default) != 0) {
               backgroundColor = AnaiThemeKt.getWarmGlass($composer, 0).getSurface();
               $dirty &= -458753;
            }

            if (($default & 64) != 0) {
               actualBrush = AnaiThemeKt.accentTintBrush(0.14F, $composer, 6);
               $dirty &= -3670017;
            } else {
               actualBrush = borderBrush;
            }

            if ((128 & $default) != 0) {
               // The default label colour is the warm-glass secondary text colour, unlike the
               // other buttons, which use the primary text colour.
               textColor = AnaiThemeKt.getWarmGlass($composer, 0).getTextSecondary();
               $dirty = 0xfe3fffff & $dirty;
            }

            if (borderWidthDefault != 0) {
               // The default borderWidth is 0 dp, and it is the value handed to the shadow modifier.
               borderWidth = 0.0f;
            }
         }

         $composer.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1613597972, $dirty, -1, "chat.anai.app.ui.hud.components.HudDockButton (HudPanels.kt:274)");
         }

         $composer.startReplaceableGroup(733328855);
         Alignment.Companion alignments = Alignment.Companion;
         // The outer Box takes the caller's modifier and stacks the 46 dp button together with the
         // optional selection dot.
         MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(alignments.getTopStart(), false, $composer, 0);
         $composer.startReplaceableGroup(-1323940314);
         int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
         CompositionLocalMap boxLocalMap = $composer.getCurrentCompositionLocalMap();
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         Function0 boxFactory = node.getConstructor();
         Function3 boxMaterialized = LayoutKt.materializerOf(actualModifier);
         if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(boxFactory);
         } else {
            $composer.useNode();
         }

         Composer boxUpdater = Updater.constructor_impl($composer);
         Updater.set_impl(boxUpdater, boxMeasurePolicy, node.getSetMeasurePolicy());
         Updater.set_impl(boxUpdater, boxLocalMap, node.getSetResolvedCompositionLocals());
         Function2 boxSetKeyHash = node.getSetCompositeKeyHash();
         if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
            boxUpdater.updateRememberedValue(boxKeyHash);
            boxUpdater.apply(boxKeyHash, boxSetKeyHash);
         }

         boxMaterialized.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer, 0);
         $composer.startReplaceableGroup(2058660585);
         BoxScope boxScope = BoxScopeInstance.INSTANCE;
         Modifier.Companion modifierCompanion = Modifier.Companion;
         // Modifier chain in order: size 46 dp, a shadow whose elevation is borderWidth on the
         // button shape (mask 24 keeps the default shadow colours), then clip, fill, a 1 dp border
         // with the resolved brush, and finally the onClick handler.
         Modifier buttonModifier = ClickableKt.clickable_XHw0xAI$default(BorderKt.border_ziNgDLE(BackgroundKt.background_bw27NRU$default(ClipKt.clip(ShadowKt.shadow_s4CzXII$default(SizeKt.size_3ABfNKs(modifierCompanion,
               46.0f), borderWidth, HudShapes.getButtonShape(), false, 0L, 0L, 24, null), HudShapes.getButtonShape()), backgroundColor, null, 2, null), 1.0f, actualBrush, HudShapes.getButtonShape()),
               false, null, null, onClick, 7, null);
         Alignment.Horizontal horizontalAlignment = alignments.getCenterHorizontally();
         Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getCenter();
         $composer.startReplaceableGroup(-483455358);
         // The Column centres the label both vertically and horizontally; the flag 54 = 6 + 48
         // marks both arguments as static.
         MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, $composer, 54);
         $composer.startReplaceableGroup(-1323940314);
         int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
         CompositionLocalMap columnLocalMap = $composer.getCurrentCompositionLocalMap();
         Function0 columnFactory = node.getConstructor();
         Function3 columnMaterialized = LayoutKt.materializerOf(buttonModifier);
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
         Updater.set_impl(columnUpdater, columnMeasurePolicy, node.getSetMeasurePolicy());
         Updater.set_impl(columnUpdater, columnLocalMap, node.getSetResolvedCompositionLocals());
         Function2 columnSetKeyHash = node.getSetCompositeKeyHash();
         if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
            columnUpdater.updateRememberedValue(columnKeyHash);
            columnUpdater.apply(columnKeyHash, columnSetKeyHash);
         }

         columnMaterialized.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer, 0);
         $composer.startReplaceableGroup(2058660585);
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         // Worked flags: $dirty >> 3 & 14 moves label's field from slot 1 down to Text's slot 0,
         // and $dirty >> 15 & 896 moves textColor's field into the colour slot (4194304 >> 15 =
         // 128).
         TextKt.Text__4IGK_g(label, null, textColor, TextUnitKt.getSp(10), null, FontWeight.Companion.getMedium(), null, TextUnitKt.getEm(1.5), null, null, 0L, 0, false, 0, 0,
               null, null, $composer, $dirty >> 3 & 14 | 0xc30c00 | $dirty >> 15 & 896, 0, 130898);
         $composer.endReplaceableGroup();
         $composer.endNode();
         $composer.endReplaceableGroup();
         $composer.endReplaceableGroup();
         // The replaceable group wraps the conditional dot, so toggling selected replaces only
         // this group and leaves the groups around it in step.
         $composer.startReplaceableGroup(1261614808);
         if (selected) {
            // Selection dot in the top end corner
            Modifier dotAnchor = boxScope.align(modifierCompanion, alignments.getTopEnd());
            float dotSize = 7;
            // The dot has 7 dp top padding and 9 dp end padding (mask 9 leaves start and bottom at
            // their defaults), is 7 dp across, is clipped to the badge shape and is painted with
            // the accent brush.
            BoxKt.Box(BackgroundKt.background$default(ClipKt.clip(SizeKt.size_3ABfNKs(PaddingKt.padding_qDBjuR0$default(dotAnchor,
                  0.0F, dotSize, 9.0f, 0.0F, 9, null), dotSize), HudShapes.getBadgeShape()), AnaiThemeKt.accentBrush($composer, 0), null,
                  0.0F, 6, null), $composer, 0);
         }

         // Closes the conditional group, then the outer Box's content group, node, layout group
         // and box group.
         $composer.endReplaceableGroup();
         $composer.endReplaceableGroup();
         $composer.endNode();
         $composer.endReplaceableGroup();
         $composer.endReplaceableGroup();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         Modifier finalModifier = actualModifier;
         boolean finalSelected = selected;
         long finalBackgroundColor = backgroundColor;
         Brush finalBrush = actualBrush;
         long finalTextColor = textColor;
         float finalBorderWidth = borderWidth;
         final class DockButtonRestart extends Lambda implements Function2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               invoke((Composer) composerArg, ((Number) changedArg).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer restartComposer, int force) {
               HudPanels.HudDockButton_A2hj8kg(icon, label, onClick, finalModifier, finalSelected, finalBackgroundColor, finalBrush, finalTextColor, finalBorderWidth, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
            }

            public DockButtonRestart() {
               super(2);
            }
         }
         // The restart lambda captures the resolved selected value, brush, colours and
         // borderWidth.
         scope.updateScope(new DockButtonRestart());
      }
   }

   /**
    * Draws a 46 dp button holding a 20 dp vector icon tinted with iconTint, plus an optional
    * HudBadge at the top end when badgeText is not null. The slots are icon 0, contentDescription
    * 1, onClick 2, modifier 3, badgeText 4, backgroundColor 5, borderBrush 6, iconTint 7 and
    * borderWidth 8.
    */
   public static final void HudIconButton_A2hj8kg(ImageVector icon, String contentDescription, Function0 onClick, Modifier modifier, String badgeText, long backgroundColor, Brush borderBrush, long iconTint, float borderWidth, Composer composer, int $changed, int $default) {
      int $dirty = $changed;
      Intrinsics.checkNotNullParameter(icon, "icon");
      Intrinsics.checkNotNullParameter(contentDescription, "contentDescription");
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      Composer $composer = composer.startRestartGroup(398398948);
      if (($default & 1) != 0) {
         $dirty = $changed | 6;
      } else if (($changed & 14) == 0) {
         $dirty = ($composer.changed(icon) ? 4 : 2) | $changed;
      }

      if (($default & 2) != 0) {
         $dirty |= 48;
      } else if (($changed & 112) == 0) {
         $dirty |= $composer.changed(contentDescription) ? 32 : 16;
      }

      if (($default & 4) != 0) {
         $dirty |= 384;
      } else if (($changed & 896) == 0) {
         $dirty |= $composer.changedInstance(onClick) ? 256 : 128;
      }

      int modifierDefault = $default & 8;
      Modifier actualModifier;
      if (modifierDefault != 0) {
         $dirty |= 3072;
         actualModifier = modifier;
      } else if (($changed & 7168) == 0) {
         actualModifier = modifier;
         $dirty |= $composer.changed(modifier) ? 2048 : 1024;
      } else {
         actualModifier = modifier;
      }

      int badgeDefault = $default & 16;
      String actualBadge;
      if (badgeDefault != 0) {
         $dirty |= 24576;
         actualBadge = badgeText;
      } else if ((57344 & $changed) == 0) {
         actualBadge = badgeText;
         $dirty |= $composer.changed(badgeText) ? 16384 : 8192;
      } else {
         actualBadge = badgeText;
      }

      if ((458752 & $changed) == 0) {
         int backgroundBit;
         if (($default & 32) == 0 && $composer.changed(backgroundColor)) {
            backgroundBit = 131072;
         } else {
            backgroundBit = 65536;
         }
         $dirty |= backgroundBit;
      }

      Brush actualBrush;
      // An omitted brush is flagged same (524288) without consulting the composer, and that field
      // is cleared again once the default tint brush is read.
      if ((3670016 & $changed) == 0) {
         int brushBit;
         if (($default & 64) == 0) {
            actualBrush = borderBrush;
            if ($composer.changed(borderBrush)) {
               brushBit = 1048576;
            } else {
               brushBit = 524288;
            }
         } else {
            actualBrush = borderBrush;
            brushBit = 524288;
         }
         $dirty |= brushBit;
      } else {
         actualBrush = borderBrush;
      }

      if ((29360128 & $changed) == 0) {
         $dirty |= ($default & 128) == 0 && $composer.changed(iconTint) ? 8388608 : 4194304;
      }

      int borderWidthDefault = $default & 256;
      if (borderWidthDefault != 0) {
         $dirty |= 100663296;
      } else if (($changed & 234881024) == 0) {
         $dirty |= $composer.changed(borderWidth) ? 67108864 : 33554432;
      }

      // Worked check: 38347922 = 2+16+128+1024+8192+65536+524288+4194304+33554432, the same code
      // for all nine slots.
      if ((0xb6db6db & $dirty) == 38347922 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         $composer.startDefaults();
         if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
            $composer.skipToGroupEnd();
            if (($default & 32) != 0) {
               $dirty &= -458753;
            }

            if (($default & 64) != 0) {
               $dirty &= -3670017;
            }

            // The complement masks wipe the background, brush and tint fields (slots 5, 6 and 7)
            // whenever those arguments were omitted.
            if (($default & 128) != 0) {
               $dirty &= 0xfe3fffff;
            }
         } else {
            if (modifierDefault != 0) {
               actualModifier = Modifier.Companion;
            }

            if (badgeDefault != 0) {
               // An omitted badgeText means no badge.
               actualBadge = null;
            }

            if (($default & 32) != 0) {
               backgroundColor = AnaiThemeKt.getWarmGlass($composer, 0).getSurface();
               $dirty &= -458753;
            }

            if (($default & 64) != 0) {
               actualBrush = AnaiThemeKt.accentTintBrush(0.14F, $composer, 6);
               $dirty &= -3670017;
            }

            if (($default & 128) != 0) {
               // The default icon tint is the warm-glass primary text colour.
               iconTint = AnaiThemeKt.getWarmGlass($composer, 0).getTextPrimary();
               $dirty = 0xfe3fffff & $dirty;
            }

            if (borderWidthDefault != 0) {
               // The default borderWidth of 0 dp goes to the shadow modifier. The drawn border stays at
               // 1 dp.
               borderWidth = 0.0f;
            }
         }

         $composer.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(398398948, $dirty, -1, "chat.anai.app.ui.hud.components.HudIconButton (HudPanels.kt:93)");
         }

         $composer.startReplaceableGroup(733328855);
         Alignment.Companion alignments = Alignment.Companion;
         MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(alignments.getTopStart(), false, $composer, 0);
         $composer.startReplaceableGroup(-1323940314);
         int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
         CompositionLocalMap boxLocalMap = $composer.getCurrentCompositionLocalMap();
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         Function0 boxFactory = node.getConstructor();
         Function3 boxMaterialized = LayoutKt.materializerOf(actualModifier);
         if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(boxFactory);
         } else {
            $composer.useNode();
         }

         Composer boxUpdater = Updater.constructor_impl($composer);
         Updater.set_impl(boxUpdater, boxMeasurePolicy, node.getSetMeasurePolicy());
         Updater.set_impl(boxUpdater, boxLocalMap, node.getSetResolvedCompositionLocals());
         Function2 boxSetKeyHash = node.getSetCompositeKeyHash();
         if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
            boxUpdater.updateRememberedValue(boxKeyHash);
            boxUpdater.apply(boxKeyHash, boxSetKeyHash);
         }

         boxMaterialized.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer, 0);
         $composer.startReplaceableGroup(2058660585);
         BoxScope boxScope = BoxScopeInstance.INSTANCE;
         Modifier.Companion modifierCompanion = Modifier.Companion;
         // Same modifier chain as the dock button: 46 dp size, a shadow at elevation borderWidth,
         // clip, fill, a 1 dp border and the click handler.
         Modifier buttonModifier = ClickableKt.clickable_XHw0xAI$default(BorderKt.border_ziNgDLE(BackgroundKt.background_bw27NRU$default(ClipKt.clip(ShadowKt.shadow_s4CzXII$default(SizeKt.size_3ABfNKs(modifierCompanion,
               46.0f), borderWidth, HudShapes.getButtonShape(), false, 0L, 0L, 24, null), HudShapes.getButtonShape()), backgroundColor, null, 2, null), 1.0f, actualBrush, HudShapes.getButtonShape()),
               false, null, null, onClick, 7, null);
         Alignment center = alignments.getCenter();
         $composer.startReplaceableGroup(733328855);
         // The inner Box centres the icon inside the button; the flag 6 marks the centre alignment
         // as static.
         MeasurePolicy innerMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(center, false, $composer, 6);
         $composer.startReplaceableGroup(-1323940314);
         int innerKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
         CompositionLocalMap innerLocalMap = $composer.getCurrentCompositionLocalMap();
         Function0 innerFactory = node.getConstructor();
         Function3 innerMaterialized = LayoutKt.materializerOf(buttonModifier);
         if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(innerFactory);
         } else {
            $composer.useNode();
         }

         Composer innerUpdater = Updater.constructor_impl($composer);
         Updater.set_impl(innerUpdater, innerMeasurePolicy, node.getSetMeasurePolicy());
         Updater.set_impl(innerUpdater, innerLocalMap, node.getSetResolvedCompositionLocals());
         Function2 innerSetKeyHash = node.getSetCompositeKeyHash();
         if (innerUpdater.getInserting() || !Intrinsics.areEqual(innerUpdater.rememberedValue(), innerKeyHash)) {
            innerUpdater.updateRememberedValue(innerKeyHash);
            innerUpdater.apply(innerKeyHash, innerSetKeyHash);
         }

         innerMaterialized.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer, 0);
         $composer.startReplaceableGroup(2058660585);
         Modifier iconModifier = SizeKt.size_3ABfNKs(modifierCompanion, 20.0f);
         // Shifting by 12 moves both slot 4 (badgeText, bits 13-15) and slot 7 (iconTint, bits
         // 22-24) down by four slots, ready for the two calls below.
         int shiftedDirty = $dirty >> 12;
         // Worked flags: icon and contentDescription keep their fields in slots 0 and 1, 384 marks
         // the size modifier as static, and shiftedDirty & 7168 puts iconTint's field into Icon's
         // tint slot (4194304 >> 12 = 1024).
         IconKt.Icon_ww6aTOc(icon, contentDescription, iconModifier, iconTint, $composer, $dirty & 14 | 384 | $dirty & 112 | shiftedDirty & 7168, 0);
         $composer.endReplaceableGroup();
         $composer.endNode();
         $composer.endReplaceableGroup();
         $composer.endReplaceableGroup();
         // The group wraps the conditional badge, so a badge that appears or disappears does not
         // shift the groups after it.
         $composer.startReplaceableGroup(821301664);
         if (actualBadge != null) {
            // The badge sits at the top end, offset 8 dp right and 4 dp up. Default mask 12 marks
            // backgroundColor and textColor as omitted, so the 0L placeholders are replaced by the
            // primary colour and ink. shiftedDirty & 14 passes badgeText's field on as the badge's
            // slot 0.
            HudBadge_eaDK9VM(actualBadge, OffsetKt.offset_VpY3zN4(boxScope.align(modifierCompanion, alignments.getTopEnd()), 8.0f, -4.0f),
                  0L, 0L, $composer, shiftedDirty & 14, 12);
         }

         $composer.endReplaceableGroup();
         // Closes the badge group, then the outer Box's content group, node, layout group and box
         // group.
         $composer.endReplaceableGroup();
         $composer.endNode();
         $composer.endReplaceableGroup();
         $composer.endReplaceableGroup();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         Modifier finalModifier = actualModifier;
         String finalBadge = actualBadge;
         long finalBackgroundColor = backgroundColor;
         Brush finalBrush = actualBrush;
         long finalIconTint = iconTint;
         float finalBorderWidth = borderWidth;
         final class IconButtonRestart extends Lambda implements Function2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               invoke((Composer) composerArg, ((Number) changedArg).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer restartComposer, int force) {
               HudPanels.HudIconButton_A2hj8kg(icon, contentDescription, onClick, finalModifier, finalBadge, finalBackgroundColor, finalBrush, finalIconTint, finalBorderWidth, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
            }

            public IconButtonRestart() {
               super(2);
            }
         }
         scope.updateScope(new IconButtonRestart());
      }
   }

   /**
    * Draws a full-width menu button holding a bold titleZh line, an 8 sp titleEn line at 55 %
    * alpha, a trailing glyph unless compact, and an optional HudBadge. Selection switches the fill
    * to the accent brush and the outline to a 0.33 accent tint. Slots 0-9 live in $changed and
    * slots 10-13 (borderWidth, selectedBrush, selectedBorderWidth, textColor) in $changed1.
    */
   public static final void HudMenuButton__b2E0CQ(String titleZh, String titleEn, String icon, Function0 onClick, Modifier modifier, boolean selected, String badge, boolean compact, long backgroundColor, Brush backgroundBrush, float borderWidth, Brush selectedBrush, float selectedBorderWidth, long textColor, Composer composer, int $changed, int $changed1, int $default) {
      int $dirty = $changed;
      // The second flag word uses the same 3-bit layout, with its own slot 0 at bits 1-3.
      int dirtyPart = $changed1;
      Intrinsics.checkNotNullParameter(titleZh, "titleZh");
      Intrinsics.checkNotNullParameter(titleEn, "titleEn");
      Intrinsics.checkNotNullParameter(icon, "icon");
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      Composer $composer = composer.startRestartGroup(225392884);
      // 4 is the different code for slot 0, which is used for borderWidth in the second word.
      int changedFlag = 4;
      if (($default & 1) != 0) {
         $dirty = $changed | 6;
      } else if (($changed & 14) == 0) {
         $dirty = $changed | ($composer.changed(titleZh) ? 4 : 2);
      }

      if (($default & 2) != 0) {
         $dirty |= 48;
      } else if (($changed & 112) == 0) {
         $dirty |= $composer.changed(titleEn) ? 32 : 16;
      }

      if (($default & 8) != 0) {
         $dirty |= 3072;
      } else if (($changed & 7168) == 0) {
         $dirty |= $composer.changedInstance(onClick) ? 2048 : 1024;
      }

      int modifierDefault = $default & 16;
      if (modifierDefault != 0) {
         $dirty |= 24576;
      } else if (($changed & 57344) == 0) {
         $dirty |= $composer.changed(modifier) ? 16384 : 8192;
      }

      int selectedDefault = $default & 32;
      if (selectedDefault != 0) {
         $dirty |= 196608;
      } else if (($changed & 458752) == 0) {
         $dirty |= $composer.changed(selected) ? 131072 : 65536;
      }

      int badgeDefault = $default & 64;
      String actualBadge;
      if (badgeDefault != 0) {
         $dirty |= 1572864;
         actualBadge = badge;
      } else {
         actualBadge = badge;
         if (($changed & 3670016) == 0) {
            $dirty |= $composer.changed(badge) ? 1048576 : 524288;
         }
      }

      int compactDefault = $default & 128;
      if (compactDefault != 0) {
         $dirty |= 12582912;
      } else if (($changed & 29360128) == 0) {
         $dirty |= $composer.changed(compact) ? 8388608 : 4194304;
      }

      if (($changed & 234881024) == 0) {
         $dirty |= ($default & 256) == 0 && $composer.changed(backgroundColor) ? 67108864 : 33554432;
      }

      int backgroundBrushDefault = $default & 512;
      int brushBits;
      if (backgroundBrushDefault != 0) {
         // An omitted background brush defaults to null, which is why it can be flagged static
         // (805306368) straight away.
         brushBits = 805306368;
         $dirty |= brushBits;
      } else if (($changed & 1879048192) == 0) {
         brushBits = $composer.changed(backgroundBrush) ? 536870912 : 268435456;
         $dirty |= brushBits;
      }

      int borderWidthDefault = $default & 1024;
      if (borderWidthDefault != 0) {
         // borderWidth is slot 0 of the second word, so its codes are 2, 4 and 6.
         dirtyPart = $changed1 | 6;
      } else if (($changed1 & 14) == 0) {
         dirtyPart = $changed1 | (!$composer.changed(borderWidth) ? 2 : changedFlag);
      }

      // selectedBrush is slot 1 of the second word. When it is omitted it is provisionally flagged
      // same (16), and that field is cleared after the tint brush is read.
      int $dirty1 = ($changed1 & 112) == 0 ? dirtyPart | (($default & 2048) == 0 && $composer.changed(selectedBrush) ? 32 : 16) : dirtyPart;
      int selectedBorderWidthDefault = $default & 4096;
      if (selectedBorderWidthDefault != 0) {
         $dirty1 |= 384;
      } else if (($changed1 & 896) == 0) {
         $dirty1 |= $composer.changed(selectedBorderWidth) ? 256 : 128;
      }

      if (($changed1 & 7168) == 0) {
         $dirty1 |= ($default & 8192) == 0 && $composer.changed(textColor) ? 2048 : 1024;
      }

      Modifier actualModifier;
      Brush actualBackgroundBrush;
      Brush actualSelectedBrush;
      // Both words must pass: 306783250 is the same code for the tracked slots of the first word,
      // and 1170 is the same code for all four slots of the second word.
      if ((0x5b6db45b & $dirty) == 306783250 && ($dirty1 & 5851) == 1170 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
         actualModifier = modifier;
         actualBackgroundBrush = backgroundBrush;
         actualSelectedBrush = selectedBrush;
      } else {
         $composer.startDefaults();
         if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
            $composer.skipToGroupEnd();
            if ((256 & $default) != 0) {
               // 0xf1ffffff wipes backgroundColor's field (bits 25-27, mask 234881024) in the
               // first word. -113 and -7169 wipe selectedBrush and textColor in the second.
               $dirty &= 0xf1ffffff;
            }

            if ((2048 & $default) != 0) {
               $dirty1 &= -113;
            }

            if ((8192 & $default) != 0) {
               $dirty1 &= -7169;
            }

            actualModifier = modifier;
            actualBackgroundBrush = backgroundBrush;
            actualSelectedBrush = selectedBrush;
         } else {
            if (modifierDefault != 0) {
               actualModifier = Modifier.Companion;
            } else {
               actualModifier = modifier;
            }

            // Omitted flags default to not selected, no badge and not compact.
            selected = selectedDefault != 0 ? false : selected;
            if (badgeDefault != 0) {
               actualBadge = null;
            }

            if (compactDefault != 0) {
               compact = false;
            }

            if ((256 & $default) != 0) {
               backgroundColor = AnaiThemeKt.getWarmGlass($composer, 0).getSurface();
               $dirty &= 0xf1ffffff;
            }

            if (backgroundBrushDefault != 0) {
               actualBackgroundBrush = null;
            } else {
               actualBackgroundBrush = backgroundBrush;
            }

            if (borderWidthDefault != 0) {
               // The default borderWidth is 0 dp, which means no shadow elevation.
               borderWidth = 0.0f;
            }

            if ((2048 & $default) != 0) {
               actualSelectedBrush = AnaiThemeKt.accentTintBrush(0.14F, $composer, 6);
               $dirty1 &= -113;
            } else {
               actualSelectedBrush = selectedBrush;
            }

            if (selectedBorderWidthDefault != 0) {
               // The outline defaults to 1 dp.
               selectedBorderWidth = 1.0f;
            }

            if ((8192 & $default) != 0) {
               textColor = AnaiThemeKt.getWarmGlass($composer, 0).getTextPrimary();
               $dirty1 &= -7169;
            }
         }

         $composer.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(225392884, $dirty, $dirty1, "chat.anai.app.ui.hud.components.HudMenuButton (HudPanels.kt:192)");
         }

         // As in the buttons above, borderWidth goes only to the shadow modifier. The menu shape is
         // shared by the shadow, clip, fill and border.
         Modifier clippedModifier = ClipKt.clip(ShadowKt.shadow_s4CzXII$default(actualModifier, borderWidth, HudShapes.getMenuShape(), false, 0L, 0L, 24, null), HudShapes.getMenuShape());
         // A selected state wins over both the given brush and the flat colour gradient. The group
         // keeps that choice, which calls the composable accentBrush, in its own slot range.
         $composer.startReplaceableGroup(1418502704);
         // Without a background brush the plain background colour is used as a flat gradient
         Brush fillBrush = selected ? AnaiThemeKt.accentBrush($composer, 0)
               : actualBackgroundBrush == null ? BrushKt.verticalGradient_8A_3gB4$default(Brush.Companion, CollectionsKt.listOf(new Color[]{unnamed.Color.box_impl(backgroundColor), unnamed.Color.box_impl(backgroundColor)}), 0.0F, 0.0F, 0, 14, null)
               : actualBackgroundBrush;
         $composer.endReplaceableGroup();
         // The fill is drawn on the clipped shape before the click handler is added, so the tap
         // area matches the drawn shape.
         Modifier clickableModifier = ClickableKt.clickable_XHw0xAI$default(BackgroundKt.background$default(clippedModifier, fillBrush, null,
               0.0F, 6, null), false, null, null, onClick, 7, null);
         $composer.startReplaceableGroup(1418515269);
         // The outline is the 0.33 accent tint when selected, otherwise the resolved selectedBrush
         // (by default the 0.14 tint). Its width is selectedBorderWidth.
         Brush outlineBrush = selected ? AnaiThemeKt.accentTintBrush(0.33F, $composer, 6) : actualSelectedBrush;
         $composer.endReplaceableGroup();
         // Inner padding is 18 dp horizontal and 12 dp vertical, or 12 dp and 9 dp when compact.
         Modifier paddedModifier = PaddingKt.padding_VpY3zN4(BorderKt.border_ziNgDLE(clickableModifier, selectedBorderWidth, outlineBrush, HudShapes.getMenuShape()),
               (compact ? (float) 12 : 18), (compact ? (float) 9 : 12));
         $composer.startReplaceableGroup(733328855);
         Alignment.Companion alignments = Alignment.Companion;
         MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(alignments.getTopStart(), false, $composer, 0);
         $composer.startReplaceableGroup(-1323940314);
         int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
         CompositionLocalMap boxLocalMap = $composer.getCurrentCompositionLocalMap();
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         Function0 boxFactory = node.getConstructor();
         Function3 boxMaterialized = LayoutKt.materializerOf(paddedModifier);
         if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(boxFactory);
         } else {
            $composer.useNode();
         }

         Composer boxUpdater = Updater.constructor_impl($composer);
         Updater.set_impl(boxUpdater, boxMeasurePolicy, node.getSetMeasurePolicy());
         Updater.set_impl(boxUpdater, boxLocalMap, node.getSetResolvedCompositionLocals());
         Function2 boxSetKeyHash = node.getSetCompositeKeyHash();
         if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
            boxUpdater.updateRememberedValue(boxKeyHash);
            boxUpdater.apply(boxKeyHash, boxSetKeyHash);
         }

         boxMaterialized.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer, 0);
         $composer.startReplaceableGroup(2058660585);
         BoxScope boxScope = BoxScopeInstance.INSTANCE;
         Alignment.Vertical verticalAlignment = alignments.getCenterVertically();
         Modifier.Companion modifierCompanion = Modifier.Companion;
         // The Row fills the padded width so that the trailing glyph is pushed to the far end.
         Modifier rowModifier = SizeKt.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null);
         $composer.startReplaceableGroup(693286680);
         Arrangement arrangement = Arrangement.INSTANCE;
         MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment, $composer, 48);
         $composer.startReplaceableGroup(-1323940314);
         int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
         CompositionLocalMap rowLocalMap = $composer.getCurrentCompositionLocalMap();
         Function0 rowFactory = node.getConstructor();
         Function3 rowMaterialized = LayoutKt.materializerOf(rowModifier);
         if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(rowFactory);
         } else {
            $composer.useNode();
         }

         Composer rowUpdater = Updater.constructor_impl($composer);
         Updater.set_impl(rowUpdater, rowMeasurePolicy, node.getSetMeasurePolicy());
         Updater.set_impl(rowUpdater, rowLocalMap, node.getSetResolvedCompositionLocals());
         Function2 rowSetKeyHash = node.getSetCompositeKeyHash();
         if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
            rowUpdater.updateRememberedValue(rowKeyHash);
            rowUpdater.apply(rowKeyHash, rowSetKeyHash);
         }

         rowMaterialized.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer, 0);
         $composer.startReplaceableGroup(2058660585);
         // Weight 1 with fill true lets the title column take all the width the glyph leaves over.
         Modifier titleModifier = RowScopeInstance.INSTANCE.weight(modifierCompanion, 1.0F, true);
         $composer.startReplaceableGroup(-483455358);
         // The column stacks the two titles from the top, aligned to the start edge.
         MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignments.getStart(), $composer, 0);
         $composer.startReplaceableGroup(-1323940314);
         int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
         CompositionLocalMap columnLocalMap = $composer.getCurrentCompositionLocalMap();
         Function0 columnFactory = node.getConstructor();
         Function3 columnMaterialized = LayoutKt.materializerOf(titleModifier);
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
         Updater.set_impl(columnUpdater, columnMeasurePolicy, node.getSetMeasurePolicy());
         Updater.set_impl(columnUpdater, columnLocalMap, node.getSetResolvedCompositionLocals());
         Function2 columnSetKeyHash = node.getSetCompositeKeyHash();
         if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
            columnUpdater.updateRememberedValue(columnKeyHash);
            columnUpdater.apply(columnKeyHash, columnSetKeyHash);
         }

         columnMaterialized.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer, 0);
         $composer.startReplaceableGroup(2058660585);
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         // The title is 18 sp, or 14 sp when compact, with 1.6 em spacing and at most one line.
         // Default mask 122706 leaves softWrap at its default, so the false passed here is not
         // used. $dirty1 >> 3 & 896 puts textColor's field into the colour slot.
         TextKt.Text__4IGK_g(titleZh, null, textColor, compact ? TextUnitKt.getSp(14) : TextUnitKt.getSp(18), null, FontWeight.Companion.getBold(), null, TextUnitKt.getEm(1.6), null, null, 0L,
               0, false, 1, 0, null, null, $composer, $dirty & 14 | 0xc30000 | $dirty1 >> 3 & 896, 3072, 122706);
         long subtitleSize = TextUnitKt.getSp(8);
         long subtitleSpacing = TextUnitKt.getEm(2.5);
         // The subtitle is 8 sp with 2.5 em spacing and one line, in textColor at alpha 0.55.
         // 0xc00c00 marks its size and spacing as static.
         TextKt.Text__4IGK_g(titleEn, null, unnamed.Color.copy_wmQWz5c$default(textColor, 0.55F, 0.0F, 0.0F, 0.0F, 14, null), subtitleSize, null, null, null, subtitleSpacing, null, null,
               0L, 0, false, 1, 0, null, null, $composer, $dirty >> 3 & 14 | 0xc00c00, 3072, 122738);
         $composer.endReplaceableGroup();
         $composer.endNode();
         $composer.endReplaceableGroup();
         $composer.endReplaceableGroup();
         $composer.startReplaceableGroup(-1932273105);
         // The trailing glyph appears only when not compact, drawn in textColor at alpha 0.4 and
         // 13 sp. Its flags (3078) mark the text and the size as static.
         if (!compact) {
            long arrowSize = TextUnitKt.getSp(13);
            TextKt.Text__4IGK_g("\u25b6", null, unnamed.Color.copy_wmQWz5c$default(textColor, 0.4F, 0.0F, 0.0F, 0.0F, 14, null), arrowSize, null, null, null, 0L,
                  null, null, 0L, 0, false, 0, 0, null, null, $composer, 3078, 0, 131058);
         }

         $composer.endReplaceableGroup();
         $composer.endReplaceableGroup();
         $composer.endNode();
         $composer.endReplaceableGroup();
         $composer.endReplaceableGroup();
         $composer.startReplaceableGroup(-2029479162);
         // A non-null badge is drawn at the box's top end with 6 dp top and 12 dp end padding,
         // using HudColors' badge background and ink.
         if (actualBadge != null) {
            long badgeBackground = HudColors.getBadgeBackground();
            long badgeTextColor = HudColors.getInk();
            // $dirty >> 18 & 14 moves badge's field (slot 6) into HudBadge's slot 0, and 0xd80 =
            // 384 + 3072 marks both colours as static. The 0 default mask means every argument is
            // supplied.
            HudBadge_eaDK9VM(actualBadge,
                  PaddingKt.padding_qDBjuR0$default(boxScope.align(modifierCompanion, alignments.getTopEnd()), 0.0F, 6.0f, 12.0f, 0.0F,
                  9, null), badgeBackground, badgeTextColor, $composer, $dirty >> 18 & 14 | 0xd80, 0);
         }

         $composer.endReplaceableGroup();
         $composer.endReplaceableGroup();
         $composer.endNode();
         $composer.endReplaceableGroup();
         $composer.endReplaceableGroup();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // Re-entry refreshes both flag words: the force bit is set in the first one, and the second
      // is passed through updateChangedFlags as well.
      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         Modifier finalModifier = actualModifier;
         boolean finalSelected = selected;
         String finalBadge = actualBadge;
         boolean finalCompact = compact;
         long finalBackgroundColor = backgroundColor;
         Brush finalBackgroundBrush = actualBackgroundBrush;
         float finalBorderWidth = borderWidth;
         Brush finalSelectedBrush = actualSelectedBrush;
         float finalSelectedBorderWidth = selectedBorderWidth;
         long finalTextColor = textColor;
         final class MenuButtonRestart extends Lambda implements Function2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               invoke((Composer) composerArg, ((Number) changedArg).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer restartComposer, int force) {
               HudPanels.HudMenuButton__b2E0CQ(titleZh, titleEn, icon, onClick, finalModifier, finalSelected, finalBadge, finalCompact, finalBackgroundColor, finalBackgroundBrush, finalBorderWidth, finalSelectedBrush, finalSelectedBorderWidth, finalTextColor, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), RecomposeScopeImplKt.updateChangedFlags($changed1), $default);
            }

            public MenuButtonRestart() {
               super(2);
            }
         }
         scope.updateScope(new MenuButtonRestart());
      }
   }

   /**
    * Wraps the preview content in the app theme. It has no parameters, so it skips whenever no
    * flag is set and the composer allows skipping.
    */
   private static final void HudPanelsPreview(Composer composer, int $changed) {
      Composer $composer = composer.startRestartGroup(-1691175505);
      if ($changed == 0 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1691175505, $changed, -1, "chat.anai.app.ui.hud.components.HudPanelsPreview (HudPanels.kt:330)");
         }

         // Default mask 15 leaves the theme's first four arguments at their defaults, and 24576
         // marks the content from HudPanelsSingletons as static.
         AnaiThemeKt.HongLouGuDuTheme_et4H_rQ(false, false, null, 0, HudPanelsSingletons.INSTANCE.getPreviewContent(), $composer, 24576, 15);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         final class PreviewRestart extends Lambda implements Function2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               invoke((Composer) composerArg, ((Number) changedArg).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer restartComposer, int force) {
               // A restart goes through the public previewHudPanels, which forwards straight back
               // here with the forced flags.
               HudPanels.previewHudPanels(restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            }

            public PreviewRestart() {
               super(2);
            }
         }
         scope.updateScope(new PreviewRestart());
      }
   }

   /**
    * The public entry point for the private preview; it forwards the composer and flags unchanged.
    */
   public static final void previewHudPanels(Composer composer, int $changed) {
      HudPanelsPreview(composer, $changed);
   }
}
