/*
 * Extends Android's TextPaint so Compose text styling can be applied to it. nativePaint is a
 * Compose Paint built from this same object, and brush, color and draw-style calls write through
 * it. The setters for draw style, shadow and decoration ignore null and do nothing when the value
 * equals the cached field.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.Fill;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.PaintingStyle;
import kotlin.ranges.RangesKt;
import androidx.compose.ui.graphics.ShaderBrush;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.text.style.TextDecoration;
import android.text.TextPaint;
import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.graphics.AndroidPaint_androidKt;

public final class StyledTextPaint extends TextPaint {
    public final Paint nativePaint;
    /**
     * Holds the last DrawStyle accepted by setBrush, despite the field's name.
     */
    public DrawStyle brush;
    public TextDecoration textDecoration;
    public Shadow shadow;

    public StyledTextPaint(int flags, float density) {
        super(flags);
        this.density = density;
        nativePaint = AndroidPaint_androidKt.asComposePaint(this);
        // Starting at None means a first setTextDecoration or setShadow call with None changes
        // nothing.
        textDecoration = TextDecoration.Companion.getNone();
        shadow = Shadow.Companion.getNone();
    }

    public final int getNativeColor() {
        return nativePaint.v();
    }

    public final void setNativeColor(int i) {
        nativePaint.e(i);
    }

    public final void applyBrush(Brush paintBrush, long size, float alpha) {
        // A brush is applied only if it is a SolidColor whose color differs from
        // Color.Companion.e(), or a ShaderBrush whose size differs from Size.Companion.a(). A NaN
        // alpha keeps the current alpha, and any other alpha is clamped to 0..1, so 1.4 becomes
        // 1.0. Other brush types leave the paint unchanged.
        if ((paintBrush instanceof SolidColor && ((SolidColor) paintBrush).b() != Color.Companion.e()) || (paintBrush instanceof ShaderBrush && size != Size.Companion.a())) {
            paintBrush.a(size, nativePaint, Float.isNaN(alpha) ? nativePaint.getAlpha() : RangesKt.coerceIn(alpha, 0.0f, 1.0f));
        } else if (paintBrush == null) {
            nativePaint.h(null);
        }
    }

    public final void applyColor(long j) {
        // A color equal to Color.Companion.e() is ignored, and any other color is written followed
        // by nativePaint.h(null).
        if (j != Color.Companion.e()) {
            nativePaint.r(j);
            nativePaint.h(null);
        }
    }

    public final void setBrush(DrawStyle drawStyle) {
        if (drawStyle == null) {
            return;
        }
        if (!Intrinsics.areEqual(brush, drawStyle)) {
            brush = drawStyle;
            // Fill and Stroke set the painting style, and a Stroke also copies its width and other
            // parameters. Any other DrawStyle only updates the cached field.
            if (Intrinsics.areEqual(drawStyle, Fill.INSTANCE)) {
                nativePaint.q(PaintingStyle.Companion.a());
            } else if (drawStyle instanceof Stroke) {
                nativePaint.q(PaintingStyle.Companion.b());
                Stroke strokeStyle = (Stroke) drawStyle;
                nativePaint.t(strokeStyle.f());
                nativePaint.j(strokeStyle.d());
                nativePaint.p(strokeStyle.c());
                nativePaint.d(strokeStyle.b());
                strokeStyle.e();
                nativePaint.k(null);
            }
        }
    }

    public final void setShadow(Shadow shadow) {
        if (shadow == null) {
            return;
        }
        if (!Intrinsics.areEqual(this.shadow, shadow)) {
            this.shadow = shadow;
            // Shadow.None clears the shadow layer. Any other shadow sets one using a blur radius
            // from ColorConverter.toBlurRadius and the shadow's offset and color.
            if (Intrinsics.areEqual(shadow, Shadow.Companion.getNone())) {
                clearShadowLayer();
            } else {
                setShadowLayer(ColorConverter.toBlurRadius(this.shadow.b()), Offset.o(this.shadow.d()), Offset.p(this.shadow.d()), ColorKt.k(this.shadow.c()));
            }
        }
    }

    public final void setTextDecoration(TextDecoration textDecoration) {
        if (textDecoration == null) {
            return;
        }
        if (!Intrinsics.areEqual(this.textDecoration, textDecoration)) {
            this.textDecoration = textDecoration;
            TextDecoration.Companion companion = TextDecoration.Companion;
            // Both flags are recomputed from the new decoration, so a flag from the previous value
            // never lingers.
            setUnderlineText(this.textDecoration.d(companion.d()));
            setStrikeThruText(this.textDecoration.d(companion.b()));
        }
    }
}
