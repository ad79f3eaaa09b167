/*
 * Marker type with no members; its implementers must be Serializable.
 */
package unnamed;

import java.io.Serializable;

public interface StateMarker extends Serializable {
}
