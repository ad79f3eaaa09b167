/*
 * Names the archive paths of a backup's data files, each a JSON file under data/, and hands them
 * out as a new read-only list on every call.
 */
package unnamed

/** The data files of a backup archive, as BackupExporter writes them and the loaders read them. */
object BackupFileNames {
    /**
     * message_embeddings.json is listed with the rest, though BackupDataRestorer looks it up by
     * this exact path and restores it as raw text.
     */
    fun all(): List<String> = listOf(
        "data/personas.json",
        "data/messages.json",
        "data/diary_entries.json",
        "data/memory_core.json",
        "data/memory_fragments.json",
        "data/intimacy_events.json",
        "data/timeline_events.json",
        "data/weekly_reports.json",
        "data/group_chat_meta.json",
        "data/persona_states.json",
        "data/preferences.json",
        "data/event_logs.json",
        "data/user_behavior_patterns.json",
        "data/stage_summaries.json",
        "data/life_summaries.json",
        "data/relationship_confirmations.json",
        "data/message_embeddings.json",
        "data/life_events.json",
        "data/social_memories.json",
        "data/persona_seeds.json",
    )
}
