package unnamed;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

/**
 * Sizes the layout to its widest and tallest child, falling back to the minimum constraints.
 */
public final class DialogLayoutMeasurePolicy implements MeasurePolicy {
    /**
     * Stateless, so one shared instance serves every dialog.
     */
    public static final DialogLayoutMeasurePolicy INSTANCE = new DialogLayoutMeasurePolicy();

    @Override
    public final MeasureResult measure_3p2s80s(MeasureScope Layout, List list, long j) {
        Integer num;
        Integer num2;
        List list2 = list;
        ArrayList arrayList = new ArrayList(list2.size());
        int size = list2.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(((Measurable) list2.get(i)).measure(j));
        }
        // With no children the size falls back to the minimum constraints rather than 0.
        if (arrayList.isEmpty()) {
            num = null;
        } else {
            Placeable placeable2 = (Placeable) arrayList.get(0);
            int width = placeable2.getWidth();
            int lastIndex = CollectionsKt.getLastIndex(arrayList);
            if (1 <= lastIndex) {
                int i2 = 1;
                while (true) {
                    Placeable placeable3 = (Placeable) arrayList.get(i2);
                    int width2 = placeable3.getWidth();
                    // Strict comparison, so when widths tie the earlier child is kept.
                    if (width < width2) {
                        placeable2 = placeable3;
                        width = width2;
                    }
                    if (i2 == lastIndex) {
                        break;
                    }
                    i2++;
                }
            }
            num = Integer.valueOf(placeable2.getWidth());
        }
        int intValue = num != null ? num.intValue() : Constraints.getMinWidth(j);
        if (arrayList.isEmpty()) {
            num2 = null;
        } else {
            Placeable placeable4 = (Placeable) arrayList.get(0);
            int height = placeable4.getHeight();
            int lastIndex2 = CollectionsKt.getLastIndex(arrayList);
            if (1 <= lastIndex2) {
                int i3 = 1;
                while (true) {
                    Placeable placeable5 = (Placeable) arrayList.get(i3);
                    int height2 = placeable5.getHeight();
                    if (height < height2) {
                        placeable4 = placeable5;
                        height = height2;
                    }
                    if (i3 == lastIndex2) {
                        break;
                    }
                    i3++;
                }
            }
            num2 = Integer.valueOf(placeable4.getHeight());
        }
        int intValue2 = num2 != null ? num2.intValue() : Constraints.getMinHeight(j);
        return MeasureScope.layout$default(Layout, intValue, intValue2, null, new PlaceChildren(arrayList), 4, null);
    }

    public static final class PlaceChildren extends Lambda implements Function1 {
        public final List placeables;

        public PlaceChildren(List placeables) {
            super(1);
            this.placeables = placeables;
        }

        @Override
        public Object invoke(Object o) {
            invoke((Placeable.PlacementScope) o);
            return Unit.INSTANCE;
        }

        /**
         * Every child goes at the origin, stacked in list order; placeRelative mirrors the
         * position in right-to-left layouts.
         */
        public final void invoke(Placeable.PlacementScope layout) {
            List list = this.placeables;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Placeable.PlacementScope.placeRelative$default(layout, (Placeable) list.get(i), 0, 0, 0.0f, 4, null);
            }
        }
    }
}
