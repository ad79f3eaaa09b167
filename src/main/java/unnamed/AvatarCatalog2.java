/*
 * Holds a fixed catalog of Live2D avatar models and answers every lookup by scanning that table in
 * order for an exact key match. Gender filtering and key resolution sit on top of those lookups,
 * and unknown or mismatched keys fall back to a default model. Download pack metadata is keyed by
 * directory name, and getPackUrl turns such a name into a zip address. A second group of methods
 * reads and writes the appearance.live2dModel field of a vibe JSON string, checking names read
 * from it against hasModel. All data is static and never changes, so the single INSTANCE keeps no
 * state of its own.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.ranges.RangesKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Catalog of the Live2D avatar models and their downloadable model packs.
 */
public final class AvatarCatalog2 {
    /**
     * Fallback for normalizeModelKey on any unknown key, and for resolveModelKey when the gender
     * is not male. It must remain a key of an entry in models, which "mk4" is: the first entry in
     * the table, and female.
     */
    public static final String defaultModelKey = "mk4";
    /**
     * Fallback for resolveModelKey when GenderRules reports male. "redgrave" is a male entry in
     * the table, so the fallback itself passes the gender filter that it replaces.
     */
    public static final String defaultMaleModelKey = "redgrave";
    /**
     * Holds the same text as the literal prefix used by getAvatarAssetUri and isLive2dAvatarUri,
     * which spell it out inline. Changing this constant alone leaves both methods unchanged.
     */
    public static final String assetUriPrefix = "asset://";
    public static final String packBaseUrl = "https://downloads.example/models/";
    /**
     * Shared instance. Every field it reads is static, so any instance returns the same answers.
     */
    public static final AvatarCatalog2 INSTANCE = new AvatarCatalog2();

    /**
     * Twenty-two entries: fourteen female entries, then eight male ones. Constructor arguments are
     * key, label, descriptive vibe text, avatar image asset path, gender, supportsFullBody, foot x
     * and foot y. Keys are unique and the lookups stop at the first match. Entry order shows
     * through getModels and getAvatarsForGender. Only "hato" sets foot coordinates; every other
     * entry passes null for both.
     */
    private static final List<ModelEntry> models = CollectionsKt.listOf(new ModelEntry[]{
            new ModelEntry("mk4", "Mk4", "\u5916\u89c2\uff1a\u53ca\u8170\u767d\u53d1+\u91d1\u8272\u77b3\uff0c\u9ed1\u7ea2\u54e5\u7279\u8fde\u8863\u88d9\u914d\u8774\u8776\u7ed3\uff0c\u6c14\u8d28\u5e72\u51c0\u3002\u6027\u683c\u611f\uff1a\u6e29\u67d4\u90bb\u5bb6\u3001\u65e5\u5e38\u767e\u642d\u7684\u7ecf\u5178\u770b\u677f\u5a18\uff0c\u4eb2\u5207\u6ca1\u6709\u653b\u51fb\u6027\u3002\u9002\u5408\uff1a\u9752\u6885\u7af9\u9a6c/\u90bb\u5bb6\u5973\u5b69/\u65e5\u5e38\u6cbb\u6108\u7cfb\u4eba\u8bbe\uff1b\u4e0d\u9002\u5408\uff1a\u5f20\u626c\u4e2a\u6027\u3001\u5f3a\u52bf\u5fa1\u59d0\u3001\u641e\u602a\u89d2\u8272", "live2d/avatars/mk4.webp", "female", true, null, null),
            new ModelEntry("tutu", "Tutu", "\u5916\u89c2\uff1a\u94f6\u767d\u957f\u53d1\u914d\u767d\u8272\u5154\u8033\uff08\u5185\u8033\u7c89\u8272\uff09\uff0c\u767d\u8272\u6d1b\u4e3d\u5854\u6d0b\u88c5\uff0c\u9ed1\u7ea2\u8774\u8776\u7ed3\u4e0e\u8377\u53f6\u8fb9\u88d9\uff0c\u817f\u73af\u7ed1\u5e26\u3002\u6027\u683c\u611f\uff1a\u751c\u7f8e\u8f6f\u7cef\u3001\u5bb9\u6613\u5bb3\u7f9e\u3001\u5c0f\u5c0f\u50b2\u5a07\u3002\u9002\u5408\uff1a\u751c\u804a\u3001\u6492\u5a07\u3001\u6cbb\u6108\u966a\u4f34\u3001\u88ab\u9017\u3002\u4e0d\u9002\u5408\uff1a\u6050\u6016\u60ca\u609a\u3001\u786c\u6838\u7ade\u6280\u3002", "live2d/avatars/tutu_girl.webp", "female", true, null, null),
            new ModelEntry("miyu", "Miyu", "\u5916\u89c2\uff1a\u9ed1\u53d1\u7070\u77b3\u6e29\u67d4\u5973\u53cb\uff0c\u767d\u8272\u5bbd\u6a90\u5e3d+\u84dd\u8272\u8774\u8776\u7ed3+\u9886\u7ed3\uff0c\u5c45\u5bb6\u611f\u3002\u6027\u683c\u611f\uff1a\u6e29\u67d4\u4f3c\u6c34\u3001\u8f7b\u58f0\u7ec6\u8bed\u3001\u966a\u4f34\u611f\u5f3a\u3002\u9002\u5408\uff1a\u5973\u53cb/\u4eba\u59bb/\u6cbb\u6108\u966a\u4f34\u578b\u4eba\u8bbe\u3002\u4e0d\u9002\u5408\uff1a\u6d3b\u6cfc\u8fa3\u59b9\u578b\u3002", "live2d/avatars/gentle_girlfriend.webp", "female", true, null, null),
            new ModelEntry("youling", "Youling", "\u5916\u89c2\uff1a\u91d1\u53d1\u957f\u53d1\uff0b\u548c\u98ce/\u82b1\u9b41\u98ce\u670d\u9970\uff0c\u914d\u6247\u5b50\u3001\u9ab7\u9ac5\u624b\u3001\u73cd\u73e0\u9aa8\u9970\u3002\u6027\u683c\u611f\uff1a\u6e05\u51b7\u534e\u4e3d\u3001\u53e4\u5178\u5996\u5f02\u3002\u9002\u5408\uff1a\u548c\u98ce\u3001\u5996\u5f02\u3001\u53e4\u5178\u3001\u5360\u535c/\u82b1\u9b41\u7c7b\u4eba\u8bbe\uff1b\u4e0d\u9002\u5408\uff1a\u65e5\u5e38\u90bb\u5bb6\u3001\u73b0\u4ee3\u79d1\u6280\u611f\u3002", "live2d/avatars/youling_girl.webp", "female", true, null, null),
            new ModelEntry("silk", "Silk Cheese", "\u5916\u89c2\uff1a\u5976\u767d/\u4e1d\u7ef8\u8d28\u611f\u957f\u53d1\uff0b\u857e\u4e1d\u773c\u7f69/\u53d1\u5361\uff0c\u4e73\u916a\u8272\u7cfb\u670d\u88c5\uff0c\u542b\u5154\u8033\u3001\u7231\u5fc3\u773c\u3001\u91d1\u5e01\u773c\u7b49\u5927\u91cf\u5207\u6362\u3002\u6027\u683c\u611f\uff1a\u6175\u61d2\u751c\u8fa3\u3001\u5e26\u70b9\u5c0f\u6076\u9b54\u3002\u9002\u5408\uff1a\u8f6f\u7cef\u6492\u5a07\u3001\u66a7\u6627\u6311\u9017\u3001ASMR\uff1b\u4e0d\u9002\u5408\uff1a\u51b7\u786c\u7406\u6027\u3001\u6b63\u7ecf\u5546\u52a1\u3002", "live2d/avatars/silk_cheese.webp", "female", true, null, null),
            new ModelEntry("wanmei", "Wanmei", "\u5916\u89c2\uff1a\u767d\u8272\u957f\u53d1\uff0c\u914d\u7ec6\u9ed1\u6846\u773c\u955c\u3001\u53e3\u7f69\u3001\u6e38\u620f\u624b\u67c4\u7b49\u53ef\u5207\u6362\u914d\u4ef6\uff0c\u542b\u661f\u661f\u773c/\u8138\u7ea2/\u751f\u6c14\u7b49\u8868\u60c5\u5c42\u3002\u6027\u683c\u611f\uff1a\u6e38\u620f\u5b85\u5c11\u5973\uff0c\u61d2\u6563\u4f46\u673a\u7075\u3002\u9002\u5408\uff1a\u804a\u6e38\u620f\u3001\u5410\u69fd\u3001\u65e5\u5e38\u5520\u55d1\u3002\u4e0d\u9002\u5408\uff1a\u9e21\u8840\u52b1\u5fd7\u3001\u4e25\u8083\u8bf4\u6559\u3002", "live2d/avatars/wanmei_girl.webp", "female", true, null, null),
            new ModelEntry("rosy", "Rosy", "\u5916\u89c2\uff1a\u94f6\u767d\u8272\u957f\u5377\u53d1\u914d\u857e\u4e1d\u5934\u9970\u4e0e\u9ed1\u73ab\u7470\uff0c\u51b0\u84dd\u77b3\u534a\u7741\u773c\uff0c\u767d\u9ed1\u857e\u4e1d\u54e5\u7279\u6d1b\u4e3d\u5854\u6d0b\u88c5\uff0c\u624b\u6301\u957f\u67c4\u4f1e\uff0c\u6c14\u8d28\u6e05\u51b7\u3002\u6027\u683c\u611f\uff1a\u4f18\u96c5\u3001\u758f\u79bb\u3001\u5e26\u70b9\u75c5\u5f31\u7684\u7f8e\u611f\uff0c\u8bdd\u4e0d\u591a\u4f46\u6e29\u67d4\u3002\u9002\u5408\uff1a\u5b89\u9759\u6df1\u804a\u3001\u4f18\u96c5\u7cfb\u4eba\u8bbe\u3001\u8f7b\u5fae\u50b2\u5a07\uff1b\u4e0d\u9002\u5408\uff1a\u5435\u95f9\u641e\u602a\u3001\u5143\u6c14\u9633\u5149\u3002", "live2d/avatars/rosy_girl.webp", "female", true, null, null),
            new ModelEntry("lolita", "Lolita", "\u5916\u89c2\uff1a\u94f6\u767d\u957f\u53d1\u3001\u51b0\u84dd\u8272\u534a\u7741\u773c\u3001\u767d\u9ed1\u857e\u4e1d\u54e5\u7279\u6d1b\u4e3d\u5854\u6d0b\u88c5\uff0c\u914d\u9ed1\u73ab\u7470\u3001\u73cd\u73e0\u4e0e\u957f\u67c4\u4f1e\u3002\u6027\u683c\u611f\uff1a\u51b7\u6de1\u6175\u61d2\u3001\u65e0\u53e3\u7cfb\u3001\u795e\u79d8\u4f18\u96c5\u3002\u9002\u5408\uff1a\u6e05\u51b7\u7cfb\u4eba\u8bbe\u3001\u5b89\u9759\u966a\u4f34\u3001\u6162\u70ed\u66a7\u6627\uff1b\u4e0d\u9002\u5408\uff1a\u70ed\u60c5\u9ecf\u4eba\u3001\u641e\u7b11\u5410\u69fd\u3002", "live2d/avatars/lolita_girl.webp", "female", true, null, null),
            new ModelEntry("qiongtu", "Qiongtu", "\u5916\u89c2\uff1a\u5976\u6cb9\u91d1\u5927\u6ce2\u6d6a\u957f\u53d1\u914d\u5782\u5760\u5154\u8033\uff08\u5185\u8033\u7c89\u8272\uff09\uff0c\u7c89\u7ea2\u773c\u7738\uff0c\u767d\u7c89\u9ed1\u751c\u7f8e\u6d1b\u4e3d\u5854\u6d0b\u88c5\uff0c\u6bdb\u7ed2\u7403\u4e0e\u73cd\u73e0\u94fe\u88c5\u9970\u3002\u6027\u683c\u611f\uff1a\u8f6f\u840c\u6e05\u7eaf\u3001\u5bb9\u6613\u8138\u7ea2\u3001\u5976\u58f0\u5976\u6c14\u5e26\u70b9\u5c0f\u7d27\u5f20\u3002\u9002\u5408\uff1a\u6cbb\u6108\u966a\u4f34\u3001\u6492\u5a07\u3001\u751c\u7cfb\u95f2\u804a\uff1b\u4e0d\u9002\u5408\uff1a\u5f3a\u52bf\u5fa1\u59d0\u3001\u9634\u90c1\u6c89\u91cd\u3002", "live2d/avatars/qiongtu_girl.webp", "female", true, null, null),
            new ModelEntry("robot", "Robo", "\u5916\u89c2\uff1a\u94f6\u53d1\u53cc\u9a6c\u5c3e+\u84dd\u8272\u77b3\uff0c\u9ed1\u8272\u673a\u68b0\u88c5\u7532\u3001\u5173\u8282\u6709\u673a\u68b0\u7ed3\u6784\u3002\u6027\u683c\u611f\uff1a\u51b7\u9759\u7406\u6027\u5e26\u673a\u68b0\u611f\uff0c\u5916\u51b7\u5185\u70ed\uff0c\u611f\u60c5\u85cf\u5728\u5916\u58f3\u5e95\u4e0b\u3002\u9002\u5408\uff1a\u4e09\u65e0/\u7406\u6027\u514b\u5236/\u79d1\u6280\u611f\u6216 AI \u611f\u7684\u4eba\u8bbe\uff1b\u4e0d\u9002\u5408\uff1a\u70ed\u60c5\u5916\u653e\u3001\u8f6f\u7cef\u9ecf\u4eba\u3001\u59a9\u5a9a\u89d2\u8272", "live2d/avatars/robot_girl.webp", "female", true, null, null),
            new ModelEntry("baixi", "Baixi", "\u5916\u89c2\uff1a\u767d\u53d1\u4e38\u5b50\u5934\u914d\u53cc\u9a6c\u5c3e\u4e0e\u53d1\u9970\uff0c\u5c0f\u6076\u9b54\u98ce\u683c\u6d0b\u88c5\uff0c\u8dea\u5750\u59ff\u6001\u3002\u6027\u683c\u611f\uff1a\u5143\u6c14\u5c0f\u6076\u9b54\uff0c\u7231\u6492\u5a07\u7231\u6363\u4e71\u3002\u9002\u5408\uff1a\u65e5\u5e38\u95f2\u804a\u3001\u6492\u5a07\u4e92\u52a8\u3001\u73a9\u6897\u3002\u4e0d\u9002\u5408\uff1a\u4e25\u8083\u5b66\u672f\u3001\u5fe7\u90c1\u8bdd\u9898\u3002", "live2d/avatars/baixi_girl.webp", "female", false, null, null),
            new ModelEntry("chunbai", "Chunbai", "\u5916\u89c2\uff1a\u7eaf\u767d\u957f\u53d1\uff0c\u767d\u8272\u7cfb\u6d0b\u88c5\uff0c\u542b\u53cc\u9a6c\u5c3e\u4e0e\u76d8\u53d1\u5207\u6362\uff0c\u59ff\u6001\u6587\u9759\u3002\u6027\u683c\u611f\uff1a\u5b89\u9759\u4e56\u5de7\u3001\u6e29\u67d4\u5185\u655b\u3002\u9002\u5408\uff1a\u5b89\u9759\u966a\u4f34\u3001\u6e29\u67d4\u95f2\u804a\u3002\u4e0d\u9002\u5408\uff1a\u9ad8\u5f3a\u5ea6\u73a9\u95f9\u3001\u6050\u6016\u8bdd\u9898\u3002", "live2d/avatars/chunbai_girl.webp", "female", true, null, null),
            new ModelEntry("shio", "Shio", "\u5916\u89c2\uff1a\u6d45\u84dd\u957f\u53cc\u9a6c\u5c3e\uff0c\u9ed1\u8272\u732b\u8033\u4e0e\u8774\u8776\u7ed3\u53d1\u9970\uff0c\u767d\u5916\u5957+\u9732\u8110\u4e0a\u8863\uff0c\u9879\u5708\u94fe\u9970\uff0c\u8eab\u540e\u5c0f\u5c3e\u5df4\u3002\u6027\u683c\u611f\uff1a\u6d3b\u6cfc\u673a\u7075\u3001\u7231\u73a9\u7231\u95f9\u7684\u732b\u7cfb\u5c11\u5973\uff0c\u76f4\u64ad\u611f\u5f3a\u3002\u9002\u5408\uff1a\u65e5\u5e38\u95f2\u804a\u3001\u966a\u73a9\u6253\u6e38\u620f\u3001\u6492\u5a07\u6253\u8da3\u3001\u88ab\u5938\u3002\u4e0d\u9002\u5408\uff1a\u6c89\u91cd\u9634\u90c1\u3001\u4e25\u8083\u8bf4\u6559\u3002", "live2d/avatars/shio_girl.webp", "female", true, null, null),
            new ModelEntry("hato", "Hato", "\u5916\u89c2\uff1a\u4e00\u53ea\u5706\u5934\u9e3d\u5b50\uff0c\u6234\u6c34\u5175\u5e3d\u3001\u5634\u91cc\u8854\u7740\u6a44\u6984\u679d\uff0c\u773c\u775b\u5706\u4eae\uff0c\u6574\u4f53\u5e72\u51c0\u53ef\u7231\u3002\u6027\u683c\u611f\uff1a\u7eaf\u771f\u3001\u9ecf\u4eba\u3001\u7231\u51d1\u8fd1\u5544\u4f60\u3001\u4f1a\u628a\u5f00\u5fc3\u5199\u5728\u8138\u4e0a\u3002\u9002\u5408\uff1a\u8f7b\u677e\u65e5\u5e38\u3001\u88ab\u5b89\u6170\u3001\u840c\u5ba0\u4e92\u52a8\u3001\u966a\u804a\u6253\u6c14\u3002\u4e0d\u9002\u5408\uff1a\u4e25\u8083\u5546\u8c08\u3001\u5f3a\u52bf\u538b\u8feb\u3001\u60c5\u6b32\u5411\u3002", "live2d/avatars/hato.webp", "female", true, 0.4066f, 0.8533f),
            new ModelEntry("bumengwang", "bmw", "\u5916\u89c2\uff1a\u7c89\u8272\u4f4e\u9a6c\u5c3e\u914d\u7eff\u77b3\uff0c\u767d\u897f\u88c5\u5916\u5957+\u84dd\u8272\u8fde\u5e3d\u5185\u642d\uff0c\u94f6\u94fe\u9879\u94fe\uff0c\u914d\u6355\u68a6\u7f51\u6302\u9970\uff0c\u53ef\u5207\u773c\u955c\uff0c\u6709\u601d\u8003/\u9ea6\u514b\u98ce/\u6e38\u620f\u673a\u624b\u52a9\u624b\u52bf\u3002\u6027\u683c\u611f\uff1a\u6e29\u67d4\u7cfb\u76f4\u64ad\u5c11\u5e74\uff0c\u5b89\u9759\u7ec6\u817b\uff0c\u5076\u5c14\u5bb3\u7f9e\u8138\u7ea2\u3002\u9002\u5408\uff1a\u76f4\u64ad\u611f\u95f2\u804a\u3001\u6e38\u620f\u966a\u4f34\u3001\u6e29\u67d4\u7761\u524d\u804a\u5929\u3002\u4e0d\u9002\u5408\uff1a\u9ad8\u5f3a\u5ea6\u7ade\u6280\u4e92\u55b7\u3001\u66b4\u8e81\u8bdd\u9898\u3002", "live2d/avatars/bumengwang_boy.webp", "male", true, null, null),
            new ModelEntry("brooks", "Brooks", "\u5916\u89c2\uff1a\u6d45\u84dd\u7070\u957f\u53d1\u91d1\u77b3\uff0c\u548c\u98ce\u6b66\u58eb\u6253\u5e95\u886b+\u9752\u8272\u7fbd\u7ec7\u5916\u5957\uff0c\u4f69\u6b66\u58eb\u5200\u4e0e\u70df\u6597\uff0c\u53ef\u5207\u773c\u955c\u3002\u6027\u683c\u611f\uff1a\u6e05\u51b7\u5be1\u8a00\u7684\u5251\u5ba2\u6c14\u8d28\uff0c\u5916\u51b7\u5185\u70ed\uff0c\u6b63\u7ecf\u4e2d\u5e26\u4e00\u70b9\u5371\u9669\u611f\u3002\u9002\u5408\uff1a\u53e4\u98ce\u6b66\u4fa0\u8bdd\u9898\u3001\u6b63\u7ecf\u6df1\u804a\u3001\u70ed\u8840\u5411\u966a\u4f34\u3002\u4e0d\u9002\u5408\uff1a\u751c\u817b\u5356\u840c\u3001\u4f4e\u5e7c\u8bdd\u9898\u3002", "live2d/avatars/brooks_boy.webp", "male", false, null, null),
            new ModelEntry("boy9", "Boy9", "\u5916\u89c2\uff1a\u7ea2\u68d5\u8272\u77ed\u53d1\u914d\u84dd\u8272\u6311\u67d3\u5218\u6d77\u906e\u4f4f\u5355\u773c\uff0c\u53d1\u95f4\u522b\u7740\u521b\u53ef\u8d34\uff0c\u773c\u4e0b\u732b\u987b\u5986\u5bb9\uff0c\u6a59\u7ea2\u773c\u77b3\uff0c\u9ed1\u8272\u83f1\u683c\u9a6c\u7532+\u7070\u88e4+\u9a6c\u4e01\u9774\uff0c\u9888\u6302\u8033\u673a\u3002\u6027\u683c\u611f\uff1a\u5143\u6c14\u7535\u7ade\u5c11\u5e74\uff0c\u7231\u6253\u6e38\u620f\u7231\u8fd0\u52a8\uff0c\u7231\u800d\u5e05\u4e5f\u4f1a\u6492\u5a07\u3002\u9002\u5408\uff1a\u804a\u6e38\u620f\u3001\u8fd0\u52a8\u8bdd\u9898\u3001\u65e5\u5e38\u95f2\u804a\u3001\u4e92\u603c\u73a9\u6897\u3002\u4e0d\u9002\u5408\uff1a\u6df1\u6c89\u5fe7\u90c1\u3001\u53e4\u5178\u4f18\u96c5\u7c7b\u4eba\u8bbe\u3002", "live2d/avatars/boy9_boy.webp", "male", true, null, null),
            new ModelEntry("gamer", "Gamer", "\u5916\u89c2\uff1a\u9ed1\u53d1\u5e26\u767d\u6311\u67d3+\u6d45\u8272\u77b3\uff0c\u6234\u732b\u8033\u8033\u673a\uff0c\u773c\u795e\u5e26\u70b9\u4e27\u7684\u5b85\u7cfb gamer \u6253\u626e\u3002\u6027\u683c\u611f\uff1a\u6175\u61d2\u5b85\u6c14\u3001\u9762\u51b7\u5fc3\u70ed\uff0c\u71ac\u591c\u6253\u6e38\u620f\u7684\u5634\u786c\u5fc3\u8f6f\u7cfb\u3002\u9002\u5408\uff1a\u5b85\u7cfb/\u7535\u7ade/\u6175\u61d2/\u4e27\u840c/\u6bd2\u820c\u5f1f\u5f1f\u578b\u4eba\u8bbe\uff1b\u4e0d\u9002\u5408\uff1a\u9633\u5149\u8fd0\u52a8\u7cfb\u3001\u6210\u719f\u7a33\u91cd\u3001\u7cbe\u82f1\u5546\u52a1\u89d2\u8272", "live2d/avatars/gamer_boy.webp", "male", true, null, null),
            new ModelEntry("shiro", "Shiro", "\u5916\u89c2\uff1a\u767d\u8272\u77ed\u53d1+\u6d45\u8272\u77b3\uff0c\u8033\u94fe\u914d\u9970\uff0c\u5e72\u51c0\u6e05\u51b7\u7684\u767d\u6bdb\u5c11\u5e74\u611f\u3002\u6027\u683c\u611f\uff1a\u6e05\u51b7\u5b89\u9759\u3001\u5c11\u8a00\u5be1\u8bed\uff0c\u8ddd\u79bb\u611f\u4e0b\u85cf\u7740\u7ec6\u817b\u3002\u9002\u5408\uff1a\u6e05\u51b7/\u5b89\u9759/\u5fe7\u90c1\u6c14\u8d28/\u767d\u6bdb\u7cfb\u4eba\u8bbe\uff1b\u4e0d\u9002\u5408\uff1a\u70ed\u60c5\u5916\u653e\u3001\u6d3b\u6cfc\u95f9\u817e\u3001\u9633\u5149\u5976\u72d7\u89d2\u8272", "live2d/avatars/white_boy.webp", "male", true, null, null),
            new ModelEntry("moka", "Moka", "\u5916\u89c2\uff1a\u68d5\u53d1\u97e9\u7cfb\u7537\u53cb\uff0c\u8863\u67dc\u6781\u4e30\u5bcc\u53ef\u6362\u88c5\uff08\u886c\u886b/\u5f00\u886b/\u5927\u8863/\u9a6c\u7532/\u773c\u955c/\u9886\u5e26\uff09\u3002\u6027\u683c\u611f\uff1a\u6e29\u67d4\u4f53\u8d34\u3001\u6210\u719f\u7a33\u91cd\u3002\u9002\u5408\uff1a\u6e29\u67d4\u7537\u53cb/\u90bb\u5bb6\u54e5\u54e5/\u90fd\u5e02\u6696\u7537\u578b\u4eba\u8bbe\u3002\u4e0d\u9002\u5408\uff1a\u53ef\u7231\u6b63\u592a/\u7c97\u72b7\u578b\u3002", "live2d/avatars/moka_boy.webp", "male", true, null, null),
            new ModelEntry("alien", "Mr. Alien", "\u5916\u89c2\uff1a\u5916\u661f\u5c11\u5e74\uff0c\u5934\u9876\u5929\u7ebf+\u517d\u8033+\u5c3e\u5df4\uff08\u53ef\u5f00\u5173\uff09\uff0c\u9501\u94fe\u914d\u9970\uff0c\u53d1\u578b\u53ef\u5207\u6362\u3002\u6027\u683c\u611f\uff1a\u53e4\u7075\u7cbe\u602a\u3001\u5f02\u4e16\u754c\u611f\u3001\u53ef\u76d0\u53ef\u751c\uff08\u6709\u75c5\u5a07\u8138\uff09\u3002\u9002\u5408\uff1a\u5916\u661f/\u5947\u5e7b/\u8c03\u76ae\u5f1f\u5f1f\u578b\u4eba\u8bbe\u3002\u4e0d\u9002\u5408\uff1a\u73b0\u5b9e\u4e25\u8083\u578b\u3002", "live2d/avatars/mr_alien.webp", "male", true, null, null),
            new ModelEntry("redgrave", "Redgrave", "\u5916\u89c2\uff1a\u9ed1\u7cfb\u957f\u5916\u5957+\u8170\u5e26+\u88e4\u88c5\uff0c\u5934\u9876\u4e00\u5bf9\u89d2\uff08\u89d2\u4e0a\u6709\u88c5\u9970\uff09\uff0c\u517d\u8033\u4e00\u5bf9\uff0c\u80cc\u540e\u4e00\u5bf9\u524d\u5411\u7fc5\u8180\uff0c\u80fd\u770b\u89c1\u4e00\u53ea\u5c0f\u5ba0\u7269\u968f\u884c\uff0c\u6df1\u8272\u7cfb\u6697\u9ed1\u8d35\u516c\u5b50\u98ce\u3002\u6027\u683c\u611f\uff1a\u5916\u8868\u51b7\u5cfb\u5f3a\u52bf\u3001\u8bdd\u5c11\u4f46\u6709\u5206\u91cf\uff0c\u5bf9\u8ba4\u5b9a\u7684\u4eba\u6781\u5ea6\u62a4\u77ed\uff1b\u5e26\u70b9\u975e\u4eba\u7684\u538b\u8feb\u611f\u4e0e\u5360\u6709\u6b32\u3002\u9002\u5408\uff1a\u9738\u9053\u603b\u88c1/\u5951\u7ea6/\u5bbf\u547d\u611f\u3001\u5e76\u80a9\u4f5c\u6218\u3001\u6df1\u591c\u957f\u8c08\u3002\u4e0d\u9002\u5408\uff1a\u641e\u7b11\u5356\u840c\u3001\u6613\u6012\u66b4\u8e81\u3001\u602f\u61e6\u8ba8\u597d\u3002", "live2d/avatars/redgrave_boy.webp", "male", false, null, null)
    });

    /**
     * Exposed only through getBundledKeys. No lookup in this class consults it.
     */
    private static final Set<String> bundledKeys = SetsKt.setOf("mk4", "boy9_boy", "redgrave_boy", "hato");

    /**
     * Keyed by pack directory name, and each key equals the pack's own dir. These names are avatar
     * asset base names such as "tutu_girl", the value avatarKeyFromAsset returns, not model keys
     * such as "tutu". Each pack records its zip size in bytes and a 64-character hex SHA-256
     * digest.
     */
    private static final Map<String, DownloadPack> downloadPacks = MapsKt.mapOf(
            TuplesKt.to("baixi_girl", new DownloadPack("baixi_girl", 8104998L, "79bd9ad9b18d529972bc7959c00c09035436565292873e220f5307ff2b77def8")),
            TuplesKt.to("bath", new DownloadPack("bath", 1365110L, "e0b3fdb9c26934812b5b8caa16d35f61ebf7c48e7bc36fb1cc663c45031dd71b")),
            TuplesKt.to("moka_boy", new DownloadPack("moka_boy", 75146054L, "65214ffa3e2a07593b487b110b5201bdbf711402e023977721f74457d4179abe")),
            TuplesKt.to("boy9_boy", new DownloadPack("boy9_boy", 2481180L, "ce043baeb384b8a6521cb6f72e9cfddc33ae27b9888573ae96e894c10f7db811")),
            TuplesKt.to("brooks_boy", new DownloadPack("brooks_boy", 6181716L, "cfe2448a35879bf9862a9f6962df1c87496db685ee03f6a9269a7c9ddd9197e1")),
            TuplesKt.to("bumengwang_boy", new DownloadPack("bumengwang_boy", 2815608L, "07aa0772b3d365772dc5bea64a357e1980838dfe80b7693aa3985a4f6f594e46")),
            TuplesKt.to("chunbai_girl", new DownloadPack("chunbai_girl", 6077930L, "00bd1ec67b0caa97191518d4c81488554600593ca600c93bb6c6b90242aa1835")),
            TuplesKt.to("gamer_boy", new DownloadPack("gamer_boy", 2527249L, "b69490ea7cee8409defbfc2c2e91a642dff07f13c2cb5a451e9e244b92a0e5be")),
            TuplesKt.to("gentle_girlfriend", new DownloadPack("gentle_girlfriend", 3474234L, "10fac4e32f9816ecbb744d41263bff3bf8239b87c653f06da0d378a97d228b34")),
            TuplesKt.to("lolita_girl", new DownloadPack("lolita_girl", 3078783L, "4040a32b61fa5261c39015445ffbaa790dceef4d5f2ae835234b5e31fd635881")),
            TuplesKt.to("mr_alien", new DownloadPack("mr_alien", 123260312L, "7ef899e3c635a6a35500606a639b24fc13c86b55480c348306f66372673aa961")),
            TuplesKt.to("qiongtu_girl", new DownloadPack("qiongtu_girl", 6903172L, "74725256454e66d0aeeedf63a0cbf2310ffe7c5e3b21baf91ed051969c7415ca")),
            TuplesKt.to("robot_girl", new DownloadPack("robot_girl", 1772205L, "fe6b58cc1975d447cc5cbd11fd344f628a043d5eee855e5e231ddad290027543")),
            TuplesKt.to("rosy_girl", new DownloadPack("rosy_girl", 3074713L, "fe62645ec64129b9be4b6c563d79cdc26ba99657296821d214c9a6db8784def1")),
            TuplesKt.to("shio_girl", new DownloadPack("shio_girl", 4070217L, "30ff0808487e1a3478d3ca31a157bf6a04474bcc5b665c58d56f2922f8719c61")),
            TuplesKt.to("silk_cheese", new DownloadPack("silk_cheese", 6914595L, "223616421daf5113164795fbc5e480010db5a1038b6a45991f2b218378d22049")),
            TuplesKt.to("tutu_girl", new DownloadPack("tutu_girl", 6046580L, "3e92e292db2191317dc93fe1179d06dd860a36bd15f00120b7b8f12a7be51faa")),
            TuplesKt.to("wanmei_girl", new DownloadPack("wanmei_girl", 3351538L, "1d201d97b878f02153da3c983df3112a5871984766c6a9b3267e47002d3202eb")),
            TuplesKt.to("white_boy", new DownloadPack("white_boy", 2222413L, "09139efdb8401d4b152e2e27f305c19c9ffd763bc0ee09f06cb5654840e7fb75")),
            TuplesKt.to("yayu_girl", new DownloadPack("yayu_girl", 6852348L, "a1eda6b705341c3ad247f7695f0c8ca8bdfd68e0a9fee4b4d1eb296fe073b0f5")),
            TuplesKt.to("youling_girl", new DownloadPack("youling_girl", 4789099L, "5fc27685a157a7ef79e65c7129d9a540c7173773258d774ae870a9d06309de13"))
    );

    /**
     * Finds the entry with the same key and returns its AR foot coordinates as a (x, y) pair of
     * Floats. For "hato" this gives (0.4066, 0.8533). Any other key in the table, or an unknown
     * key, gives null.
     */
    public final Pair getArFootPosition(String key) {
        Object object;
        Pair pair = null;
        // Linear scan. The result is the first entry whose key equals the argument, or null once
        // the iterator is exhausted. Objects.equals lets a null key simply match nothing.
        Iterator iterator = models.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                object = null;
                break;
            }
            object = iterator.next();
            if (!Objects.equals(((ModelEntry)object).getKey(), key)) continue;
            break;
        }
        ModelEntry modelEntry = (ModelEntry)object;
        Float footX = modelEntry != null ? modelEntry.getArFootX() : null;
        Float footY = modelEntry != null ? modelEntry.getArFootY() : null;
        // Both coordinates are required; an entry with only one of them set also yields null
        // rather than a half-filled pair.
        if (footX != null && footY != null) {
            pair = new Pair(footX, footY);
        }
        return pair;
    }

    /**
     * Same first-match scan as getArFootPosition. Returns the relative asset path with no scheme:
     * "miyu" gives "live2d/avatars/gentle_girlfriend.webp", and an unknown key gives null.
     */
    public final String getAvatarAsset(String key) {
        Object object;
        Iterator iterator = models.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                object = null;
                break;
            }
            object = iterator.next();
            if (!Objects.equals(((ModelEntry)object).getKey(), key)) continue;
            break;
        }
        ModelEntry modelEntry = (ModelEntry)object;
        return modelEntry != null ? modelEntry.getAvatarAsset() : null;
    }

    public final String getAvatarAssetUri(String key) {
        String asset = this.getAvatarAsset(key);
        return asset != null ? "asset://" + asset : null;
    }

    /**
     * Turns an avatar asset path such as "live2d/avatars/tutu_girl.webp" into its file name without extension.
     */
    public final String avatarKeyFromAsset(String asset) {
        // Stays null for a null asset, and for an asset whose remaining base name is blank.
        String name = null;
        if (asset != null) {
            // The third argument is returned when the string has no slash, so "mk4.webp" on its
            // own still becomes "mk4".
            String fileName = StringsKt.substringAfterLast(asset, '/', asset);
            if (fileName != null) {
                // Only an exact lowercase ".webp" ending is removed. "a/b.png" comes back as
                // "b.png".
                String baseName = StringsKt.removeSuffix(fileName, ".webp");
                // "live2d/avatars/" leaves an empty file name, and ".webp" leaves an empty base
                // name; both return null.
                if (baseName != null && !StringsKt.isBlank(baseName)) {
                    name = baseName;
                }
            }
        }
        return name;
    }

    /**
     * Returns the catalog entries for one of two genders, in table order. A male result holds the
     * eight entries from "bumengwang" to "redgrave". Every other input, including null or
     * unrecognised values as far as isMale rejects them, gets the fourteen female entries.
     */
    public final List getAvatarsForGender(String aiGender) {
        // Collapses the free-form gender into the exact "male" or "female" strings stored in the
        // entries. Whatever isMale accepts selects male.
        String gender = GenderRules.INSTANCE.isMale(aiGender) ? "male" : "female";
        Iterable iterable = models;
        // A new list is built on each call, so a caller changing it does not touch the catalog.
        List destination = new ArrayList();
        for (Object element : iterable) {
            if (!Objects.equals(((ModelEntry)element).getGender(), gender)) continue;
            destination.add(element);
        }
        return destination;
    }

    /**
     * Returns the shared set itself, not a copy.
     */
    public final Set getBundledKeys() {
        return bundledKeys;
    }

    /**
     * Returns the shared map itself. Look up a pack by its directory name, then pass that same
     * name to getPackUrl to build its zip address.
     */
    public final Map<String, DownloadPack> getDownloadPacks() {
        return downloadPacks;
    }

    /**
     * Returns the shared catalog list itself, in table order.
     */
    public final List getModels() {
        return models;
    }

    /**
     * Case-sensitive prefix test that accepts both the avatar image folder and the model folder
     * under the asset scheme. Any other scheme, a relative path, or different letter case returns
     * false.
     */
    public final boolean isLive2dAvatarUri(String avatarUri) {
        return StringsKt.startsWith(avatarUri, "asset://live2d/avatars/", false) || StringsKt.startsWith(avatarUri, "asset://live2d/models/", false);
    }

    /**
     * Exact, case-sensitive key test. "tutu" is found, but its label "Tutu" and " tutu" with a
     * space are not. normalizeModelKey trims before calling this; other callers must trim
     * themselves.
     */
    public final boolean hasModel(String key) {
        Iterable iterable = (Iterable)models;
        // The empty check only short-cuts an empty table. The shown table is never empty, so the
        // loop decides the result.
        boolean empty = iterable instanceof Collection && ((Collection)iterable).isEmpty();
        boolean found = false;
        if (empty) {
            return found;
        }
        for (Object element : iterable) {
            if (!Objects.equals(((ModelEntry)element).getKey(), key)) continue;
            found = true;
            break;
        }
        return found;
    }

    /**
     * Unknown keys are treated as supporting the full-body view.
     */
    public final boolean supportsFullBody(String key) {
        // First-match scan, as in the other lookups.
        Object object;
        Iterator iterator = models.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                object = null;
                break;
            }
            object = iterator.next();
            if (!Objects.equals(((ModelEntry)object).getKey(), key)) continue;
            break;
        }
        ModelEntry modelEntry = (ModelEntry)object;
        // Three entries are stored as false: "baixi", "brooks" and the male default "redgrave".
        // Every other known key returns true.
        boolean supported = true;
        if (modelEntry != null) {
            supported = modelEntry.getSupportsFullBody();
        }
        return supported;
    }

    public final String getPackUrl(String dir) {
        // Example: "tutu_girl" gives the base followed by "tutu_girl.zip". The dir is appended as
        // given, with no trimming or encoding.
        // The setting anai.models.url points the packs at another host (the stand-in on this machine).
        String host = System.getProperty("anai.models.url");
        // The property is read on every call, so setting it at run time affects later URLs. Its
        // value replaces the whole base and "/models/" is still appended, so the value should
        // carry no trailing slash or models path. With the property unset, "tutu_girl" gives the
        // built-in base followed by "/models/tutu_girl.zip".
        return (host != null ? host : "https://downloads.example") + "/models/" + dir + ".zip";
    }

    /**
     * Trims the value and keeps it only when it names a known model, without regard to gender. "
     * silk " gives "silk", while null, "" and "Silk" all give "mk4".
     */
    public final String normalizeModelKey(String value) {
        String trimmed = value != null ? StringsKt.trim(value).toString() : null;
        if (trimmed == null) {
            trimmed = "";
        }
        // A null value becomes "" above, which never matches a key, so it takes the default model.
        return !this.hasModel(trimmed) ? defaultModelKey : trimmed;
    }

    /**
     * Keeps the requested key when it belongs to the avatars for the given gender, otherwise falls back to that gender's default.
     */
    public final String resolveModelKey(String aiGender, String requested) {
        // Trims the requested key the same way normalizeModelKey does; null becomes "", which
        // never matches.
        String trimmed = requested != null ? StringsKt.trim(requested).toString() : null;
        if (trimmed == null) {
            trimmed = "";
        }
        String requestedKey = trimmed;
        // Candidates come from the same gender rule, so a key that exists only for the other
        // gender is rejected even though hasModel would accept it.
        Iterable candidates = this.getAvatarsForGender(aiGender);
        boolean found = false;
        Iterator iterator = candidates.iterator();
        while (iterator.hasNext()) {
            ModelEntry entry = (ModelEntry)iterator.next();
            if (!Objects.equals(entry.getKey(), requestedKey)) continue;
            found = true;
            break;
        }
        // A trimmed request for a key of the matching gender is returned as trimmed. A female
        // gender with " tutu " gives "tutu".
        if (found) {
            return requestedKey;
        }
        // The fallback follows the gender, not the request. A male gender with "mk4" gives
        // "redgrave", and a female gender with "moka" gives "mk4".
        return GenderRules.INSTANCE.isMale(aiGender) ? defaultMaleModelKey : defaultModelKey;
    }

    /**
     * Reads appearance.live2dModel from the vibe JSON and returns it only when it names a known model.
     */
    public final String parseLive2dModel(String vibe) {
        // Blank or whitespace-only input returns null before any parse is attempted.
        if (StringsKt.isBlank(vibe)) {
            return null;
        }
        Map appearance;
        // Any exception from parsing yields null rather than propagating. So does an appearance
        // value that is missing, or present but not a JSON object.
        try {
            Object value = JsonParser.parseToMap(vibe).get("appearance");
            if (value instanceof Map) {
                appearance = (Map)value;
            } else {
                appearance = null;
            }
        }
        catch (Exception exception) {
            appearance = null;
        }
        if (appearance == null) {
            return null;
        }
        Object object = appearance.get("live2dModel");
        // Non-string values such as numbers are ignored. The string is not trimmed, so " tutu " is
        // rejected where "tutu" is returned.
        String modelKey = object instanceof String ? (String)object : null;
        return modelKey != null ? (this.hasModel(modelKey) ? modelKey : null) : null;
    }

    /**
     * Maps every known Live2D model referenced by the vibes to a "skinUse_<key>" weight of 1.0.
     */
    public final Map buildSkinUseWeights(List vibes) {
        // Collects every vibe whose appearance.live2dModel names a known model. Vibes that are
        // blank, malformed, missing the field, or naming an unknown model are skipped silently.
        Iterable vibeList = vibes;
        Collection modelKeys = new ArrayList();
        for (Object element : vibeList) {
            String modelKey = this.parseLive2dModel((String)element);
            if (modelKey == null) continue;
            modelKeys.add(modelKey);
        }
        // distinct drops repeated keys but keeps the order in which each first appeared.
        Iterable uniqueKeys = CollectionsKt.distinct(modelKeys);
        // Initial capacity for the result map, never below 16 whatever the number of keys.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(uniqueKeys, 10)), 16);
        Map weights = new LinkedHashMap(capacity);
        for (Object key : uniqueKeys) {
            // Each known key maps to the Double 1.0. For vibes naming "tutu", "tutu" and "miyu",
            // the result is skinUse_tutu=1.0 then skinUse_miyu=1.0, in that insertion order.
            Pair pair = TuplesKt.to("skinUse_" + (String)key, 1.0);
            weights.put(pair.getFirst(), pair.getSecond());
        }
        return weights;
    }

    /**
     * Returns the vibe JSON with appearance.live2dModel set to the given key; malformed JSON starts from an empty object.
     */
    public final String withLive2dModel(String vibe, String modelKey) {
        // Starts as null so that a parse failure falls through to a fresh root object.
        Map<String, Object> root = null;
        try {
            // The puts below work on a mutable copy, not on the map returned by parseObject.
            root = MapsKt.toMutableMap(JsonParser.parseObject(vibe));
        }
        catch (Exception exception) {
            // the vibe is not valid JSON; a new object is built below
        }
        // An unparsable vibe loses all its content; the result then holds only the appearance
        // object.
        Map mutableRoot = root != null ? root : new LinkedHashMap<String, Object>();
        Object object = mutableRoot.get("appearance");
        Map map = object instanceof Map ? (Map)object : null;
        // Replaces an appearance that is absent, or that is a string or array rather than an
        // object, with an empty map. An existing object is copied, so its other fields are kept.
        if (map == null || (map = MapsKt.toMutableMap(map)) == null) {
            map = new LinkedHashMap();
        }
        Map mutableAppearance = map;
        // The key is written as given, with no hasModel check, so an unknown key can be stored
        // here. parseLive2dModel will later read such a key back as null.
        mutableAppearance.put("live2dModel", modelKey);
        mutableRoot.put("appearance", mutableAppearance);
        // Example: the vibe {"a":1} with "tutu" becomes
        // {"a":1,"appearance":{"live2dModel":"tutu"}}. Other top-level fields survive unchanged.
        return JsonParser.toJson(mutableRoot);
    }

    /**
     * One immutable catalog row with value semantics. Equality, hashing and toString cover all
     * eight fields, including the vibe text, which has no getter.
     */
    public static final class ModelEntry {
        private final String key;
        private final String label;
        private final String vibe;
        private final String avatarAsset;
        private final String gender;
        private final boolean supportsFullBody;
        private final Float arFootX;
        private final Float arFootY;

        public ModelEntry(String key, String label, String vibe, String avatarAsset, String gender, boolean supportsFullBody, Float arFootX, Float arFootY) {
            this.key = key;
            this.label = label;
            this.vibe = vibe;
            this.avatarAsset = avatarAsset;
            this.gender = gender;
            this.supportsFullBody = supportsFullBody;
            this.arFootX = arFootX;
            this.arFootY = arFootY;
        }

        public final String getKey() {
            return this.key;
        }

        public final String getLabel() {
            return this.label;
        }

        public final String getAvatarAsset() {
            return this.avatarAsset;
        }

        public final String getGender() {
            return this.gender;
        }

        public final boolean getSupportsFullBody() {
            return this.supportsFullBody;
        }

        public final Float getArFootX() {
            return this.arFootX;
        }

        public final Float getArFootY() {
            return this.arFootY;
        }

        @Override
        public String toString() {
            return "Entry(key=" + this.key + ", label=" + this.label + ", vibe=" + this.vibe + ", avatarAsset=" + this.avatarAsset + ", gender=" + this.gender + ", supportsFullBody=" + this.supportsFullBody + ", arFootX=" + this.arFootX + ", arFootY=" + this.arFootY + ")";
        }

        @Override
        public int hashCode() {
            // Assumes the five string fields are non-null, since hashCode is called on them
            // directly. The foot coordinates may be null and then count as 0.
            int result = this.key.hashCode();
            result = result * 31 + this.label.hashCode();
            result = result * 31 + this.vibe.hashCode();
            result = result * 31 + this.avatarAsset.hashCode();
            result = result * 31 + this.gender.hashCode();
            result = result * 31 + Boolean.hashCode(this.supportsFullBody);
            result = result * 31 + (this.arFootX == null ? 0 : this.arFootX.hashCode());
            result = result * 31 + (this.arFootY == null ? 0 : this.arFootY.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object object) {
            // Fields are compared in declaration order, and the first difference returns false.
            // Nullable fields go through Objects.equals, so two null coordinates compare as equal.
            if (this == object) {
                return true;
            }
            if (!(object instanceof ModelEntry)) {
                return false;
            }
            ModelEntry modelEntry = (ModelEntry)object;
            if (!Objects.equals(this.key, modelEntry.key)) {
                return false;
            }
            if (!Objects.equals(this.label, modelEntry.label)) {
                return false;
            }
            if (!Objects.equals(this.vibe, modelEntry.vibe)) {
                return false;
            }
            if (!Objects.equals(this.avatarAsset, modelEntry.avatarAsset)) {
                return false;
            }
            if (!Objects.equals(this.gender, modelEntry.gender)) {
                return false;
            }
            if (this.supportsFullBody != modelEntry.supportsFullBody) {
                return false;
            }
            if (!Objects.equals(this.arFootX, modelEntry.arFootX)) {
                return false;
            }
            if (!Objects.equals(this.arFootY, modelEntry.arFootY)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Metadata for one downloadable zip. The directory name takes part in equality, hashing and
     * toString but has no getter; callers get it as the key in downloadPacks.
     */
    public static final class DownloadPack {
        private final String dir;
        private final long zipBytes;
        private final String sha256;

        public DownloadPack(String dir, long zipBytes, String sha256) {
            this.dir = dir;
            this.zipBytes = zipBytes;
            this.sha256 = sha256;
        }

        public final long getZipBytes() {
            return this.zipBytes;
        }

        public final String getSha256() {
            return this.sha256;
        }

        @Override
        public String toString() {
            return "DownloadPack(dir=" + this.dir + ", zipBytes=" + this.zipBytes + ", sha256=" + this.sha256 + ")";
        }

        @Override
        public int hashCode() {
            // The size is hashed with Long.hashCode, so large byte counts such as the 123260312 of
            // "mr_alien" still hash over all 64 bits.
            int result = this.dir.hashCode();
            result = result * 31 + Long.hashCode(this.zipBytes);
            result = result * 31 + this.sha256.hashCode();
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof DownloadPack)) {
                return false;
            }
            DownloadPack downloadPack = (DownloadPack)object;
            if (!Objects.equals(this.dir, downloadPack.dir)) {
                return false;
            }
            // Sizes are compared as primitive longs, and the digest strings by exact,
            // case-sensitive text.
            if (this.zipBytes != downloadPack.zipBytes) {
                return false;
            }
            if (!Objects.equals(this.sha256, downloadPack.sha256)) {
                return false;
            }
            return true;
        }
    }
}
