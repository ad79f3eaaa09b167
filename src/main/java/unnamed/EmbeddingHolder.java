/*
 * Process-wide holder for a TextEmbedder and two fixed lists of Chinese sample sentences: one asks
 * about past shared events and promises, the other is present-tense small talk. The embedder field
 * stays null until setEmbeddingService is called. The setter rejects null and replaces any earlier
 * service for every reader of the static field.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class EmbeddingHolder {
   public static TextEmbedder embeddingService;
   public static final List historyPrompts = CollectionsKt.listOf(new String[]{"上次那件事后来怎么样了", "你还记得之前我们去的地方吗", "那年发生的事情你忘了吗", "当时我们具体说了什么", "很久以前你答应过我的", "之前提到的那个计划呢", "从前我们经常去的地方", "曾经发生的那件事后来如何", "咱们先前在栈桥那回你还记得吗", "你说过会记得的", "那回吵架之后呢", "以前你不是这么说的", "你答应过我什么还记得吗", "那次旅行后来怎么样了", "从前的事你还记着吗", "海边那回发生的事", "做噩梦那次后来怎样了", "青岛那回你还记得吗", "露营那次我们带了什么", "那阵子你不是这样的", "晒伤那回后来怎么样了", "看电影那次你睡着了吗", "栈桥那回你答应了什么", "你以前答应过我的事", "你还记得那回发生的事吗"});
   public static final List chatPrompts = CollectionsKt.listOf(new String[]{"今天天气真好", "现在几点了", "等下我们去吃饭吧", "马上就到 deadline 了", "接下来有什么安排", "刚才说的那个是什么意思", "当下的感受很重要", "海边风景真不错", "青岛是个好地方", "你记得明天要交报告吗", "我喜欢吃火锅", "祝你工作顺利", "明天去海边玩吧", "宫崎骏的动画真好看"});
   public static final EmbeddingHolder INSTANCE = new EmbeddingHolder();

   public final void setEmbeddingService(TextEmbedder embeddingService) {
      Intrinsics.checkNotNullParameter(embeddingService, "embeddingService");
      EmbeddingHolder.embeddingService = embeddingService;
   }
}
