@file:JvmName("ScrollEdgesKt")

package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

// Kotlin, as its clip shapes implement Shape.createOutline, whose JVM name is mangled for the Size
// value class (createOutline-Pq9zytI), so a Java class cannot implement it.

val edgeSize = 30.dp

// Clip bounds extended by the edge size above and below the content.
val topEdgeModifier: Modifier = Modifier.clip(object : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val edge = with(density) { edgeSize.toPx() }
        // The clip is extended by edge above and below. Example: content 100 tall with edge 60
        // clips from -60 to 160 vertically, with width unchanged.
        return Outline.Rectangle(Rect(0.0f, -edge, size.width, size.height + edge))
    }
})

// Clip bounds extended by the edge size to the left and right of the content.
val leftEdgeModifier: Modifier = Modifier.clip(object : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val edge = with(density) { edgeSize.toPx() }
        // The clip is extended by edge on the left and right. Example: content 200 wide with
        // edge 60 clips from -60 to 260 horizontally.
        return Outline.Rectangle(Rect(-edge, 0.0f, size.width + edge, size.height))
    }
})

fun scrollEdge(modifier: Modifier, orientation: Orientation): Modifier {
    // Vertical orientation gets the horizontally widened clip; every other value gets the
    // vertically widened one.
    return if (orientation == Orientation.Vertical) modifier.then(leftEdgeModifier) else modifier.then(topEdgeModifier)
}
