package unnamed

import chat.anai.app.domain.voice.TtsClient

/*
 * The persona wizard's names for catalogs the tree already has: the voices are TtsClient.VOICE_PRESETS (id → preset,
 * with gender and avatar asset); the call models are AvatarCatalog2's model table as CallModelItems.
 */

/** One call model (Live2D skin) of the call-model strip: its key, label, a fallback emoji, thumbnail asset and gender. */
data class CallModelItem(
    val key: String,
    val label: String,
    val emoji: String,
    val thumbAsset: String?,
    val gender: String,
)

object AvatarCatalog {
    /** AvatarCatalog2's model table. */
    @Suppress("UNCHECKED_CAST")
    fun getModels(): List<AvatarCatalog2.ModelEntry> = AvatarCatalog2.INSTANCE.models as List<AvatarCatalog2.ModelEntry>

    /** AvatarCatalog2's models in table order; the emoji stands in while a thumbnail loads or when it is missing. */
    val avatars: List<CallModelItem>
        get() = getModels().map { model ->
            CallModelItem(model.key, model.label, if (model.gender == "male") "👦" else "👧", model.avatarAsset, model.gender)
        }
}

object CallModelCatalog {
    val models: List<CallModelItem> get() = AvatarCatalog.avatars
}

object CallModelGroups {
    /** A gender's call models (AvatarCatalog2.getAvatarsForGender's rule); all of them when no gender is given. */
    fun keysFor(gender: String?): List<CallModelItem> {
        if (gender.isNullOrBlank()) return AvatarCatalog.avatars
        val keys = AvatarCatalog2.INSTANCE.getAvatarsForGender(gender).map { (it as AvatarCatalog2.ModelEntry).key }.toSet()
        return AvatarCatalog.avatars.filter { it.key in keys }
    }
}

object VoiceCatalog {
    val voiceMap: Map<String, TtsClient.VoicePreset> get() = TtsClient.VOICE_PRESETS
    val voices: List<TtsClient.VoicePreset> get() = voiceMap.values.toList()
}

/** A catalog voice as the voice row names it. */
fun voiceDisplayName(voice: TtsClient.VoicePreset): String = voice.label

/** A download pack's size as the call-model strip shows it: the zip's bytes. */
val AvatarCatalog2.DownloadPack.sizeBytes: Long get() = zipBytes
