package chat.anai.app.domain.skill.registry;

import chat.anai.app.domain.skill.sdk.SkillManifest;

import unnamed.FileSource;
import unnamed.Intrinsics;

/**
 * A skill whose manifest is loaded from an asset provider.
 */
public interface ManifestBackedSkill {

    /** Asset identifier of this skill's manifest. */
    String getAssetId();

    /** Loaded manifest. */
    SkillManifest getManifest();
    void setManifest(SkillManifest value);

    /** Load this skill's manifest from the asset provider. */
    void loadAssets(FileSource assetProvider);

    final class DefaultImpls {
        /**
         * The skill argument is not null-checked, only assetProvider is.
         */
        public static void loadAssets(ManifestBackedSkill skill, FileSource assetProvider) {
            Intrinsics.checkNotNullParameter(assetProvider, "assetProvider");
            // The asset id is read at load time, and each call replaces any manifest set before.
            skill.setManifest(SkillManifest.Companion.load(assetProvider, skill.getAssetId()));
        }
    }
}
