/*
 * A Compose measure policy that stacks all children at the top-start corner. measure measures each
 * child once, sizes the layout from the results and passes the same placeables to PlaceChildren.
 * PlaceChildren places them in list order, so later children draw over earlier ones.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Lambda

/**
 * Sizes the layout to its widest and tallest child, falling back to the minimum constraints.
 */
object DialogLayoutMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(list: List<Measurable>, j: Constraints): MeasureResult {
        val num: Int?
        val num2: Int?
        val list2 = list
        // Each child gets the parent's constraints unchanged, so a child can grow as large as the
        // parent allows.
        val arrayList = ArrayList<Placeable>(list2.size)
        val size = list2.size
        for (i in 0 until size) {
            arrayList.add(list2[i].measure(j))
        }
        if (arrayList.isEmpty()) {
            num = null
        } else {
            // Width and height are found in separate passes and can come from different children:
            // a 100×40 child and a 60×80 child give a 100×80 layout.
            var placeable2 = arrayList[0]
            var width = placeable2.width
            val lastIndex = arrayList.lastIndex
            if (1 <= lastIndex) {
                var i2 = 1
                while (true) {
                    val placeable3 = arrayList[i2]
                    val width2 = placeable3.width
                    if (width < width2) {
                        placeable2 = placeable3
                        width = width2
                    }
                    if (i2 == lastIndex) {
                        break
                    }
                    i2++
                }
            }
            num = placeable2.width
        }
        // With no children the layout takes the smallest size the constraints allow, for example
        // 0×0 under loose constraints.
        val intValue = num ?: j.minWidth
        if (arrayList.isEmpty()) {
            num2 = null
        } else {
            var placeable4 = arrayList[0]
            var height = placeable4.height
            val lastIndex2 = arrayList.lastIndex
            if (1 <= lastIndex2) {
                var i3 = 1
                while (true) {
                    val placeable5 = arrayList[i3]
                    val height2 = placeable5.height
                    if (height < height2) {
                        placeable4 = placeable5
                        height = height2
                    }
                    if (i3 == lastIndex2) {
                        break
                    }
                    i3++
                }
            }
            num2 = placeable4.height
        }
        val intValue2 = num2 ?: j.minHeight
        return layout(intValue, intValue2, placementBlock = PlaceChildren(arrayList))
    }

    /**
     * The placement block that layout runs later. It reuses the placeables from measure, because a
     * child may be measured only once per pass.
     */
    class PlaceChildren(@JvmField val placeables: List<Placeable>) : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {

        override fun invoke(layout: Placeable.PlacementScope) {
            val list = this.placeables
            val size = list.size
            for (i in 0 until size) {
                // placeRelative mirrors x in right-to-left layouts; at offset 0 every child sits
                // at the start edge either way.
                with(layout) { list[i].placeRelative(0, 0) }
            }
        }
    }
}
