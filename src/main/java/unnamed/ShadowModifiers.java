package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.graphics.GraphicsLayerScopeKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ShadowModifiers {
    public static final Modifier shadowModifier(Modifier modifier, final float elevation, final Shape shape, final boolean clip, final long ambientColor, final long spotColor) {
        final class InspectorBlock extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                invoke((InspectorInfo) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(InspectorInfo jYVar) {
                // Records the name and all five arguments for inspection; it is built only when
                // InspectableValueKt.isDebugInspectorInfoEnabled() is true.
                jYVar.setName("shadow");
                jYVar.getProperties().set("elevation", eF.e(elevation));
                jYVar.getProperties().set("shape", shape);
                jYVar.getProperties().set("clip", Boolean.valueOf(clip));
                jYVar.getProperties().set("ambientColor", js.g(ambientColor));
                jYVar.getProperties().set("spotColor", js.g(spotColor));
            }

            public InspectorBlock() {
                super(1);
            }
        }
        final class LayerBlock extends Lambda implements Function1 {
            public LayerBlock() {
                super(1);
            }

            public final void invoke(GraphicsLayerScope graphicsLayer) {
                graphicsLayer.w(graphicsLayer.z0(elevation));
                graphicsLayer.x0(shape);
                graphicsLayer.P0(clip);
                graphicsLayer.C0(ambientColor);
                graphicsLayer.a1(spotColor);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((GraphicsLayerScope) obj);
                return Unit.INSTANCE;
            }
        }
        // Without elevation or clipping there is nothing to draw
        if (Float.compare(elevation, 0.0f) <= 0 && !clip) {
            return modifier;
        }
        // When InspectableValueKt.isDebugInspectorInfoEnabled() is false, InspectableValueKt.getNoInspectorInfo() is used as the inspector instead of a new block.
        return InspectableValueKt.inspectableWrapper(modifier, InspectableValueKt.isDebugInspectorInfoEnabled() ? new InspectorBlock() : InspectableValueKt.getNoInspectorInfo(), GraphicsLayerModifierKt.graphicsLayer(Modifier.Companion, new LayerBlock()));
    }

    /**
     * Mask bits 2, 4, 8 and 16 select defaults for shape, clip, ambient color and spot color.
     */
    public static Modifier shadowModifier$default(Modifier modifier, float elevation, Shape shape, boolean clip, long ambientColor, long spotColor, int mask, Object marker) {
        if ((mask & 2) != 0) {
            shape = RectangleShapeKt.getRectangleShape();
        }
        Shape resolvedShape = shape;
        // Clipping defaults to on only when there is a positive elevation
        if ((mask & 4) != 0) {
            clip = false;
            if (Float.compare(elevation, 0.0f) > 0) {
                clip = true;
            }
        }
        // Both shadow colors fall back to the same GraphicsLayerScopeKt.getDefaultShadowColor() value.
        if ((mask & 8) != 0) {
            ambientColor = GraphicsLayerScopeKt.getDefaultShadowColor();
        }
        long resolvedAmbient = ambientColor;
        if ((mask & 16) != 0) {
            spotColor = GraphicsLayerScopeKt.getDefaultShadowColor();
        }
        return shadowModifier(modifier, elevation, resolvedShape, clip, resolvedAmbient, spotColor);
    }
}
