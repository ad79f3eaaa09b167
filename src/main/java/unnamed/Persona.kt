package unnamed

import kotlinx.serialization.Serializable

/**
 * A persona as the app and the backup format see it. Persona.java is the same class as the
 * decompiled build left it; this Kotlin declaration is the one built, because Kotlin callers create
 * it with named arguments and change it through copy().
 */
@Serializable
data class Persona(
    val id: String,
    val name: String,
    val bio: String = "",
    val vibe: String = "",
    val personality: String = "",
    val speakingStyle: String = "",
    val background: String = "",
    val boundaries: String = "",
    val avatarUri: String = "",
    val chatBackgroundUri: String = "",
    val diaryBackgroundUri: String = "",
    val archiveTriggerWord: String = "晚安",
    val slug: String = "",
    val intimacyScore: Int = 0,
    val totalMessages: Int = 0,
    val createdAt: Long = System.currentTimeMillis(),
    val birthday: String = "",
)
