/*
 * Works out how generated text addresses the user and the speaker, and fills "{user}"- and
 * "{self}"-style placeholders. The user's name comes from a JSON vibe string: a non-blank
 * "userAlias" wins, otherwise GenderRules picks an address from the appearance gender. The self
 * name is the last character of the given name, doubled. It is empty for pet vibes or pet names,
 * and then self placeholders stay in the text. The static state is set once at class
 * initialisation, and the shared instance holds no state of its own.
 */
package unnamed;

import kotlin.collections.SetsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import java.util.Map;
import java.util.Set;

public final class PlaceholderResolver {
   public static final PlaceholderResolver instance;

   private static final Regex userPlaceholderPattern;
   private static final Regex selfPlaceholderPattern;
   private static final Set<String> petTerms;

   static {
      instance = new PlaceholderResolver();
      // Any ASCII or full-width brace or parenthesis, or a lenticular bracket, may open or close,
      // with optional whitespace inside. The pair need not match, so "(user}" is replaced too.
      userPlaceholderPattern = new Regex("[{｛【(（]\\s*user\\s*[}｝】)）]");
      selfPlaceholderPattern = new Regex("[{｛【(（]\\s*self\\s*[}｝】)）]");
      petTerms = SetsKt.setOf(new String[]{"鸽子", "小鸟", "小鸟儿", "宠物"});
   }

   public final String genderAddress(String aiGender) {
      return GenderRules.INSTANCE.usesAffectionateAddress(aiGender) ? "宝宝" : "主人";
   }

   /**
    * Returns null rather than blank text when the vibe can't be parsed, lacks "userAlias", or
    * holds a non-string or blank value there.
    */
   public final String getUserAlias(String vibe) {
      String alias = null;
      try {
         Object value = JsonParser.INSTANCE.parseObject(vibe).get("userAlias");
         String candidate;
         if (value instanceof String) {
            candidate = (String) value;
         } else {
            candidate = null;
         }

         if (candidate != null && !StringsKt.isBlank(candidate)) {
            alias = candidate;
         }
      } catch (Exception e) {
         // An unparsable vibe simply has no alias.
      }

      return alias;
   }

   /**
    * Always yields non-empty text: the alias, else the gender address for appearance.gender, or
    * the default address if parsing or a lookup throws. A gender that is missing or not a string
    * is passed as an empty string.
    */
   public final String resolveUserName(String vibe) {
      String result;
      try {
         Map<?, ?> map = JsonParser.INSTANCE.parseObject(vibe);
         Object alias = map.get("userAlias");
         String aliasText;
         if (alias instanceof String) {
            aliasText = (String) alias;
         } else {
            aliasText = null;
         }

         if (aliasText != null && !StringsKt.isBlank(aliasText)) {
            return aliasText;
         }

         Object appearance = map.get("appearance");
         Map<?, ?> appearanceMap;
         if (appearance instanceof Map) {
            appearanceMap = (Map<?, ?>) appearance;
         } else {
            appearanceMap = null;
         }

         Object gender;
         if (appearanceMap != null) {
            gender = appearanceMap.get("gender");
         } else {
            gender = null;
         }

         String genderText = null;
         if (gender instanceof String) {
            genderText = (String) gender;
         }

         result = this.genderAddress(genderText == null ? "" : genderText);
      } catch (Exception e) {
         result = "主人";
      }

      return result;
   }

   public final String replaceUserPlaceholder(String text, String userAlias) {
      // escapeReplacement makes any "$" or "\" in an alias literal text instead of group
      // references. A blank alias leaves the text unchanged.
      return !StringsKt.isBlank(userAlias) ? userPlaceholderPattern.replace(text, Regex.Companion.escapeReplacement(userAlias)) : text;
   }

   public final String replaceUserPlaceholderFromVibe(String text, String vibe) {
      return this.replaceUserPlaceholder(text, this.resolveUserName(vibe));
   }

   public final String replaceSelfPlaceholder(String text, String name, String vibe) {
      String selfName = this.deriveSelfName(name, vibe);
      // An empty self name leaves every self placeholder in place rather than erasing it.
      return selfName.length() != 0 ? selfPlaceholderPattern.replace(text, Regex.Companion.escapeReplacement(selfName)) : text;
   }

   // Builds a nickname by doubling the last character of the name, unless the character is a pet or animal.
   public final String deriveSelfName(String name, String vibe) {
      if (GenderRules.INSTANCE.isPetVibe(vibe)) {
         return "";
      } else if (StringsKt.startsWith(StringsKt.trimStart(vibe).toString(), "一只", false)) {
         return "";
      } else if (petTerms.contains(StringsKt.trim(name).toString())) {
         return "";
      } else {
         // Trailing sentence punctuation is stripped after trimming. For example, " Ann! " becomes
         // "Ann" and the result is "nn". A name made only of that punctuation ends up empty.
         CharSequence trimmedName = StringsKt.trimEnd(StringsKt.trim(name).toString(), new char[]{'。', '，', '！', '!', '?', '？'});
         if (trimmedName.length() == 0) {
            return "";
         }
         return StringsKt.repeat(String.valueOf(StringsKt.last(trimmedName)), 2);
      }
   }
}
