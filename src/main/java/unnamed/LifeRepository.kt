package unnamed

/** The life repository of the life view models is [ProfileRepository] (the graph passes ProfileRepositoryImpl). */
typealias LifeRepository = ProfileRepository
