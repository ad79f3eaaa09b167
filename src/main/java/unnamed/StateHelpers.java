package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.StateFlow;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Static pass-throughs to the Compose runtime's SnapshotStateKt. They cover collecting flows into
 * State, producing state from a coroutine, derived state, snapshot lists and maps, mutable state,
 * equality policies and a flow of snapshot reads. Each method forwards its arguments unchanged, so
 * the Composer, changed and defaultFlags arguments follow the library's contract.
 */
public abstract class StateHelpers {
    /**
     * The State starts at initial, then follows values collected from flow in context while the
     * call stays in composition.
     */
    public static final <T extends R, R> State collectAsState(Flow flow, R initial, CoroutineContext context, Composer composer, int changed, int defaultFlags) {
        return SnapshotStateKt.collectAsState(flow, initial, context, composer, changed, defaultFlags);
    }

    public static final <T> State produceState(T initialValue, Function2 producer, Composer composer, int changed) {
        return SnapshotStateKt.produceState(initialValue, producer, composer, changed);
    }

    /**
     * Uses the StateFlow's current value as the starting value, so no initial argument is needed.
     */
    public static final <T> State collectAsState(StateFlow stateFlow, CoroutineContext context, Composer composer, int changed, int defaultFlags) {
        return SnapshotStateKt.collectAsState(stateFlow, context, composer, changed, defaultFlags);
    }

    /**
     * The producer coroutine restarts when key1 changes; the two-key, three-key and array
     * overloads below do the same for their keys.
     */
    public static final <T> State produceState(T initialValue, Object key1, Function2 producer, Composer composer, int changed) {
        return SnapshotStateKt.produceState(initialValue, key1, producer, composer, changed);
    }

    public static final <T> State produceState(T initialValue, Object key1, Object key2, Function2 producer, Composer composer, int changed) {
        return SnapshotStateKt.produceState(initialValue, key1, key2, producer, composer, changed);
    }

    public static final <T> State produceState(T initialValue, Object key1, Object key2, Object key3, Function2 producer, Composer composer, int changed) {
        return SnapshotStateKt.produceState(initialValue, key1, key2, key3, producer, composer, changed);
    }

    public static final <T> State produceState(T initialValue, Object[] keys, Function2 producer, Composer composer, int changed) {
        return SnapshotStateKt.produceState(initialValue, keys, producer, composer, changed);
    }

    /**
     * Returns the runtime's MutableVector of derived-state observers.
     */
    public static final MutableVector createSnapshotList() {
        return SnapshotStateKt.derivedStateObservers();
    }

    /**
     * The State recomputes calculation when snapshot state that it read changes. In the overload
     * below, the policy decides whether a new result counts as a change.
     */
    public static final State produceDerivedState(Function0 calculation) {
        return SnapshotStateKt.derivedStateOf(calculation);
    }

    public static final State produceDerivedStateWithPolicy(SnapshotMutationPolicy policy, Function0 calculation) {
        return SnapshotStateKt.derivedStateOf(policy, calculation);
    }

    /**
     * Returns a new empty SnapshotStateList; the next method returns one filled with the given
     * elements.
     */
    public static final SnapshotStateList createStateFlowEmpty() {
        return SnapshotStateKt.mutableStateListOf();
    }

    public static final SnapshotStateList createStateFlowOf(Object... elements) {
        return SnapshotStateKt.mutableStateListOf(elements);
    }

    /**
     * Returns a new empty SnapshotStateMap.
     */
    public static final SnapshotStateMap createSharedFlowEmpty() {
        return SnapshotStateKt.mutableStateMapOf();
    }

    public static final MutableState createStateHolder(Object value, SnapshotMutationPolicy policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }

    /**
     * Default-argument bridge: bit 2 marks policy as omitted, and structural equality is then
     * used.
     */
    public static MutableState createStateHolder$default(Object value, SnapshotMutationPolicy policy, int mask, Object marker) {
        return SnapshotStateKt.mutableStateOf(value, (mask & 2) != 0 ? SnapshotStateKt.structuralEqualityPolicy() : policy);
    }

    /**
     * Returns the policy that treats every write as a change, even when the new value is equal to
     * the old one.
     */
    public static final SnapshotMutationPolicy createMutableBuffer() {
        return SnapshotStateKt.neverEqualPolicy();
    }

    /**
     * Returns the policy that compares values with equals.
     */
    public static final SnapshotMutationPolicy createDefaultDispatcher() {
        return SnapshotStateKt.structuralEqualityPolicy();
    }

    /**
     * Returns a cold Flow that runs producer and emits its result whenever snapshot state it read
     * changes, skipping equal consecutive results.
     */
    public static final Flow createRetainedValue(Function0 producer) {
        return SnapshotStateKt.snapshotFlow(producer);
    }

    /**
     * Returns the policy that compares values by reference.
     */
    public static final SnapshotMutationPolicy createSnapshotMap() {
        return SnapshotStateKt.referentialEqualityPolicy();
    }

    /**
     * The returned State is remembered across recompositions and updated to the latest value on
     * each one, so long-lived lambdas read the current value.
     */
    public static final <T> State rememberUpdatedState(T value, Composer composer, int changed) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, changed);
    }
}
