package unnamed;

/**
 * Declares no members of its own; implementers take on only what GC declares.
 */
public interface ComposeMarker extends GC {
}
