package unnamed;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class VenueCategories {
   public static final VenueCategories INSTANCE = new VenueCategories();
   public static final Map types;
   public static final Map cache;

   // Looks the lower-cased type up in the cache first, then in the built-in table.
   public final Desc find(String type) {
      xZ.h(type, "type");
      // Locale.ROOT keeps lower-casing the same on every device locale, so keys like
      // "historic_street" still match under locales with special case rules.
      Desc desc = (Desc)cache.get(type.toLowerCase(Locale.ROOT));
      // Only a miss in the cache falls through to the built-in table, so a cache entry overrides a
      // built-in one with the same key.
      if (desc == null) {
         Desc builtIn = (Desc)types.get(type.toLowerCase(Locale.ROOT));
         if (builtIn == null) {
            // Unknown types get a generic description; a new object is built on each call and
            // never stored in the cache.
            builtIn = new Desc("地点", "逛逛");
         }

         desc = builtIn;
      }

      return desc;
   }

   public final String cnName(String type) {
      xZ.h(type, "type");
      return this.find(type).getCn();
   }

   static {
      // All keys are lower-case so they can match the lower-cased lookup; "bar" and
      // "bar_livehouse" are separate entries with different descriptions.
      Map map = Tc0.l(new qn0[]{fX0.a("cafe", new Desc("咖啡/下午茶", "喝咖啡、歇脚")), fX0.a("museum", new Desc("博物馆/美术馆", "逛展、参观")), fX0.a("shopping_mall", new Desc("购物中心", "逛街、吃饭、看电影")), fX0.a("snack", new Desc("小吃/网红店", "吃小吃")), fX0.a("historic_street", new Desc("历史街区", "散步、拍照、逛店")), fX0.a("restaurant", new Desc("餐厅", "吃饭")), fX0.a("cinema", new Desc("影院", "看电影")), fX0.a("park", new Desc("公园", "散步、发呆")), fX0.a("bookstore", new Desc("书店/文化空间", "看书、逛文创")), fX0.a("bar_livehouse", new Desc("酒吧/Livehouse", "听歌、喝酒")), fX0.a("bar", new Desc("酒吧", "喝酒、聊天")), fX0.a("garden", new Desc("园林/古迹", "逛园林、拍照")), fX0.a("waterfront", new Desc("湖滨/滨江", "散步、看风景")), fX0.a("sports", new Desc("运动场馆", "运动")), fX0.a("gym", new Desc("健身房", "健身")), fX0.a("hotel", new Desc("酒店/民宿", "住宿、休息")), fX0.a("spa", new Desc("SPA/按摩", "放松、休息")), fX0.a("metro", new Desc("地铁站", "坐地铁、换乘")), fX0.a("bus_stop", new Desc("公交站", "坐公交")), fX0.a("railway", new Desc("火车站", "坐火车")), fX0.a("life", new Desc("生活设施", "日常")), fX0.a("market", new Desc("菜场/集市", "买菜、逛市场")), fX0.a("supermarket", new Desc("超市", "买东西")), fX0.a("convenience", new Desc("便利店", "买日用品")), fX0.a("hospital", new Desc("医院", "看病")), fX0.a("clinic", new Desc("诊所", "看病、拿药")), fX0.a("pharmacy", new Desc("药店", "买药")), fX0.a("school", new Desc("学校", "上学、培训")), fX0.a("office", new Desc("写字楼", "上班")), fX0.a("residential", new Desc("住宅区", "回家、休息")), fX0.a("commercial", new Desc("商业区", "逛街")), fX0.a("plaza", new Desc("广场", "闲逛、放松")), fX0.a("attraction", new Desc("景点", "游览")), fX0.a("gallery", new Desc("画廊", "看展")), fX0.a("library", new Desc("图书馆", "看书")), fX0.a("worship", new Desc("寺庙/教堂", "参观、祈福")), fX0.a("fuel", new Desc("加油站", "加油")), fX0.a("parking", new Desc("停车场", "停车")), fX0.a("bank", new Desc("银行", "办事")), fX0.a("community", new Desc("社区中心", "办事、活动")), fX0.a("gov", new Desc("政务机构", "办事")), fX0.a("fastfood", new Desc("快餐", "吃快餐")), fX0.a("noodle", new Desc("面馆", "吃面")), fX0.a("milktea", new Desc("奶茶/饮品", "喝奶茶")), fX0.a("tea", new Desc("茶馆", "喝茶")), fX0.a("pingtan", new Desc("评弹/戏曲", "听曲")), fX0.a("food_street", new Desc("美食街", "吃饭、吃小吃")), fX0.a("food_court", new Desc("美食广场", "吃饭")), fX0.a("barbecue", new Desc("烧烤", "吃烧烤")), fX0.a("hotpot", new Desc("火锅", "吃火锅")), fX0.a("club", new Desc("夜店", "跳舞、喝酒")), fX0.a("karaoke", new Desc("KTV", "唱歌")), fX0.a("stadium", new Desc("体育场馆", "看比赛、运动"))});
      types = map;
      cache = new LinkedHashMap();
   }

   /**
    * Value object: equality and hash use both cn and activity.
    */
   public static final class Desc {
      public final String cn;
      public final String activity;

      public Desc(String cn, String activity) {
         xZ.h(cn, "cn");
         xZ.h(activity, "activity");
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
         // Combines the two field hashes as cn.hashCode() * 31 + activity.hashCode().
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
            if (!xZ.c(this.cn, otherDesc.cn)) {
               return false;
            } else {
               return xZ.c(this.activity, otherDesc.activity);
            }
         }
      }
   }
}
