/*
 * Supplies a new observable Boolean state that starts at false; the single shared instance serves
 * as an initial-value factory for saved state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AwaitingPermissionStateInit extends Lambda implements Function0 {
    public static final AwaitingPermissionStateInit INSTANCE = new AwaitingPermissionStateInit();

    public AwaitingPermissionStateInit() {
        super(0);
    }

    @Override
    public final MutableState invoke() {
        // Structural equality means that writing the value it already holds does not invalidate
        // the readers.
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
