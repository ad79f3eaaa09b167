/*
 * Sets the contract a speech back end fulfils. It covers synthesis streamed to an onChunk callback
 * or returned whole as bytes, voice status checks, custom voice creation, preloading, stopping and
 * release. Subclasses supply the voice table through getVoicePresets, a string-keyed map of
 * VoicePreset entries that carry per-voice default pitch, speed and volume. The default voice id
 * and model name are fixed strings shared by every subclass. Callers must not use an instance
 * after release, whose effect is left to each subclass.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

/**
 * Base for speech back ends, whose abstract operations return results through a Continuation.
 * listener is null until set. isVoiceUnavailable reports no voice unless a subclass overrides it.
 */
public abstract class SpeechSynthesizer {
    public Function1 listener;

    /**
     * Immutable value type describing one voice. The first five strings are checked non-null,
     * while omniVoiceId and avatarAsset may be null.
     */
    public static final class VoicePreset {
        public final String avatarAsset;
        public final float defaultPitch;
        public final float defaultSpeed;
        public final int defaultVolume;
        public final String description;
        public final String gender;
        public final String id;
        public final String label;
        public final boolean licensed;
        public final String omniVoiceId;
        public final String voiceId;

        public VoicePreset(String id, String label, String voiceId, String description, String gender, float defaultPitch, float defaultSpeed, int defaultVolume, String omniVoiceId, String avatarAsset, boolean licensed) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(label, "label");
            Intrinsics.checkNotNullParameter(voiceId, "voiceId");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(gender, "gender");
            this.id = id;
            this.label = label;
            this.voiceId = voiceId;
            this.description = description;
            this.gender = gender;
            this.defaultPitch = defaultPitch;
            this.defaultSpeed = defaultSpeed;
            this.defaultVolume = defaultVolume;
            this.omniVoiceId = omniVoiceId;
            this.avatarAsset = avatarAsset;
            this.licensed = licensed;
        }

        /**
         * Default-argument constructor: each set bit in mask replaces one trailing parameter with
         * its default. Bit 16 gives gender "female", 32 gives pitch 1.0, 64 gives speed 1.0 and
         * 128 gives volume 80. Bits 256 and 512 null out omniVoiceId and avatarAsset, and 1024
         * sets licensed false. Example: mask 48 gives "female" and pitch 1.0 but keeps the
         * caller's speed and volume. The first five arguments have no default.
         */
        public VoicePreset(String id, String label, String voiceId, String description, String gender, float defaultPitch, float defaultSpeed, int defaultVolume, String omniVoiceId, String avatarAsset, boolean licensed, int mask, DefaultConstructorMarker marker) {
            this(id, label, voiceId, description, (mask & 16) != 0 ? "female" : gender, (mask & 32) != 0 ? 1.0f : defaultPitch, (mask & 64) != 0 ? 1.0f : defaultSpeed, (mask & 128) != 0 ? 80 : defaultVolume, (mask & 256) != 0 ? null : omniVoiceId, (mask & 512) != 0 ? null : avatarAsset, (mask & 1024) != 0 ? false : licensed);
        }

        public final String getAvatarAsset() {
            return this.avatarAsset;
        }

        public final float getDefaultPitch() {
            return this.defaultPitch;
        }

        public final float getDefaultSpeed() {
            return this.defaultSpeed;
        }

        public final int getDefaultVolume() {
            return this.defaultVolume;
        }

        public final String getDescription() {
            return this.description;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VoicePreset)) {
                return false;
            }
            VoicePreset voicePreset = (VoicePreset) other;
            if (!Intrinsics.areEqual(this.id, voicePreset.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.label, voicePreset.label)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.voiceId, voicePreset.voiceId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, voicePreset.description)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gender, voicePreset.gender)) {
                return false;
            }
            // Float.compare counts two NaN values as equal and 0.0 as different from -0.0, which
            // matches the Float.hashCode used in hashCode.
            if (Float.compare(this.defaultPitch, voicePreset.defaultPitch) != 0) {
                return false;
            }
            if (Float.compare(this.defaultSpeed, voicePreset.defaultSpeed) != 0) {
                return false;
            }
            if (this.defaultVolume != voicePreset.defaultVolume) {
                return false;
            }
            if (!Intrinsics.areEqual(this.omniVoiceId, voicePreset.omniVoiceId)) {
                return false;
            }
            return Intrinsics.areEqual(this.avatarAsset, voicePreset.avatarAsset) && this.licensed == voicePreset.licensed;
        }

        public final String getGender() {
            return this.gender;
        }

        public final String getId() {
            return this.id;
        }

        public final String getLabel() {
            return this.label;
        }

        /**
         * 31-multiplier hash over all eleven fields in declaration order, with null strings
         * contributing 0, so it agrees with equals.
         */
        public int hashCode() {
            return (((((((((((((((((((this.id.hashCode() * 31) + this.label.hashCode()) * 31) + this.voiceId.hashCode()) * 31) + this.description.hashCode()) * 31) + this.gender.hashCode()) * 31) + Float.hashCode(this.defaultPitch)) * 31) + Float.hashCode(this.defaultSpeed)) * 31) + Integer.hashCode(this.defaultVolume)) * 31) + (this.omniVoiceId == null ? 0 : this.omniVoiceId.hashCode())) * 31) + (this.avatarAsset == null ? 0 : this.avatarAsset.hashCode())) * 31) + Boolean.hashCode(this.licensed);
        }

        public final boolean isLicensed() {
            return this.licensed;
        }

        public final String getOmniVoiceId() {
            return this.omniVoiceId;
        }

        public final String getVoiceId() {
            return this.voiceId;
        }

        public String toString() {
            return "VoicePreset(id=" + this.id + ", label=" + this.label + ", voiceId=" + this.voiceId + ", description=" + this.description + ", gender=" + this.gender + ", defaultPitch=" + this.defaultPitch + ", defaultSpeed=" + this.defaultSpeed + ", defaultVolume=" + this.defaultVolume + ", omniVoiceId=" + this.omniVoiceId + ", avatarAsset=" + this.avatarAsset + ", licensed=" + this.licensed + ")";
        }
    }

    /**
     * As a suspending function seen from Java, it returns either its result or the coroutine
     * suspension marker. Audio pieces go to onChunk as a byte array together with a Boolean.
     */
    public abstract Object trySynthesizeSpeech(String text, String voiceId, String presetId, float pitch, float speed, String emotion, String language, String format, Function2<? super byte[], ? super Boolean, kotlin.Unit> onChunk, Continuation continuation);

    public abstract void preload(String text);

    /**
     * Yields a Boolean for the given voice id through the continuation.
     */
    public abstract Object fetchVoiceStatus(String voiceId, Continuation<? super Boolean> continuation);

    /**
     * Returns the same literal on every call, independent of getVoicePresets.
     */
    public final String getDefaultVoiceId() {
        return "wenchen_24";
    }

    /**
     * Likewise a fixed literal, not configurable per instance.
     */
    public final String getModelName() {
        return "cosyvoice-v3.5-plus";
    }

    public Function1 getListener() {
        return listener;
    }

    public abstract Map<String, VoicePreset> getVoicePresets();

    /**
     * Rejects null arguments, then reports the voice as available. A subclass that knows voices it
     * cannot speak overrides it.
     */
    public boolean isVoiceUnavailable(String voicePresetId, String voiceId) {
        Intrinsics.checkNotNullParameter(voicePresetId, "voicePresetId");
        Intrinsics.checkNotNullParameter(voiceId, "voiceId");
        return false;
    }

    public void setListener(Function1 function1) {
        listener = function1;
    }

    /**
     * Has the same parameters as trySynthesizeSpeech, including pitch and the onChunk callback
     * that synthesizeText lacks.
     */
    public abstract Object synthesizeSpeech(String text, String voiceId, String presetId, float pitch, float speed, String emotion, String language, String format, Function2<? super byte[], ? super Boolean, kotlin.Unit> onChunk, Continuation continuation);

    /**
     * Takes no pitch and no callback, and yields the whole audio as one byte array through the
     * continuation.
     */
    public abstract Object synthesizeText(String text, String voiceId, String presetId, float speed, String emotion, String language, String format, Continuation<? super byte[]> continuation);

    public abstract void stop();

    public abstract void release();

    /**
     * Takes raw audio bytes with a name and description, and yields a String through the
     * continuation.
     */
    public abstract Object createCustomVoice(byte[] audio, String name, String description, Continuation<? super String> continuation);
}
