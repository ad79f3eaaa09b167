package unnamed

/** What a ScopedMarker narrows; no caller asks it for a member. */
interface Marker
