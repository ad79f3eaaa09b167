/*
 * Describes a laid-out element's place in the layout tree: its parent and root, whether it is
 * attached, its size, and conversions of positions between its own space and that of another
 * element, the root, the window and the screen. The static helper supplies the default for
 * clipBounds before it calls localBoundingBoxOf.
 */
package unnamed;

public interface LayoutCoordinates {

    // Default-argument variant: bit 2 of mask means clipBounds was not given and defaults to true.
    public static TextLayout localBoundingBoxOfDefault(
            LayoutCoordinates this_, LayoutCoordinates sourceCoordinates, boolean clipBounds, int mask, Object marker
    ) {
        // A non-null marker signals a super call with default arguments, which this helper cannot
        // dispatch, so it throws instead.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: localBoundingBoxOf");
        }
        if ((mask & 2) != 0) {
            clipBounds = true;
        }
        return this_.localBoundingBoxOf(sourceCoordinates, clipBounds);
    }

    LayoutCoordinates getParent();

    boolean isAttached();

    void transformToScreen(LayoutCoordinates sourceCoordinates, float[] matrix);

    long localToWindow(long position);

    LayoutCoordinates getRoot();

    long getSize();

    long localPositionOf(LayoutCoordinates sourceCoordinates, long relativePosition);

    TextLayout localBoundingBoxOf(LayoutCoordinates sourceCoordinates, boolean clipBounds);

    long windowToLocal(long relativeToWindow);

    long localToRoot(long relativeToLocal);
}
