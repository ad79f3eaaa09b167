package unnamed

/** One city's map under the names the life secretary gives it: the area repository and its places. */
typealias AoiRepository = CityMap
typealias Shop = Spot
