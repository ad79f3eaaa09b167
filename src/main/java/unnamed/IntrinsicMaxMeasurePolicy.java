/*
 * Measures children as a stack. Each child is measured with the incoming constraints, and the
 * layout takes the largest width and the largest height found among them. Every child is placed at
 * the top-left corner. Each intrinsic query returns the largest answer of any child for the given
 * size, or 0 when there are no children. The size chosen during measurement is written into the
 * shared IntrinsicStateHolder's state, so code reading that state can observe the stack's measured
 * size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sizes the layout to its widest and tallest child and publishes that size to the state holder.
 */
public final class IntrinsicMaxMeasurePolicy implements MeasurePolicy {
    /**
     * Receives the packed layout size on every measure call.
     */
    public final IntrinsicStateHolder intrinsicState;

    public IntrinsicMaxMeasurePolicy(IntrinsicStateHolder intrinsicState) {
        this.intrinsicState = intrinsicState;
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List measurables, int i) {
        Integer num;
        if (measurables.isEmpty()) {
            num = null;
        } else {
            num = ((IntrinsicMeasurable) measurables.get(0)).maxIntrinsicWidth(i);
            int lastIndex = CollectionsKt.getLastIndex(measurables);
            if (1 <= lastIndex) {
                int i2 = 1;
                while (true) {
                    Integer valueOf = Integer.valueOf(((IntrinsicMeasurable) measurables.get(i2)).maxIntrinsicWidth(i));
                    if (num.compareTo(valueOf) < 0) {
                        num = valueOf;
                    }
                    if (i2 == lastIndex) {
                        break;
                    }
                    i2++;
                }
            }
        }
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List measurables, int i) {
        Integer num;
        if (measurables.isEmpty()) {
            num = null;
        } else {
            num = ((IntrinsicMeasurable) measurables.get(0)).maxIntrinsicHeight(i);
            int lastIndex = CollectionsKt.getLastIndex(measurables);
            if (1 <= lastIndex) {
                int i2 = 1;
                while (true) {
                    Integer valueOf = Integer.valueOf(((IntrinsicMeasurable) measurables.get(i2)).maxIntrinsicHeight(i));
                    if (num.compareTo(valueOf) < 0) {
                        num = valueOf;
                    }
                    if (i2 == lastIndex) {
                        break;
                    }
                    i2++;
                }
            }
        }
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override
    public int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List measurables, int i) {
        Integer num;
        if (measurables.isEmpty()) {
            num = null;
        } else {
            num = ((IntrinsicMeasurable) measurables.get(0)).minIntrinsicWidth(i);
            int lastIndex = CollectionsKt.getLastIndex(measurables);
            if (1 <= lastIndex) {
                int i2 = 1;
                while (true) {
                    Integer valueOf = Integer.valueOf(((IntrinsicMeasurable) measurables.get(i2)).minIntrinsicWidth(i));
                    if (num.compareTo(valueOf) < 0) {
                        num = valueOf;
                    }
                    if (i2 == lastIndex) {
                        break;
                    }
                    i2++;
                }
            }
        }
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override
    public int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List measurables, int i) {
        Integer num;
        if (measurables.isEmpty()) {
            num = null;
        } else {
            num = ((IntrinsicMeasurable) measurables.get(0)).minIntrinsicHeight(i);
            int lastIndex = CollectionsKt.getLastIndex(measurables);
            if (1 <= lastIndex) {
                int i2 = 1;
                while (true) {
                    Integer valueOf = Integer.valueOf(((IntrinsicMeasurable) measurables.get(i2)).minIntrinsicHeight(i));
                    if (num.compareTo(valueOf) < 0) {
                        num = valueOf;
                    }
                    if (i2 == lastIndex) {
                        break;
                    }
                    i2++;
                }
            }
        }
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override
    public MeasureResult measure_3p2s80s(MeasureScope measureScope, List measurables, long j) {
        int i2;
        Placeable placeable;
        Placeable placeable2;
        int i3;
        ArrayList arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int i4 = 0; i4 < size; i4++) {
            arrayList.add(((Measurable) measurables.get(i4)).measure(j));
        }
        // Width and height are chosen independently. Children of 40x10 and 20x30 give a 40x30
        // layout, although no single child has that size. An empty list gives 0x0.
        if (arrayList.isEmpty()) {
            placeable = null;
        } else {
            Placeable placeable3 = (Placeable) arrayList.get(0);
            int width = placeable3.getWidth();
            int lastIndex = CollectionsKt.getLastIndex(arrayList);
            if (1 <= lastIndex) {
                int i5 = 1;
                while (true) {
                    Placeable placeable4 = (Placeable) arrayList.get(i5);
                    int width2 = placeable4.getWidth();
                    if (width < width2) {
                        placeable3 = placeable4;
                        width = width2;
                    }
                    if (i5 == lastIndex) {
                        break;
                    }
                    i5++;
                }
            }
            placeable = placeable3;
        }
        if (placeable != null) {
            i2 = placeable.getWidth();
        } else {
            i2 = 0;
        }
        if (arrayList.isEmpty()) {
            placeable2 = null;
        } else {
            Placeable placeable5 = (Placeable) arrayList.get(0);
            int height = placeable5.getHeight();
            int lastIndex2 = CollectionsKt.getLastIndex(arrayList);
            if (1 <= lastIndex2) {
                int i6 = 1;
                while (true) {
                    Placeable placeable6 = (Placeable) arrayList.get(i6);
                    int height2 = placeable6.getHeight();
                    if (height < height2) {
                        placeable5 = placeable6;
                        height = height2;
                    }
                    if (i6 == lastIndex2) {
                        break;
                    }
                    i6++;
                }
            }
            placeable2 = placeable5;
        }
        if (placeable2 != null) {
            i3 = placeable2.getHeight();
        } else {
            i3 = 0;
        }
        IntrinsicStateHolder intrinsicStateHolder = this.intrinsicState;
        // Width and height are packed into one long and boxed before being stored in the state.
        long Size = PackedSizes.Size(i2, i3);
        intrinsicStateHolder.getState().setValue(PackedSize.box(Size));
        // The layout takes exactly the computed size and leaves placement to PlaceChildren.
        return MeasureScope.layout$default(measureScope, i2, i3, null, new PlaceChildren(arrayList), 4, null);
    }

    /**
     * Places every child at offset (0, 0) in list order, so children overlap at the top-left
     * corner.
     */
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

        public final void invoke(Placeable.PlacementScope layout) {
            List list = this.placeables;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Placeable.PlacementScope.place$default(layout, (Placeable) list.get(i), 0, 0, 0.0f, 4, null);
            }
        }
    }
}
