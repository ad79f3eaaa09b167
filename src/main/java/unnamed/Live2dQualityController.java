/*
 * Attaches a runtime-shader render effect to a view and remembers, per view, the size the effect
 * was built for. applyQualityEffect removes the effect when disabled, skips views without a
 * positive size, and rebuilds only when the size changes. createQualityEffect sets the shader's
 * uniforms and turns any failure into a logged null.
 */
package unnamed;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.RenderEffect;
import android.graphics.RuntimeShader;
import android.os.Build;
import android.view.View;

import java.util.WeakHashMap;

/*
 * 单例：AGSL 质感增强（锐化、清晰度、边缘、AO、饱和）
 */
public final class Live2dQualityController {
    public static final Live2dQualityController INSTANCE = new Live2dQualityController();
    public static final WeakHashMap effectCache = new WeakHashMap<>();
    public static final int SHARPEN_LEVEL = 8;

    public final void applyQualityEffect(View view, boolean enabled) {
        if (view == null) return;
        // View.setRenderEffect and RenderEffect exist only from API 31, so older devices are left
        // unchanged.
        if (Build.VERSION.SDK_INT < 31) return;
        if (!enabled) {
            // The effect is cleared only for views that have a recorded entry.
            if (effectCache.remove(view) != null) {
                view.setRenderEffect(null);
            }
            return;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) return;
        Pair key = TuplesKt.to(width, height);
        // A cached (width, height) pair equal to the current size means the attached effect
        // already fits; after a resize the pair differs and a new effect replaces it.
        if (Intrinsics.areEqual(effectCache.get(view), key)) return;
        RenderEffect effect = createQualityEffect(width, height);
        if (effect == null) return;
        view.setRenderEffect(effect);
        effectCache.put(view, key);
        AppLogger.infoDefault(AppLogger.INSTANCE, "Live2dQuality", "质感增强已挂: " + width + "" + height + " sharpen=0.88 edge=1.3 clarity=0.55 ao=0.3 sat=0.1", null, 4, null);
    }

    public final RenderEffect createQualityEffect(int width, int height) {
        try {
            RuntimeShaderHelper.prepare();
            RuntimeShader shader = RuntimeShaderFactory.create("");
            shader.setFloatUniform("resolution", width, height);
            shader.setFloatUniform("sharpen", 0.88f);
            shader.setFloatUniform("clarity", 0.55f);
            shader.setFloatUniform("edge", 1.3f);
            shader.setFloatUniform("", 0.3f);
            shader.setFloatUniform("", 0.1f);
            return RenderEffect.createRuntimeShaderEffect(shader, "content");
        } catch (Throwable e) {
            AppLogger.errorDefault(AppLogger.INSTANCE, "Live2dQuality", "" + e.getMessage(), null, 4, null);
            return null;
        }
    }
}
