package unnamed;

import java.util.Calendar;

public abstract class HudScenePalettes {
   public static final HudScenePalette paletteForHour(int hour) {
      HudScenePalette palette;
      if (5 <= hour && hour < 11) {
         palette = new HudScenePalette(ColorValues.ofLong(4290304234L), ColorValues.ofLong(4293977810L), ColorValues.ofLong(4294298024L), ColorValues.ofLong(3875535072L), ColorValues.ofInt(1548371030), ColorValues.ofInt(1946143136), ColorValues.ofLong(2357892280L), ColorValues.ofLong(4279901478L), false, (DefaultConstructorMarker)null);
      } else if (11 <= hour && hour < 14) {
         palette = new HudScenePalette(ColorValues.ofLong(4287612648L), ColorValues.ofLong(4292471010L), ColorValues.ofLong(4293975224L), ColorValues.ofLong(4076863470L), ColorValues.ofInt(1380074578), ColorValues.ofInt(1723390184), ColorValues.ofLong(2356841648L), ColorValues.ofLong(4279901478L), false, (DefaultConstructorMarker)null);
      } else if (14 <= hour && hour < 18) {
         palette = new HudScenePalette(ColorValues.ofLong(4289254376L), ColorValues.ofLong(4294370248L), ColorValues.ofLong(4294095509L), ColorValues.ofLong(3875534038L), ColorValues.ofInt(1715877966), ColorValues.ofLong(2164235896L), ColorValues.ofLong(2574811818L), ColorValues.ofLong(4279901478L), false, (DefaultConstructorMarker)null);
      } else {
         palette = new HudScenePalette(ColorValues.ofLong(4290364644L), ColorValues.ofLong(4293122282L), ColorValues.ofLong(4294101944L), ColorValues.ofLong(3019173596L), ColorValues.ofInt(1497905240), ColorValues.ofInt(1725474968), ColorValues.ofLong(2357760184L), ColorValues.ofLong(4279901478L), false, (DefaultConstructorMarker)null);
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
         remembered = Calendar.getInstance().get(11);
         composer.updateRememberedValue(remembered);
      }

      int hour = ((Number)remembered).intValue();
      composer.endReplaceableGroup();
      composer.startReplaceableGroup(1105823089);
      remembered = composer.rememberedValue();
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
