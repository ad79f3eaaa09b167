package unnamed;

import java.util.List;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * A marker type that adds no members beyond List and KMappedMarker.
 */
public interface TrackedList extends List, KMappedMarker {
}
