/*
 * Holds one shared ShapeSet built from five empty maps, returned by the static getShapes accessor.
 */
package unnamed;

import kotlin.collections.MapsKt;

public abstract class DefaultShapeSet {
    public static final ShapeSet shapes = new ShapeSetImpl(MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap());

    public static final ShapeSet getShapes() {
        return shapes;
    }
}
