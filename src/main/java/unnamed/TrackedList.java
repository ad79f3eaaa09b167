package unnamed;

import java.util.List;

/**
 * A marker type that adds no members beyond List and MappedMarker.
 */
public interface TrackedList extends List, MappedMarker {
}
