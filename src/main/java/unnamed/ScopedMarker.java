package unnamed;


/**
 * Adds no members to Marker; it only marks a narrower type.
 */
public interface ScopedMarker extends Marker {
    // empty
}
