package unnamed

/** Every life event template of the catalog, each once: the common ones and those of every persona kind. */
object LifeEventTemplates {
    fun all(): List<LifeEventTemplate> = listOf(
        EventCatalog.allEvents, EventCatalog.highSchoolMaleEvents, EventCatalog.highSchoolFemaleEvents,
        EventCatalog.collegeMaleEvents, EventCatalog.collegeFemaleEvents, EventCatalog.officeWorkerMaleEvents,
        EventCatalog.officeWorkerFemaleEvents, EventCatalog.highIncomeMaleEvents, EventCatalog.highIncomeFemaleEvents,
        EventCatalog.freelancerEvents,
    ).flatten().distinctBy { it.id }
}
