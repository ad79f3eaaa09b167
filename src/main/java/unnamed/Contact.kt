package unnamed

/** An area of her city map, under the name the navigation adjutant gives it. */
typealias Contact = Coordinate
