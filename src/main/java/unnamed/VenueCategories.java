/*
 * Maps a venue type key to a Chinese display name and a typical activity. A lookup lower-cases the
 * key, checks a mutable cache and then a fixed built-in table. If neither matches, it falls back
 * to a generic place description, so find never returns null. cnName calls find and takes the
 * display name. Both maps are static and shared by every caller through the singleton.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class VenueCategories {
   public static final VenueCategories INSTANCE = new VenueCategories();
   /**
    * Immutable built-in table from lower-case type keys to descriptions, filled once in the static
    * block.
    */
   public static final Map types;
   /**
    * Starts empty. An entry here wins over the built-in table for the same key, but it is found
    * only if stored under a lower-case key, because lookups lower-case their argument.
    */
   public static final Map cache;

   // Looks the lower-cased type up in the cache first, then in the built-in table.
   public final Desc find(String type) {
      Intrinsics.checkNotNullParameter(type, "type");
      // Locale.ROOT keeps lower-casing independent of the device language, so "CAFE" becomes
      // "cafe" everywhere.
      Desc desc = (Desc)cache.get(type.toLowerCase(Locale.ROOT));
      if (desc == null) {
         Desc builtIn = (Desc)types.get(type.toLowerCase(Locale.ROOT));
         // An unknown type such as "bowling" gets a new generic Desc on each call, and that Desc
         // is not stored in the cache.
         if (builtIn == null) {
            builtIn = new Desc("地点", "逛逛");
         }

         desc = builtIn;
      }

      return desc;
   }

   /**
    * Example: cnName("Museum") lower-cases to "museum" and returns 博物馆/美术馆, while an unknown type
    * returns 地点.
    */
   public final String cnName(String type) {
      Intrinsics.checkNotNullParameter(type, "type");
      return this.find(type).getCn();
   }

   static {
      // Matching uses the exact key only: "bar" and "bar_livehouse" are separate entries, and
      // "bar_x" falls through to the generic default.
      Map map = MapsKt.mapOf(new Pair[]{TuplesKt.to("cafe", new Desc("咖啡/下午茶", "喝咖啡、歇脚")), TuplesKt.to("museum", new Desc("博物馆/美术馆", "逛展、参观")), TuplesKt.to("shopping_mall", new Desc("购物中心", "逛街、吃饭、看电影")), TuplesKt.to("snack", new Desc("小吃/网红店", "吃小吃")), TuplesKt.to("historic_street", new Desc("历史街区", "散步、拍照、逛店")), TuplesKt.to("restaurant", new Desc("餐厅", "吃饭")), TuplesKt.to("cinema", new Desc("影院", "看电影")), TuplesKt.to("park", new Desc("公园", "散步、发呆")), TuplesKt.to("bookstore", new Desc("书店/文化空间", "看书、逛文创")), TuplesKt.to("bar_livehouse", new Desc("酒吧/Livehouse", "听歌、喝酒")), TuplesKt.to("bar", new Desc("酒吧", "喝酒、聊天")), TuplesKt.to("garden", new Desc("园林/古迹", "逛园林、拍照")), TuplesKt.to("waterfront", new Desc("湖滨/滨江", "散步、看风景")), TuplesKt.to("sports", new Desc("运动场馆", "运动")), TuplesKt.to("gym", new Desc("健身房", "健身")), TuplesKt.to("hotel", new Desc("酒店/民宿", "住宿、休息")), TuplesKt.to("spa", new Desc("SPA/按摩", "放松、休息")), TuplesKt.to("metro", new Desc("地铁站", "坐地铁、换乘")), TuplesKt.to("bus_stop", new Desc("公交站", "坐公交")), TuplesKt.to("railway", new Desc("火车站", "坐火车")), TuplesKt.to("life", new Desc("生活设施", "日常")), TuplesKt.to("market", new Desc("菜场/集市", "买菜、逛市场")), TuplesKt.to("supermarket", new Desc("超市", "买东西")), TuplesKt.to("convenience", new Desc("便利店", "买日用品")), TuplesKt.to("hospital", new Desc("医院", "看病")), TuplesKt.to("clinic", new Desc("诊所", "看病、拿药")), TuplesKt.to("pharmacy", new Desc("药店", "买药")), TuplesKt.to("school", new Desc("学校", "上学、培训")), TuplesKt.to("office", new Desc("写字楼", "上班")), TuplesKt.to("residential", new Desc("住宅区", "回家、休息")), TuplesKt.to("commercial", new Desc("商业区", "逛街")), TuplesKt.to("plaza", new Desc("广场", "闲逛、放松")), TuplesKt.to("attraction", new Desc("景点", "游览")), TuplesKt.to("gallery", new Desc("画廊", "看展")), TuplesKt.to("library", new Desc("图书馆", "看书")), TuplesKt.to("worship", new Desc("寺庙/教堂", "参观、祈福")), TuplesKt.to("fuel", new Desc("加油站", "加油")), TuplesKt.to("parking", new Desc("停车场", "停车")), TuplesKt.to("bank", new Desc("银行", "办事")), TuplesKt.to("community", new Desc("社区中心", "办事、活动")), TuplesKt.to("gov", new Desc("政务机构", "办事")), TuplesKt.to("fastfood", new Desc("快餐", "吃快餐")), TuplesKt.to("noodle", new Desc("面馆", "吃面")), TuplesKt.to("milktea", new Desc("奶茶/饮品", "喝奶茶")), TuplesKt.to("tea", new Desc("茶馆", "喝茶")), TuplesKt.to("pingtan", new Desc("评弹/戏曲", "听曲")), TuplesKt.to("food_street", new Desc("美食街", "吃饭、吃小吃")), TuplesKt.to("food_court", new Desc("美食广场", "吃饭")), TuplesKt.to("barbecue", new Desc("烧烤", "吃烧烤")), TuplesKt.to("hotpot", new Desc("火锅", "吃火锅")), TuplesKt.to("club", new Desc("夜店", "跳舞、喝酒")), TuplesKt.to("karaoke", new Desc("KTV", "唱歌")), TuplesKt.to("stadium", new Desc("体育场馆", "看比赛、运动"))});
      types = map;
      cache = new LinkedHashMap();
   }

   /**
    * Value type holding a non-null display name and activity string; equality and hashing use
    * both, so two instances built from the same strings compare equal.
    */
   public static final class Desc {
      public final String cn;
      public final String activity;

      public Desc(String cn, String activity) {
         Intrinsics.checkNotNullParameter(cn, "cn");
         Intrinsics.checkNotNullParameter(activity, "activity");
         this.cn = cn;
         this.activity = activity;
      }

      public final String getActivity() {
         return this.activity;
      }

      public final String getCn() {
         return this.cn;
      }

      public String toString() {
         return "Desc(cn=" + this.cn + ", activity=" + this.activity + ")";
      }

      public int hashCode() {
         // For example, the hash is cn.hashCode() * 31 + activity.hashCode(), using the same two
         // fields that equals compares.
         int result = this.cn.hashCode();
         result = result * 31 + this.activity.hashCode();
         return result;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Desc)) {
            return false;
         } else {
            Desc otherDesc = (Desc)other;
            if (!Intrinsics.areEqual(this.cn, otherDesc.cn)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.activity, otherDesc.activity);
            }
         }
      }
   }
}
