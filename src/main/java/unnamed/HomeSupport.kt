package unnamed

import android.content.Context

/**
 * Whether a persona's avatar is one of the app's bundled avatar images ("asset://live2d/…") that
 * is present in the assets, so the home screen may rebind it to her Live2D model's own avatar; a
 * photo the user picked is never replaced.
 */
object AvailabilityChecker {
    fun check(context: Context, avatarUri: String): Boolean {
        if (!AvatarCatalog2.INSTANCE.isLive2dAvatarUri(avatarUri)) return false
        return runCatching { context.assets.open(avatarUri.removePrefix("asset://")).close() }.isSuccess
    }
}

/** Stores the persona's vibe with her Live2D model written into it. */
suspend fun PersonaRepository.updateLive2dModel(personaId: String, vibe: String) {
    val persona = getItem(personaId) ?: return
    updateItem(persona.copy(vibe = vibe))
}

/** Points the persona's avatar at [avatarUri]. */
suspend fun PersonaRepository.updateAvatarUri(personaId: String, avatarUri: String) {
    val persona = getItem(personaId) ?: return
    updateItem(persona.copy(avatarUri = avatarUri))
}

/** 他 or 她 for the persona, from the voice preset her vibe names. */
fun GenderRules.pronounFor(vibe: String): String = voiceGenderFromVibe(vibe)

/** A pet persona has no Live2D figure of her own, so no model is picked for her. */
fun GenderRules.needsFallback(vibe: String): Boolean = isPetVibe(vibe)
