/*
 * Three static integers given fixed values once at class load; they are not final, so any caller
 * can overwrite them.
 */
package unnamed;

public abstract class ThemeResources {
   public static int colorPrimaryRes;
   public static int colorSecondaryRes;
   public static int colorAccentRes;

   static {
      colorPrimaryRes = 2131689727;
      colorSecondaryRes = 2131689739;
      colorAccentRes = 2131689740;
   }
}
