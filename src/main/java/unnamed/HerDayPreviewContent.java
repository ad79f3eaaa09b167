/*
 * Composable preview body that builds a fixed three-day timeline and renders it through
 * HerDayScreenKt.HerDayContent. Entry times are computed from the current clock, so the preview
 * always shows recent times, while the day header labels are constant text. The two-argument
 * invoke is the Function2 bridge: it unboxes the change flags and calls the typed invoke.
 */
package unnamed;

import java.time.LocalDate;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.ComposerKt;
import kotlin.collections.CollectionsKt;

public final class HerDayPreviewContent extends Lambda implements Function2 {
   public static final HerDayPreviewContent INSTANCE = new HerDayPreviewContent();

   public HerDayPreviewContent() {
      super(2);
   }

   // Renders HerDayContent with fixed sample data.
   public final void invoke(Composer $composer, int $changed) {
      // When the change bits equal 2 and getSkipping() is true, the body is skipped and
      // skipToGroupEnd() is called instead.
      if ((($changed & 11) != 2 || !$composer.getSkipping())) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1469381383, $changed, -1, "chat.anai.app.ui.lifestatus.ComposableSingletons$HerDayScreenKt.lambda-1.<anonymous> (HerDayScreen.kt:208)");
         }

         // One clock reading is shared by all entries so their offsets stay consistent: 3,600,000
         // ms is one hour, 3,000,000 ms is fifty minutes and 2,400,000 ms is forty minutes before
         // now.
         long nowMillis = System.currentTimeMillis();
         LocalDate today = LocalDate.now();
         Intrinsics.checkNotNullExpressionValue(today, "now(...)");
         List todayEntries = CollectionsKt.listOf(new DayTimelineViewModel.DayEntry[]{new DayTimelineViewModel.DayEntry("1", nowMillis - 3600000L, "起来了", ""), new DayTimelineViewModel.DayEntry("2", nowMillis - 3000000L, "在松鹤楼吃了午餐", "−¥68"), new DayTimelineViewModel.DayEntry("3", nowMillis - 2400000L, "到了金鸡湖商务区", "金鸡湖商务区")});
         // The header string is fixed text; only the LocalDate beside it follows the real date.
         DayTimelineViewModel.DaySection todaySection = new DayTimelineViewModel.DaySection(today, "今天 · 7月13日 周日", true, todayEntries);
         LocalDate yesterday = LocalDate.now().minusDays(1L);
         Intrinsics.checkNotNullExpressionValue(yesterday, "minusDays(...)");
         // 90,000,000 ms is 25 hours, which puts the single entry one day and one hour back.
         DayTimelineViewModel.DaySection yesterdaySection = new DayTimelineViewModel.DaySection(yesterday, "昨天 · 7月12日 周六", false, CollectionsKt.listOf(new DayTimelineViewModel.DayEntry("4", nowMillis - 90000000L, "睡下了", "")));
         LocalDate twoDaysAgo = LocalDate.now().minusDays(2L);
         Intrinsics.checkNotNullExpressionValue(twoDaysAgo, "minusDays(...)");
         // The third day has an empty entry list, so the preview also covers a day with no
         // entries.
         List sections = CollectionsKt.listOf(new DayTimelineViewModel.DaySection[]{todaySection, yesterdaySection, new DayTimelineViewModel.DaySection(twoDaysAgo, "7月11日 周五", false, CollectionsKt.emptyList())});
         // NoOpAction fills the callback parameter, so interactions in the preview have no effect.
         HerDayScreenKt.HerDayContent(new DayTimelineViewModel.UiState(false, "她", "平静", sections), NoOpAction.INSTANCE, null, $composer, 56, 4);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
