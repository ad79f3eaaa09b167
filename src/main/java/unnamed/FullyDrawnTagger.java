package unnamed;

import android.view.View;

public abstract class FullyDrawnTagger {

    public static final void setFullyDrawnReporterOwner(View view, FullyDrawnReporterOwner fullyDrawnReporterOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(fullyDrawnReporterOwner, "fullyDrawnReporterOwner");
        view.setTag(ViewTagIds.fullyDrawnReporterOwner, fullyDrawnReporterOwner);
    }
}
