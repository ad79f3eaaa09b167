/*
 * Holds a fixed list of nine stickers, each built from an id, a Chinese text and an asset path
 * under stickers/mk4. getStickers returns the same shared list instance on every call.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.List;

public abstract class StickerCatalog {
    public static final List<Sticker> stickers = CollectionsKt.listOf(new Sticker[]{new Sticker("E1", "惊讶", "stickers/mk4/E1.png"), new Sticker("E2", "困惑", "stickers/mk4/E2.png"), new Sticker("E3", "星星眼期待", "stickers/mk4/E3.png"), new Sticker("E4", "委屈泪眼", "stickers/mk4/E4.png"), new Sticker("E5", "悠闲", "stickers/mk4/E5.png"), new Sticker("E6", "生气", "stickers/mk4/E6.png"), new Sticker("E7", "无语", "stickers/mk4/E7.png"), new Sticker("E8", "黑化", "stickers/mk4/E8.png"), new Sticker("E9", "比心", "stickers/mk4/E9.png")});

    public static final List<Sticker> getStickers() {
        return stickers;
    }
}
