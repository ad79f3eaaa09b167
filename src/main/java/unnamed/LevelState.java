/*
 * Keeps an index in Compose snapshot state. setIndex stores IX.c(i), and a() returns i() of the
 * stored value, so readers of a() inside composition observe each change.
 */
package unnamed;

import androidx.compose.ui.input.InputModeManager;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LevelState implements InputModeManager {
    public final Function1 source;
    public final MutableState<IX> state;

    public LevelState(int i, Function1 source) {
        this.source = source;
        // Default mask 2 leaves the second argument of mutableStateOf at its default.
        MutableState<IX> initialState = SnapshotStateKt.mutableStateOf$default(IX.c(i), null, 2, null);
        this.state = initialState;
    }

    public LevelState(int i, Function1 source, DefaultConstructorMarker defaultConstructorMarker) {
        this(i, source);
    }

    @Override
    public int a() {
        return ((IX) this.state.getValue()).i();
    }

    public void setIndex(int i) {
        this.state.setValue(IX.c(i));
    }
}
