package unnamed

/** The stage a backup export or restore has reached, shown while it runs. */
enum class BackupPhase {
    EXPORT_COLLECTING,
    EXPORT_WRITING,
    EXPORT_MEDIA,
    RESTORE_EXTRACTING,
    RESTORE_VALIDATING,
    RESTORE_CLEARING,
    RESTORE_MEDIA,
    RESTORE_IMPORTING,
    RESTORE_REMAPPING,
}
