package unnamed

import android.os.Build

// Guards AGSL use (Live2dQualityController): RuntimeShader exists from API 33.
object RuntimeShaderHelper {
    @JvmStatic
    fun prepare() {
        if (Build.VERSION.SDK_INT < 33) throw UnsupportedOperationException("RuntimeShader needs API 33")
    }
}
