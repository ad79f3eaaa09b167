/*
 * Selects a HudScenePalette by hour of day and keeps it stable across recompositions.
 * paletteForHour maps an hour to one of four fixed palettes. rememberHudScenePalette, a
 * composable, first remembers the current hour and then remembers the palette computed from it.
 * The palette chosen on first composition therefore stays for as long as that composition slot
 * lives.
 */
package unnamed;

import java.util.Calendar;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class HudScenePalettes {
   /**
    * Uses half-open ranges: 5 to 10, 11 to 13, 14 to 17, and everything else. The last range
    * covers 18 to 23, 0 to 4 and any out-of-range value. For example, hour 4 or 18 falls to the
    * final palette, and hour 11 to the second.
    */
   public static final HudScenePalette paletteForHour(int hour) {
      HudScenePalette palette;
      if (5 <= hour && hour < 11) {
         palette = new HudScenePalette(ColorKt.Color(4290304234L), ColorKt.Color(4293977810L), ColorKt.Color(4294298024L), ColorKt.Color(3875535072L), ColorKt.Color(1548371030), ColorKt.Color(1946143136), ColorKt.Color(2357892280L), ColorKt.Color(4279901478L), false, (DefaultConstructorMarker)null);
      } else if (11 <= hour && hour < 14) {
         palette = new HudScenePalette(ColorKt.Color(4287612648L), ColorKt.Color(4292471010L), ColorKt.Color(4293975224L), ColorKt.Color(4076863470L), ColorKt.Color(1380074578), ColorKt.Color(1723390184), ColorKt.Color(2356841648L), ColorKt.Color(4279901478L), false, (DefaultConstructorMarker)null);
      } else if (14 <= hour && hour < 18) {
         palette = new HudScenePalette(ColorKt.Color(4289254376L), ColorKt.Color(4294370248L), ColorKt.Color(4294095509L), ColorKt.Color(3875534038L), ColorKt.Color(1715877966), ColorKt.Color(2164235896L), ColorKt.Color(2574811818L), ColorKt.Color(4279901478L), false, (DefaultConstructorMarker)null);
      } else {
         palette = new HudScenePalette(ColorKt.Color(4290364644L), ColorKt.Color(4293122282L), ColorKt.Color(4294101944L), ColorKt.Color(3019173596L), ColorKt.Color(1497905240), ColorKt.Color(1725474968), ColorKt.Color(2357760184L), ColorKt.Color(4279901478L), false, (DefaultConstructorMarker)null);
      }

      return palette;
   }

   public static final HudScenePalette rememberHudScenePalette(Composer composer, int changed) {
      composer.startReplaceableGroup(669478740);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(669478740, changed, -1, "chat.anai.app.ui.hud.components.rememberHudScenePalette (HudScenePalette.kt:57)");
      }

      composer.startReplaceableGroup(1105820767);
      Object remembered = composer.rememberedValue();
      if (remembered == Composer.Companion.getEmpty()) {
         // Calendar field 11 is HOUR_OF_DAY, so hour is 0 to 23. It is read only when the slot is
         // empty, which is on first composition.
         remembered = Calendar.getInstance().get(11);
         composer.updateRememberedValue(remembered);
      }

      int hour = ((Number)remembered).intValue();
      composer.endReplaceableGroup();
      composer.startReplaceableGroup(1105823089);
      remembered = composer.rememberedValue();
      // This remember has no key on hour, so the palette is computed once from the first hour
      // value and reused on later recompositions.
      if (remembered == Composer.Companion.getEmpty()) {
         remembered = HudScenePalettes.paletteForHour(hour);
         composer.updateRememberedValue(remembered);
      }

      HudScenePalette palette = (HudScenePalette)remembered;
      composer.endReplaceableGroup();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      composer.endReplaceableGroup();
      return palette;
   }
}
