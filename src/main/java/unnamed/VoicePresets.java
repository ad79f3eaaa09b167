/*
 * Holds a fixed, insertion-ordered catalogue of voice presets keyed by preset id, built once in
 * the static initializer, and answers lookups over it. Gender-based queries first pass the
 * caller's gender through normalizeGender, so only "male" or "female" is ever compared against a
 * preset's gender. resolvePresetId combines getPresetsByGender and defaultPresetId to turn a blank
 * or unmatched id into one that is valid for the gender. The derived views (the non-male map and
 * the two lists) are lazy and are computed from presets on first read, using the supplier
 * singletons as initializers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

public final class VoicePresets {
    /**
     * Shared singleton through which the supplier classes and callers reach the catalogue. The
     * class keeps no instance state; all data lives in static fields.
     */
    public static final VoicePresets INSTANCE = new VoicePresets();
    /**
     * Live LinkedHashMap from preset id to VoicePreset. Its iteration order is the put order in
     * the static block, which fixes the order of every list and scan below.
     */
    public static final Map presets;
    /**
     * Lazy map of every preset whose gender is not "male", filled by FemalePresetMapSupplier on
     * the first getFemalePresetMap call.
     */
    public static final Lazy femalePresetMap;
    /**
     * Lazy list built from the non-male map by FemalePresetListSupplier, so reading it also forces
     * femalePresetMap.
     */
    public static final Lazy femalePresetList;
    /**
     * Lazy list of all presets, built by AllPresetsList and returned by getAllPresets.
     */
    public static final Lazy allPresetList;

    static {
        // Entries are added one at a time so insertion order is kept. A repeated key would
        // overwrite the earlier value but keep its original position.
        Map<String, SpeechSynthesizer.VoicePreset> map = new LinkedHashMap();
        map.put("wanxing_22", new SpeechSynthesizer.VoicePreset("wanxing_22", "晚星", "cosyvoice-v3.5-plus-anai-0193ef68f8ba4512847e6bfe3d2221b6", "B站UP主晚星", null, 1.06F, 1.1F, 0, "qwen-omni-vc-u84b8d83cd280a12-voice-20260922015816314-1e70", "avatars/female/wanxing_22.webp", true, 144, null));
        map.put("wenrun_22",new SpeechSynthesizer.VoicePreset("wenrun_22", "温润知性","cosyvoice-v3.5-plus-anai-05c62563be364c21be83fae795f40a1e","温润知性的中低音｜语速从容，尾音轻软",null,1.06f,1.10f,0, "qwen-omni-vc-wenrun_22-voice-20260922023337208-3b4c", null,false, 1680, null));
        map.put("fluffy_girl_17", new SpeechSynthesizer.VoicePreset("fluffy_girl_17", "棉花糖少女 17岁", "cosyvoice-v3.5-plus-vd-anai-81c7303b355047e39f2c587a962ca801", "轻柔绵软，带一点依赖的撒娇感，像晒过太阳的棉花糖，适合陪伴、安抚与晚安软语", null, 1.06F, 1.1F, 0, "qwen-omni-vc-fluffy_girl_17-voice-20260826193146103-06b2", null, false, 1680, null));
        map.put("wenchen_24", new SpeechSynthesizer.VoicePreset("wenchen_24", "温沉御姐 19岁", "cosyvoice-v3.5-plus-vd-anai-6ce4b5ab668b4d88bfd5b53f912bee33", "温润低沉，声音偏暗带一点气声，胸腔共鸣，不紧不慢的成熟感，适合深夜长谈与陪伴", null, 1.1F, 1.1F, 0, "qwen-omni-vc-wenchenf-voice-20260826181649616-cd3d", null, false, 1680, null));
        map.put("sunny_girl_18", new SpeechSynthesizer.VoicePreset("sunny_girl_18", "元气少女 18岁", "cosyvoice-v3.5-plus-vd-anai-f039c59835a64ed5b7da201d55dd39d6", "清亮元气，俏皮活泼，带着对游戏和生活的热爱，语速轻快，适合闲聊打气与陪伴", null, 1.06F, 1.1F, 0, "qwen-omni-vc-sunny_girl_18-voice-20260826193134958-36ef", null, false, 1680, null));
        map.put("amber_girl_20", new SpeechSynthesizer.VoicePreset("amber_girl_20", "琥珀暖音 20岁", "cosyvoice-v3.5-plus-vd-anai-eaade3c7b8964763a45fe4d5fa4f7e9a", "偏低沉稳的暖调女声，温润贴心，像一盏深夜的暖灯，适合倾听、读信与长谈", null, 1.06F, 1.1F, 0, "qwen-omni-vc-amber_girl_20-voice-20260826193140372-cdff", null, false, 1680, null));
        map.put("mommy_26", new SpeechSynthesizer.VoicePreset("mommy_26", "支配御姐 26岁", "cosyvoice-v3.5-plus-vd-mommy26b-91c29e19ba644a4daa8eec34ed5dbbb5", "慵懒支配型，丝绒胸腔共振，居高临下的宠溺，温柔地惩罚", null, 1.06F, 1.1F, 0, "qwen-omni-vc-mommy_26-voice-20260826193152577-9eca", null, false, 1680, null));
        map.put("huiyin_qingyin_20", new SpeechSynthesizer.VoicePreset("huiyin_qingyin_20", "会饮清音 20岁", "cosyvoice-v3.5-plus-huiyin-dabca0060d9b40ecac80bcc3e8e95363", "清亮通透，干净利落，语速舒缓从容，像月光下的清泉，适合长谈与倾听", null, 1.06F, 1.1F, 0, "qwen-omni-vc-huiyin_qingyin_2-voice-20260826193158216-c4b4", null, false, 1680, null));
        map.put("qingleng_19", new SpeechSynthesizer.VoicePreset("qingleng_19", "清冷学姐 19岁", "cosyvoice-v3.5-plus-vd-qingleng-662fc39536eb4bc496f6aa38ec497426", "干净透明，平静克制，疏离中带一点不易察觉的温柔", null, 1.06F, 1.1F, 0, "qwen-omni-vc-qingleng_19-voice-20260826193203167-7476", null, false, 1680, null));
        map.put("aojiao_18", new SpeechSynthesizer.VoicePreset("aojiao_18", "傲娇少女 18岁", "cosyvoice-v3.5-plus-vd-aojiao-92a37903a0124c7fb5c4b03a3c4909d3", "清脆偏快，嘴硬心软，别扭里藏着藏不住的关心", null, 1.0F, 1.1F, 0, "qwen-omni-vc-aojiao_18-voice-20260826193208121-9516", null, false, 1680, null));
        map.put("kongling_20", new SpeechSynthesizer.VoicePreset("kongling_20", "空灵仙女 20岁", "cosyvoice-v3.5-plus-vd-kongling-273aa7dcfd8240f9ac233fd134d34f2b", "轻盈通透带气声，舒缓治愈，像山间回荡的风", null, 1.06F, 1.2F, 0, "qwen-omni-vc-kongling_20-voice-20260826193214969-1bc7", null, false, 1680, null));
        map.put("zhixing_26", new SpeechSynthesizer.VoicePreset("zhixing_26", "知性姐姐 26岁", "cosyvoice-v3.5-plus-vd-zhixing-4b2a7a6c981b4994a4951e29da2cc9fd", "圆润饱满，亲切耐心，可靠温柔的邻家姐姐", null, 1.06F, 1.1F, 0, "qwen-omni-vc-zhixing_26-voice-20260826193220106-6114", null, false, 1680, null));
        map.put("emo_18", new SpeechSynthesizer.VoicePreset("emo_18", "小恶魔 18岁", "cosyvoice-v3.5-plus-vd-emo18-3a33222e6393401b99406d4324862b14", "清亮带鼻音，俏皮狡黠，坏笑着捉弄人的小恶魔", null, 1.06F, 1.1F, 0, "qwen-omni-vc-emo_18-voice-20260826193225425-712e", null, false, 1680, null));
        map.put("heiyueguang_24", new SpeechSynthesizer.VoicePreset("heiyueguang_24", "黑月光 24岁", "cosyvoice-v3.5-plus-anai-b5a371737c634ded8fe95e298e7c4d84", "黑月光，24岁男声：低哑克制、夜里说话的质感", "male", 0.0F, 0.0F, 0, "qwen-omni-vc-u88abd37c0013d31-voice-20260929010132267-8ae3", null, false, 1760, null));
        map.put("oniisan_24", new SpeechSynthesizer.VoicePreset("oniisan_24", "温柔哥哥 19岁", "cosyvoice-v3.5-plus-vd-oniisan-95ec77719b354f679b874aa34456634a", "低沉丝绒声线，温暖宠溺，磁性包容，让人安心依赖", "male", 0.0F, 0.0F, 0, "qwen-omni-vc-oniisan_24-voice-20260826193231075-b6af", null, false, 1760, null));
        map.put("puppy_boy_18", new SpeechSynthesizer.VoicePreset("puppy_boy_18", "少年奶狗 18岁", "cosyvoice-v3.5-plus-vd-puppy18b-6e1645bb4efd4d3a98cc0640e4406847", "明亮清亮少年音，热情主动，撒娇尾音上翘，充满依恋", "male", 0.0F, 0.0F, 0, "qwen-omni-vc-puppy_boy_18-voice-20260826193236321-cfd1", null, false, 1760, null));
        map.put("deep_bass_28", new SpeechSynthesizer.VoicePreset("deep_bass_28", "低音炮 28岁", "cosyvoice-v3.5-plus-vd-deep28b-6f1f89aaf7e34518b45b057f147cc210", "极低沉胸腔轰鸣，浑厚有力，压迫性掌控，让人腿软", "male", 0.0F, 0.0F, 0, "qwen-omni-vc-deep_bass_28-voice-20260826193242532-67b3", null, false, 1760, null));
        map.put("cold_boy_19", new SpeechSynthesizer.VoicePreset("cold_boy_19", "冷酷少年 19岁", "cosyvoice-v3.5-plus-vd-cold19b-2b366f99157c45ab8496d1fc09ba99d2", "冷淡平直傲娇系，表面漠不关心，不经意泄露温柔", "male", 0.0F, 0.0F, 0, "qwen-omni-vc-cold_boy_19-voice-20260826193247791-0c7c", null, false, 1760, null));
        map.put("poetic_boy_22", new SpeechSynthesizer.VoicePreset("poetic_boy_22", "文艺青年 22岁", "cosyvoice-v3.5-plus-vd-poetic22b-8d86c8b7bb744d7b9a1cebcecb79744a", "柔和书卷气，语速偏慢略带忧郁，像在深夜读情诗", "male", 0.0F, 0.0F, 0, "qwen-omni-vc-poetic_boy_22-voice-20260826193253822-5288", null, false, 1760, null));
        map.put("dominant_ceo_30", new SpeechSynthesizer.VoicePreset("dominant_ceo_30", "霸道总裁 30岁", "cosyvoice-v3.5-plus-vd-ceo30b-2c631eb0becb459383b193bef4000646", "低沉权威，不容置疑的掌控，强势中泄露独占温柔", "male", 0.0F, 0.0F, 0, "qwen-omni-vc-dominant_ceo_30-voice-20260826193259425-9108", null, false, 1760, null));
        map.put("athlete_boy_20", new SpeechSynthesizer.VoicePreset("athlete_boy_20", "体育生 20岁", "cosyvoice-v3.5-plus-vd-athlete20b-788f8a99666242eeb7f97fbbce2ab48e", "明亮有力阳光能量，直接坦诚，笑声爽朗温暖", "male", 0.0F, 0.0F, 0, "qwen-omni-vc-athlete_boy_20-voice-20260826193304664-1234", null, false, 1760, null));
        map.put("yandere_boy_21", new SpeechSynthesizer.VoicePreset("yandere_boy_21", "病娇系 21岁", "cosyvoice-v3.5-plus-vd-yandere21b-0639a7f5cb2d4e9c9d489c17be5f2a3c", "表面温柔甜美，底层偏执占有，甜中带刀的窒息感", "male", 0.0F, 0.0F, 0, "qwen-omni-vc-yandere_boy_21-voice-20260826193309994-8c27", null, false, 1760, null));
        map.put("moushi_32", new SpeechSynthesizer.VoicePreset("moushi_32", "纯情少男 17岁", "cosyvoice-v3.5-plus-vd-simayi-80cbe83527704ab2aa1815f044a13a3d", "干净认真，喜欢写在脸上，紧张时会有点笨拙的少年感", "male", 0.0F, 0.0F, 0, "qwen-omni-vc-moushi_32-voice-20260826193315468-51bc", null, false, 1760, null));
        map.put("whisper_girl_16", new SpeechSynthesizer.VoicePreset("whisper_girl_16", "气音呢喃 16岁", "cosyvoice-v3.5-plus-vd-whisper16-a92bb945ae4949a59f13aeb91febf38d", "纤细空灵，柔弱无力，空气感极强，像在耳边呢喃", null, 1.06F, 1.1F, 0, "qwen-omni-vc-whisper_girl_16-voice-20260826193321409-6182", null, false, 1680, null));
        map.put("thread_girl_16", new SpeechSynthesizer.VoicePreset("thread_girl_16", "尖细娇弱 16岁", "cosyvoice-v3.5-plus-vd-thread16-79d4c9e7eaed4f2b900f4de5a5aee76b", "极端尖细高亢女性化，气若游丝，极致娇弱", null, 1.06F, 1.1F, 0, "qwen-omni-vc-thread_girl_16-voice-20260826193326995-3c77", null, false, 1680, null));
        map.put("wispy_girl_20", new SpeechSynthesizer.VoicePreset("wispy_girl_20", "轻烟沉静 20岁", "cosyvoice-v3.5-plus-vd-wispy20-4abd8ab3e2d84a9abcb8721e9adb7aa1", "清秀纤细如轻烟，内敛温顺，比少女多一分沉静", null, 1.06F, 1.1F, 0, "qwen-omni-vc-wispy_girl_20-voice-20260826193332589-5730", null, false, 1680, null));
        map.put("playful_girl", new SpeechSynthesizer.VoicePreset("playful_girl", "俏皮少女", "cosyvoice-v3.5-plus-vd-pgirl3-af6bf55ff9ea47659e99d5a6b6a4e9c7", "尖细清亮带自然奶气，轻快上扬", null, 1.06F, 1.1F, 0, "qwen-omni-vc-playful_girl-voice-20260826193338308-3da1", null, false, 1680, null));
        // The suppliers read presets through getPresets when they are first evaluated, so presets
        // must be published here before any lazy holder is created.
        presets = map;
        // LazyKt.lazy runs the initializer at most once, synchronized, and caches the result. The
        // filtered map is therefore a snapshot of presets taken at its first read.
        femalePresetMap = LazyKt.lazy(FemalePresetMapSupplier.INSTANCE);
        femalePresetList = LazyKt.lazy(FemalePresetListSupplier.INSTANCE);
        allPresetList = LazyKt.lazy(AllPresetsList.INSTANCE);
    }

    /**
     * Returns the live map itself rather than a copy. A caller that changes it also changes what
     * later scans see, while lazy views already computed keep their snapshot.
     */
    public final Map getPresets() {
        return presets;
    }

    /**
     * The first call runs FemalePresetMapSupplier; later calls return the same cached map.
     */
    public final Map getFemalePresetMap() {
        return (Map) femalePresetMap.getValue();
    }

    /**
     * Cached list of all preset values in put order. It is a separate list object from the presets
     * map.
     */
    public final List<SpeechSynthesizer.VoicePreset> getAllPresets() {
        return (List) allPresetList.getValue();
    }

    /**
     * Scans all presets in put order and keeps those whose gender equals the normalized string
     * exactly, so "男", "Male" and "male" select the same presets. It builds a fresh list on every
     * call, with no caching.
     */
    public final List getPresetsByGender(String aiGender) {
        Intrinsics.checkNotNullParameter(aiGender, "aiGender");
        String normalizedGender = normalizeGender(aiGender);
        Iterable values = presets.values();
        ArrayList destination = new ArrayList();
        for (Object element : values) {
            if (Intrinsics.areEqual(((SpeechSynthesizer.VoicePreset) element).getGender(), normalizedGender)) {
                destination.add(element);
            }
        }
        return destination;
    }

    public final String defaultPresetId(String aiGender) {
        Intrinsics.checkNotNullParameter(aiGender, "aiGender");
        // Example: "男" or "MALE" normalizes to "male" and gives "oniisan_24"; "female", "" or any
        // other text gives "wanxing_22".
        return Intrinsics.areEqual(normalizeGender(aiGender), "male") ? "oniisan_24" : "wanxing_22";
    }

    /**
     * Keeps the requested id only when, after trimming, it names a preset in the list for the
     * caller's gender; otherwise it falls back to defaultPresetId. Example: ("male", " x ") trims
     * to "x", and if no male preset has id "x" the result is "oniisan_24".
     */
    public final String resolvePresetId(String aiGender, String presetId) {
        Intrinsics.checkNotNullParameter(aiGender, "aiGender");
        // A null presetId stays null here and becomes "" on the next line, so null, "" and
        // whitespace-only ids all skip the scan and take the default.
        String trimmedId = presetId != null ? StringsKt.trim(presetId).toString() : null;
        String resolvedId = trimmedId != null ? trimmedId : "";
        if (resolvedId.length() > 0) {
            List presetsForGender = getPresetsByGender(aiGender);
            // The instanceof test is always true for the ArrayList that getPresetsByGender
            // returns, so only isEmpty decides. An empty list falls through to the default.
            if (!(presetsForGender instanceof Collection) || !presetsForGender.isEmpty()) {
                Iterator it = presetsForGender.iterator();
                while (it.hasNext()) {
                    // The match is on the preset's own id rather than the map key, and it is exact
                    // and case-sensitive.
                    if (Intrinsics.areEqual(((SpeechSynthesizer.VoicePreset) it.next()).getId(), resolvedId)) {
                        return resolvedId;
                    }
                }
            }
        }
        return defaultPresetId(aiGender);
    }

    /**
     * Direct key lookup in presets. An unknown id yields null rather than an exception.
     */
    public final String getQwenVoiceId(String presetId) {
        Intrinsics.checkNotNullParameter(presetId, "presetId");
        SpeechSynthesizer.VoicePreset preset = (SpeechSynthesizer.VoicePreset) presets.get(presetId);
        return preset != null ? preset.getOmniVoiceId() : null;
    }

    /**
     * Reverse lookup that walks presets in put order. It returns the omni voice id of the first
     * preset whose voice id equals voiceId, or null when none does, so later duplicates are never
     * reached.
     */
    public final String getQwenVoiceIdByTtsVoice(String voiceId) {
        Intrinsics.checkNotNullParameter(voiceId, "voiceId");
        Iterator it = presets.values().iterator();
        Object match;
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            Object element = it.next();
            if (Intrinsics.areEqual(((SpeechSynthesizer.VoicePreset) element).getVoiceId(), voiceId)) {
                match = element;
                break;
            }
        }
        SpeechSynthesizer.VoicePreset preset = (SpeechSynthesizer.VoicePreset) match;
        return preset != null ? preset.getOmniVoiceId() : null;
    }

    /**
     * Same scan as getQwenVoiceIdByTtsVoice, but it stops at the first match and returns true. An
     * empty catalogue or no match gives false.
     */
    public final boolean hasTtsVoice(String voiceId) {
        Intrinsics.checkNotNullParameter(voiceId, "voiceId");
        Iterable values = presets.values();
        if (!(values instanceof Collection) || !((Collection) values).isEmpty()) {
            Iterator it = values.iterator();
            while (it.hasNext()) {
                if (Intrinsics.areEqual(((SpeechSynthesizer.VoicePreset) it.next()).getVoiceId(), voiceId)) {
                    return true;
                }
            }
        }
        return false;
    }

    // "男" or "male" (any case) counts as male, anything else as female.
    public final String normalizeGender(String aiGender) {
        // "男" is matched exactly, while the English word uses case-insensitive equals. So "MALE"
        // gives "male", but " male" with a leading space gives "female".
        return !Intrinsics.areEqual(aiGender, "男") && !StringsKt.equals(aiGender, "male", true) ? "female" : "male";
    }
}
