/*
 * Answers min and max intrinsic width and height queries for a layout whose children arrive as a
 * list of groups, by reusing the policy's own measure. Each default method rebuilds the same group
 * shape with every child wrapped in an IntrinsicRequest tagged Min or Max and Height or Width. It
 * then runs measure under constraints that bound only the other axis by the given size, and
 * returns the result's height or width. Only measure must be implemented.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

public interface IntrinsicMeasurePolicy {
    /**
     * Outer and inner lists keep the caller's grouping and order, so measure sees the same slot
     * structure it gets in a real pass; empty groups stay empty.
     */
    default int maxIntrinsicHeight(IntrinsicMeasureScope intrinsics, List<? extends List<? extends Measurable>> measurables, int i) {
        ArrayList arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int i2 = 0; i2 < size; i2++) {
            List<? extends Measurable> list = measurables.get(i2);
            Collection collection = new ArrayList(list.size());
            int size2 = list.size();
            for (int i3 = 0; i3 < size2; i3++) {
                collection.add(new IntrinsicRequest(list.get(i3), IntrinsicMinMax.Max, IntrinsicDimension.Height));
            }
            arrayList.add(collection);
        }
        // Default mask 13 (1+4+8) marks the first, third and fourth arguments as defaulted, so
        // only the second, i, is passed; for a height query this is the available width.
        long constraints = ConstraintsFactory.of$default(0, i, 0, 0, 13, null);
        // The scope is rebuilt around the intrinsic scope and carries its layout direction,
        // because measure takes a MeasureScope.
        return measure(new MeasureScopeImpl(intrinsics, intrinsics.getLayoutDirection()), arrayList, constraints).getHeight();
    }

    default int maxIntrinsicWidth(IntrinsicMeasureScope intrinsics, List<? extends List<? extends Measurable>> measurables, int i) {
        ArrayList arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int i2 = 0; i2 < size; i2++) {
            List<? extends Measurable> list = measurables.get(i2);
            Collection collection = new ArrayList(list.size());
            int size2 = list.size();
            for (int i3 = 0; i3 < size2; i3++) {
                collection.add(new IntrinsicRequest(list.get(i3), IntrinsicMinMax.Max, IntrinsicDimension.Width));
            }
            arrayList.add(collection);
        }
        // Mask 7 (1+2+4) leaves only the fourth argument, i, explicit, so for a width query the
        // given size bounds the height.
        long constraints = ConstraintsFactory.of$default(0, 0, 0, i, 7, null);
        return measure(new MeasureScopeImpl(intrinsics, intrinsics.getLayoutDirection()), arrayList, constraints).getWidth();
    }

    MeasureResult measure(MeasureScope measureScope, List<? extends List<? extends Measurable>> list, long j);

    /**
     * Differs from maxIntrinsicHeight only in tagging each child Min instead of Max.
     */
    default int minIntrinsicHeight(IntrinsicMeasureScope intrinsics, List<? extends List<? extends Measurable>> measurables, int i) {
        ArrayList arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int i2 = 0; i2 < size; i2++) {
            List<? extends Measurable> list = measurables.get(i2);
            Collection collection = new ArrayList(list.size());
            int size2 = list.size();
            for (int i3 = 0; i3 < size2; i3++) {
                collection.add(new IntrinsicRequest(list.get(i3), IntrinsicMinMax.Min, IntrinsicDimension.Height));
            }
            arrayList.add(collection);
        }
        long constraints = ConstraintsFactory.of$default(0, i, 0, 0, 13, null);
        return measure(new MeasureScopeImpl(intrinsics, intrinsics.getLayoutDirection()), arrayList, constraints).getHeight();
    }

    /**
     * Mirror of maxIntrinsicWidth with each child tagged Min.
     */
    default int minIntrinsicWidth(IntrinsicMeasureScope intrinsics, List<? extends List<? extends Measurable>> measurables, int i) {
        ArrayList arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int i2 = 0; i2 < size; i2++) {
            List<? extends Measurable> list = measurables.get(i2);
            Collection collection = new ArrayList(list.size());
            int size2 = list.size();
            for (int i3 = 0; i3 < size2; i3++) {
                collection.add(new IntrinsicRequest(list.get(i3), IntrinsicMinMax.Min, IntrinsicDimension.Width));
            }
            arrayList.add(collection);
        }
        long constraints = ConstraintsFactory.of$default(0, 0, 0, i, 7, null);
        return measure(new MeasureScopeImpl(intrinsics, intrinsics.getLayoutDirection()), arrayList, constraints).getWidth();
    }
}
