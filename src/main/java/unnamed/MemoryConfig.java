/*
 * Holds keyword lists, mood-to-tag mappings, salience weights and decay thresholds as serializable
 * configuration, with built-in defaults and an optional JSON override. load reads
 * config/memory_config.json once through a FileSource and parses it with Json.Default into a
 * Config tree. applyConfig then copies the emotional-salience part into the static keyword sets
 * and emoji Regex that other code reads. Any read, parse or pattern failure falls back to reset,
 * which rebuilds everything from defaults. Each nested type records which JSON keys were present,
 * so absent keys take per-field defaults. The static fields are shared mutable state, and their
 * declaration order matters because later initializers call getters of earlier lists.
 */
package unnamed;

import kotlinx.serialization.internal.ArrayListSerializer;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * Singleton whose state lives entirely in static fields; INSTANCE only serves as the receiver for
 * reset, load and applyConfig, which read and replace those statics.
 */
public final class MemoryConfig {
  public static final MemoryConfig INSTANCE = new MemoryConfig();
  
  /**
   * Default for highKeywords: EmotionalSalienceConfig falls back to this exact List object when
   * the key is absent, and writeSelf compares against it to decide whether to omit the field. One
   * entry here also appears in lowKeywords, so a word can belong to both the high and low sets.
   */
  public static final List highKeywords = CollectionsKt.listOf((new String[] { "\u5435\u67b6", "\u4e89\u5435", "\u51b7\u6218", "\u7edd\u4ea4", "\u5206\u624b", "\u590d\u5408", "\u548c\u597d", "\u544a\u767d", "\u8868\u767d", "\u6697\u604b", "\u559c\u6b22", "\u5fc3\u52a8", "\u521d\u604b", "\u79bb\u522b", "\u518d\u89c1", "\u6c38\u522b", "\u5931\u53bb", "\u79bb\u5f00", "\u60ca\u559c", "\u610f\u5916", "\u60ca\u5413", "\u9707\u60ca", "\u793c\u7269", "\u7ea6\u4f1a", "\u7eaa\u5ff5\u65e5", "\u751f\u65e5", "\u6c42\u5a5a", "\u7ed3\u5a5a", "\u5669\u68a6", "\u5931\u7720", "\u54ed\u9192", "\u53d7\u4f24", "\u751f\u75c5", "\u4f4f\u9662", "\u624b\u672f", "\u75bc\u75db", "\u80cc\u53db", "\u6b3a\u9a97", "\u8c0e\u8a00", "\u539f\u8c05", "\u91ca\u6000", "\u9053\u6b49", "\u540e\u6094", "\u6127\u759a", "\u81ea\u8d23", "\u611f\u52a8", "\u6d41\u6cea", "\u54ed\u6ce3", "\u5927\u54ed", "\u5d29\u6e83", "\u5fc3\u788e", "\u7edd\u671b" }));
  
  /**
   * Default for midKeywords, 27 entries, shared by reference in the same way as highKeywords;
   * several of these entries also occur among the keywords of moodMappings.
   */
  public static final List midKeywords = CollectionsKt.listOf((new String[] { "\u7ea6\u5b9a", "\u627f\u8bfa", "\u8a93\u8a00", "\u4fdd\u8bc1", "\u62c5\u5fc3", "\u7275\u6302", "\u60f3\u5ff5", "\u601d\u5ff5", "\u60e6\u8bb0", "\u671f\u5f85", "\u76fc\u671b", "\u5e0c\u671b", "\u61a7\u61ac", "\u611f\u8c22", "\u611f\u6fc0", "\u611f\u6069", "\u5b89\u6170", "\u966a\u4f34", "\u652f\u6301", "\u9f13\u52b1", "\u5c34\u5c2c", "\u96be\u4e3a\u60c5", "\u5bb3\u7f9e", "\u7d27\u5f20", "\u7126\u8651", "\u4e0d\u5b89", "\u5fd0\u5fd1" }));
  
  /**
   * Default for lowKeywords, 12 entries. It must stay above the Set fields and config, because
   * their initializers read it through getLowKeywords during class initialization.
   */
  public static final List lowKeywords = CollectionsKt.listOf((new String[] { "\u5929\u6c14", "\u5403\u996d", "\u7761\u89c9", "\u8d77\u5e8a", "\u4e0a\u73ed", "\u4e0b\u73ed", "\u4f60\u597d", "\u518d\u89c1", "\u8c22\u8c22", "\u4e0d\u5ba2\u6c14", "\u55ef", "\u54e6" }));
  
  /**
   * Nine default MoodMapping entries, each pairing a keyword list with English tag names such as
   * joy or sadness. Tags repeat across mappings (warmth is in four), and some mapping keywords
   * also appear in highKeywords and midKeywords.
   */
  public static final List moodMappings = CollectionsKt.listOf((new MoodMapping[] { new MoodMapping(CollectionsKt.listOf((new String[] { "\u5f00\u5fc3", "\u9ad8\u5174", "\u5feb\u4e50", "\u6109\u60a6", "\u5174\u594b", "\u6ee1\u8db3" })), CollectionsKt.listOf((new String[] { "joy", "gratitude", "warmth" }))), new MoodMapping(CollectionsKt.listOf((new String[] { "\u6e29\u67d4", "\u751c\u871c", "\u5e78\u798f", "\u5b89\u5fc3", "\u5e73\u9759" })), CollectionsKt.listOf((new String[] { "tenderness", "gratitude", "warmth" }))), new MoodMapping(CollectionsKt.listOf((new String[] { "\u96be\u8fc7", "\u4f24\u5fc3", "\u60b2\u4f24", "\u59d4\u5c48", "\u5931\u843d", "\u6cae\u4e27", "\u90c1\u95f7", "\u75db\u82e6", "\u7edd\u671b", "\u60f3\u54ed", "\u5fc3\u788e" })), CollectionsKt.listOf((new String[] { "sadness", "nostalgia", "regret" }))), new MoodMapping(CollectionsKt.listOf((new String[] { "\u751f\u6c14", "\u6124\u6012", "\u607c\u706b", "\u70e6\u8e81", "\u4e0d\u723d", "\u8ba8\u538c" })), CollectionsKt.listOf((new String[] { "anger", "conflict" }))), new MoodMapping(CollectionsKt.listOf((new String[] { "\u5bb3\u6015", "\u6050\u60e7", "\u62c5\u5fc3", "\u7126\u8651", "\u7d27\u5f20", "\u4e0d\u5b89", "\u5fd0\u5fd1", "\u614c" })), CollectionsKt.listOf((new String[] { "fear", "regret" }))), new MoodMapping(CollectionsKt.listOf((new String[] { "\u60ca\u8bb6", "\u9707\u60ca", "\u610f\u5916", "\u6ca1\u60f3\u5230", "\u60ca\u559c" })), CollectionsKt.listOf((new String[] { "surprise", "joy" }))), new MoodMapping(CollectionsKt.listOf((new String[] { "\u7d2f", "\u75b2\u60eb", "\u5026\u6020", "\u56f0", "\u65e0\u529b" })), CollectionsKt.listOf((new String[] { "sadness", "warmth", "nostalgia" }))), new MoodMapping(CollectionsKt.listOf((new String[] { "\u60f3\u5ff5", "\u601d\u5ff5", "\u6000\u65e7", "\u56de\u5fc6", "\u4ece\u524d", "\u4ee5\u524d" })), CollectionsKt.listOf((new String[] { "nostalgia", "tenderness", "sadness" }))), new MoodMapping(CollectionsKt.listOf((new String[] { "\u611f\u52a8", "\u611f\u6fc0", "\u611f\u8c22", "\u6e29\u6696", "\u88ab\u6cbb\u6108" })), CollectionsKt.listOf((new String[] { "gratitude", "warmth", "tenderness" }))) }));
  
  /**
   * Mask 3 sets both bits, so the constructor ignores the two nulls and builds a default
   * EmotionalSalienceConfig and MoodToEmotionConfig. Building those calls getHighKeywords and
   * getMoodMappings, so this initializer must stay below the list fields; placed above them it
   * would receive null lists and throw from the null checks in the plain constructors.
   */
  public static Config config = new Config(null, null, 3, null);
  
  /**
   * Built from the default lists when the class loads; applyConfig replaces all three with new Set
   * objects, so code that keeps a reference to an old Set keeps the old keywords after load.
   */
  public static Set highKeywordSet = CollectionsKt.toSet(getHighKeywords());
  
  /**
   * toSet drops duplicate entries, so a keyword listed twice in JSON still counts once for
   * membership.
   */
  public static Set midKeywordSet = CollectionsKt.toSet(getMidKeywords());
  
  /**
   * Rebuilt by applyConfig together with the other two sets; with the default lists it shares one
   * entry with highKeywordSet.
   */
  public static Set lowKeywordSet = CollectionsKt.toSet(getLowKeywords());
  
  /**
   * Compiled from the same text as the default emotionalEmojiRegex, so the startup regex and the
   * default config agree; applyConfig recompiles it from the config string, and an invalid pattern
   * throws there.
   */
  public static Regex emotionalEmojiPattern = new Regex("[\ud83d\ude22\ud83d\ude2d\ud83d\udc3f\u2764\ufe0f\ud83d\udc95\ud83d\udc94\ud83d\udc96\ud83d\ude0a\ud83e\udd70\ud83d\ude20\ud83d\ude21\ud83e\udd2c\ud83e\udd7a\ud83d\ude30\ud83d\ude28\ud83d\ude31\ud83d\ude24\ud83d\ude29\ud83d\ude2b\ud83d\ude33\ud83e\udd17\ud83e\udd2d]");
  
  /**
   * Set when load finishes on either path or when reset runs. load checks it first, so later load
   * calls do nothing even if the file changes; reset ignores it and always rebuilds.
   */
  public static boolean initialized;
  
  /**
   * Accessors for the default lists, used by the default-filling constructors and the writeSelf
   * comparisons; they return the shared lists themselves, not copies.
   */
  public static final List getHighKeywords() {
    return highKeywords;
  }
  
  public static final List getMidKeywords() {
    return midKeywords;
  }
  
  public static final List getLowKeywords() {
    return lowKeywords;
  }
  
  public static final List getMoodMappings() {
    return moodMappings;
  }
  
  /**
   * Installs an all-default Config and rebuilds the sets and regex from it, then marks loading
   * done so a later load returns at once. Both failure branches of load end here, and a direct
   * call discards whatever the file supplied.
   */
  public final void reset() {
    config = new Config(null, null, 3, null);
    applyConfig();
    initialized = true;
  }
  
  /**
   * Returns without reading when initialized is true, so only the first call has any effect.
   * Reading and parsing sit in separate try blocks so the warning names the failing step. Each
   * block catches CancellationException first and rethrows it, so coroutine cancellation
   * propagates instead of being treated as a bad file; every other exception leads to defaults.
   */
  public final void load(FileSource assetProvider) {
    Intrinsics.checkNotNullParameter(assetProvider, "assetProvider");
    if (initialized)
      return; 
    // Only assigned when readBytes succeeds; the failure branch returns before the parse step, so
    // the second try never sees an unset value.
    String jsonString;
    try {
      // decodeToString decodes the bytes as UTF-8; any exception thrown by readBytes is handled by
      // the generic catch below.
      jsonString = StringsKt.decodeToString(assetProvider.readBytes("config/memory_config.json"));
    } catch (CancellationException e) {
      throw e;
    } catch (Exception e) {
      // Only e.getMessage() goes into the warning, not the stack trace; reset then installs
      // defaults and sets initialized, so load is not retried.
      AppLogger.warnDefault(AppLogger.INSTANCE, "MemoryConfig", "Failed to read memory_config.json, using defaults: " + e.getMessage(), null, 4, null);
      reset();
      return;
    } 
    try {
      // Json.Default throws on malformed JSON, wrong value types and keys not declared in the
      // descriptors, which lands in the catch below. Keys that are merely absent take defaults
      // through the seen-bit constructors. Example: a file holding only
      // {"emotionalSalience":{"weights":{"highMatch":0.4}}} yields highMatch 0.4 and every other
      // value at its default.
      config = (Config)Json.Default.decodeFromString(Config.Companion.serializer(), jsonString);
      // config is already replaced before applyConfig runs; if the pattern text fails to compile,
      // the catch calls reset, which overwrites config, the three sets and the regex together, so
      // no mix of loaded and default state remains.
      applyConfig();
      // Set only after applyConfig succeeds; on any failure reset sets it instead.
      initialized = true;
    } catch (CancellationException e) {
      throw e;
    } catch (Exception e) {
      AppLogger.warnDefault(AppLogger.INSTANCE, "MemoryConfig", "Failed to parse memory_config.json, using defaults: " + e.getMessage(), null, 4, null);
      // Covers unknown keys, wrong types, malformed JSON and a pattern that does not compile;
      // every such case ends with the default configuration in place.
      reset();
    } 
  }
  
  /**
   * Copies the emotional-salience section of config into the static sets and regex; the
   * moodToEmotion section stays inside config and is not copied anywhere here. New Set objects and
   * a new Regex are built on every call, and the regex is compiled last, so if it throws, the
   * three sets already hold the new keywords until reset replaces them.
   */
  public final void applyConfig() {
    highKeywordSet = CollectionsKt.toSet(config.getEmotionalSalience().getHighKeywords());
    midKeywordSet = CollectionsKt.toSet(config.getEmotionalSalience().getMidKeywords());
    lowKeywordSet = CollectionsKt.toSet(config.getEmotionalSalience().getLowKeywords());
    emotionalEmojiPattern = new Regex(config.getEmotionalSalience().getEmotionalEmojiRegex());
  }
  
  /**
   * Root of the JSON document with two optional sections; after any constructor both fields are
   * non-null, because a missing or defaulted section is replaced by a fresh default instance.
   */
  @Serializable
  public static final class Config {
    public final MemoryConfig.EmotionalSalienceConfig emotionalSalience;
    
    public final MemoryConfig.MoodToEmotionConfig moodToEmotion;
    
    /**
     * Holds serializer(), which load passes to Json.Default.decodeFromString to get a
     * ConfigSerializer.
     */
    public static final ConfigCompanion Companion = new ConfigCompanion(null);
    
    /**
     * Plain constructor: a null section throws NullPointerException from checkNotNullParameter,
     * unlike the seen-bit constructor below, which fills gaps with defaults instead.
     */
    public Config(MemoryConfig.EmotionalSalienceConfig emotionalSalience, MemoryConfig.MoodToEmotionConfig moodToEmotion) {
      Intrinsics.checkNotNullParameter(emotionalSalience, "emotionalSalience");
      Intrinsics.checkNotNullParameter(moodToEmotion, "moodToEmotion");
      this.emotionalSalience = emotionalSalience;
      this.moodToEmotion = moodToEmotion;
    }
    
    // Used by the serializer: each bit of seenMask marks a field present in the input.
    public Config(int seenMask, MemoryConfig.EmotionalSalienceConfig emotionalSalience, MemoryConfig.MoodToEmotionConfig moodToEmotion, SerializationConstructorMarker marker) {
      // A clear bit 1 means the key was absent; the replacement uses mask 63, all six field bits,
      // so every field of the new EmotionalSalienceConfig takes its default.
      this.emotionalSalience = (seenMask & 1) == 0 ? new EmotionalSalienceConfig(null, null, null, null, null, null, 63, null) : emotionalSalience;
      // Bit 2 covers moodToEmotion; mask 3 on MoodToEmotionConfig defaults both its mappings and
      // its defaults section.
      if ((seenMask & 2) == 0) {
        this.moodToEmotion = new MoodToEmotionConfig(null, null, 3, null);
      } else {
        this.moodToEmotion = moodToEmotion;
      } 
    }
    
    // Each set bit of defaultMask replaces the matching argument with its default.
    public Config(MemoryConfig.EmotionalSalienceConfig emotionalSalience, MemoryConfig.MoodToEmotionConfig moodToEmotion, int defaultMask, DefaultConstructorMarker marker) {
      // Example: (x, null, 2, null) keeps x and builds a default MoodToEmotionConfig, while (null,
      // null, 3, null) is how the static config field and reset obtain an all-default Config.
      this((defaultMask & 1) != 0 ? new EmotionalSalienceConfig(null, null, null, null, null, null, 63, null) : emotionalSalience, (defaultMask & 2) != 0 ? new MoodToEmotionConfig(null, null, 3, null) : moodToEmotion);
    }
    
    public final MemoryConfig.EmotionalSalienceConfig getEmotionalSalience() {
      return this.emotionalSalience;
    }
    
    public static final class ConfigCompanion {
      public ConfigCompanion(DefaultConstructorMarker marker) {
        this();
      }
      
      public ConfigCompanion() {}
      
      public final KSerializer serializer() {
        return MemoryConfig.Config.ConfigSerializer.INSTANCE;
      }
    }
    
    /**
     * Reads and writes Config one element at a time through the kotlinx.serialization structure
     * API; the descriptor's element order fixes the indices 0 and 1 used by deserialize, writeSelf
     * and the seen bits.
     */
    public static final class ConfigSerializer implements GeneratedSerializer {
      public static final ConfigSerializer INSTANCE = new ConfigSerializer();
      
      public static final PluginGeneratedSerialDescriptor descriptor;
      
      static {
        // The element count 2 must match the number of addElement calls below, and the order of
        // those calls defines the element indices.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("chat.anai.app.domain.engine.memory.MemoryConfig.Config", INSTANCE, 2);
        // true marks the element optional, so input may leave it out and its seen bit stays clear.
        pluginGeneratedSerialDescriptor.addElement("emotionalSalience", true);
        pluginGeneratedSerialDescriptor.addElement("moodToEmotion", true);
        descriptor = pluginGeneratedSerialDescriptor;
      }
      
      @Override
      public SerialDescriptor getDescriptor() {
        return descriptor;
      }
      
      @Override
      public void serialize(Encoder encoder, Object value) {
        // The cast throws ClassCastException if an object of another type is passed.
        serializeValue(encoder, (MemoryConfig.Config)value);
      }
      
      @Override
      public KSerializer[] typeParametersSerializers() {
        // Config has no type parameters, so the interface's default, an empty array, is returned.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }
      
      @Override
      public KSerializer[] childSerializers() {
        // Listed in the same index order as the descriptor elements: salience first, mood second.
        return new KSerializer[] { EmotionalSalienceConfig.EmotionalSalienceConfigSerializer.INSTANCE, MoodToEmotionConfig.MoodToEmotionConfigSerializer.INSTANCE };
      }
      
      @Override
      public MemoryConfig.Config deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = getDescriptor();
        // Must be paired with the endStructure call below; for JSON these consume the object's
        // opening and closing braces.
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        MemoryConfig.EmotionalSalienceConfig emotionalSalience;
        MemoryConfig.MoodToEmotionConfig moodToEmotion;
        int seenMask;
        // decodeSequentially is true only for formats that promise every element in declaration
        // order; this branch then reads both by index and marks both present with 3. JSON takes
        // the loop instead.
        if (compositeDecoder.decodeSequentially()) {
          emotionalSalience = (MemoryConfig.EmotionalSalienceConfig)compositeDecoder.decodeSerializableElement(descriptor, 0, EmotionalSalienceConfig.EmotionalSalienceConfigSerializer.INSTANCE, null);
          moodToEmotion = (MemoryConfig.MoodToEmotionConfig)compositeDecoder.decodeSerializableElement(descriptor, 1, MoodToEmotionConfig.MoodToEmotionConfigSerializer.INSTANCE, null);
          seenMask = 3;
        } else {
          boolean decoding = true;
          seenMask = 0;
          emotionalSalience = null;
          moodToEmotion = null;
          // Runs until decodeElementIndex returns -1, the end-of-structure signal; each recognised
          // index stores its value and sets its bit. Example: input with only moodToEmotion ends
          // with seenMask 2, so the constructor builds a default emotionalSalience.
          while (decoding) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
              case -1:
                decoding = false;
                continue;
              case 0:
                // The value already decoded for this element, null unless the key appeared before,
                // is passed on as the previous value.
                emotionalSalience = (MemoryConfig.EmotionalSalienceConfig)compositeDecoder.decodeSerializableElement(descriptor, 0, EmotionalSalienceConfig.EmotionalSalienceConfigSerializer.INSTANCE, emotionalSalience);
                seenMask |= 0x1;
                continue;
              case 1:
                moodToEmotion = (MemoryConfig.MoodToEmotionConfig)compositeDecoder.decodeSerializableElement(descriptor, 1, MoodToEmotionConfig.MoodToEmotionConfigSerializer.INSTANCE, moodToEmotion);
                seenMask |= 0x2;
                continue;
            } 
            // Reached for any index other than -1, 0 or 1; the exception stops decoding and,
            // inside load, leads to the default configuration.
            throw new UnknownFieldException(index);
          } 
        } 
        compositeDecoder.endStructure(descriptor);
        // Null locals never reach the object: an unset bit makes the constructor ignore the
        // matching null argument.
        return new MemoryConfig.Config(seenMask, emotionalSalience, moodToEmotion, null);
      }
      
      /**
       * Wraps writeSelf in beginStructure and endStructure so the two elements are written as one
       * structure.
       */
      public void serializeValue(Encoder encoder, MemoryConfig.Config value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDesc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(serialDesc);
        MemoryConfig.Config.writeSelf(value, composite, serialDesc);
        composite.endStructure(serialDesc);
      }
    }
    
    /**
     * Writes a section only when the format asks for defaults or the value differs, by equals,
     * from a freshly built default. Json.Default does not encode defaults, so an all-default
     * Config encodes as an empty object.
     */
    public static final void writeSelf(Config self, CompositeEncoder output, SerialDescriptor serialDesc) {
      if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.emotionalSalience, new EmotionalSalienceConfig(null, null, null, null, null, null, 63, null)))
        output.encodeSerializableElement(serialDesc, 0, EmotionalSalienceConfig.EmotionalSalienceConfigSerializer.INSTANCE, self.emotionalSalience); 
      if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.moodToEmotion, new MoodToEmotionConfig(null, null, 3, null)))
        output.encodeSerializableElement(serialDesc, 1, MoodToEmotionConfig.MoodToEmotionConfigSerializer.INSTANCE, self.moodToEmotion); 
    }
    
    /**
     * Structural equality over both sections; writeSelf relies on it to recognise default values.
     */
    @Override
    public boolean equals(Object other) {
      if (this == other)
        return true; 
      if (!(other instanceof Config))
        return false; 
      Config config = (Config)other;
      if (!Intrinsics.areEqual(this.emotionalSalience, config.emotionalSalience))
        return false; 
      if (!Intrinsics.areEqual(this.moodToEmotion, config.moodToEmotion))
        return false; 
      return true;
    }
    
    @Override
    public int hashCode() {
      // Combines the two section hashes with the usual multiplier 31, consistent with equals.
      return this.emotionalSalience.hashCode() * 31 + this.moodToEmotion.hashCode();
    }
    
    @Override
    public String toString() {
      MemoryConfig.EmotionalSalienceConfig emotionalSalienceConfig = this.emotionalSalience;
      MemoryConfig.MoodToEmotionConfig moodToEmotionConfig = this.moodToEmotion;
      return "Config(emotionalSalience=" + emotionalSalienceConfig + ", moodToEmotion=" + moodToEmotionConfig + ")";
    }
  }
  
  /**
   * Two float thresholds with defaults 0.65 for slowThreshold and 0.25 for fastThreshold; values
   * are stored as given, without range checks.
   */
  @Serializable
  public static final class DecayChannels {
    public final float slowThreshold;
    
    public final float fastThreshold;
    
    public static final DecayChannelsCompanion Companion = new DecayChannelsCompanion(null);
    
    public DecayChannels(float slowThreshold, float fastThreshold) {
      this.slowThreshold = slowThreshold;
      this.fastThreshold = fastThreshold;
    }
    
    public DecayChannels(int seenMask, float slowThreshold, float fastThreshold, SerializationConstructorMarker marker) {
      // A missing slowThreshold key gives 0.65 and a missing fastThreshold gives 0.25. Example:
      // {"slowThreshold":0.7} decodes with seenMask 1, giving 0.7 and 0.25.
      this.slowThreshold = (seenMask & 1) == 0 ? 0.65F : slowThreshold;
      if ((seenMask & 2) == 0) {
        this.fastThreshold = 0.25F;
      } else {
        this.fastThreshold = fastThreshold;
      } 
    }
    
    public DecayChannels(float slowThreshold, float fastThreshold, int defaultMask, DefaultConstructorMarker marker) {
      // EmotionalSalienceConfig calls this with mask 3, so both arguments are replaced and the
      // 0.0F values it passes are ignored.
      this((defaultMask & 1) != 0 ? 0.65F : slowThreshold, (defaultMask & 2) != 0 ? 0.25F : fastThreshold);
    }
    
    public static final class DecayChannelsCompanion {
      public DecayChannelsCompanion(DefaultConstructorMarker marker) {
        this();
      }
      
      public DecayChannelsCompanion() {}
      
      public final KSerializer serializer() {
        return MemoryConfig.DecayChannels.DecayChannelsSerializer.INSTANCE;
      }
    }
    
    /**
     * Both elements are primitive floats, so this serializer uses decodeFloatElement and
     * encodeFloatElement rather than nested serializers.
     */
    public static final class DecayChannelsSerializer implements GeneratedSerializer {
      public static final DecayChannelsSerializer INSTANCE = new DecayChannelsSerializer();
      
      public static final PluginGeneratedSerialDescriptor descriptor;
      
      static {
        // Two optional elements at indices 0 and 1, matching seen bits 1 and 2.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("chat.anai.app.domain.engine.memory.MemoryConfig.DecayChannels", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("slowThreshold", true);
        pluginGeneratedSerialDescriptor.addElement("fastThreshold", true);
        descriptor = pluginGeneratedSerialDescriptor;
      }
      
      @Override
      public SerialDescriptor getDescriptor() {
        return descriptor;
      }
      
      @Override
      public void serialize(Encoder encoder, Object value) {
        serializeValue(encoder, (MemoryConfig.DecayChannels)value);
      }
      
      @Override
      public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }
      
      @Override
      public KSerializer[] childSerializers() {
        return new KSerializer[] { FloatSerializer.INSTANCE, FloatSerializer.INSTANCE };
      }
      
      @Override
      public MemoryConfig.DecayChannels deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        int seenMask = 0;
        // Placeholders only: an element left unread keeps its bit clear and the constructor
        // substitutes its default, so 0.0 never ends up in the object for an absent key.
        float fastThreshold = 0.0F;
        float slowThreshold = 0.0F;
        boolean decoding = compositeDecoder.decodeSequentially();
        if (decoding) {
          // Sequential formats supply both floats in order, so seenMask becomes 3 and no defaults
          // apply.
          slowThreshold = compositeDecoder.decodeFloatElement(descriptor, 0);
          fastThreshold = compositeDecoder.decodeFloatElement(descriptor, 1);
          seenMask = 3;
        } else {
          decoding = true;
          while (decoding) {
            // JSON keys may arrive in any order; the returned index, not the position, selects the
            // field, and a repeated key simply overwrites the earlier float.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
              case -1:
                decoding = false;
                continue;
              case 0:
                slowThreshold = compositeDecoder.decodeFloatElement(descriptor, 0);
                seenMask |= 0x1;
                continue;
              case 1:
                fastThreshold = compositeDecoder.decodeFloatElement(descriptor, 1);
                seenMask |= 0x2;
                continue;
            } 
            // Any other index aborts decoding with UnknownFieldException.
            throw new UnknownFieldException(index);
          } 
        } 
        compositeDecoder.endStructure(descriptor);
        return new MemoryConfig.DecayChannels(seenMask, slowThreshold, fastThreshold, null);
      }
      
      public void serializeValue(Encoder encoder, MemoryConfig.DecayChannels value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDesc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(serialDesc);
        MemoryConfig.DecayChannels.writeSelf(value, composite, serialDesc);
        composite.endStructure(serialDesc);
      }
    }
    
    public static final void writeSelf(DecayChannels self, CompositeEncoder output, SerialDescriptor serialDesc) {
      // Float.compare decides whether a value equals its default, so -0.0 or NaN count as
      // non-default and are written. Example: slowThreshold 0.65 under a format that skips
      // defaults leaves that key out.
      if (output.shouldEncodeElementDefault(serialDesc, 0) || Float.compare(self.slowThreshold, 0.65F) != 0)
        output.encodeFloatElement(serialDesc, 0, self.slowThreshold); 
      if (output.shouldEncodeElementDefault(serialDesc, 1) || Float.compare(self.fastThreshold, 0.25F) != 0)
        output.encodeFloatElement(serialDesc, 1, self.fastThreshold); 
    }
    
    /**
     * Uses Float.compare rather than ==, so two NaN values are equal and 0.0 differs from -0.0, in
     * line with Float.hashCode below.
     */
    @Override
    public boolean equals(Object other) {
      if (this == other)
        return true; 
      if (!(other instanceof DecayChannels))
        return false; 
      DecayChannels decayChannels = (DecayChannels)other;
      if (Float.compare(this.slowThreshold, decayChannels.slowThreshold) != 0)
        return false; 
      if (Float.compare(this.fastThreshold, decayChannels.fastThreshold) != 0)
        return false; 
      return true;
    }
    
    @Override
    public int hashCode() {
      // Float.hashCode follows the same NaN and signed-zero rules as the Float.compare checks in
      // equals.
      return Float.hashCode(this.slowThreshold) * 31 + Float.hashCode(this.fastThreshold);
    }
    
    @Override
    public String toString() {
      float slow = this.slowThreshold;
      float fast = this.fastThreshold;
      return "DecayChannels(slowThreshold=" + slow + ", fastThreshold=" + fast + ")";
    }
  }
  
  /**
   * Two fallback scores with defaults 0.3 for emptyTagsBaseScore and 0.5 for neutralMoodScore,
   * stored as given without range checks.
   */
  @Serializable
  public static final class MoodDefaults {
    public final float emptyTagsBaseScore;
    
    public final float neutralMoodScore;
    
    public static final MoodDefaultsCompanion Companion = new MoodDefaultsCompanion(null);
    
    public MoodDefaults(float emptyTagsBaseScore, float neutralMoodScore) {
      this.emptyTagsBaseScore = emptyTagsBaseScore;
      this.neutralMoodScore = neutralMoodScore;
    }
    
    public MoodDefaults(int seenMask, float emptyTagsBaseScore, float neutralMoodScore, SerializationConstructorMarker marker) {
      // Example: {"neutralMoodScore":0.6} gives seenMask 2, so emptyTagsBaseScore takes 0.3 and
      // neutralMoodScore is 0.6.
      this.emptyTagsBaseScore = (seenMask & 1) == 0 ? 0.3F : emptyTagsBaseScore;
      if ((seenMask & 2) == 0) {
        this.neutralMoodScore = 0.5F;
      } else {
        this.neutralMoodScore = neutralMoodScore;
      } 
    }
    
    public MoodDefaults(float emptyTagsBaseScore, float neutralMoodScore, int defaultMask, DefaultConstructorMarker marker) {
      // MoodToEmotionConfig passes mask 3 here, so a defaulted MoodDefaults is always (0.3, 0.5)
      // regardless of the 0.0F arguments.
      this((defaultMask & 1) != 0 ? 0.3F : emptyTagsBaseScore, (defaultMask & 2) != 0 ? 0.5F : neutralMoodScore);
    }
    
    public static final class MoodDefaultsCompanion {
      public MoodDefaultsCompanion(DefaultConstructorMarker marker) {
        this();
      }
      
      public MoodDefaultsCompanion() {}
      
      public final KSerializer serializer() {
        return MemoryConfig.MoodDefaults.MoodDefaultsSerializer.INSTANCE;
      }
    }
    
    /**
     * Same shape as the DecayChannels serializer: two optional float elements, a sequential fast
     * path and an index loop that records seen bits.
     */
    public static final class MoodDefaultsSerializer implements GeneratedSerializer {
      public static final MoodDefaultsSerializer INSTANCE = new MoodDefaultsSerializer();
      
      public static final PluginGeneratedSerialDescriptor descriptor;
      
      static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("chat.anai.app.domain.engine.memory.MemoryConfig.MoodDefaults", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("emptyTagsBaseScore", true);
        pluginGeneratedSerialDescriptor.addElement("neutralMoodScore", true);
        descriptor = pluginGeneratedSerialDescriptor;
      }
      
      @Override
      public SerialDescriptor getDescriptor() {
        return descriptor;
      }
      
      @Override
      public void serialize(Encoder encoder, Object value) {
        serializeValue(encoder, (MemoryConfig.MoodDefaults)value);
      }
      
      @Override
      public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }
      
      @Override
      public KSerializer[] childSerializers() {
        return new KSerializer[] { FloatSerializer.INSTANCE, FloatSerializer.INSTANCE };
      }
      
      @Override
      public MemoryConfig.MoodDefaults deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        int seenMask = 0;
        float neutralMoodScore = 0.0F;
        float emptyTagsBaseScore = 0.0F;
        // The result of decodeSequentially doubles as the loop flag; when it is false, the else
        // branch sets it back to true before entering the loop.
        boolean decoding = compositeDecoder.decodeSequentially();
        if (decoding) {
          emptyTagsBaseScore = compositeDecoder.decodeFloatElement(descriptor, 0);
          neutralMoodScore = compositeDecoder.decodeFloatElement(descriptor, 1);
          seenMask = 3;
        } else {
          decoding = true;
          while (decoding) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
              case -1:
                decoding = false;
                continue;
              case 0:
                emptyTagsBaseScore = compositeDecoder.decodeFloatElement(descriptor, 0);
                seenMask |= 0x1;
                continue;
              case 1:
                neutralMoodScore = compositeDecoder.decodeFloatElement(descriptor, 1);
                seenMask |= 0x2;
                continue;
            } 
            throw new UnknownFieldException(index);
          } 
        } 
        compositeDecoder.endStructure(descriptor);
        // Passing the mask lets the constructor tell a missing key from an explicit 0.0, which a
        // plain float could not express.
        return new MemoryConfig.MoodDefaults(seenMask, emptyTagsBaseScore, neutralMoodScore, null);
      }
      
      public void serializeValue(Encoder encoder, MemoryConfig.MoodDefaults value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDesc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(serialDesc);
        MemoryConfig.MoodDefaults.writeSelf(value, composite, serialDesc);
        composite.endStructure(serialDesc);
      }
    }
    
    /**
     * Example: when defaults are skipped, MoodDefaults(0.3, 0.6) writes only neutralMoodScore,
     * because Float.compare(0.3F, 0.3F) is 0 for the first field.
     */
    public static final void writeSelf(MoodDefaults self, CompositeEncoder output, SerialDescriptor serialDesc) {
      if (output.shouldEncodeElementDefault(serialDesc, 0) || Float.compare(self.emptyTagsBaseScore, 0.3F) != 0)
        output.encodeFloatElement(serialDesc, 0, self.emptyTagsBaseScore); 
      if (output.shouldEncodeElementDefault(serialDesc, 1) || Float.compare(self.neutralMoodScore, 0.5F) != 0)
        output.encodeFloatElement(serialDesc, 1, self.neutralMoodScore); 
    }
    
    @Override
    public boolean equals(Object other) {
      if (this == other)
        return true; 
      if (!(other instanceof MoodDefaults))
        return false; 
      MoodDefaults moodDefaults = (MoodDefaults)other;
      if (Float.compare(this.emptyTagsBaseScore, moodDefaults.emptyTagsBaseScore) != 0)
        return false; 
      if (Float.compare(this.neutralMoodScore, moodDefaults.neutralMoodScore) != 0)
        return false; 
      return true;
    }
    
    @Override
    public int hashCode() {
      return Float.hashCode(this.emptyTagsBaseScore) * 31 + Float.hashCode(this.neutralMoodScore);
    }
    
    @Override
    public String toString() {
      float baseScore = this.emptyTagsBaseScore;
      float neutralScore = this.neutralMoodScore;
      return "MoodDefaults(emptyTagsBaseScore=" + baseScore + ", neutralMoodScore=" + neutralScore + ")";
    }
  }
  
  /**
   * Mood section: a list of MoodMapping entries plus MoodDefaults. When mappings is defaulted it
   * reuses the static moodMappings list itself, so the default object and MemoryConfig share one
   * list.
   */
  @Serializable
  public static final class MoodToEmotionConfig {
    public final List mappings;
    
    public final MemoryConfig.MoodDefaults defaults;
    
    public static final MoodToEmotionConfigCompanion Companion = new MoodToEmotionConfigCompanion(null);
    
    /**
     * Only slot 0 is read through this array; the defaults element is encoded and decoded with
     * MoodDefaultsSerializer named directly.
     */
    public static final KSerializer[] childSerializers = new KSerializer[] { new ArrayListSerializer(MoodMapping.MoodMappingSerializer.INSTANCE), null };
    
    public static final KSerializer[] getChildSerializers() {
      return childSerializers;
    }
    
    /**
     * A clear bit 1 gives the shared moodMappings list and a clear bit 2 gives MoodDefaults with
     * mask 3, (0.3, 0.5). An explicit "mappings":[] sets bit 1, so the result is an empty list,
     * not the nine defaults.
     */
    public MoodToEmotionConfig(int seenMask, List mappings, MemoryConfig.MoodDefaults defaults, SerializationConstructorMarker marker) {
      this.mappings = (seenMask & 1) == 0 ? MemoryConfig.getMoodMappings() : mappings;
      if ((seenMask & 2) == 0) {
        this.defaults = new MoodDefaults(0.0F, 0.0F, 3, null);
      } else {
        this.defaults = defaults;
      } 
    }
    
    /**
     * Rejects null arguments with NullPointerException; the lists are stored as passed, without
     * copying.
     */
    public MoodToEmotionConfig(List mappings, MemoryConfig.MoodDefaults defaults) {
      Intrinsics.checkNotNullParameter(mappings, "mappings");
      Intrinsics.checkNotNullParameter(defaults, "defaults");
      this.mappings = mappings;
      this.defaults = defaults;
    }
    
    /**
     * Config calls this with mask 3, so both arguments are ignored and defaults are used.
     */
    public MoodToEmotionConfig(List mappings, MemoryConfig.MoodDefaults defaults, int defaultMask, DefaultConstructorMarker marker) {
      this((defaultMask & 1) != 0 ? MemoryConfig.getMoodMappings() : mappings, (defaultMask & 2) != 0 ? new MoodDefaults(0.0F, 0.0F, 3, null) : defaults);
    }
    
    /**
     * mappings is compared by List equality against the default list, element by element through
     * MoodMapping.equals, so a file that repeats the nine default mappings in the same order
     * counts as default and is omitted when defaults are skipped.
     */
    public static final void writeSelf(MoodToEmotionConfig self, CompositeEncoder output, SerialDescriptor serialDesc) {
      KSerializer[] $childSerializers = childSerializers;
      if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.mappings, MemoryConfig.getMoodMappings()))
        output.encodeSerializableElement(serialDesc, 0, $childSerializers[0], self.mappings); 
      // Compared with a freshly built MoodDefaults holding 0.3 and 0.5.
      if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.defaults, new MoodDefaults(0.0F, 0.0F, 3, null)))
        output.encodeSerializableElement(serialDesc, 1, MoodDefaults.MoodDefaultsSerializer.INSTANCE, self.defaults); 
    }
    
    @Override
    public boolean equals(Object other) {
      if (this == other)
        return true; 
      if (!(other instanceof MoodToEmotionConfig))
        return false; 
      MoodToEmotionConfig moodToEmotionConfig = (MoodToEmotionConfig)other;
      if (!Intrinsics.areEqual(this.mappings, moodToEmotionConfig.mappings))
        return false; 
      if (!Intrinsics.areEqual(this.defaults, moodToEmotionConfig.defaults))
        return false; 
      return true;
    }
    
    @Override
    public int hashCode() {
      return this.mappings.hashCode() * 31 + this.defaults.hashCode();
    }
    
    @Override
    public String toString() {
      List list = this.mappings;
      MemoryConfig.MoodDefaults moodDefaults = this.defaults;
      return "MoodToEmotionConfig(mappings=" + list + ", defaults=" + moodDefaults + ")";
    }
    
    public static final class MoodToEmotionConfigCompanion {
      public MoodToEmotionConfigCompanion(DefaultConstructorMarker marker) {
        this();
      }
      
      public MoodToEmotionConfigCompanion() {}
      
      public final KSerializer serializer() {
        return MemoryConfig.MoodToEmotionConfig.MoodToEmotionConfigSerializer.INSTANCE;
      }
    }
    
    /**
     * Reads mappings through the list serializer held in childSerializers and defaults through
     * MoodDefaultsSerializer.
     */
    public static final class MoodToEmotionConfigSerializer implements GeneratedSerializer {
      public static final MoodToEmotionConfigSerializer INSTANCE = new MoodToEmotionConfigSerializer();
      
      public static final PluginGeneratedSerialDescriptor descriptor;
      
      static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("chat.anai.app.domain.engine.memory.MemoryConfig.MoodToEmotionConfig", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("mappings", true);
        pluginGeneratedSerialDescriptor.addElement("defaults", true);
        descriptor = pluginGeneratedSerialDescriptor;
      }
      
      @Override
      public SerialDescriptor getDescriptor() {
        return descriptor;
      }
      
      @Override
      public void serialize(Encoder encoder, Object value) {
        serializeValue(encoder, (MemoryConfig.MoodToEmotionConfig)value);
      }
      
      @Override
      public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }
      
      @Override
      public KSerializer[] childSerializers() {
        // Index 0 comes from the shared array and index 1 is named directly, since the array's
        // slot 1 is null.
        return new KSerializer[] { MoodToEmotionConfig.getChildSerializers()[0], MemoryConfig.MoodDefaults.MoodDefaultsSerializer.INSTANCE };
      }
      
      @Override
      public MemoryConfig.MoodToEmotionConfig deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        KSerializer[] childSerializers = MoodToEmotionConfig.getChildSerializers();
        List mappings;
        MemoryConfig.MoodDefaults defaults;
        int seenMask;
        if (compositeDecoder.decodeSequentially()) {
          mappings = (List)compositeDecoder.decodeSerializableElement(descriptor, 0, childSerializers[0], null);
          defaults = (MemoryConfig.MoodDefaults)compositeDecoder.decodeSerializableElement(descriptor, 1, MoodDefaults.MoodDefaultsSerializer.INSTANCE, null);
          seenMask = 3;
        } else {
          boolean decoding = true;
          seenMask = 0;
          mappings = null;
          defaults = null;
          // Example: {"mappings":[]} sets only bit 1, producing an empty mappings list with
          // default MoodDefaults.
          while (decoding) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
              case -1:
                decoding = false;
                continue;
              case 0:
                mappings = compositeDecoder.decodeSerializableElement(descriptor, 0, childSerializers[0], mappings);
                seenMask |= 0x1;
                continue;
              case 1:
                defaults = (MemoryConfig.MoodDefaults)compositeDecoder.decodeSerializableElement(descriptor, 1, MoodDefaults.MoodDefaultsSerializer.INSTANCE, defaults);
                seenMask |= 0x2;
                continue;
            } 
            throw new UnknownFieldException(index);
          } 
        } 
        compositeDecoder.endStructure(descriptor);
        return new MemoryConfig.MoodToEmotionConfig(seenMask, mappings, defaults, null);
      }
      
      public void serializeValue(Encoder encoder, MemoryConfig.MoodToEmotionConfig value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDesc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(serialDesc);
        MemoryConfig.MoodToEmotionConfig.writeSelf(value, composite, serialDesc);
        composite.endStructure(serialDesc);
      }
    }
  }
  
  /**
   * One mapping from a keyword list to a tag list; both default to empty lists when absent, so a
   * mapping can have no keywords or no tags. Unlike the other types it has no default-mask
   * constructor.
   */
  @Serializable
  public static final class MoodMapping {
    public final List keywords;
    
    public final List tags;
    
    public static final MoodMappingCompanion Companion = new MoodMappingCompanion(null);
    
    /**
     * Two list-of-string serializers: slot 0 for keywords, slot 1 for tags.
     */
    public static final KSerializer[] childSerializers = new KSerializer[] { new ArrayListSerializer(StringSerializer.INSTANCE), new ArrayListSerializer(StringSerializer.INSTANCE) };
    
    public static final KSerializer[] getChildSerializers() {
      return childSerializers;
    }
    
    public MoodMapping(int seenMask, List keywords, List tags, SerializationConstructorMarker marker) {
      // A JSON object {} decodes with seenMask 0, giving a mapping whose keywords and tags are
      // both empty.
      this.keywords = (seenMask & 1) == 0 ? CollectionsKt.emptyList() : keywords;
      if ((seenMask & 2) == 0) {
        this.tags = CollectionsKt.emptyList();
      } else {
        this.tags = tags;
      } 
    }
    
    /**
     * Used by the static moodMappings initializer; both lists must be non-null.
     */
    public MoodMapping(List keywords, List tags) {
      Intrinsics.checkNotNullParameter(keywords, "keywords");
      Intrinsics.checkNotNullParameter(tags, "tags");
      this.keywords = keywords;
      this.tags = tags;
    }
    
    public static final class MoodMappingCompanion {
      public MoodMappingCompanion(DefaultConstructorMarker marker) {
        this();
      }
      
      public MoodMappingCompanion() {}
      
      public final KSerializer serializer() {
        return MemoryConfig.MoodMapping.MoodMappingSerializer.INSTANCE;
      }
    }
    
    /**
     * Element values are lists, so every element goes through decodeSerializableElement with the
     * serializers from childSerializers.
     */
    public static final class MoodMappingSerializer implements GeneratedSerializer {
      public static final MoodMappingSerializer INSTANCE = new MoodMappingSerializer();
      
      public static final PluginGeneratedSerialDescriptor descriptor;
      
      static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("chat.anai.app.domain.engine.memory.MemoryConfig.MoodMapping", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("keywords", true);
        pluginGeneratedSerialDescriptor.addElement("tags", true);
        descriptor = pluginGeneratedSerialDescriptor;
      }
      
      @Override
      public SerialDescriptor getDescriptor() {
        return descriptor;
      }
      
      @Override
      public void serialize(Encoder encoder, Object value) {
        serializeValue(encoder, (MemoryConfig.MoodMapping)value);
      }
      
      @Override
      public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }
      
      @Override
      public KSerializer[] childSerializers() {
        return new KSerializer[] { MoodMapping.getChildSerializers()[0], MoodMapping.getChildSerializers()[1] };
      }
      
      @Override
      public MemoryConfig.MoodMapping deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        KSerializer[] childSerializers = MoodMapping.getChildSerializers();
        List keywords;
        List tags;
        int seenMask;
        if (compositeDecoder.decodeSequentially()) {
          keywords = (List)compositeDecoder.decodeSerializableElement(descriptor, 0, childSerializers[0], null);
          tags = (List)compositeDecoder.decodeSerializableElement(descriptor, 1, childSerializers[1], null);
          seenMask = 3;
        } else {
          boolean decoding = true;
          seenMask = 0;
          tags = null;
          keywords = null;
          // Example: {"tags":["joy"]} sets only bit 2, so keywords falls back to an empty list.
          while (decoding) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
              case -1:
                decoding = false;
                continue;
              case 0:
                keywords = compositeDecoder.decodeSerializableElement(descriptor, 0, childSerializers[0], keywords);
                seenMask |= 0x1;
                continue;
              case 1:
                tags = compositeDecoder.decodeSerializableElement(descriptor, 1, childSerializers[1], tags);
                seenMask |= 0x2;
                continue;
            } 
            throw new UnknownFieldException(index);
          } 
        } 
        compositeDecoder.endStructure(descriptor);
        return new MemoryConfig.MoodMapping(seenMask, keywords, tags, null);
      }
      
      public void serializeValue(Encoder encoder, MemoryConfig.MoodMapping value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDesc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(serialDesc);
        MemoryConfig.MoodMapping.writeSelf(value, composite, serialDesc);
        composite.endStructure(serialDesc);
      }
    }
    
    /**
     * An empty keyword or tag list equals emptyList() by List.equals, so it is left out when the
     * format skips defaults, and decoding that output gives empty lists again.
     */
    public static final void writeSelf(MoodMapping self, CompositeEncoder output, SerialDescriptor serialDesc) {
      KSerializer[] $childSerializers = childSerializers;
      if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.keywords, CollectionsKt.emptyList()))
        output.encodeSerializableElement(serialDesc, 0, $childSerializers[0], self.keywords); 
      if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.tags, CollectionsKt.emptyList()))
        output.encodeSerializableElement(serialDesc, 1, $childSerializers[1], self.tags); 
    }
    
    /**
     * Compares keyword and tag lists in order, so the same words in a different order make two
     * mappings unequal.
     */
    @Override
    public boolean equals(Object other) {
      if (this == other)
        return true; 
      if (!(other instanceof MoodMapping))
        return false; 
      MoodMapping moodMapping = (MoodMapping)other;
      if (!Intrinsics.areEqual(this.keywords, moodMapping.keywords))
        return false; 
      if (!Intrinsics.areEqual(this.tags, moodMapping.tags))
        return false; 
      return true;
    }
    
    @Override
    public int hashCode() {
      return this.keywords.hashCode() * 31 + this.tags.hashCode();
    }
    
    @Override
    public String toString() {
      List keywordList = this.keywords;
      List tagList = this.tags;
      return "MoodMapping(keywords=" + keywordList + ", tags=" + tagList + ")";
    }
  }
  
  /**
   * Salience section: three keyword lists, the emoji pattern text, SalienceWeights and
   * DecayChannels; applyConfig reads the three lists and the pattern text from it.
   */
  @Serializable
  public static final class EmotionalSalienceConfig {
    public final List highKeywords;
    
    public final List midKeywords;
    
    public final List lowKeywords;
    
    public final String emotionalEmojiRegex;
    
    public final MemoryConfig.SalienceWeights weights;
    
    public final MemoryConfig.DecayChannels decayChannels;
    
    public static final EmotionalSalienceConfigCompanion Companion = new EmotionalSalienceConfigCompanion(null);
    
    /**
     * Slots 3 to 5 are null because those fields' serializers are named directly in childSerializers() and in the
     * decoder. The array still has six slots so slot i matches field index i.
     */
    public static final KSerializer[] childSerializers = new KSerializer[] { new ArrayListSerializer(StringSerializer.INSTANCE), new ArrayListSerializer(StringSerializer.INSTANCE), new ArrayListSerializer(StringSerializer.INSTANCE), null, null, null };
    
    public static final KSerializer[] getChildSerializers() {
      return childSerializers;
    }
    
    /**
     * Bits 1, 2, 4, 8, 0x10 and 0x20 map to the six fields in declaration order, and 63 sets all
     * six. Example: JSON with only highKeywords and weights gives seenMask 0x11 (17), so
     * midKeywords, lowKeywords, the pattern text and decayChannels take defaults.
     */
    public EmotionalSalienceConfig(int seenMask, List highKeywords, List midKeywords, List lowKeywords, String emotionalEmojiRegex, MemoryConfig.SalienceWeights weights, MemoryConfig.DecayChannels decayChannels, SerializationConstructorMarker marker) {
      this.highKeywords = (seenMask & 1) == 0 ? MemoryConfig.getHighKeywords() : highKeywords;
      this.midKeywords = (seenMask & 2) == 0 ? MemoryConfig.getMidKeywords() : midKeywords;
      this.lowKeywords = (seenMask & 4) == 0 ? MemoryConfig.getLowKeywords() : lowKeywords;
      // Default pattern text, the same literal as the initial emotionalEmojiPattern.
      this.emotionalEmojiRegex = (seenMask & 8) == 0 ? "[\ud83d\ude22\ud83d\ude2d\ud83d\udc3f\u2764\ufe0f\ud83d\udc95\ud83d\udc94\ud83d\udc96\ud83d\ude0a\ud83e\udd70\ud83d\ude20\ud83d\ude21\ud83e\udd2c\ud83e\udd7a\ud83d\ude30\ud83d\ude28\ud83d\ude31\ud83d\ude24\ud83d\ude29\ud83d\ude2b\ud83d\ude33\ud83e\udd17\ud83e\udd2d]" : emotionalEmojiRegex;
      // SalienceWeights with mask 31 and DecayChannels with mask 3 ignore their 0.0F arguments and
      // take their own defaults.
      this.weights = (seenMask & 0x10) == 0 ? new SalienceWeights(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 31, null) : weights;
      this.decayChannels = (seenMask & 0x20) == 0 ? new DecayChannels(0.0F, 0.0F, 3, null) : decayChannels;
    }
    
    /**
     * All six arguments are null-checked; the pattern is stored as text and only compiled by
     * applyConfig, so an invalid pattern is detected there, not here.
     */
    public EmotionalSalienceConfig(List highKeywords, List midKeywords, List lowKeywords, String emotionalEmojiRegex, MemoryConfig.SalienceWeights weights, MemoryConfig.DecayChannels decayChannels) {
      Intrinsics.checkNotNullParameter(highKeywords, "highKeywords");
      Intrinsics.checkNotNullParameter(midKeywords, "midKeywords");
      Intrinsics.checkNotNullParameter(lowKeywords, "lowKeywords");
      Intrinsics.checkNotNullParameter(emotionalEmojiRegex, "emotionalEmojiRegex");
      Intrinsics.checkNotNullParameter(weights, "weights");
      Intrinsics.checkNotNullParameter(decayChannels, "decayChannels");
      this.highKeywords = highKeywords;
      this.midKeywords = midKeywords;
      this.lowKeywords = lowKeywords;
      this.emotionalEmojiRegex = emotionalEmojiRegex;
      this.weights = weights;
      this.decayChannels = decayChannels;
    }
    
    /**
     * Config builds its default section through this with mask 63, replacing every argument.
     */
    public EmotionalSalienceConfig(List highKeywords, List midKeywords, List lowKeywords, String emotionalEmojiRegex, MemoryConfig.SalienceWeights weights, MemoryConfig.DecayChannels decayChannels, int defaultMask, DefaultConstructorMarker marker) {
      this((defaultMask & 1) != 0 ? MemoryConfig.getHighKeywords() : highKeywords, (defaultMask & 2) != 0 ? MemoryConfig.getMidKeywords() : midKeywords, (defaultMask & 4) != 0 ? MemoryConfig.getLowKeywords() : lowKeywords, (defaultMask & 8) != 0 ? "[\ud83d\ude22\ud83d\ude2d\ud83d\udc3f\u2764\ufe0f\ud83d\udc95\ud83d\udc94\ud83d\udc96\ud83d\ude0a\ud83e\udd70\ud83d\ude20\ud83d\ude21\ud83e\udd2c\ud83e\udd7a\ud83d\ude30\ud83d\ude28\ud83d\ude31\ud83d\ude24\ud83d\ude29\ud83d\ude2b\ud83d\ude33\ud83e\udd17\ud83e\udd2d]" : emotionalEmojiRegex, (defaultMask & 0x10) != 0 ? new SalienceWeights(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 31, null) : weights, (defaultMask & 0x20) != 0 ? new DecayChannels(0.0F, 0.0F, 3, null) : decayChannels);
    }
    
    public static final class EmotionalSalienceConfigCompanion {
      public EmotionalSalienceConfigCompanion(DefaultConstructorMarker marker) {
        this();
      }
      
      public EmotionalSalienceConfigCompanion() {}
      
      public final KSerializer serializer() {
        return MemoryConfig.EmotionalSalienceConfig.EmotionalSalienceConfigSerializer.INSTANCE;
      }
    }
    
    /**
     * Handles six optional elements: three string lists via childSerializers, the pattern as a
     * plain string element, and two nested objects via their own serializers.
     */
    public static final class EmotionalSalienceConfigSerializer implements GeneratedSerializer {
      public static final EmotionalSalienceConfigSerializer INSTANCE = new EmotionalSalienceConfigSerializer();
      
      public static final PluginGeneratedSerialDescriptor descriptor;
      
      static {
        // The count 6 must match the six addElement calls, whose order defines the indices 0 to 5
        // used in deserialize and writeSelf.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("chat.anai.app.domain.engine.memory.MemoryConfig.EmotionalSalienceConfig", INSTANCE, 6);
        pluginGeneratedSerialDescriptor.addElement("highKeywords", true);
        pluginGeneratedSerialDescriptor.addElement("midKeywords", true);
        pluginGeneratedSerialDescriptor.addElement("lowKeywords", true);
        pluginGeneratedSerialDescriptor.addElement("emotionalEmojiRegex", true);
        pluginGeneratedSerialDescriptor.addElement("weights", true);
        pluginGeneratedSerialDescriptor.addElement("decayChannels", true);
        descriptor = pluginGeneratedSerialDescriptor;
      }
      
      @Override
      public SerialDescriptor getDescriptor() {
        return descriptor;
      }
      
      @Override
      public void serialize(Encoder encoder, Object value) {
        serializeValue(encoder, (MemoryConfig.EmotionalSalienceConfig)value);
      }
      
      @Override
      public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }
      
      @Override
      public KSerializer[] childSerializers() {
        return new KSerializer[] { EmotionalSalienceConfig.getChildSerializers()[0], EmotionalSalienceConfig.getChildSerializers()[1], EmotionalSalienceConfig.getChildSerializers()[2], StringSerializer.INSTANCE, MemoryConfig.SalienceWeights.SalienceWeightsSerializer.INSTANCE, MemoryConfig.DecayChannels.DecayChannelsSerializer.INSTANCE };
      }
      
      @Override
      public MemoryConfig.EmotionalSalienceConfig deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        KSerializer[] childSerializers = EmotionalSalienceConfig.getChildSerializers();
        // highKeywords is nulled at its declaration and the rest in the loop branch; either way
        // each one is assigned or has a clear bit before the constructor call.
        List highKeywords = null;
        List midKeywords;
        List lowKeywords;
        String emotionalEmojiRegex;
        MemoryConfig.SalienceWeights weights;
        MemoryConfig.DecayChannels decayChannels;
        int seenMask;
        // Sequential formats give all six elements in order, hence seenMask 63.
        if (compositeDecoder.decodeSequentially()) {
          highKeywords = (List)compositeDecoder.decodeSerializableElement(descriptor, 0, childSerializers[0], null);
          midKeywords = (List)compositeDecoder.decodeSerializableElement(descriptor, 1, childSerializers[1], null);
          lowKeywords = (List)compositeDecoder.decodeSerializableElement(descriptor, 2, childSerializers[2], null);
          emotionalEmojiRegex = compositeDecoder.decodeStringElement(descriptor, 3);
          weights = (MemoryConfig.SalienceWeights)compositeDecoder.decodeSerializableElement(descriptor, 4, SalienceWeights.SalienceWeightsSerializer.INSTANCE, null);
          decayChannels = (MemoryConfig.DecayChannels)compositeDecoder.decodeSerializableElement(descriptor, 5, DecayChannels.DecayChannelsSerializer.INSTANCE, null);
          seenMask = 63;
        } else {
          boolean decoding = true;
          seenMask = 0;
          midKeywords = null;
          lowKeywords = null;
          emotionalEmojiRegex = null;
          weights = null;
          decayChannels = null;
          while (decoding) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
              case -1:
                decoding = false;
                continue;
              case 0:
                highKeywords = compositeDecoder.decodeSerializableElement(descriptor, 0, childSerializers[0], highKeywords);
                seenMask |= 0x1;
                continue;
              case 1:
                midKeywords = compositeDecoder.decodeSerializableElement(descriptor, 1, childSerializers[1], midKeywords);
                seenMask |= 0x2;
                continue;
              case 2:
                lowKeywords = compositeDecoder.decodeSerializableElement(descriptor, 2, childSerializers[2], lowKeywords);
                seenMask |= 0x4;
                continue;
              case 3:
                // The pattern is a primitive string, so it is read with decodeStringElement and
                // takes no previous value.
                emotionalEmojiRegex = compositeDecoder.decodeStringElement(descriptor, 3);
                seenMask |= 0x8;
                continue;
              case 4:
                weights = (MemoryConfig.SalienceWeights)compositeDecoder.decodeSerializableElement(descriptor, 4, SalienceWeights.SalienceWeightsSerializer.INSTANCE, weights);
                seenMask |= 0x10;
                continue;
              case 5:
                decayChannels = (MemoryConfig.DecayChannels)compositeDecoder.decodeSerializableElement(descriptor, 5, DecayChannels.DecayChannelsSerializer.INSTANCE, decayChannels);
                seenMask |= 0x20;
                continue;
            } 
            throw new UnknownFieldException(index);
          } 
        } 
        compositeDecoder.endStructure(descriptor);
        return new MemoryConfig.EmotionalSalienceConfig(seenMask, highKeywords, midKeywords, lowKeywords, emotionalEmojiRegex, weights, decayChannels, null);
      }
      
      public void serializeValue(Encoder encoder, MemoryConfig.EmotionalSalienceConfig value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDesc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(serialDesc);
        MemoryConfig.EmotionalSalienceConfig.writeSelf(value, composite, serialDesc);
        composite.endStructure(serialDesc);
      }
    }
    
    /**
     * Each field is compared with its default by equals: keyword lists must match the static lists
     * element by element in order, and the nested objects compare by their own equals against
     * freshly built defaults.
     */
    public static final void writeSelf(EmotionalSalienceConfig self, CompositeEncoder output, SerialDescriptor serialDesc) {
      KSerializer[] $childSerializers = childSerializers;
      if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.highKeywords, MemoryConfig.getHighKeywords()))
        output.encodeSerializableElement(serialDesc, 0, $childSerializers[0], self.highKeywords); 
      if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.midKeywords, MemoryConfig.getMidKeywords()))
        output.encodeSerializableElement(serialDesc, 1, $childSerializers[1], self.midKeywords); 
      if (output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(self.lowKeywords, MemoryConfig.getLowKeywords()))
        output.encodeSerializableElement(serialDesc, 2, $childSerializers[2], self.lowKeywords); 
      if (output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(self.emotionalEmojiRegex, "[\ud83d\ude22\ud83d\ude2d\ud83d\udc3f\u2764\ufe0f\ud83d\udc95\ud83d\udc94\ud83d\udc96\ud83d\ude0a\ud83e\udd70\ud83d\ude20\ud83d\ude21\ud83e\udd2c\ud83e\udd7a\ud83d\ude30\ud83d\ude28\ud83d\ude31\ud83d\ude24\ud83d\ude29\ud83d\ude2b\ud83d\ude33\ud83e\udd17\ud83e\udd2d]"))
        output.encodeStringElement(serialDesc, 3, self.emotionalEmojiRegex); 
      if (output.shouldEncodeElementDefault(serialDesc, 4) || !Intrinsics.areEqual(self.weights, new SalienceWeights(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 31, null)))
        output.encodeSerializableElement(serialDesc, 4, SalienceWeights.SalienceWeightsSerializer.INSTANCE, self.weights); 
      if (output.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(self.decayChannels, new DecayChannels(0.0F, 0.0F, 3, null)))
        output.encodeSerializableElement(serialDesc, 5, DecayChannels.DecayChannelsSerializer.INSTANCE, self.decayChannels); 
    }
    
    /**
     * Read by applyConfig, which compiles this text into emotionalEmojiPattern.
     */
    public final String getEmotionalEmojiRegex() {
      return this.emotionalEmojiRegex;
    }
    
    public final List getHighKeywords() {
      return this.highKeywords;
    }
    
    public final List getLowKeywords() {
      return this.lowKeywords;
    }
    
    public final List getMidKeywords() {
      return this.midKeywords;
    }
    
    @Override
    public boolean equals(Object other) {
      if (this == other)
        return true; 
      if (!(other instanceof EmotionalSalienceConfig))
        return false; 
      EmotionalSalienceConfig emotionalSalienceConfig = (EmotionalSalienceConfig)other;
      if (!Intrinsics.areEqual(this.highKeywords, emotionalSalienceConfig.highKeywords))
        return false; 
      if (!Intrinsics.areEqual(this.midKeywords, emotionalSalienceConfig.midKeywords))
        return false; 
      if (!Intrinsics.areEqual(this.lowKeywords, emotionalSalienceConfig.lowKeywords))
        return false; 
      if (!Intrinsics.areEqual(this.emotionalEmojiRegex, emotionalSalienceConfig.emotionalEmojiRegex))
        return false; 
      if (!Intrinsics.areEqual(this.weights, emotionalSalienceConfig.weights))
        return false; 
      if (!Intrinsics.areEqual(this.decayChannels, emotionalSalienceConfig.decayChannels))
        return false; 
      return true;
    }
    
    @Override
    public int hashCode() {
      // Folds the six field hashes in declaration order with multiplier 31; list hashes depend on
      // element order, matching List.equals.
      int result = this.highKeywords.hashCode();
      result = result * 31 + this.midKeywords.hashCode();
      result = result * 31 + this.lowKeywords.hashCode();
      result = result * 31 + this.emotionalEmojiRegex.hashCode();
      result = result * 31 + this.weights.hashCode();
      result = result * 31 + this.decayChannels.hashCode();
      return result;
    }
    
    @Override
    public String toString() {
      List highList = this.highKeywords;
      List midList = this.midKeywords;
      List lowList = this.lowKeywords;
      String str = this.emotionalEmojiRegex;
      MemoryConfig.SalienceWeights salienceWeights = this.weights;
      MemoryConfig.DecayChannels decayChannels = this.decayChannels;
      return "EmotionalSalienceConfig(highKeywords=" + highList + ", midKeywords=" + midList + ", lowKeywords=" + lowList + ", emotionalEmojiRegex=" + str + ", weights=" + salienceWeights + ", decayChannels=" + decayChannels + ")";
    }
  }
  
  /**
   * Five float weights with defaults baseScore 0.3, highMatch 0.25, midMatch 0.1, emojiMatch 0.08
   * and lowMatch -0.05, the only negative default; no range or sign checks are applied.
   */
  @Serializable
  public static final class SalienceWeights {
    public final float baseScore;
    
    public final float highMatch;
    
    public final float midMatch;
    
    public final float emojiMatch;
    
    public final float lowMatch;
    
    public static final SalienceWeightsCompanion Companion = new SalienceWeightsCompanion(null);
    
    public SalienceWeights(float baseScore, float highMatch, float midMatch, float emojiMatch, float lowMatch) {
      this.baseScore = baseScore;
      this.highMatch = highMatch;
      this.midMatch = midMatch;
      this.emojiMatch = emojiMatch;
      this.lowMatch = lowMatch;
    }
    
    /**
     * Example: {"highMatch":0.4,"lowMatch":-0.1} sets bits 2 and 0x10, seenMask 18, so baseScore
     * 0.3, midMatch 0.1 and emojiMatch 0.08 come from defaults while highMatch is 0.4 and lowMatch
     * is -0.1.
     */
    public SalienceWeights(int seenMask, float baseScore, float highMatch, float midMatch, float emojiMatch, float lowMatch, SerializationConstructorMarker marker) {
      this.baseScore = (seenMask & 1) == 0 ? 0.3F : baseScore;
      if ((seenMask & 2) == 0) {
        this.highMatch = 0.25F;
      } else {
        this.highMatch = highMatch;
      } 
      if ((seenMask & 4) == 0) {
        this.midMatch = 0.1F;
      } else {
        this.midMatch = midMatch;
      } 
      if ((seenMask & 8) == 0) {
        this.emojiMatch = 0.08F;
      } else {
        this.emojiMatch = emojiMatch;
      } 
      if ((seenMask & 0x10) == 0) {
        this.lowMatch = -0.05F;
      } else {
        this.lowMatch = lowMatch;
      } 
    }
    
    public SalienceWeights(float baseScore, float highMatch, float midMatch, float emojiMatch, float lowMatch, int defaultMask, DefaultConstructorMarker marker) {
      // EmotionalSalienceConfig passes mask 31, all five bits, so every argument is replaced by
      // its default.
      this((defaultMask & 1) != 0 ? 0.3F : baseScore, (defaultMask & 2) != 0 ? 0.25F : highMatch, (defaultMask & 4) != 0 ? 0.1F : midMatch, (defaultMask & 8) != 0 ? 0.08F : emojiMatch, (defaultMask & 0x10) != 0 ? -0.05F : lowMatch);
    }
    
    public static final class SalienceWeightsCompanion {
      public SalienceWeightsCompanion(DefaultConstructorMarker marker) {
        this();
      }
      
      public SalienceWeightsCompanion() {}
      
      public final KSerializer serializer() {
        return MemoryConfig.SalienceWeights.SalienceWeightsSerializer.INSTANCE;
      }
    }
    
    /**
     * Five optional float elements read with decodeFloatElement; seen bits 1 through 0x10 follow
     * index order.
     */
    public static final class SalienceWeightsSerializer implements GeneratedSerializer {
      public static final SalienceWeightsSerializer INSTANCE = new SalienceWeightsSerializer();
      
      public static final PluginGeneratedSerialDescriptor descriptor;
      
      static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("chat.anai.app.domain.engine.memory.MemoryConfig.SalienceWeights", INSTANCE, 5);
        pluginGeneratedSerialDescriptor.addElement("baseScore", true);
        pluginGeneratedSerialDescriptor.addElement("highMatch", true);
        pluginGeneratedSerialDescriptor.addElement("midMatch", true);
        pluginGeneratedSerialDescriptor.addElement("emojiMatch", true);
        pluginGeneratedSerialDescriptor.addElement("lowMatch", true);
        descriptor = pluginGeneratedSerialDescriptor;
      }
      
      @Override
      public SerialDescriptor getDescriptor() {
        return descriptor;
      }
      
      @Override
      public void serialize(Encoder encoder, Object value) {
        serializeValue(encoder, (MemoryConfig.SalienceWeights)value);
      }
      
      @Override
      public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }
      
      @Override
      public KSerializer[] childSerializers() {
        return new KSerializer[] { FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE };
      }
      
      @Override
      public MemoryConfig.SalienceWeights deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // All five locals start at 0.0F; any left unread keep their bit clear and are replaced by
        // defaults, so a missing lowMatch becomes -0.05 rather than 0.0.
        int seenMask = 0;
        float baseScore = 0.0F;
        float highMatch = 0.0F;
        float midMatch = 0.0F;
        float emojiMatch = 0.0F;
        float lowMatch = 0.0F;
        boolean decoding = compositeDecoder.decodeSequentially();
        if (decoding) {
          baseScore = compositeDecoder.decodeFloatElement(descriptor, 0);
          highMatch = compositeDecoder.decodeFloatElement(descriptor, 1);
          midMatch = compositeDecoder.decodeFloatElement(descriptor, 2);
          emojiMatch = compositeDecoder.decodeFloatElement(descriptor, 3);
          lowMatch = compositeDecoder.decodeFloatElement(descriptor, 4);
          // 31 marks all five elements present for sequential formats.
          seenMask = 31;
        } else {
          decoding = true;
          while (decoding) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
              case -1:
                decoding = false;
                continue;
              case 0:
                baseScore = compositeDecoder.decodeFloatElement(descriptor, 0);
                seenMask |= 0x1;
                continue;
              case 1:
                highMatch = compositeDecoder.decodeFloatElement(descriptor, 1);
                seenMask |= 0x2;
                continue;
              case 2:
                midMatch = compositeDecoder.decodeFloatElement(descriptor, 2);
                seenMask |= 0x4;
                continue;
              case 3:
                emojiMatch = compositeDecoder.decodeFloatElement(descriptor, 3);
                seenMask |= 0x8;
                continue;
              case 4:
                lowMatch = compositeDecoder.decodeFloatElement(descriptor, 4);
                seenMask |= 0x10;
                continue;
            } 
            throw new UnknownFieldException(index);
          } 
        } 
        compositeDecoder.endStructure(descriptor);
        return new MemoryConfig.SalienceWeights(seenMask, baseScore, highMatch, midMatch, emojiMatch, lowMatch, null);
      }
      
      public void serializeValue(Encoder encoder, MemoryConfig.SalienceWeights value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDesc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(serialDesc);
        MemoryConfig.SalienceWeights.writeSelf(value, composite, serialDesc);
        composite.endStructure(serialDesc);
      }
    }
    
    /**
     * Compared with Float.compare against float literals, so a JSON value 0.1 parsed to float
     * equals the 0.1F default exactly and is omitted when defaults are skipped.
     */
    public static final void writeSelf(SalienceWeights self, CompositeEncoder output, SerialDescriptor serialDesc) {
      if (output.shouldEncodeElementDefault(serialDesc, 0) || Float.compare(self.baseScore, 0.3F) != 0)
        output.encodeFloatElement(serialDesc, 0, self.baseScore); 
      if (output.shouldEncodeElementDefault(serialDesc, 1) || Float.compare(self.highMatch, 0.25F) != 0)
        output.encodeFloatElement(serialDesc, 1, self.highMatch); 
      if (output.shouldEncodeElementDefault(serialDesc, 2) || Float.compare(self.midMatch, 0.1F) != 0)
        output.encodeFloatElement(serialDesc, 2, self.midMatch); 
      if (output.shouldEncodeElementDefault(serialDesc, 3) || Float.compare(self.emojiMatch, 0.08F) != 0)
        output.encodeFloatElement(serialDesc, 3, self.emojiMatch); 
      if (output.shouldEncodeElementDefault(serialDesc, 4) || Float.compare(self.lowMatch, -0.05F) != 0)
        output.encodeFloatElement(serialDesc, 4, self.lowMatch); 
    }
    
    /**
     * Compares all five weights with Float.compare; the last comparison's result is returned
     * directly.
     */
    @Override
    public boolean equals(Object other) {
      if (this == other)
        return true; 
      if (!(other instanceof SalienceWeights))
        return false; 
      SalienceWeights salienceWeights = (SalienceWeights)other;
      if (Float.compare(this.baseScore, salienceWeights.baseScore) != 0)
        return false; 
      if (Float.compare(this.highMatch, salienceWeights.highMatch) != 0)
        return false; 
      if (Float.compare(this.midMatch, salienceWeights.midMatch) != 0)
        return false; 
      if (Float.compare(this.emojiMatch, salienceWeights.emojiMatch) != 0)
        return false; 
      return Float.compare(this.lowMatch, salienceWeights.lowMatch) == 0;
    }
    
    @Override
    public int hashCode() {
      // Nested multiply-by-31 fold over the five weights, in the same order equals checks them.
      return (((Float.hashCode(this.baseScore) * 31 + Float.hashCode(this.highMatch)) * 31 + Float.hashCode(this.midMatch)) * 31 + Float.hashCode(this.emojiMatch)) * 31 + Float.hashCode(this.lowMatch);
    }
    
    @Override
    public String toString() {
      return "SalienceWeights(baseScore=" + this.baseScore + ", highMatch=" + this.highMatch + ", midMatch=" + this.midMatch + ", emojiMatch=" + this.emojiMatch + ", lowMatch=" + this.lowMatch + ")";
    }
  }
}
