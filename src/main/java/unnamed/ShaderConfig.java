/*
 * Singleton of blur settings: tile mode is always DECAL, and the radius is read from BlurDefaults
 * on each call.
 */
package unnamed;

import android.graphics.Shader;

public final class ShaderConfig {
    public static final ShaderConfig INSTANCE = new ShaderConfig();

    public final Shader.TileMode getTileMode() {
        return Shader.TileMode.DECAL;
    }

    public final int getBlurRadius() {
        return BlurDefaults.INSTANCE.getRadius();
    }
}
