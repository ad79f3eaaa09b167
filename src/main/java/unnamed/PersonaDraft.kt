/*
 * Holds every wizard field of a persona draft as an immutable value. Defaults describe a blank new
 * persona: empty texts, all five skills and proactive messages on, evolution "on", a quiet window
 * from 23 to 7 (start above end), "minimal" social mode, and the "wenchen_24" voice preset at
 * speed and pitch 1.0.
 */
package unnamed

/**
 * The persona being created or edited in the wizard (Kotlin form of PersonaDraft.java, same fields
 * and defaults: its callers use named arguments and copy()).
 */
data class PersonaDraft(
    val id: String = "",
    val name: String = "",
    val qCallYou: String = "",
    val bio: String = "",
    val avatarUri: String = "",
    val chatBackgroundUri: String = "",
    val diaryBackgroundUri: String = "",
    val personality: String = "",
    val customPersonalityTags: List<String> = emptyList(),
    val speakingStyle: String = "",
    val speakingTics: String = "",
    val speakingFree: String = "",
    val neverTopics: String = "",
    val wantBackground: Boolean = false,
    val backgroundLine: String = "",
    val background: String = "",
    val evolutionMode: String = "on",
    val immutableTraitsText: String = "",
    val archiveTriggerWord: String = "",
    val proactiveEnabled: Boolean = true,
    val proactiveFrequency: String = "normal",
    val proactiveNote: String = "",
    val proactiveQuietStart: Int = 23,
    val proactiveQuietEnd: Int = 7,
    val skillVision: Boolean = true,
    val skillFile: Boolean = true,
    val skillWeb: Boolean = true,
    val skillMusic: Boolean = true,
    val skillVoice: Boolean = true,
    val socialMode: String = "minimal",
    val slug: String = "",
    val vibe: String = "",
    val boundaries: String = "",
    val voicePresetId: String = "wenchen_24",
    val voiceSpeed: Float = DEFAULT_VOICE_SPEED,
    val voicePitch: Float = DEFAULT_VOICE_PITCH,
    val voiceCloneAudioPath: String = "",
    val voiceCloneId: String = "",
    val live2dModel: String = "",
    val maleAvatar: String = "",
    val aiGender: String = "",
    val birthday: String = "",
) {
    // const vals are inlined into Kotlin code that reads them at compile time, so changing one
    // needs that code rebuilt. 1.0f is the default of both voiceSpeed and voicePitch.
    companion object {
        const val DEFAULT_VOICE_SPEED = 1.0f
        const val DEFAULT_VOICE_PITCH = 1.0f
    }
}
