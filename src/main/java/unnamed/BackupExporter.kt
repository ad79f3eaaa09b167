package unnamed

import androidx.room.withTransaction

class BackupExporter {

    /**
     * All reads for the label list run in one Room transaction, so every label's rows come from
     * the same database snapshot.
     */
    private suspend fun fetchPersonaRefs(labels: List<String>) =

        db.withTransaction {
            // Int.MAX_VALUE as the limit exports every row for each label. Rows keep label order,
            // and a repeated label exports its rows twice.
            val refs = labels
                .flatMap { db.noteApi().fetchAll(it, Int.MAX_VALUE) }
                .map { it.mapPersona() }
            // An empty label list yields an encoded empty list, not an error.
            json.encodeToString(refs)
        }

    private suspend fun fetchTagRecords(labels: List<String>) =

        db.withTransaction {
            // Each label's result list is flattened in label order, so one label can add several
            // records or none.
            val records = labels
                .flatMap { db.tagApi().fetch(it) }
                .map { it.mapWeekly() }
            json.encodeToString(records)
        }

    private suspend fun fetchProfiles(labels: List<String>) =

        db.withTransaction {
            val records = labels
                .flatMap { db.profileApi().fetch(it) }
                .map { it.mapState() }
            json.encodeToString(records)
        }

    private suspend fun fetchGroupChats(refs: List<GroupChatMeta2>) =

        db.withTransaction {
            val records = refs.map { it.mapTopicLink() }
            json.encodeToString(records)
        }

    private suspend fun fetchPersonaStates(labels: List<String>) =

        db.withTransaction {
            // Labels without a stored entry are skipped
            val states = labels.mapNotNull { label ->
                db.itemApi().fetch(label)?.mapFullMessage()
            }
            json.encodeToString(states)
        }

    private suspend fun fetchPreferences(labels: List<String>) =

        db.withTransaction {
            val records = labels
                .flatMap { db.mediaApi().fetch(it) }
                .map { it.mapGroup() }
            json.encodeToString(records)
        }

    private suspend fun fetchGrowthEvents(labels: List<String>) =

        db.withTransaction {
            val events = labels
                .flatMap { db.albumApi().fetchAll(it, Int.MAX_VALUE) }
                .map { it.mapTopic() }
            json.encodeToString(events)
        }

    private suspend fun fetchShowPreferences(labels: List<String>) =

        db.withTransaction {
            // Labels without a stored entry are skipped
            val patterns = labels.mapNotNull { label ->
                db.showApi().fetch(label)?.mapPreference()
            }
            json.encodeToString(patterns)
        }

    private suspend fun fetchDiaries(labels: List<String>) =

        db.withTransaction {
            val records = labels
                .flatMap { db.artistApi().fetchAll(it, Int.MAX_VALUE) }
                .map { it.mapDiary() }
            json.encodeToString(records)
        }

    private suspend fun fetchLifeSummaries(labels: List<String>) =

        db.withTransaction {
            val records = labels
                .flatMap { db.playlistApi().fetchAll(it, Int.MAX_VALUE) }
                .map { it.mapMemory() }
            json.encodeToString(records)
        }


}
