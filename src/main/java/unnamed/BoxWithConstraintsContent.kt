/*
 * Draws the crystal watermark words. Each SparklePreset in SPARKLE_PRESETS becomes one Text,
 * placed at fractions of the box's size and rotated, faded and sized by its preset; list entries
 * of other types are skipped.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.sp

/** The content of CrystalWatermarks: each SPARKLE_PRESETS word at its place, turned about its start. */
object BoxWithConstraintsContent {
    /**
     * Constraints come from BoxWithConstraints. For example, x 0.25 in a box 400 pixels wide puts
     * the word 100 pixels from the left.
     */
    val content: @Composable BoxWithConstraintsScope.() -> Unit = {
        for (preset in CrystalGlassKt.SPARKLE_PRESETS.filterIsInstance<SparklePreset>()) {
            // TransformOrigin(0, 0) rotates each word about its top-left corner, so the offset
            // point stays where the text begins.
            Text(
                preset.label,
                Modifier
                    .offset { IntOffset((preset.x * constraints.maxWidth).toInt(), (preset.y * constraints.maxHeight).toInt()) }
                    .graphicsLayer { rotationZ = preset.rotation; alpha = preset.alpha; transformOrigin = TransformOrigin(0f, 0f) },
                color = CrystalPalette.DEFAULT.sparkleColor,
                fontSize = preset.fontSize.sp,
            )
        }
    }
}
