/*
 * Stores a FullyDrawnReporterOwner on a View as a tag under AndroidX Activity's report_drawn id,
 * where lookups by that id on the view can read it back.
 */
package unnamed;

import android.view.View;
import androidx.activity.FullyDrawnReporterOwner;
import kotlin.jvm.internal.Intrinsics;

public abstract class FullyDrawnTagger {

    public static final void setFullyDrawnReporterOwner(View view, FullyDrawnReporterOwner fullyDrawnReporterOwner) {
        // Both arguments must be non-null, or these checks throw before the tag is set.
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(fullyDrawnReporterOwner, "fullyDrawnReporterOwner");
        view.setTag(androidx.activity.R.id.report_drawn, fullyDrawnReporterOwner);
    }
}
