package unnamed

/** The usage counters the app records and sends; any other key is dropped. */
object TelemetryKeys {
    val trackedKeys: Set<String> = setOf(
        "sessionStart", "sessionSecondsDelta",
        "personaChoiceKitten", "personaChoiceNova", "personaChoicePigeon",
        "webSearchTotal", "webSearchEmpty", "mediaRead", "mediaReadFail",
        "audioProbeRun", "audioProbePass", "audioProbeFailTrack", "audioProbeFailCodec", "audioProbeFailPlayer",
        "audioProbeDecoderOmx", "audioProbeDecoderC2", "audioProbeCodecBrokenFlag",
        "audioProbeCrashIllegalState", "audioProbeCrashOther",
        // Events of AnalyticsTracker3, counted through its default port
        "app_launch", "app_foreground", "user_login", "chat_send", "chat_receive", "call_start", "call_end",
        "diary_generate", "mbti_complete", "memory_delete", "memory_search", "payment_start", "payment_success",
        "paywall_show", "persona_create", "persona_delete", "persona_edit", "persona_wizard_step", "plan_select", "topup_buy",
        "weekly_report_view",
    )

    /** Counters kept in storage between syncs: the same keys. */
    val counterKeys: Set<String> get() = trackedKeys

    /** Keys [Analytics.recordStat] accepts: the same keys. */
    val allowedKeys: Set<String> get() = trackedKeys
}
