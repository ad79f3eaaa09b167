/*
 * Builds a shadow modifier: shadowModifier wraps the given modifier in a graphics layer that takes
 * its elevation, shape, clip flag and two colours from the arguments, plus inspector data when
 * gY.c() is true. shadowModifier$default fills the omitted arguments from the mask and then
 * delegates, so both paths end in the same layer setup.
 */
package unnamed;

public abstract class ShadowModifiers {
    public static final androidx.compose.ui.d shadowModifier(androidx.compose.ui.d modifier, final float elevation, final LH0 shape, final boolean clip, final long ambientColor, final long spotColor) {
        // Records the name shadow and each argument for the inspector.
        final class InspectorBlock extends V30 implements fP {
            @Override
            public Object invoke(Object obj) {
                invoke((jY) obj);
                return YY0.a;
            }

            public final void invoke(jY jYVar) {
                jYVar.d("shadow");
                jYVar.b().c("elevation", eF.e(elevation));
                jYVar.b().c("shape", shape);
                jYVar.b().c("clip", Boolean.valueOf(clip));
                jYVar.b().c("ambientColor", js.g(ambientColor));
                jYVar.b().c("spotColor", js.g(spotColor));
            }

            public InspectorBlock() {
                super(1);
            }
        }
        final class LayerBlock extends V30 implements fP {
            public LayerBlock() {
                super(1);
            }

            public final void invoke(androidx.compose.ui.graphics.c graphicsLayer) {
                // Elevation is converted through z0 on the layer before being set, and the other
                // four values are applied as given.
                graphicsLayer.w(graphicsLayer.z0(elevation));
                graphicsLayer.x0(shape);
                graphicsLayer.P0(clip);
                graphicsLayer.C0(ambientColor);
                graphicsLayer.a1(spotColor);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((androidx.compose.ui.graphics.c) obj);
                return YY0.a;
            }
        }
        // Without elevation or clipping there is nothing to draw
        if (eF.g(elevation, eF.h(0)) <= 0 && !clip) {
            return modifier;
        }
        // The inspector block is built only when gY.c() is true; otherwise gY.a() takes its place.
        return gY.b(modifier, gY.c() ? new InspectorBlock() : gY.a(), androidx.compose.ui.graphics.b.a(androidx.compose.ui.d.a_4, new LayerBlock()));
    }

    public static androidx.compose.ui.d shadowModifier$default(androidx.compose.ui.d modifier, float elevation, LH0 shape, boolean clip, long ambientColor, long spotColor, int mask, Object marker) {
        // Mask bits choose the defaults: 2 for shape, 4 for clip, 8 for ambient colour and 16 for
        // spot colour.
        if ((mask & 2) != 0) {
            shape = Ox0.a();
        }
        LH0 resolvedShape = shape;
        // Clipping defaults to on only when there is a positive elevation
        if ((mask & 4) != 0) {
            clip = false;
            // An omitted clip follows elevation, so elevation 4 gives clip true, while elevation 0
            // gives clip false and shadowModifier then returns the modifier unchanged.
            if (eF.g(elevation, eF.h(0)) > 0) {
                clip = true;
            }
        }
        if ((mask & 8) != 0) {
            ambientColor = AQ.a();
        }
        long resolvedAmbient = ambientColor;
        if ((mask & 16) != 0) {
            spotColor = AQ.a();
        }
        return shadowModifier(modifier, elevation, resolvedShape, clip, resolvedAmbient, spotColor);
    }
}
