@file:JvmName("ShaderKt")

package unnamed

import android.graphics.Shader
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.TileMode

// Java entry point for androidx.compose.ui.graphics.ShaderKt.ImageShader-F49vj9s, which Java cannot
// call by name (value-class mangled); Java passes each TileMode as its int.

@JvmName("ImageShader_F49vj9s")
fun imageShaderForJava(image: ImageBitmap, tileModeX: TileMode, tileModeY: TileMode): Shader = ImageShader(image, tileModeX, tileModeY)
