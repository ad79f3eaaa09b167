package chat.anai.app.domain.skill.registry

import chat.anai.app.domain.skill.sdk.SkillManifest
import unnamed.FileSource

/**
 * A skill whose manifest is loaded from an asset provider.
 *
 * Kotlin form of ManifestBackedSkill.java: its implementers override assetId and manifest as
 * properties.
 */
interface ManifestBackedSkill {

    /** Asset identifier of this skill's manifest. */
    val assetId: String

    /** Loaded manifest. */
    var manifest: SkillManifest?

    /** Load this skill's manifest from the asset provider. */
    fun loadAssets(assetProvider: FileSource) {
        // The asset id is read at load time, and each call replaces any manifest set before.
        manifest = SkillManifest.load(assetProvider, assetId)
    }
}
