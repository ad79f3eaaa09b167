/*
 * Holds one immutable snapshot of app-wide settings and converts it to and from
 * kotlinx.serialization formats. The settings cover language-model connection values, a map of API
 * keys, appearance, subscription and credit state, three safety thresholds and first-run flags.
 * Every property has a default, and the same defaults appear in three places: the mask-driven
 * default-argument constructor, the constructor the deserializer calls with a bit set of seen
 * properties, and write$Self, which skips values still at their default. AppSettingsSerializer
 * reads elements either in strict order or by index, records which ones arrived, and passes
 * everything to that constructor; serialize delegates to write$Self. Element indices 0 to 30 tie
 * together the descriptor, the child serializers, the bit positions and every encode and decode
 * call.
 */
package unnamed;

import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Value class of 31 final properties with no setters, so changing a setting means building a new
 * instance. equals, hashCode and toString each cover every property, and the annotation links the
 * class to AppSettingsSerializer through Companion.serializer().
 */
@Serializable
public final class AppSettings {
    /**
     * Provider, model and base URL default to values for one built-in provider; because each has
     * its own presence bit, input that carries only some of the three keeps its own values for
     * those and takes defaults for the rest.
     */
    private final String llmProvider;
    /**
     * Defaults to an empty string when absent, like most string properties here.
     */
    private final String llmApiKey;
    private final String llmModel;
    private final String llmBaseUrl;
    /**
     * Defaults to "default" when the input lacks it.
     */
    private final String activePersonaId;
    /**
     * The only property that is neither a primitive nor a String, so it is the only one that needs
     * an explicit serializer (fieldSerializers slot 5); its default is an empty map.
     */
    private final Map<String, String> apiKeys;
    /**
     * Empty string is the default for each of the URI-like strings, and write$Self omits them
     * while they stay empty.
     */
    private final String userAvatarUri;
    private final String diaryBackgroundUri;
    /**
     * Defaults to 20; no range is enforced, so zero or negative values pass through both
     * constructors unchanged.
     */
    private final int chatHistoryLimit;
    /**
     * Defaults to -2; the encoder compares against -2 to decide whether to write it.
     */
    private final int accentColor;
    private final boolean darkMode;
    private final boolean themeFollowSystem;
    /**
     * Defaults to "mech" when absent.
     */
    private final String uiTheme;
    private final String skipVersion;
    /**
     * The long timestamps all default to 0L and are omitted on write while they equal 0.
     */
    private final long subscriptionExpiresAt;
    private final String subscriptionProductId;
    private final long subscriptionLastSyncAt;
    /**
     * Defaults to -1 rather than 0, so a stored 0 differs from the default, is written out, and
     * reads back as 0 instead of being lost.
     */
    private final int legacyPersonaCount;
    private final boolean agreedToTerms;
    /**
     * Both point counters default to 0; nothing here keeps them non-negative.
     */
    private final int creditPlanPoints;
    private final int creditTopUpPoints;
    private final String creditPlanId;
    private final long creditPlanExpiresAt;
    private final long creditLastSyncAt;
    private final boolean useSelfHostedApi;
    /**
     * The three thresholds default to 0.55f, 0.65f and 0.6f; nothing here clamps them to a range.
     */
    private final float safetyPornThreshold;
    private final float safetyPoliticThreshold;
    private final float safetyViolenceThreshold;
    /**
     * Defaults to false, so an input without it reads as not yet completed.
     */
    private final boolean hasCompletedFirstLaunch;
    private final String backupDirectoryUri;
    /**
     * The only boolean whose default is true, so write$Self writes it only when it is false, the
     * reverse of every other boolean.
     */
    private final boolean lifeContextEnabled;
    /**
     * Holder for serializer(), which returns the shared AppSettingsSerializer instance.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Indexed by element position 0 to 30; only slot 5 (apiKeys) holds a serializer, because every
     * other property is read and written with a primitive or String element call. write$Self,
     * childSerializers and deserialize all take the map serializer from this slot, so the array
     * length and slot number must follow the descriptor order.
     */
    private static final KSerializer[] fieldSerializers = {null, null, null, null, null, new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};

    /**
     * Main constructor: every property is passed explicitly, and each of the 13 reference-typed
     * parameters is rejected if null before the first field is assigned. The apiKeys map reference
     * is stored as given, with no copy.
     */
    public AppSettings(String llmProvider, String llmApiKey, String llmModel, String llmBaseUrl, String activePersonaId, Map<String, String> apiKeys, String userAvatarUri, String diaryBackgroundUri, int chatHistoryLimit, int accentColor, boolean darkMode, boolean themeFollowSystem, String uiTheme, String skipVersion, long subscriptionExpiresAt, String subscriptionProductId, long subscriptionLastSyncAt, int legacyPersonaCount, boolean agreedToTerms, int creditPlanPoints, int creditTopUpPoints, String creditPlanId, long creditPlanExpiresAt, long creditLastSyncAt, boolean useSelfHostedApi, float safetyPornThreshold, float safetyPoliticThreshold, float safetyViolenceThreshold, boolean hasCompletedFirstLaunch, String backupDirectoryUri, boolean lifeContextEnabled) {
        // Each check throws, naming the parameter, if the argument is null; primitive parameters
        // need no check.
        Intrinsics.checkNotNullParameter(llmProvider, "llmProvider");
        Intrinsics.checkNotNullParameter(llmApiKey, "llmApiKey");
        Intrinsics.checkNotNullParameter(llmModel, "llmModel");
        Intrinsics.checkNotNullParameter(llmBaseUrl, "llmBaseUrl");
        Intrinsics.checkNotNullParameter(activePersonaId, "activePersonaId");
        Intrinsics.checkNotNullParameter(apiKeys, "apiKeys");
        Intrinsics.checkNotNullParameter(userAvatarUri, "userAvatarUri");
        Intrinsics.checkNotNullParameter(diaryBackgroundUri, "diaryBackgroundUri");
        Intrinsics.checkNotNullParameter(uiTheme, "uiTheme");
        Intrinsics.checkNotNullParameter(skipVersion, "skipVersion");
        Intrinsics.checkNotNullParameter(subscriptionProductId, "subscriptionProductId");
        Intrinsics.checkNotNullParameter(creditPlanId, "creditPlanId");
        Intrinsics.checkNotNullParameter(backupDirectoryUri, "backupDirectoryUri");
        // Plain assignment of each argument; the order has no effect because no field depends on
        // another.
        this.llmProvider = llmProvider;
        this.llmApiKey = llmApiKey;
        this.llmModel = llmModel;
        this.llmBaseUrl = llmBaseUrl;
        this.activePersonaId = activePersonaId;
        this.apiKeys = apiKeys;
        this.userAvatarUri = userAvatarUri;
        this.diaryBackgroundUri = diaryBackgroundUri;
        this.chatHistoryLimit = chatHistoryLimit;
        this.accentColor = accentColor;
        this.darkMode = darkMode;
        this.themeFollowSystem = themeFollowSystem;
        this.uiTheme = uiTheme;
        this.skipVersion = skipVersion;
        this.subscriptionExpiresAt = subscriptionExpiresAt;
        this.subscriptionProductId = subscriptionProductId;
        this.subscriptionLastSyncAt = subscriptionLastSyncAt;
        this.legacyPersonaCount = legacyPersonaCount;
        this.agreedToTerms = agreedToTerms;
        this.creditPlanPoints = creditPlanPoints;
        this.creditTopUpPoints = creditTopUpPoints;
        this.creditPlanId = creditPlanId;
        this.creditPlanExpiresAt = creditPlanExpiresAt;
        this.creditLastSyncAt = creditLastSyncAt;
        this.useSelfHostedApi = useSelfHostedApi;
        this.safetyPornThreshold = safetyPornThreshold;
        this.safetyPoliticThreshold = safetyPoliticThreshold;
        this.safetyViolenceThreshold = safetyViolenceThreshold;
        this.hasCompletedFirstLaunch = hasCompletedFirstLaunch;
        this.backupDirectoryUri = backupDirectoryUri;
        this.lifeContextEnabled = lifeContextEnabled;
    }

    // Used by the serializer: each bit in seen marks a property that was present in the input,
    // missing ones take their defaults.
    public AppSettings(int seen, String llmProvider, String llmApiKey, String llmModel, String llmBaseUrl, String activePersonaId, Map map, String userAvatarUri, String diaryBackgroundUri, int chatHistoryLimit, int accentColor, boolean darkMode, boolean themeFollowSystem, String uiTheme, String skipVersion, long subscriptionExpiresAt, String subscriptionProductId, long subscriptionLastSyncAt, int legacyPersonaCount, boolean agreedToTerms, int creditPlanPoints, int creditTopUpPoints, String creditPlanId, long creditPlanExpiresAt, long creditLastSyncAt, boolean useSelfHostedApi, float safetyPornThreshold, float safetyPoliticThreshold, float safetyViolenceThreshold, boolean hasCompletedFirstLaunch, String backupDirectoryUri, boolean lifeContextEnabled, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit n of seen matches element index n in the descriptor. Example: seen = 5 (binary 101)
        // keeps the passed llmProvider and llmModel and gives every other property its default. No
        // null checks run here; strings left null by the decoder never reach a field because their
        // bit is clear.
        if ((seen & 1) == 0) {
            // Each default literal in this constructor must match the one in the mask constructor
            // and the one write$Self compares against; if they drift apart, a value omitted on
            // write reads back as something different.
            this.llmProvider = "deepseek";
        } else {
            this.llmProvider = llmProvider;
        }
        if ((seen & 2) == 0) {
            // A missing llmApiKey becomes an empty string rather than null.
            this.llmApiKey = "";
        } else {
            this.llmApiKey = llmApiKey;
        }
        if ((seen & 4) == 0) {
            this.llmModel = "deepseek-v4-pro";
        } else {
            this.llmModel = llmModel;
        }
        if ((seen & 8) == 0) {
            // Base URL default pairs with the provider and model defaults above.
            this.llmBaseUrl = "https://api.deepseek.com/v1";
        } else {
            this.llmBaseUrl = llmBaseUrl;
        }
        if ((seen & 16) == 0) {
            this.activePersonaId = "default";
        } else {
            this.activePersonaId = activePersonaId;
        }
        if ((seen & 32) == 0) {
            // An empty map equals any other empty map, so write$Self omits an empty apiKeys and it
            // comes back here as this empty map.
            this.apiKeys = MapsKt.emptyMap();
        } else {
            this.apiKeys = map;
        }
        if ((seen & 64) == 0) {
            this.userAvatarUri = "";
        } else {
            this.userAvatarUri = userAvatarUri;
        }
        if ((seen & 128) == 0) {
            this.diaryBackgroundUri = "";
        } else {
            this.diaryBackgroundUri = diaryBackgroundUri;
        }
        if ((seen & 0x100) == 0) {
            // 0x100 is bit 8, the position of chatHistoryLimit in the descriptor.
            this.chatHistoryLimit = 20;
        } else {
            this.chatHistoryLimit = chatHistoryLimit;
        }
        if ((seen & 0x200) == 0) {
            // Bit 9 selects the passed accent color; with it clear the value becomes -2.
            this.accentColor = -2;
        } else {
            this.accentColor = accentColor;
        }
        if ((seen & 0x400) == 0) {
            // Booleans default to false through bits 10, 11, 18, 24 and 28; lifeContextEnabled at
            // bit 30 is the exception.
            this.darkMode = false;
        } else {
            this.darkMode = darkMode;
        }
        if ((seen & 0x800) == 0) {
            this.themeFollowSystem = false;
        } else {
            this.themeFollowSystem = themeFollowSystem;
        }
        if ((seen & 0x1000) == 0) {
            // Bit 12 (0x1000) covers uiTheme.
            this.uiTheme = "mech";
        } else {
            this.uiTheme = uiTheme;
        }
        if ((seen & 0x2000) == 0) {
            this.skipVersion = "";
        } else {
            this.skipVersion = skipVersion;
        }
        if ((seen & 0x4000) == 0) {
            this.subscriptionExpiresAt = 0L;
        } else {
            this.subscriptionExpiresAt = subscriptionExpiresAt;
        }
        if ((seen & 0x8000) == 0) {
            this.subscriptionProductId = "";
        } else {
            this.subscriptionProductId = subscriptionProductId;
        }
        if ((seen & 0x10000) == 0) {
            this.subscriptionLastSyncAt = 0L;
        } else {
            this.subscriptionLastSyncAt = subscriptionLastSyncAt;
        }
        // 131072 equals 0x20000, bit 17, written in decimal but the same mask the deserializer
        // sets.
        if ((seen & 131072) == 0) {
            this.legacyPersonaCount = -1;
        } else {
            this.legacyPersonaCount = legacyPersonaCount;
        }
        if ((seen & 0x40000) == 0) {
            this.agreedToTerms = false;
        } else {
            this.agreedToTerms = agreedToTerms;
        }
        if ((seen & 0x80000) == 0) {
            // Bits 19 and 20 cover the two point counters, both defaulting to 0.
            this.creditPlanPoints = 0;
        } else {
            this.creditPlanPoints = creditPlanPoints;
        }
        if ((seen & 0x100000) == 0) {
            this.creditTopUpPoints = 0;
        } else {
            this.creditTopUpPoints = creditTopUpPoints;
        }
        if ((seen & 0x200000) == 0) {
            this.creditPlanId = "";
        } else {
            this.creditPlanId = creditPlanId;
        }
        if ((seen & 0x400000) == 0) {
            this.creditPlanExpiresAt = 0L;
        } else {
            this.creditPlanExpiresAt = creditPlanExpiresAt;
        }
        if ((seen & 0x800000) == 0) {
            this.creditLastSyncAt = 0L;
        } else {
            this.creditLastSyncAt = creditLastSyncAt;
        }
        if ((seen & 0x1000000) == 0) {
            this.useSelfHostedApi = false;
        } else {
            this.useSelfHostedApi = useSelfHostedApi;
        }
        if ((seen & 0x2000000) == 0) {
            // Float defaults are exact literals; write$Self compares against the same literals
            // with Float.compare, so only a bit-identical value counts as the default.
            this.safetyPornThreshold = 0.55f;
        } else {
            this.safetyPornThreshold = safetyPornThreshold;
        }
        if ((seen & 0x4000000) == 0) {
            this.safetyPoliticThreshold = 0.65f;
        } else {
            this.safetyPoliticThreshold = safetyPoliticThreshold;
        }
        if ((seen & 0x8000000) == 0) {
            this.safetyViolenceThreshold = 0.6f;
        } else {
            this.safetyViolenceThreshold = safetyViolenceThreshold;
        }
        if ((seen & 0x10000000) == 0) {
            this.hasCompletedFirstLaunch = false;
        } else {
            this.hasCompletedFirstLaunch = hasCompletedFirstLaunch;
        }
        if ((seen & 0x20000000) == 0) {
            this.backupDirectoryUri = "";
        } else {
            this.backupDirectoryUri = backupDirectoryUri;
        }
        // 0x40000000 is bit 30, the highest bit in use; bit 31 belongs to no property, so both -1
        // and Integer.MAX_VALUE cover all 31 properties.
        if ((seen & 0x40000000) == 0) {
            this.lifeContextEnabled = true;
        } else {
            this.lifeContextEnabled = lifeContextEnabled;
        }
    }

    /**
     * Getters return the stored field directly, without copying or re-applying defaults.
     */
    public final String getLlmProvider() {
        return this.llmProvider;
    }

    public final String getLlmApiKey() {
        return this.llmApiKey;
    }

    public final String getLlmModel() {
        return this.llmModel;
    }

    public final String getLlmBaseUrl() {
        return this.llmBaseUrl;
    }

    public final String getActivePersonaId() {
        return this.activePersonaId;
    }

    /**
     * Returns the same map instance this object holds, not a copy.
     */
    public final Map<String, String> getApiKeys() {
        return this.apiKeys;
    }

    public final String getUserAvatarUri() {
        return this.userAvatarUri;
    }

    public final String getDiaryBackgroundUri() {
        return this.diaryBackgroundUri;
    }

    /**
     * Returns whatever was stored, possibly zero or negative, since no constructor checks the
     * range.
     */
    public final int getChatHistoryLimit() {
        return this.chatHistoryLimit;
    }

    /**
     * Returns -2 for an object built with defaults.
     */
    public final int getAccentColor() {
        return this.accentColor;
    }

    public final boolean getDarkMode() {
        return this.darkMode;
    }

    public final boolean getThemeFollowSystem() {
        return this.themeFollowSystem;
    }

    /**
     * 0L here means either the default or an explicitly stored zero; the two cannot be told apart
     * after construction.
     */
    public final long getSubscriptionExpiresAt() {
        return this.subscriptionExpiresAt;
    }

    public final long getSubscriptionLastSyncAt() {
        return this.subscriptionLastSyncAt;
    }

    public final boolean getAgreedToTerms() {
        return this.agreedToTerms;
    }

    public final int getCreditPlanPoints() {
        return this.creditPlanPoints;
    }

    public final int getCreditTopUpPoints() {
        return this.creditTopUpPoints;
    }

    public final long getCreditPlanExpiresAt() {
        return this.creditPlanExpiresAt;
    }

    public final long getCreditLastSyncAt() {
        return this.creditLastSyncAt;
    }

    public final boolean getUseSelfHostedApi() {
        return this.useSelfHostedApi;
    }

    /**
     * Thresholds come back exactly as stored; this class gives callers no range guarantee.
     */
    public final float getSafetyPornThreshold() {
        return this.safetyPornThreshold;
    }

    public final float getSafetyPoliticThreshold() {
        return this.safetyPoliticThreshold;
    }

    public final float getSafetyViolenceThreshold() {
        return this.safetyViolenceThreshold;
    }

    /**
     * False for default-built and for deserialized objects whose input lacked this element.
     */
    public final boolean getHasCompletedFirstLaunch() {
        return this.hasCompletedFirstLaunch;
    }

    public final String getBackupDirectoryUri() {
        return this.backupDirectoryUri;
    }

    /** Every field at its default. */
    public AppSettings() {
        // A mask of -1 has all 32 bits set, so the mask constructor replaces every one of the 31
        // arguments with its default; none of the nulls and zeros written here reaches a field,
        // and the null checks only ever see the defaults.
        this(null, null, null, null, null, null, null, null, 0, 0, false, false, null, null, 0L, null, 0L, 0, false, 0, 0, null, 0L, 0L, false, 0f, 0f, 0f, false, null, false, -1, null);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public AppSettings(String llmProvider, String llmApiKey, String llmModel, String llmBaseUrl, String activePersonaId, Map<String, String> apiKeys, String userAvatarUri, String diaryBackgroundUri, int chatHistoryLimit, int accentColor, boolean darkMode, boolean themeFollowSystem, String uiTheme, String skipVersion, long subscriptionExpiresAt, String subscriptionProductId, long subscriptionLastSyncAt, int legacyPersonaCount, boolean agreedToTerms, int creditPlanPoints, int creditTopUpPoints, String creditPlanId, long creditPlanExpiresAt, long creditLastSyncAt, boolean useSelfHostedApi, float safetyPornThreshold, float safetyPoliticThreshold, float safetyViolenceThreshold, boolean hasCompletedFirstLaunch, String backupDirectoryUri, boolean lifeContextEnabled, int mask, DefaultConstructorMarker marker) {
        // The chosen values go through the main constructor, so null checks apply only to
        // arguments whose bit is clear: a caller may pass null for a property it asks to default.
        // Example: mask 0x100 | 0x2000000 yields chatHistoryLimit 20 and safetyPornThreshold 0.55f
        // and keeps all other arguments. The creditLastSyncAt term tests for a clear bit instead
        // of a set one but selects the same way.
        this((mask & 1) != 0 ? "deepseek" : llmProvider, (mask & 2) != 0 ? "" : llmApiKey, (mask & 4) != 0 ? "deepseek-v4-pro" : llmModel, (mask & 8) != 0 ? "https://api.deepseek.com/v1" : llmBaseUrl, (mask & 16) != 0 ? "default" : activePersonaId, (mask & 32) != 0 ? MapsKt.emptyMap() : apiKeys, (mask & 64) != 0 ? "" : userAvatarUri, (mask & 128) != 0 ? "" : diaryBackgroundUri, (mask & 0x100) != 0 ? 20 : chatHistoryLimit, (mask & 0x200) != 0 ? -2 : accentColor, (mask & 0x400) != 0 ? false : darkMode, (mask & 0x800) != 0 ? false : themeFollowSystem, (mask & 0x1000) != 0 ? "mech" : uiTheme, (mask & 0x2000) != 0 ? "" : skipVersion, (mask & 0x4000) != 0 ? 0L : subscriptionExpiresAt, (mask & 0x8000) != 0 ? "" : subscriptionProductId, (mask & 0x10000) != 0 ? 0L : subscriptionLastSyncAt, (mask & 131072) != 0 ? -1 : legacyPersonaCount, (mask & 0x40000) != 0 ? false : agreedToTerms, (mask & 0x80000) != 0 ? 0 : creditPlanPoints, (mask & 0x100000) != 0 ? 0 : creditTopUpPoints, (mask & 0x200000) != 0 ? "" : creditPlanId, (mask & 0x400000) != 0 ? 0L : creditPlanExpiresAt, (mask & 0x800000) == 0 ? creditLastSyncAt : 0L, (mask & 0x1000000) != 0 ? false : useSelfHostedApi, (mask & 0x2000000) != 0 ? 0.55f : safetyPornThreshold, (mask & 0x4000000) != 0 ? 0.65f : safetyPoliticThreshold, (mask & 0x8000000) != 0 ? 0.6f : safetyViolenceThreshold, (mask & 0x10000000) != 0 ? false : hasCompletedFirstLaunch, (mask & 0x20000000) != 0 ? "" : backupDirectoryUri, (mask & 0x40000000) != 0 ? true : lifeContextEnabled);
    }

    /**
     * Returns -1 when the value was defaulted.
     */
    public final int getLegacyPersonaCount() {
        return this.legacyPersonaCount;
    }

    public final String getCreditPlanId() {
        return this.creditPlanId;
    }

    // Writes only the properties that differ from their defaults, unless the format asks for all.
    public static final void write$Self(AppSettings appSettings, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        // Local alias of fieldSerializers, needed only for slot 5.
        KSerializer[] serializers = fieldSerializers;
        // Each property is written when the format asks for defaults or the value differs from its
        // default; otherwise it is skipped and, on reading, its clear bit restores the default.
        // Example: llmProvider still at its default, under a format that answers false here, is
        // not emitted at all.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(appSettings.llmProvider, "deepseek")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 0, appSettings.llmProvider);
        }
        // Strings compare with equals, so an empty llmApiKey is skipped and any non-empty key is
        // written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(appSettings.llmApiKey, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 1, appSettings.llmApiKey);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(appSettings.llmModel, "deepseek-v4-pro")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 2, appSettings.llmModel);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(appSettings.llmBaseUrl, "https://api.deepseek.com/v1")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 3, appSettings.llmBaseUrl);
        }
        // Written only when it differs from "default".
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(appSettings.activePersonaId, "default")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 4, appSettings.activePersonaId);
        }
        // Compared with map equals, so any empty map, whatever its class, counts as the default
        // and is skipped; a non-empty map is written through the serializer in slot 5.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(appSettings.apiKeys, MapsKt.emptyMap())) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 5, serializers[5], appSettings.apiKeys);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(appSettings.userAvatarUri, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 6, appSettings.userAvatarUri);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || !Intrinsics.areEqual(appSettings.diaryBackgroundUri, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 7, appSettings.diaryBackgroundUri);
        }
        // Example: chatHistoryLimit 20 is skipped, while 30 is written as an int element at index
        // 8.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || appSettings.chatHistoryLimit != 20) {
            compositeEncoder.encodeIntElement(serialDescriptor, 8, appSettings.chatHistoryLimit);
        }
        // Written whenever the color is not -2, including 0.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || appSettings.accentColor != -2) {
            compositeEncoder.encodeIntElement(serialDescriptor, 9, appSettings.accentColor);
        }
        // Booleans that default to false are written only when true.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10) || appSettings.darkMode) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 10, appSettings.darkMode);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 11) || appSettings.themeFollowSystem) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 11, appSettings.themeFollowSystem);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 12) || !Intrinsics.areEqual(appSettings.uiTheme, "mech")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 12, appSettings.uiTheme);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 13) || !Intrinsics.areEqual(appSettings.skipVersion, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 13, appSettings.skipVersion);
        }
        // Long fields compare against 0, so a timestamp of 1 is written and 0 is dropped.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 14) || appSettings.subscriptionExpiresAt != 0) {
            compositeEncoder.encodeLongElement(serialDescriptor, 14, appSettings.subscriptionExpiresAt);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 15) || !Intrinsics.areEqual(appSettings.subscriptionProductId, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 15, appSettings.subscriptionProductId);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 16) || appSettings.subscriptionLastSyncAt != 0) {
            compositeEncoder.encodeLongElement(serialDescriptor, 16, appSettings.subscriptionLastSyncAt);
        }
        // -1 is the default, so a stored 0 differs and is written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 17) || appSettings.legacyPersonaCount != -1) {
            compositeEncoder.encodeIntElement(serialDescriptor, 17, appSettings.legacyPersonaCount);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 18) || appSettings.agreedToTerms) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 18, appSettings.agreedToTerms);
        }
        // Point counters are written when nonzero, negative values included.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 19) || appSettings.creditPlanPoints != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 19, appSettings.creditPlanPoints);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 20) || appSettings.creditTopUpPoints != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 20, appSettings.creditTopUpPoints);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 21) || !Intrinsics.areEqual(appSettings.creditPlanId, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 21, appSettings.creditPlanId);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 22) || appSettings.creditPlanExpiresAt != 0) {
            compositeEncoder.encodeLongElement(serialDescriptor, 22, appSettings.creditPlanExpiresAt);
        }
        // Same rule as the other timestamps: skipped while 0.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 23) || appSettings.creditLastSyncAt != 0) {
            compositeEncoder.encodeLongElement(serialDescriptor, 23, appSettings.creditLastSyncAt);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 24) || appSettings.useSelfHostedApi) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 24, appSettings.useSelfHostedApi);
        }
        // Float.compare instead of != treats NaN as equal to NaN and tells 0.0f from -0.0f,
        // matching how equals and hashCode treat these fields; a NaN threshold therefore differs
        // from 0.55f and is written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 25) || Float.compare(appSettings.safetyPornThreshold, 0.55f) != 0) {
            compositeEncoder.encodeFloatElement(serialDescriptor, 25, appSettings.safetyPornThreshold);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 26) || Float.compare(appSettings.safetyPoliticThreshold, 0.65f) != 0) {
            compositeEncoder.encodeFloatElement(serialDescriptor, 26, appSettings.safetyPoliticThreshold);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 27) || Float.compare(appSettings.safetyViolenceThreshold, 0.6f) != 0) {
            compositeEncoder.encodeFloatElement(serialDescriptor, 27, appSettings.safetyViolenceThreshold);
        }
        // Written only once first launch is marked complete.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 28) || appSettings.hasCompletedFirstLaunch) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 28, appSettings.hasCompletedFirstLaunch);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 29) || !Intrinsics.areEqual(appSettings.backupDirectoryUri, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 29, appSettings.backupDirectoryUri);
        }
        // Written only when false, mirroring its true default.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 30) || !appSettings.lifeContextEnabled) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 30, appSettings.lifeContextEnabled);
        }
    }

    /**
     * Stateless singleton serializer; the descriptor is built once in the static block below and
     * shared by every call.
     */
    public static final class AppSettingsSerializer implements GeneratedSerializer<AppSettings> {
        private static final PluginGeneratedSerialDescriptor descriptor;
        /**
         * INSTANCE is assigned before the static block runs, because Java runs static initializers
         * in source order and the block passes INSTANCE to the descriptor; moving this line below
         * the block would pass null.
         */
        public static final AppSettingsSerializer INSTANCE = new AppSettingsSerializer();

        static {
            // 31 must equal the number of addElement calls that follow.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("chat.anai.app.domain.model.AppSettings", INSTANCE, 31);
            // Element order fixes the indices 0 to 30 used by every encode and decode call and by
            // the seen bits, and true marks each element optional so input may omit any of them.
            // Inserting or reordering here shifts every index.
            pluginGeneratedSerialDescriptor.addElement("llmProvider", true);
            pluginGeneratedSerialDescriptor.addElement("llmApiKey", true);
            pluginGeneratedSerialDescriptor.addElement("llmModel", true);
            pluginGeneratedSerialDescriptor.addElement("llmBaseUrl", true);
            pluginGeneratedSerialDescriptor.addElement("activePersonaId", true);
            pluginGeneratedSerialDescriptor.addElement("apiKeys", true);
            pluginGeneratedSerialDescriptor.addElement("userAvatarUri", true);
            pluginGeneratedSerialDescriptor.addElement("diaryBackgroundUri", true);
            pluginGeneratedSerialDescriptor.addElement("chatHistoryLimit", true);
            pluginGeneratedSerialDescriptor.addElement("accentColor", true);
            pluginGeneratedSerialDescriptor.addElement("darkMode", true);
            pluginGeneratedSerialDescriptor.addElement("themeFollowSystem", true);
            pluginGeneratedSerialDescriptor.addElement("uiTheme", true);
            pluginGeneratedSerialDescriptor.addElement("skipVersion", true);
            pluginGeneratedSerialDescriptor.addElement("subscriptionExpiresAt", true);
            pluginGeneratedSerialDescriptor.addElement("subscriptionProductId", true);
            pluginGeneratedSerialDescriptor.addElement("subscriptionLastSyncAt", true);
            pluginGeneratedSerialDescriptor.addElement("legacyPersonaCount", true);
            pluginGeneratedSerialDescriptor.addElement("agreedToTerms", true);
            pluginGeneratedSerialDescriptor.addElement("creditPlanPoints", true);
            pluginGeneratedSerialDescriptor.addElement("creditTopUpPoints", true);
            pluginGeneratedSerialDescriptor.addElement("creditPlanId", true);
            pluginGeneratedSerialDescriptor.addElement("creditPlanExpiresAt", true);
            pluginGeneratedSerialDescriptor.addElement("creditLastSyncAt", true);
            pluginGeneratedSerialDescriptor.addElement("useSelfHostedApi", true);
            pluginGeneratedSerialDescriptor.addElement("safetyPornThreshold", true);
            pluginGeneratedSerialDescriptor.addElement("safetyPoliticThreshold", true);
            pluginGeneratedSerialDescriptor.addElement("safetyViolenceThreshold", true);
            pluginGeneratedSerialDescriptor.addElement("hasCompletedFirstLaunch", true);
            pluginGeneratedSerialDescriptor.addElement("backupDirectoryUri", true);
            pluginGeneratedSerialDescriptor.addElement("lifeContextEnabled", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = AppSettings.fieldSerializers;
            KSerializer<?> mapSerializer = serializers[5];
            KSerializer<?> stringSerializer = StringSerializer.INSTANCE;
            KSerializer<?> intSerializer = IntSerializer.INSTANCE;
            KSerializer<?> booleanSerializer = BooleanSerializer.INSTANCE;
            KSerializer<?> longSerializer = LongSerializer.INSTANCE;
            // Order here must mirror the property order: string x5, map, string x2, int x2,
            // boolean x2, string x2, long, string, long, int, boolean, int x2, string, long x2,
            // boolean, float x3, boolean, string, boolean.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, mapSerializer, stringSerializer, stringSerializer, intSerializer, intSerializer, booleanSerializer, booleanSerializer, stringSerializer, stringSerializer, longSerializer, stringSerializer, longSerializer, intSerializer, booleanSerializer, intSerializer, intSerializer, stringSerializer, longSerializer, longSerializer, booleanSerializer, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, booleanSerializer, stringSerializer, booleanSerializer};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public AppSettings deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            // Every element read below goes through this composite decoder, which is closed after
            // both modes finish.
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            KSerializer[] serializers = AppSettings.fieldSerializers;
            String llmProvider;
            String llmApiKey;
            String llmModel;
            String llmBaseUrl;
            String activePersonaId;
            Map apiKeys;
            String userAvatarUri;
            String diaryBackgroundUri;
            int chatHistoryLimit;
            int accentColor;
            boolean darkMode;
            boolean themeFollowSystem;
            String uiTheme;
            String skipVersion;
            long subscriptionExpiresAt;
            String subscriptionProductId;
            long subscriptionLastSyncAt;
            int legacyPersonaCount;
            boolean agreedToTerms;
            int creditPlanPoints;
            int creditTopUpPoints;
            String creditPlanId;
            long creditPlanExpiresAt;
            long creditLastSyncAt;
            boolean useSelfHostedApi;
            float safetyPornThreshold;
            float safetyPoliticThreshold;
            float safetyViolenceThreshold;
            boolean hasCompletedFirstLaunch;
            String backupDirectoryUri;
            boolean lifeContextEnabled;
            int seen;
            // Sequential mode reads by fixed index with no loop, so the decoder must supply all 31
            // elements in exactly this order.
            if (compositeDecoder.decodeSequentially()) {
                llmProvider = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                llmApiKey = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                llmModel = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                llmBaseUrl = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                activePersonaId = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                // null is passed as the previous value because nothing has been read for this slot
                // yet.
                apiKeys = (Map) compositeDecoder.decodeSerializableElement(serialDescriptor, 5, serializers[5], null);
                userAvatarUri = compositeDecoder.decodeStringElement(serialDescriptor, 6);
                diaryBackgroundUri = compositeDecoder.decodeStringElement(serialDescriptor, 7);
                chatHistoryLimit = compositeDecoder.decodeIntElement(serialDescriptor, 8);
                accentColor = compositeDecoder.decodeIntElement(serialDescriptor, 9);
                darkMode = compositeDecoder.decodeBooleanElement(serialDescriptor, 10);
                themeFollowSystem = compositeDecoder.decodeBooleanElement(serialDescriptor, 11);
                uiTheme = compositeDecoder.decodeStringElement(serialDescriptor, 12);
                skipVersion = compositeDecoder.decodeStringElement(serialDescriptor, 13);
                subscriptionExpiresAt = compositeDecoder.decodeLongElement(serialDescriptor, 14);
                subscriptionProductId = compositeDecoder.decodeStringElement(serialDescriptor, 15);
                subscriptionLastSyncAt = compositeDecoder.decodeLongElement(serialDescriptor, 16);
                legacyPersonaCount = compositeDecoder.decodeIntElement(serialDescriptor, 17);
                agreedToTerms = compositeDecoder.decodeBooleanElement(serialDescriptor, 18);
                creditPlanPoints = compositeDecoder.decodeIntElement(serialDescriptor, 19);
                creditTopUpPoints = compositeDecoder.decodeIntElement(serialDescriptor, 20);
                creditPlanId = compositeDecoder.decodeStringElement(serialDescriptor, 21);
                creditPlanExpiresAt = compositeDecoder.decodeLongElement(serialDescriptor, 22);
                creditLastSyncAt = compositeDecoder.decodeLongElement(serialDescriptor, 23);
                useSelfHostedApi = compositeDecoder.decodeBooleanElement(serialDescriptor, 24);
                safetyPornThreshold = compositeDecoder.decodeFloatElement(serialDescriptor, 25);
                safetyPoliticThreshold = compositeDecoder.decodeFloatElement(serialDescriptor, 26);
                safetyViolenceThreshold = compositeDecoder.decodeFloatElement(serialDescriptor, 27);
                hasCompletedFirstLaunch = compositeDecoder.decodeBooleanElement(serialDescriptor, 28);
                backupDirectoryUri = compositeDecoder.decodeStringElement(serialDescriptor, 29);
                lifeContextEnabled = compositeDecoder.decodeBooleanElement(serialDescriptor, 30);
                // Integer.MAX_VALUE is 0x7FFFFFFF, bits 0 through 30 set, marking all 31
                // properties as present so no default replaces a value read in this mode.
                seen = Integer.MAX_VALUE;
            } else {
                // Locals must be definitely assigned; any value whose bit stays clear is replaced
                // by the constructor with the real default, for example lifeContextEnabled starts
                // false here but becomes true if absent.
                safetyPornThreshold = 0.0f;
                safetyPoliticThreshold = 0.0f;
                safetyViolenceThreshold = 0.0f;
                boolean reading = true;
                legacyPersonaCount = 0;
                seen = 0;
                useSelfHostedApi = false;
                hasCompletedFirstLaunch = false;
                lifeContextEnabled = false;
                chatHistoryLimit = 0;
                darkMode = false;
                accentColor = 0;
                themeFollowSystem = false;
                llmProvider = null;
                llmApiKey = null;
                llmModel = null;
                llmBaseUrl = null;
                activePersonaId = null;
                userAvatarUri = null;
                diaryBackgroundUri = null;
                uiTheme = null;
                skipVersion = null;
                subscriptionProductId = null;
                creditPlanId = null;
                backupDirectoryUri = null;
                subscriptionExpiresAt = 0L;
                subscriptionLastSyncAt = 0L;
                creditPlanExpiresAt = 0L;
                creditLastSyncAt = 0L;
                creditPlanPoints = 0;
                creditTopUpPoints = 0;
                apiKeys = null;
                agreedToTerms = false;
                // Loops until decodeElementIndex reports the end with -1.
                while (reading) {
                    // Each index is decoded by its matching typed call and then its bit is set; an
                    // index that appears twice overwrites the earlier value while the bit stays
                    // set.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            llmProvider = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                            // Bit 0 for llmProvider; each case sets exactly the bit 1 << index.
                            seen |= 1;
                            break;
                        case 1:
                            llmApiKey = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            llmModel = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                            seen |= 4;
                            break;
                        case 3:
                            llmBaseUrl = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                            seen |= 8;
                            break;
                        case 4:
                            activePersonaId = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                            seen |= 16;
                            break;
                        case 5:
                            // Passes the map decoded so far as the previous value, so a repeated
                            // apiKeys element receives the earlier result.
                            apiKeys = (Map) compositeDecoder.decodeSerializableElement(serialDescriptor, 5, serializers[5], apiKeys);
                            seen |= 32;
                            break;
                        case 6:
                            userAvatarUri = compositeDecoder.decodeStringElement(serialDescriptor, 6);
                            seen |= 64;
                            break;
                        case 7:
                            diaryBackgroundUri = compositeDecoder.decodeStringElement(serialDescriptor, 7);
                            seen |= 128;
                            break;
                        case 8:
                            chatHistoryLimit = compositeDecoder.decodeIntElement(serialDescriptor, 8);
                            seen |= 0x100;
                            break;
                        case 9:
                            accentColor = compositeDecoder.decodeIntElement(serialDescriptor, 9);
                            seen |= 0x200;
                            break;
                        case 10:
                            darkMode = compositeDecoder.decodeBooleanElement(serialDescriptor, 10);
                            seen |= 0x400;
                            break;
                        case 11:
                            themeFollowSystem = compositeDecoder.decodeBooleanElement(serialDescriptor, 11);
                            seen |= 0x800;
                            break;
                        case 12:
                            uiTheme = compositeDecoder.decodeStringElement(serialDescriptor, 12);
                            seen |= 0x1000;
                            break;
                        case 13:
                            skipVersion = compositeDecoder.decodeStringElement(serialDescriptor, 13);
                            seen |= 0x2000;
                            break;
                        case 14:
                            subscriptionExpiresAt = compositeDecoder.decodeLongElement(serialDescriptor, 14);
                            seen |= 0x4000;
                            break;
                        case 15:
                            subscriptionProductId = compositeDecoder.decodeStringElement(serialDescriptor, 15);
                            seen |= 0x8000;
                            break;
                        case 16:
                            subscriptionLastSyncAt = compositeDecoder.decodeLongElement(serialDescriptor, 16);
                            seen |= 0x10000;
                            break;
                        case 17:
                            legacyPersonaCount = compositeDecoder.decodeIntElement(serialDescriptor, 17);
                            // 131072 is 0x20000, bit 17, the same mask the constructor checks for
                            // legacyPersonaCount.
                            seen |= 131072;
                            break;
                        case 18:
                            agreedToTerms = compositeDecoder.decodeBooleanElement(serialDescriptor, 18);
                            seen |= 0x40000;
                            break;
                        case 19:
                            creditPlanPoints = compositeDecoder.decodeIntElement(serialDescriptor, 19);
                            seen |= 0x80000;
                            break;
                        case 20:
                            creditTopUpPoints = compositeDecoder.decodeIntElement(serialDescriptor, 20);
                            seen |= 0x100000;
                            break;
                        case 21:
                            creditPlanId = compositeDecoder.decodeStringElement(serialDescriptor, 21);
                            seen |= 0x200000;
                            break;
                        case 22:
                            creditPlanExpiresAt = compositeDecoder.decodeLongElement(serialDescriptor, 22);
                            seen |= 0x400000;
                            break;
                        case 23:
                            creditLastSyncAt = compositeDecoder.decodeLongElement(serialDescriptor, 23);
                            seen |= 0x800000;
                            break;
                        case 24:
                            useSelfHostedApi = compositeDecoder.decodeBooleanElement(serialDescriptor, 24);
                            seen |= 0x1000000;
                            break;
                        case 25:
                            safetyPornThreshold = compositeDecoder.decodeFloatElement(serialDescriptor, 25);
                            // Bits 25 to 27 cover the three thresholds.
                            seen |= 0x2000000;
                            break;
                        case 26:
                            safetyPoliticThreshold = compositeDecoder.decodeFloatElement(serialDescriptor, 26);
                            seen |= 0x4000000;
                            break;
                        case 27:
                            safetyViolenceThreshold = compositeDecoder.decodeFloatElement(serialDescriptor, 27);
                            seen |= 0x8000000;
                            break;
                        case 28:
                            hasCompletedFirstLaunch = compositeDecoder.decodeBooleanElement(serialDescriptor, 28);
                            seen |= 0x10000000;
                            break;
                        case 29:
                            backupDirectoryUri = compositeDecoder.decodeStringElement(serialDescriptor, 29);
                            seen |= 0x20000000;
                            break;
                        case 30:
                            lifeContextEnabled = compositeDecoder.decodeBooleanElement(serialDescriptor, 30);
                            // Bit 30, the highest in use, for lifeContextEnabled.
                            seen |= 0x40000000;
                            break;
                        // Any index other than -1 and 0 to 30 aborts decoding with
                        // UnknownFieldException, so endStructure is never reached.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the structure opened by beginStructure; both reading modes reach it before
            // the object is built.
            compositeDecoder.endStructure(serialDescriptor);
            // Hands the raw values plus seen to the serializer constructor, which substitutes
            // defaults for clear bits; the null marker only selects that constructor.
            return new AppSettings(seen, llmProvider, llmApiKey, llmModel, llmBaseUrl, activePersonaId, apiKeys, userAvatarUri, diaryBackgroundUri, chatHistoryLimit, accentColor, darkMode, themeFollowSystem, uiTheme, skipVersion, subscriptionExpiresAt, subscriptionProductId, subscriptionLastSyncAt, legacyPersonaCount, agreedToTerms, creditPlanPoints, creditTopUpPoints, creditPlanId, creditPlanExpiresAt, creditLastSyncAt, useSelfHostedApi, safetyPornThreshold, safetyPoliticThreshold, safetyViolenceThreshold, hasCompletedFirstLaunch, backupDirectoryUri, lifeContextEnabled, (SerializationConstructorMarker) null);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, AppSettings appSettings) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(appSettings, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            AppSettings.write$Self(appSettings, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        /**
         * Ignores its marker and delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Returns the singleton, so every caller shares one descriptor.
         */
        public final KSerializer<AppSettings> serializer() {
            return AppSettingsSerializer.INSTANCE;
        }
    }

    /**
     * Returns the same array instance that write$Self and the serializer read, not a copy.
     */
    public static final KSerializer[] getFieldSerializers() {
        return fieldSerializers;
    }

    /**
     * Lists all 31 properties as name=value pairs in declaration order; the map contributes its
     * own toString.
     */
    public String toString() {
        String llmProvider = this.llmProvider;
        String llmApiKey = this.llmApiKey;
        String llmModel = this.llmModel;
        String llmBaseUrl = this.llmBaseUrl;
        String activePersonaId = this.activePersonaId;
        Map<String, String> apiKeys = this.apiKeys;
        String userAvatarUri = this.userAvatarUri;
        String diaryBackgroundUri = this.diaryBackgroundUri;
        int chatHistoryLimit = this.chatHistoryLimit;
        int accentColor = this.accentColor;
        boolean darkMode = this.darkMode;
        boolean themeFollowSystem = this.themeFollowSystem;
        String uiTheme = this.uiTheme;
        String skipVersion = this.skipVersion;
        long subscriptionExpiresAt = this.subscriptionExpiresAt;
        String subscriptionProductId = this.subscriptionProductId;
        long subscriptionLastSyncAt = this.subscriptionLastSyncAt;
        int legacyPersonaCount = this.legacyPersonaCount;
        boolean agreedToTerms = this.agreedToTerms;
        int creditPlanPoints = this.creditPlanPoints;
        int creditTopUpPoints = this.creditTopUpPoints;
        String creditPlanId = this.creditPlanId;
        long creditPlanExpiresAt = this.creditPlanExpiresAt;
        long creditLastSyncAt = this.creditLastSyncAt;
        boolean useSelfHostedApi = this.useSelfHostedApi;
        float safetyPornThreshold = this.safetyPornThreshold;
        float safetyPoliticThreshold = this.safetyPoliticThreshold;
        float safetyViolenceThreshold = this.safetyViolenceThreshold;
        boolean hasCompletedFirstLaunch = this.hasCompletedFirstLaunch;
        String backupDirectoryUri = this.backupDirectoryUri;
        boolean lifeContextEnabled = this.lifeContextEnabled;
        return "AppSettings(llmProvider=" + llmProvider + ", llmApiKey=" + llmApiKey + ", llmModel=" + llmModel + ", llmBaseUrl=" + llmBaseUrl + ", activePersonaId=" + activePersonaId + ", apiKeys=" + apiKeys + ", userAvatarUri=" + userAvatarUri + ", diaryBackgroundUri=" + diaryBackgroundUri + ", chatHistoryLimit=" + chatHistoryLimit + ", accentColor=" + accentColor + ", darkMode=" + darkMode + ", themeFollowSystem=" + themeFollowSystem + ", uiTheme=" + uiTheme + ", skipVersion=" + skipVersion + ", subscriptionExpiresAt=" + subscriptionExpiresAt + ", subscriptionProductId=" + subscriptionProductId + ", subscriptionLastSyncAt=" + subscriptionLastSyncAt + ", legacyPersonaCount=" + legacyPersonaCount + ", agreedToTerms=" + agreedToTerms + ", creditPlanPoints=" + creditPlanPoints + ", creditTopUpPoints=" + creditTopUpPoints + ", creditPlanId=" + creditPlanId + ", creditPlanExpiresAt=" + creditPlanExpiresAt + ", creditLastSyncAt=" + creditLastSyncAt + ", useSelfHostedApi=" + useSelfHostedApi + ", safetyPornThreshold=" + safetyPornThreshold + ", safetyPoliticThreshold=" + safetyPoliticThreshold + ", safetyViolenceThreshold=" + safetyViolenceThreshold + ", hasCompletedFirstLaunch=" + hasCompletedFirstLaunch + ", backupDirectoryUri=" + backupDirectoryUri + ", lifeContextEnabled=" + lifeContextEnabled + ")";
    }

    /**
     * Folds the 31 property hashes in declaration order with multiplier 31, letting int overflow
     * wrap. For two properties a and b this is a.hashCode() * 31 + b.hashCode(). Float.hashCode
     * agrees with Float.compare, keeping this consistent with equals.
     */
    public int hashCode() {
        return (((((((((((((((((((((((((((((((((((((((((((((((((((((((((((this.llmProvider.hashCode() * 31) + this.llmApiKey.hashCode()) * 31) + this.llmModel.hashCode()) * 31) + this.llmBaseUrl.hashCode()) * 31) + this.activePersonaId.hashCode()) * 31) + this.apiKeys.hashCode()) * 31) + this.userAvatarUri.hashCode()) * 31) + this.diaryBackgroundUri.hashCode()) * 31) + Integer.hashCode(this.chatHistoryLimit)) * 31) + Integer.hashCode(this.accentColor)) * 31) + Boolean.hashCode(this.darkMode)) * 31) + Boolean.hashCode(this.themeFollowSystem)) * 31) + this.uiTheme.hashCode()) * 31) + this.skipVersion.hashCode()) * 31) + Long.hashCode(this.subscriptionExpiresAt)) * 31) + this.subscriptionProductId.hashCode()) * 31) + Long.hashCode(this.subscriptionLastSyncAt)) * 31) + Integer.hashCode(this.legacyPersonaCount)) * 31) + Boolean.hashCode(this.agreedToTerms)) * 31) + Integer.hashCode(this.creditPlanPoints)) * 31) + Integer.hashCode(this.creditTopUpPoints)) * 31) + this.creditPlanId.hashCode()) * 31) + Long.hashCode(this.creditPlanExpiresAt)) * 31) + Long.hashCode(this.creditLastSyncAt)) * 31) + Boolean.hashCode(this.useSelfHostedApi)) * 31) + Float.hashCode(this.safetyPornThreshold)) * 31) + Float.hashCode(this.safetyPoliticThreshold)) * 31) + Float.hashCode(this.safetyViolenceThreshold)) * 31) + Boolean.hashCode(this.hasCompletedFirstLaunch)) * 31) + this.backupDirectoryUri.hashCode()) * 31) + Boolean.hashCode(this.lifeContextEnabled);
    }

    /**
     * The same instance is equal at once; otherwise the other object must be an AppSettings whose
     * properties all match, checked in declaration order with short-circuiting, so the first
     * mismatch returns false. Strings and the map compare with equals via Intrinsics.areEqual, and
     * floats with Float.compare.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AppSettings)) {
                return false;
            }
            AppSettings appSettings = (AppSettings) obj;
            if (!Intrinsics.areEqual(this.llmProvider, appSettings.llmProvider) || !Intrinsics.areEqual(this.llmApiKey, appSettings.llmApiKey) || !Intrinsics.areEqual(this.llmModel, appSettings.llmModel) || !Intrinsics.areEqual(this.llmBaseUrl, appSettings.llmBaseUrl) || !Intrinsics.areEqual(this.activePersonaId, appSettings.activePersonaId) || !Intrinsics.areEqual(this.apiKeys, appSettings.apiKeys) || !Intrinsics.areEqual(this.userAvatarUri, appSettings.userAvatarUri) || !Intrinsics.areEqual(this.diaryBackgroundUri, appSettings.diaryBackgroundUri) || this.chatHistoryLimit != appSettings.chatHistoryLimit || this.accentColor != appSettings.accentColor || this.darkMode != appSettings.darkMode || this.themeFollowSystem != appSettings.themeFollowSystem || !Intrinsics.areEqual(this.uiTheme, appSettings.uiTheme) || !Intrinsics.areEqual(this.skipVersion, appSettings.skipVersion) || this.subscriptionExpiresAt != appSettings.subscriptionExpiresAt || !Intrinsics.areEqual(this.subscriptionProductId, appSettings.subscriptionProductId) || this.subscriptionLastSyncAt != appSettings.subscriptionLastSyncAt || this.legacyPersonaCount != appSettings.legacyPersonaCount || this.agreedToTerms != appSettings.agreedToTerms || this.creditPlanPoints != appSettings.creditPlanPoints || this.creditTopUpPoints != appSettings.creditTopUpPoints || !Intrinsics.areEqual(this.creditPlanId, appSettings.creditPlanId) || this.creditPlanExpiresAt != appSettings.creditPlanExpiresAt || this.creditLastSyncAt != appSettings.creditLastSyncAt || this.useSelfHostedApi != appSettings.useSelfHostedApi || Float.compare(this.safetyPornThreshold, appSettings.safetyPornThreshold) != 0 || Float.compare(this.safetyPoliticThreshold, appSettings.safetyPoliticThreshold) != 0 || Float.compare(this.safetyViolenceThreshold, appSettings.safetyViolenceThreshold) != 0 || this.hasCompletedFirstLaunch != appSettings.hasCompletedFirstLaunch || !Intrinsics.areEqual(this.backupDirectoryUri, appSettings.backupDirectoryUri) || this.lifeContextEnabled != appSettings.lifeContextEnabled) {
                return false;
            }
        }
        return true;
    }
}
