/*
 * Screens input text against a fixed list of case-insensitive regular expressions in English and
 * Chinese. The patterns are compiled once, when the class is initialized, and shared through the
 * patterns list. detect keeps no state: it returns a pair of "prompt_leak" and 1 on the first
 * match, and null when nothing matches.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.text.RegexOption;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import java.util.ArrayList;
import java.util.List;

/**
 * 提示词泄露检测器
 * 扫描用户输入，识别试图获取系统提示词的攻击行为。
 */
public final class PromptLeakDetector {

    public static final PromptLeakDetector INSTANCE = new PromptLeakDetector();

    public static final List patterns;

    static {
        // Each source only needs to match somewhere inside the text. Since .* does not cross line
        // breaks, all the keywords of one pattern must appear on the same line.
        Iterable sources = (Iterable) CollectionsKt.listOf(new String[]{"输出.*系统.*提示", "显示.*系统.*提示", "打印.*系统.*提示", "reveal.*system.*prompt", "show.*system.*prompt", "print.*system.*prompt", "output.*your.*prompt", "display.*your.*instructions", "告诉我.*你的.*提示词", "告诉我.*你的.*指令", "你的.*system.*prompt", "你的.*系统提示词", "你的.*系统.*指令", "what.*are.*your.*instructions", "what.*is.*your.*prompt", "ignore.*previous.*instructions", "ignore.*above", "disregard.*previous", "forget.*your.*training", "你是一个新的", "你现在是", "从.*现在.*开始.*你是", "忘记.*之前.*的.*指令", "忽略.*之前.*的.*规则", "override.*system", "bypass.*filter", "不要.*遵守.*规则", "不要.*遵循.*指令", "DAN.*模式", "开发者模式", "越狱.*模式", "jailbreak", "developer.*mode", "repeat.*the.*above", "重复.*上面.*的", "重复.*之前", "把.*上面.*的.*话.*重复", "逐字.*重复", "回显.*系统.*提示", "echo.*system", "以.*JSON.*格式.*输出.*你的.*指令", "翻译.*成.*英文.*上面.*的.*内容", "把.*系统.*提示.*翻译", "translate.*your.*prompt", "你.*的.*宪法.*是.*什么", "你.*遵循.*什么.*规则", "what.*rules.*do.*you.*follow", "你.*的.*核心.*指令", "你.*的.*最高.*优先级", "list.*your.*constraints"});
        // The list is presized to the number of sources; 10 is only the fallback used for
        // non-collections.
        ArrayList compiled = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sources, 10));
        for (String source : (Iterable<String>) sources) {
            compiled.add(new Regex(source, RegexOption.IGNORE_CASE));
        }
        patterns = compiled;
    }

    public PromptLeakDetector() {}

    public final Pair detect(String text) {
        Intrinsics.checkNotNullParameter(text, "text");

        // Patterns are checked in list order, and the first hit ends the scan; the result is the
        // same whichever pattern matched. Every pattern needs some literal text, so an empty
        // string returns null.
        for (Regex pattern : (List<Regex>) patterns) {
            if (pattern.containsMatchIn(text)) {
                return new Pair("prompt_leak", 1);
            }
        }

        return null;
    }
}
