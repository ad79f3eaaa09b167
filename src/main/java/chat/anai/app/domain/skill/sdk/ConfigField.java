/*
 * Value holder for one skill setting, with Kotlin-style null checks on type and description at
 * construction and value-based equality, hashing and string form over all five final fields;
 * defaultValue and options may be null.
 */
package chat.anai.app.domain.skill.sdk;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;


/**
 * One configurable field of a skill: its type, whether it is required,
 * its default value, its description and its options.
 */
public final class ConfigField {
    public final String type;
    public final boolean required;
    public final String defaultValue;
    public final String description;
    public final List options;

    /**
     * Throws if type or description is null; defaultValue and options are stored as given, so the
     * options reference is shared with the caller.
     */
    public ConfigField(String type, boolean required, String defaultValue, String description, List<String> options) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(description, "description");
        this.type = type;
        this.required = required;
        this.defaultValue = defaultValue;
        this.description = description;
        this.options = options;
    }

    public final String getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof ConfigField)) {
            return false;
        }
        ConfigField configField = (ConfigField) obj;
        // Intrinsics.areEqual treats two nulls as equal, which matters for the nullable
        // defaultValue and options.
        if (!Intrinsics.areEqual(this.type, configField.type)) {
            return false;
        }
        if (this.required != configField.required) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultValue, configField.defaultValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, configField.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.options, configField.options)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the order type, required, defaultValue,
        // description, options; null fields add 0, so equal objects hash alike.
        int hashCode = ((this.type.hashCode() * 31) + Boolean.hashCode(this.required)) * 31;
        String str = this.defaultValue;
        return ((((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.description.hashCode()) * 31) + (this.options != null ? this.options.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints defaultValue under the label "default"; null fields appear as null.
        return "ConfigField(type=" + this.type + ", required=" + this.required + ", default=" + this.defaultValue + ", description=" + this.description + ", options=" + this.options + ")";
    }
}
