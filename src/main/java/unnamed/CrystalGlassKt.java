/*
 * Draws a decorative sparkle background with Jetpack Compose and generates the seeded shapes it
 * uses. CrystalSparkleField remembers three lists on first composition (particles, sparkles and
 * small dots) and paints them on a Canvas over faint diagonal hatching. Every size is scaled by
 * the canvas's shorter side, so the layout stretches with the canvas. The generators draw from a
 * seeded Random, with avoidMidRange moving upper points out of a central band and nextSignedOffset
 * spreading cluster members, so one seed always yields one layout. Colours are read from
 * CrystalPalette.DEFAULT with only their alpha replaced, and both composables re-register
 * themselves with their restart scope so Compose can call them again.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.collections.CollectionsKt;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.unit.Dp;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.RangesKt;

import androidx.compose.ui.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class CrystalGlassKt {
    /**
     * Seven fixed presets, built once at class load; getSparklePresets hands out this same list
     * instance.
     */
    public static final List SPARKLE_PRESETS = CollectionsKt.listOf(new SparklePreset[]{new SparklePreset("Pleiades", 0.015f, 0.16f, -90.0f, 0.42f, 11), new SparklePreset("Shining", 0.965f, 0.3f, 90.0f, 0.38f, 10), new SparklePreset("{ANAI}", 0.03f, 0.52f, -90.0f, 0.34f, 9), new SparklePreset("Moment", 0.955f, 0.62f, 90.0f, 0.4f, 11), new SparklePreset("Pleiades", 0.035f, 0.86f, -90.0f, 0.32f, 9), new SparklePreset("Shining", 0.4f, 0.055f, 0.0f, 0.3f, 9), new SparklePreset("{ANAI}", 0.72f, 0.965f, 0.0f, 0.3f, 9)});

    /**
     * Bits 1 to 3 of i (mask 14) carry the change state of modifier, and i2 is the defaults mask,
     * where bit 0 means modifier was not supplied.
     */
    public static final void CrystalSparkleField(Modifier modifier, Composer composer, int i, int i2) {
        int i3;
        final Modifier modifier2;
        Composer restartComposer = composer.startRestartGroup(314453294);
        int i5 = i2 & 1;
        if (i5 != 0) {
            // A defaulted modifier is marked with 6, which the skip test below treats like an
            // unchanged one.
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            // Flags that arrive as 0 are resolved here: 4 if the composer reports that modifier
            // changed since the last call, 2 if it did not.
            i3 = i | (restartComposer.changed(modifier) ? 4 : 2);
        } else {
            i3 = i;
        }
        // Masking with 11 keeps bit 0 and bits 1 and 3. Flags 2 or 6 give 2 and allow skipping, 4
        // (changed) gives 0, and any value with bit 0 set gives an odd result, so the body runs.
        if ((i3 & 11) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            Modifier modifier3 = i5 != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(314453294, i3, -1, "chat.anai.app.ui.hud.components.CrystalSparkleField (CrystalGlass.kt:210)");
            }
            restartComposer.startReplaceableGroup(-2002954109);
            // Each remembered slot is filled only while it holds the composer's empty marker. The
            // lists are therefore built on the first composition and the same objects are reused
            // on every recomposition at this position.
            Object objF = restartComposer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (objF == companion.getEmpty()) {
                // Mask 1 makes the generator ignore the 0L and use its own fixed seed, so every
                // fresh composition gets the same particle layout.
                objF = generateParticlesDefault(0L, 1, null);
                restartComposer.updateRememberedValue(objF);
            }
            List particles = (List) objF;
            restartComposer.endReplaceableGroup();
            restartComposer.startReplaceableGroup(-2002952509);
            Object objF2 = restartComposer.rememberedValue();
            if (objF2 == companion.getEmpty()) {
                // The same pattern for sparkles, again with the generator's fixed seed.
                objF2 = generateSparklesDefault(0L, 1, null);
                restartComposer.updateRememberedValue(objF2);
            }
            List sparkles = (List) objF2;
            restartComposer.endReplaceableGroup();
            restartComposer.startReplaceableGroup(-2002950827);
            Object objF3 = restartComposer.rememberedValue();
            if (objF3 == companion.getEmpty()) {
                // Ten dots from their own fixed seed: x and y fall in [0, 1), and the third value,
                // later scaled by the shorter side, falls in [0.0018, 0.0034).
                Random random = RandomKt.Random(20261006L);
                ArrayList arrayList = new ArrayList(10);
                for (int i6 = 0; i6 < 10; i6++) {
                    arrayList.add(new Triple(Float.valueOf(random.nextFloat()), Float.valueOf(random.nextFloat()), Float.valueOf((random.nextFloat() * 0.0016f) + 0.0018f)));
                }
                objF3 = arrayList;
                restartComposer.updateRememberedValue(objF3);
            }
            List dots = (List) objF3;
            restartComposer.endReplaceableGroup();
            // Draw callback for the Canvas; it reads the three remembered lists captured above, so
            // a redraw reuses them and generates nothing.
            final class CrystalSparkleDrawer extends Lambda implements Function1 {
                public CrystalSparkleDrawer() {
                    super(1);
                }

                public final void drawCanvas(DrawScope motion) {
                    Intrinsics.checkNotNullParameter(motion, "$this$Canvas");
                    float width = unnamed.Size.getWidth_impl(unnamed.DrawScope.getSize_NH_jbRc(motion));
                    float height = unnamed.Size.getHeight_impl(unnamed.DrawScope.getSize_NH_jbRc(motion));
                    // Radii use the shorter side so shapes stay proportionate: on a 300 by 600
                    // canvas every size factor is multiplied by 300.
                    float shortSide = Math.min(width, height);
                    // Spacing is 9 dp in pixels. On a 300 by 600 px canvas at density 3 it is 27
                    // px, and the loop below draws 34 lines, from x = -600 up to x = 291.
                    float hatchSpacing = motion.getDensity() * 9.0f;
                    // copy with mask 14 keeps the palette colour and replaces only its alpha, here
                    // 0.016; every later copy call in this file works the same way.
                    long hatchColor = Color.copy_wmQWz5c$default(CrystalPalette.DEFAULT.getHatchColor(), 0.016f, 0.0f, 0.0f, 0.0f, 14, null);
                    // Faint diagonal hatching over the whole canvas
                    for (float x = -height; x < width; x += hatchSpacing) {
                        // Each line runs from (x, 0) down to (x + height, height) at 45 degrees.
                        // Starting x at -height makes the first line end at the bottom-left
                        // corner, so the strokes reach every part of the canvas.
                        unnamed.DrawScope.drawLine_NGM6Ib0$default(motion, hatchColor, OffsetKt.Offset(x, 0.0f), OffsetKt.Offset(x + height, height), 1.1f, 0, null, 0.0f, null, 0, 496, null);
                    }
                    Iterator it = sparkles.iterator();
                    while (it.hasNext()) {
                        Sparkle sparkle = (Sparkle) it.next();
                        // Positions are fractions of the canvas, so x = 0.5 on a 300 px wide
                        // canvas lands at 150 px.
                        long sparkleCenter = OffsetKt.Offset(sparkle.getX() * width, sparkle.getY() * height);
                        // Sparkle size factors lie in [0.028, 0.08), so with a shorter side of 300
                        // px the radius is between 8.4 and 24 px.
                        float sparkleRadius = sparkle.getSize() * shortSide;
                        // The radial fill fades from the sparkle's alpha at the centre, to half of
                        // it at 60 % of the radius, to transparent at the edge. The circle radius
                        // equals the gradient radius, so the fade reaches zero exactly at the rim.
                        unnamed.DrawScope.drawCircle_V9BoPsw$default(motion, BrushKt.radialGradient_P_Vx_Ks$default(Brush.Companion, new Pair[]{TuplesKt.to(Float.valueOf(0.0f), Color.box_impl(Color.copy_wmQWz5c$default(CrystalPalette.DEFAULT.getSparkleColor(), sparkle.getAlpha(), 0.0f, 0.0f, 0.0f, 14, null))), TuplesKt.to(Float.valueOf(0.6f), Color.box_impl(Color.copy_wmQWz5c$default(CrystalPalette.DEFAULT.getSparkleColor(), sparkle.getAlpha() * 0.5f, 0.0f, 0.0f, 0.0f, 14, null))), TuplesKt.to(Float.valueOf(1.0f), Color.box_impl(Color.getTransparent_0d7_KjU()))}, sparkleCenter, sparkleRadius, 0, 8, null), sparkleRadius, sparkleCenter, 0.0f, null, null, 0, 120, null);
                    }
                    // Dots are plain circles at a fixed alpha of 0.3; a size of 0.0026 on a 300 px
                    // side gives a 0.78 px radius.
                    for (Triple triple : (List<Triple>) dots) {
                        float dotX = ((Number) triple.getFirst()).floatValue();
                        float dotY = ((Number) triple.getSecond()).floatValue();
                        float dotSize = ((Number) triple.getThird()).floatValue();
                        unnamed.DrawScope.drawCircle_VaOC9Bg$default(motion, Color.copy_wmQWz5c$default(CrystalPalette.DEFAULT.getSparkleColor(), 0.3f, 0.0f, 0.0f, 0.0f, 14, null), dotSize * shortSide, OffsetKt.Offset(dotX * width, dotY * height), 0.0f, null, null, 0, 120, null);
                    }
                    Iterator it2 = particles.iterator();
                    while (it2.hasNext()) {
                        Particle particle = (Particle) it2.next();
                        long particleCenter = OffsetKt.Offset(particle.getX() * width, particle.getY() * height);
                        float particleRadius = particle.getSize() * shortSide;
                        float rotation = particle.getRotation();
                        DrawContext drawContext = motion.getDrawContext();
                        androidx.compose.ui.graphics.Canvas canvas = drawContext.getCanvas();
                        // The canvas is saved, moved to the centre, rotated by the particle's
                        // rotation in degrees and moved back, so this particle turns about its own
                        // centre; restore below undoes this before the next particle.
                        canvas.save();
                        canvas.translate(unnamed.Offset.getX_impl(particleCenter), unnamed.Offset.getY_impl(particleCenter)); canvas.rotate(rotation); canvas.translate(-unnamed.Offset.getX_impl(particleCenter), -unnamed.Offset.getY_impl(particleCenter));
                        Pair[] glowStops = new Pair[3];
                        glowStops[0] = TuplesKt.to(Float.valueOf(0.0f), Color.box_impl(Color.copy_wmQWz5c$default(CrystalPalette.DEFAULT.getSparkleColor(), particle.getAlpha() * 0.4f, 0.0f, 0.0f, 0.0f, 14, null)));
                        glowStops[1] = TuplesKt.to(Float.valueOf(0.45f), Color.box_impl(Color.copy_wmQWz5c$default(CrystalPalette.DEFAULT.getSparkleColor(), particle.getAlpha() * 0.14f, 0.0f, 0.0f, 0.0f, 14, null)));
                        glowStops[2] = TuplesKt.to(Float.valueOf(1.0f), Color.box_impl(Color.getTransparent_0d7_KjU()));
                        // The halo reaches 2.6 times the star radius, so 7.5 px becomes 19.5 px,
                        // and its alpha drops from 40 % to 14 % of the particle's alpha by 45 % of
                        // that distance.
                        float glowRadius = particleRadius * 2.6f;
                        unnamed.DrawScope.drawCircle_V9BoPsw$default(motion, BrushKt.radialGradient_P_Vx_Ks$default(Brush.Companion, glowStops, particleCenter, glowRadius, 0, 8, null), glowRadius, particleCenter, 0.0f, null, null, 0, 120, null);
                        // The star is filled at full particle alpha. A control of 0.16 times the
                        // radius pulls the sides in toward the centre, giving the narrow
                        // four-pointed shape.
                        unnamed.DrawScope.drawPath_LG529CI$default(motion, CrystalGlassKt.diamondPath(unnamed.Offset.getX_impl(particleCenter), unnamed.Offset.getY_impl(particleCenter), particleRadius, 0.16f * particleRadius), Color.copy_wmQWz5c$default(CrystalPalette.DEFAULT.getSparkleColor(), particle.getAlpha(), 0.0f, 0.0f, 0.0f, 14, null), 0.0f, null, null, 0, 60, null);
                        if (particle.getRayLength() > 0.0f) {
                            // Horizontal and vertical light rays through the particle centre
                            float rayReach = particleRadius * particle.getRayLength();
                            // Rays extend rayLength radii on each side of the centre and are at
                            // least 1 dp thick. A 7.5 px radius with rayLength 3.8 reaches 28.5
                            // px; 0.11 times 7.5 is 0.825 px, so at density 3 the width is 3 px.
                            float rayWidth = Math.max(motion.getDensity(), particleRadius * 0.11f);
                            // The gradient spans exactly the two ends of the ray, so the ray peaks
                            // at 90 % of the particle's alpha at the centre and fades to
                            // transparent at both tips.
                            Brush horizontalBrush = BrushKt.horizontalGradient_8A_3gB4$default(Brush.Companion, new Pair[]{TuplesKt.to(Float.valueOf(0.0f), Color.box_impl(Color.getTransparent_0d7_KjU())), TuplesKt.to(Float.valueOf(0.5f), Color.box_impl(Color.copy_wmQWz5c$default(CrystalPalette.DEFAULT.getSparkleColor(), particle.getAlpha() * 0.9f, 0.0f, 0.0f, 0.0f, 14, null))), TuplesKt.to(Float.valueOf(1.0f), Color.box_impl(Color.getTransparent_0d7_KjU()))}, unnamed.Offset.getX_impl(particleCenter) - rayReach, unnamed.Offset.getX_impl(particleCenter) + rayReach, 0, 8, null);
                            long rayStart = OffsetKt.Offset(unnamed.Offset.getX_impl(particleCenter) - rayReach, unnamed.Offset.getY_impl(particleCenter));
                            long rayEnd = OffsetKt.Offset(unnamed.Offset.getX_impl(particleCenter) + rayReach, unnamed.Offset.getY_impl(particleCenter));
                            unnamed.DrawScope.drawLine_1RTmtNc$default(motion, horizontalBrush, rayStart, rayEnd, rayWidth, unnamed.StrokeCap.getRound_KaPHkGw(), null, 0.0f, null, 0, 480, null);
                            unnamed.DrawScope.drawLine_1RTmtNc$default(motion, BrushKt.verticalGradient_8A_3gB4$default(Brush.Companion, new Pair[]{TuplesKt.to(Float.valueOf(0.0f), Color.box_impl(Color.getTransparent_0d7_KjU())), TuplesKt.to(Float.valueOf(0.5f), Color.box_impl(Color.copy_wmQWz5c$default(CrystalPalette.DEFAULT.getSparkleColor(), particle.getAlpha() * 0.9f, 0.0f, 0.0f, 0.0f, 14, null))), TuplesKt.to(Float.valueOf(1.0f), Color.box_impl(Color.getTransparent_0d7_KjU()))}, unnamed.Offset.getY_impl(particleCenter) - rayReach, unnamed.Offset.getY_impl(particleCenter) + rayReach, 0, 8, null), OffsetKt.Offset(unnamed.Offset.getX_impl(particleCenter), unnamed.Offset.getY_impl(particleCenter) - rayReach), OffsetKt.Offset(unnamed.Offset.getX_impl(particleCenter), unnamed.Offset.getY_impl(particleCenter) + rayReach), rayWidth, unnamed.StrokeCap.getRound_KaPHkGw(), null, 0.0f, null, 0, 480, null);
                        }
                        // Without this restore the transforms would pile up, shifting and turning
                        // every later particle as well.
                        canvas.restore();
                    }
                }

                @Override
                public Object invoke(Object obj) {
                    drawCanvas((DrawScope) obj);
                    return Unit.INSTANCE;
                }
            }
            modifier2 = modifier3;
            // Only the modifier bits (mask 14) of the flags are passed on to Canvas.
            CanvasKt.Canvas(modifier3, new CrystalSparkleDrawer(), restartComposer, i3 & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means there is nothing to restart. Otherwise the lambda registered here
        // calls this function again with the modifier that was used and the original masks.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final Modifier modifier4 = modifier2;
            final class CrystalSparkleFieldUpdate extends Lambda implements Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer3, int i4) {
                    // Recomposition restarts with bit 0 of i set before updateChangedFlags. i2 is
                    // unchanged, so a defaulted modifier stays defaulted.
                    CrystalGlassKt.CrystalSparkleField(modifier4, composer3, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
                }

                public CrystalSparkleFieldUpdate() {
                    super(2);
                }
            }
            scope.updateScope(new CrystalSparkleFieldUpdate());
        }
    }

    /**
     * Uses the same flag and skip logic as CrystalSparkleField, but its body only hosts a
     * BoxWithConstraints whose content comes from BoxWithConstraintsContent.
     */
    public static final void CrystalWatermarks(Modifier modifier, Composer composer, int i, int i2) {
        int i3;
        final Modifier modifier2;
        Composer restartComposer = composer.startRestartGroup(975062467);
        int i4 = i2 & 1;
        if (i4 != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = i | (restartComposer.changed(modifier) ? 4 : 2);
        } else {
            i3 = i;
        }
        if ((i3 & 11) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            Modifier modifier3 = i4 != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(975062467, i3, -1, "chat.anai.app.ui.hud.components.CrystalWatermarks (CrystalGlass.kt:331)");
            }
            androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(modifier3, null, false, BoxWithConstraintsContent.INSTANCE.getContent(), restartComposer, (i3 & 14) | 3072, 6);
            modifier2 = modifier3;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final Modifier modifier4 = modifier2;
            final class CrystalWatermarkUpdate extends Lambda implements Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i5) {
                    CrystalGlassKt.CrystalWatermarks(modifier4, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
                }

                public CrystalWatermarkUpdate() {
                    super(2);
                }
            }
            scope.updateScope(new CrystalWatermarkUpdate());
        }
    }

    public static final List getSparklePresets() {
        return SPARKLE_PRESETS;
    }

    /**
     * Passes its four arguments unchanged to buildDiamondPath.
     */
    public static final Path diamondPath(float centerX, float centerY, float radius, float control) {
        return buildDiamondPath(centerX, centerY, radius, control);
    }

    /**
     * The same seed always gives the same eight sparkles. The order of draws is part of the
     * result: adding or moving a call to nextFloat() changes every later value. y is computed first so
     * avoidMidRange can test it, and x ends clamped to [0.05, 0.95].
     */
    public static final List generateSparkles(long seed) {
        Random random = RandomKt.Random(seed);
        ArrayList sparkles = new ArrayList(8);
        for (int i = 0; i < 8; i++) {
            // y falls in [0.05, 0.95); the next nextFloat call gives the raw x.
            float y = random.nextFloat() * 0.9f + 0.05f;
            // Arguments are evaluated left to right, so each sparkle takes its draws in this
            // order: y, x, up to two draws inside avoidMidRange, then the third value in [0.028,
            // 0.08) and the fourth in [0.05, 0.11). Clamping x to [0.05, 0.95] lifts a side-band
            // value such as 0.03 to 0.05.
            sparkles.add(new Sparkle(RangesKt.coerceIn(avoidMidRange(random, random.nextFloat(), y), 0.05f, 0.95f), y, (random.nextFloat() * 0.052f) + 0.028f, (random.nextFloat() * 0.06f) + 0.05f));
        }
        return sparkles;
    }

    public static List generateSparklesDefault(long seed, int mask, Object marker) {
        // Seed 20261007 is used when bit 0 of mask is set.
        return generateSparkles((mask & 1) != 0 ? 20261007L : seed);
    }

    /**
     * Builds three groups in order: 3 large particles whose rayLength is 3.4 plus 0.9 times a
     * draw, then 4 clusters of nextInt(4) + 5 particles, then 11 scattered small ones without rays.
     * Cluster sizes come from draws, so the list length can differ between seeds.
     */
    public static final List generateParticles(long seed) {
        Random random = RandomKt.Random(seed);
        ArrayList particles = new ArrayList();
        for (int i = 0; i < 3; i++) {
            float y = (random.nextFloat() * 0.88f) + 0.06f;
            float x = RangesKt.coerceIn(avoidMidRange(random, random.nextFloat(), y), 0.04f, 0.96f);
            // Large particles: y in [0.06, 0.94), x clamped to [0.04, 0.96], then a third value in
            // [0.02, 0.03), a fourth in [0.8, 0.95), a fifth of 0 and a ray length in [3.4, 4.3).
            particles.add(new Particle(x, y, (random.nextFloat() * 0.01f) + 0.02f, (random.nextFloat() * 0.15f) + 0.8f, 0.0f, (random.nextFloat() * 0.9f) + 3.4f));
        }
        // Small clusters of particles around a random centre
        for (int i2 = 0; i2 < 4; i2++) {
            float centerX = random.nextFloat();
            float centerY = (random.nextFloat() * 0.8f) + 0.12f;
            float spread = (random.nextFloat() * 0.045f) + 0.045f;
            // nextInt(4) returns 0 to 3, so each cluster holds 5 to 8 particles. The centre has y
            // in [0.12, 0.92), and spread lies in [0.045, 0.09).
            int clusterSize = random.nextInt(4) + 5;
            for (int i3 = 0; i3 < clusterSize; i3++) {
                // An offset from nextSignedOffset moves at most half of 2.6 times spread either way.
                // With spread = 0.09 that is 0.117 from the cluster centre, before clamping.
                float clusterY = RangesKt.coerceIn(centerY + (nextSignedOffset(random) * spread * 2.6f), 0.03f, 0.97f);
                float clusterX = RangesKt.coerceIn(avoidMidRange(random, (nextSignedOffset(random) * spread * 2.6f) + centerX, clusterY), 0.02f, 0.98f);
                // Multiplying two draws skews the third value toward the low end of [0.0045,
                // 0.0155). The fifth value is 45 with chance 0.32. Only a first draw below 0.25
                // spends a second draw for a ray length in [1.9, 2.6), so every later draw shifts
                // with that outcome.
                particles.add(new Particle(clusterX, clusterY, (random.nextFloat() * random.nextFloat() * 0.011f) + 0.0045f, (random.nextFloat() * 0.55f) + 0.18f, random.nextFloat() < 0.32f ? 45.0f : 0.0f, random.nextFloat() < 0.25f ? (random.nextFloat() * 0.7f) + 1.9f : 0.0f));
            }
        }
        for (int i4 = 0; i4 < 11; i4++) {
            float scatteredY = (random.nextFloat() * 0.94f) + 0.03f;
            // Scattered particles: y in [0.03, 0.97), x clamped to [0.02, 0.98], a third value in
            // [0.0035, 0.0115), a fourth in [0.15, 0.65), a fifth of 45 with chance 0.3, and ray
            // length 0.
            float scatteredX = RangesKt.coerceIn(avoidMidRange(random, random.nextFloat(), scatteredY), 0.02f, 0.98f);
            particles.add(new Particle(scatteredX, scatteredY, (random.nextFloat() * random.nextFloat() * 0.008f) + 0.0035f, (random.nextFloat() * 0.5f) + 0.15f, random.nextFloat() < 0.3f ? 45.0f : 0.0f, 0.0f));
        }
        // The list holds 3 large particles, 20 to 32 cluster particles and 11 scattered ones, so
        // 34 to 46 in all, in that group order.
        return particles;
    }

    public static List generateParticlesDefault(long seed, int mask, Object marker) {
        // Bit 0 of mask swaps in a fixed seed; marker is never read.
        return generateParticles((mask & 1) != 0 ? 20261005L : seed);
    }

    public static final Brush createBrush(float alpha) {
        // Both stops hold the same tint, so the brush paints one flat colour at that alpha.
        List listListOf = CollectionsKt.listOf(new androidx.compose.ui.graphics.Color[]{Color.box_impl(Color.copy_wmQWz5c$default(CrystalPalette.DEFAULT.getGlassTint(), alpha, 0.0f, 0.0f, 0.0f, 14, null)), Color.box_impl(Color.copy_wmQWz5c$default(CrystalPalette.DEFAULT.getGlassTint(), alpha, 0.0f, 0.0f, 0.0f, 14, null))});
        return BrushKt.verticalGradient_8A_3gB4$default(Brush.Companion, listListOf, 0.0f, 0.0f, 0, 14, null);
    }

    public static Brush createBrushDefault(float alpha, int mask, Object marker) {
        if ((mask & 1) != 0) {
            // Alpha 0.75 is used when bit 0 of mask is set.
            alpha = 0.75f;
        }
        return createBrush(alpha);
    }

    // Random value in [-0.5, 0.5], weighted towards zero
    public static final float nextSignedOffset(Random randomSource) {
        // Averages two draws: 0.9 and 0.9 give 0.4, while 0.9 and 0.1 give 0. The extremes need
        // both draws near 0 or both near 1.
        return ((randomSource.nextFloat() + randomSource.nextFloat()) * 0.5f) - 0.5f;
    }

    // In the upper part, moves an x from the central band to one of the side bands
    public static final float avoidMidRange(Random randomSource, float x, float y) {
        // Example: x = 0.5 with y = 0.3 is replaced by a value in [0.03, 0.19) or in [0.81, 0.97),
        // chosen by nextBoolean; with y = 0.6 or x = 0.1 it is returned as it is. The two extra
        // draws happen only when a replacement occurs.
        return (y < 0.45f && 0.22f <= x && x <= 0.78f) ? (randomSource.nextBoolean() ? 0.03f + (randomSource.nextFloat() * 0.16f) : 0.81f + (randomSource.nextFloat() * 0.16f)) : x;
    }

    // Four-pointed star centred at (centerX, centerY) with its outer radius and curve control
    public static final Path buildDiamondPath(float centerX, float centerY, float radius, float control) {
        Path path = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
        // The path goes top, right, bottom, left, clockwise on screen. Control points sit at control from
        // the centre on both axes, so a control well below radius pulls the sides inward.
        path.moveTo(centerX, centerY - radius);
        // Example: with centre (50, 50), radius 10 and control 1.6, the tips are (50, 40), (60,
        // 50), (50, 60) and (40, 50), and each curve bends toward a point 1.6 px from the centre
        // on each axis.
        path.quadraticBezierTo(centerX + control, centerY - control, centerX + radius, centerY);
        path.quadraticBezierTo(centerX + control, centerY + control, centerX, centerY + radius);
        path.quadraticBezierTo(centerX - control, centerY + control, centerX - radius, centerY);
        path.quadraticBezierTo(centerX - control, centerY - control, centerX, centerY - radius);
        path.close();
        return path;
    }
}
