/*
 * Click handler for the screen's main button: each invoke calls generateReport() on the captured
 * WeeklyReportViewModel and returns Unit.INSTANCE. ScaffoldContent creates it together with an
 * enabled flag that is false while generating or locked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WeeklyReportRetryAction extends Lambda<Unit> implements Function0<Unit> {
    public final WeeklyReportViewModel $viewModel;

    public WeeklyReportRetryAction(WeeklyReportViewModel weeklyReportViewModel) {
        super(0);
        this.$viewModel = weeklyReportViewModel;
    }

    public final void retryLoad() {
        $viewModel.generateReport();
    }

    @Override
    public Unit invoke() {
        retryLoad();
        return Unit.INSTANCE;
    }
}
