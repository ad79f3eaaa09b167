package unnamed

/** The persona's place data source (her city's places by key); implemented by CityDataLoader. */
typealias PersonaDataSource = PersonaSeedGenerator.PersonaDataSource

/** The persona list (personas table) that DailyPlanner warms its runtimes from. */
typealias StateNotifier = ItemDao

/** The settings DailyPlanner keeps the user's presence in. */
typealias MetricsCollector = SettingsStore

/** Where DailyPlanner reads the persona's stored state (her position) from. */
typealias PersonaNameProvider = PersonaStateRepository

/** The memory repository the life simulator writes her life memories to. */
typealias RuleAnalytics = MemoryRepository

/** One city's map (areas, places, edges) under the name the day timeline and the navigation adjutant give it. */
typealias Persona3 = CityMap

/** Her goals page lists a promise by its text, done state and when it was made. */
val PromiseEntry.title: String get() = text
val PromiseEntry.done: Boolean get() = isDone
val PromiseEntry.sortKey: Long get() = createdAt
