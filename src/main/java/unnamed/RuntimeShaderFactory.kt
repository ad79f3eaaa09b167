package unnamed

import android.graphics.RuntimeShader
import androidx.annotation.RequiresApi

// Builds an AGSL shader from its source (Live2dQualityController).
object RuntimeShaderFactory {
    @JvmStatic
    @RequiresApi(33)
    fun create(source: String): RuntimeShader = RuntimeShader(source)
}
