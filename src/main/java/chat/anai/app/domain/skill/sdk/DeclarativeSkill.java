/*
 * Adapts a SkillManifest into a PassiveSkill whose id and prompt text come from the manifest. Both
 * prompt builders delegate to the manifest's buildPrompt with the CORE layer and differ only in
 * the model flavor they pass. Availability is read on each call from the persona's vibe JSON and
 * defaults to enabled whenever the setting is missing, not boolean, or cannot be read.
 */
package chat.anai.app.domain.skill.sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import chat.anai.app.domain.skill.registry.HarvestContext;
import chat.anai.app.domain.skill.registry.PassiveSkill;

import unnamed.JsonParser;
import unnamed.Persona;
import kotlin.text.StringsKt;

/** Skill defined by its manifest alone; its prompts come from the manifest and its passive run does nothing. */
public final class DeclarativeSkill implements PassiveSkill {
    public final SkillManifest manifest;
    public final String type;
    public final String skillName;

    public DeclarativeSkill(SkillManifest manifest, String type) {
        Intrinsics.checkNotNullParameter(manifest, "manifest");
        Intrinsics.checkNotNullParameter(type, "type");
        this.manifest = manifest;
        this.type = type;
        // The id is captured once here, and getSkillId returns this stored value.
        this.skillName = manifest.getId();
    }

    // Default-argument form: bit 2 of the mask means "use the manifest's type".
    public DeclarativeSkill(SkillManifest manifest, String type, int mask, DefaultConstructorMarker marker) {
        // Example: a mask of 2 ignores the passed type and uses manifest.getType(), while a mask
        // of 0 keeps it; no other bit is checked.
        this(manifest, (mask & 2) != 0 ? manifest.getType() : type);
    }

    @Override
    public Object runPassive(HarvestContext harvestContext, Continuation continuation) {
        // Returns Unit.INSTANCE directly, so the suspend call completes at once and the
        // continuation is unused.
        return Unit.INSTANCE;
    }

    @Override
    public String getSkillId() {
        return this.skillName;
    }

    @Override
    public String buildLabel(Persona persona, String alias) {
        Intrinsics.checkNotNullParameter(persona, "persona");
        Intrinsics.checkNotNullParameter(alias, "alias");
        // Uses the CORE layer with the default (empty) modelFlavor.
        return this.manifest.buildPrompt(alias, PromptLayer.CORE, "");
    }

    @Override
    public String buildPrompt(Persona persona, String alias, String modelFlavor) {
        Intrinsics.checkNotNullParameter(persona, "persona");
        Intrinsics.checkNotNullParameter(alias, "alias");
        Intrinsics.checkNotNullParameter(modelFlavor, "modelFlavor");
        // The persona is only null-checked, so the result depends on alias and modelFlavor alone.
        return this.manifest.buildPrompt(alias, PromptLayer.CORE, modelFlavor);
    }

    // The skill stays enabled unless the persona's "skills" config switches it off.
    @Override
    public boolean isAvailableFor(Persona persona) {
        Intrinsics.checkNotNullParameter(persona, "persona");
        try {
            JsonObject skillsConfig = null;
            // The vibe is parsed anew on every call; if "skills" is present but not a JSON object,
            // getJsonObject throws and the catch keeps the skill enabled.
            JsonElement skills = JsonParser.parse(persona.getVibe()).get("skills");
            if (skills != null) {
                skillsConfig = JsonElementKt.getJsonObject(skills);
            }
            if (skillsConfig == null) {
                return true;
            }
            // The key is the id's text after its last dot, or the whole id if it has none; for
            // example, id a.b.weather looks up "weather".
            JsonElement skillEntry = skillsConfig.get(StringsKt.substringAfterLast(this.manifest.getId(), '.', this.manifest.getId()));
            if (skillEntry == null) {
                return true;
            }
            // A bare entry such as "weather": false disables the skill, and any primitive that
            // getBooleanOrNull cannot read as a boolean, JsonNull included, leaves it enabled.
            if (skillEntry instanceof JsonPrimitive) {
                Boolean enabled = JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(skillEntry));
                if (enabled != null) {
                    return enabled.booleanValue();
                }
                return true;
            }
            // An entry that is neither a primitive nor an object, such as an array, counts as
            // enabled.
            if (!(skillEntry instanceof JsonObject)) {
                return true;
            }
            // For the object form {"enabled": false} the skill is disabled; an "enabled" value
            // that is not a primitive makes getJsonPrimitive throw, and the catch treats that as
            // enabled.
            JsonElement enabledElement = ((JsonObject) skillEntry).get("enabled");
            if (enabledElement != null) {
                JsonPrimitive enabledPrimitive = JsonElementKt.getJsonPrimitive(enabledElement);
                if (enabledPrimitive != null) {
                    Boolean enabled = JsonElementKt.getBooleanOrNull(enabledPrimitive);
                    if (enabled != null) {
                        return enabled.booleanValue();
                    }
                    return true;
                }
            }
            return true;
        } catch (Exception e) {
            // Any failure while reading the config keeps the skill available rather than hiding
            // it.
            return true;
        }
    }
}
