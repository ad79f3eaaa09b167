package unnamed

/**
 * Turns a life event template, stamped at a time, into the events that apply it to her state: a
 * status note with its text, then its cash and savings changes, its need change, its mood, the
 * time it keeps her busy and the asset it brings. Ids derive from the template id and the time, so
 * a template applied twice at one time applies once.
 */
object EventTemplates {
    private const val MOOD_HALF_LIFE_MS = 6 * 3_600_000L

    /** The common templates, for personas without their own catalog. */
    fun defaultTemplates(): List<LifeEventTemplate> = EventCatalog.allEvents

    fun simple(tpl: LifeEventTemplate, at: Long): List<CityEvent> {
        val key = "tpl-${tpl.id}-$at"
        return buildList {
            add(CityEvent.StatusNote(tpl.desc, at, "$key-note"))
            if (tpl.cashDelta != 0L) add(CityEvent.CashDelta(tpl.cashDelta, "事件:${tpl.desc}", at, "$key-cash"))
            if (tpl.savingsDelta != 0L) add(CityEvent.SavingsDelta(tpl.savingsDelta, at, "$key-save"))
            val need = tpl.need
            if (need != null && tpl.needDelta != 0.0) add(CityEvent.NeedSatisfy(need, tpl.needDelta, at, "$key-need"))
            if (tpl.mood != 0.0) add(CityEvent.MoodImpulse(tpl.mood, tpl.desc, MOOD_HALF_LIFE_MS, at, "$key-mood"))
            tpl.busy?.let { add(CityEvent.BusyStart(at + it.minutes * 60_000L, it.label, at, "$key-busy")) }
            tpl.asset?.let {
                val asset = AssetItem("${tpl.id}-$at", it.kind, it.name, it.value, it.tenure, it.isHome, it.aoiId)
                add(CityEvent.AssetAcquired(asset, at, "$key-asset"))
            }
        }
    }

    /** A move into [home]: the template's events, then the property becomes her home and she is there. */
    fun moveHome(tpl: LifeEventTemplate, at: Long, home: ActivityItem): List<CityEvent> = buildList {
        addAll(simple(tpl, at))
        add(CityEvent.AssetSetHome(home.id, at, "tpl-${tpl.id}-$at-home"))
        if (home.aoiId.isNotEmpty()) add(CityEvent.Arrive(home.aoiId, at, "tpl-${tpl.id}-$at-arrive"))
    }
}
