package unnamed;

/**
 * Static facade. Every method forwards its arguments unchanged to FlowStates, ProducedStates,
 * DerivedStates, MutableStates or MutationPolicies and adds no logic.
 */
public abstract class StateHelpers {
    /**
     * composer, changed and defaultFlags are passed through exactly as received.
     */
    public static final <T extends R, R> BooleanState collectAsState(Flow flow, R initial, StateContext context, Composer composer, int changed, int defaultFlags) {
        return FlowStates.collectAsState(flow, initial, context, composer, changed, defaultFlags);
    }

    public static final <T> BooleanState produceState(T initialValue, Function2 producer, Composer composer, int changed) {
        return ProducedStates.produceState(initialValue, producer, composer, changed);
    }

    public static final <T> BooleanState collectAsState(ReadOnlyStateFlow stateFlow, StateContext context, Composer composer, int changed, int defaultFlags) {
        return FlowStates.collectAsState(stateFlow, context, composer, changed, defaultFlags);
    }

    /**
     * The keyed overloads differ only in how many keys they forward; the varargs form takes them
     * as an array.
     */
    public static final <T> BooleanState produceState(T initialValue, Object key1, Function2 producer, Composer composer, int changed) {
        return ProducedStates.produceState(initialValue, key1, producer, composer, changed);
    }

    public static final <T> BooleanState produceState(T initialValue, Object key1, Object key2, Function2 producer, Composer composer, int changed) {
        return ProducedStates.produceState(initialValue, key1, key2, producer, composer, changed);
    }

    public static final <T> BooleanState produceState(T initialValue, Object key1, Object key2, Object key3, Function2 producer, Composer composer, int changed) {
        return ProducedStates.produceState(initialValue, key1, key2, key3, producer, composer, changed);
    }

    public static final <T> BooleanState produceState(T initialValue, Object[] keys, Function2 producer, Composer composer, int changed) {
        return ProducedStates.produceState(initialValue, keys, producer, composer, changed);
    }

    public static final ItemVector createSnapshotList() {
        return DerivedStates.createSnapshotList();
    }

    public static final BooleanState produceDerivedState(Function0 calculation) {
        return DerivedStates.produceDerivedState(calculation);
    }

    public static final BooleanState produceDerivedStateWithPolicy(MutationPolicy policy, Function0 calculation) {
        return DerivedStates.produceDerivedStateWithPolicy(policy, calculation);
    }

    public static final StateList createStateFlowEmpty() {
        return MutableStates.createStateFlowEmpty();
    }

    public static final StateList createStateFlowOf(Object... elements) {
        return MutableStates.createStateFlowOf(elements);
    }

    public static final StateMap createSharedFlowEmpty() {
        return MutableStates.createSharedFlowEmpty();
    }

    public static final MutableValueState createStateHolder(Object value, MutationPolicy policy) {
        return MutableStates.createStateHolder(value, policy);
    }

    /**
     * mask and marker go to the target unchanged, and it decides which defaults apply.
     */
    public static MutableValueState createStateHolder$default(Object value, MutationPolicy policy, int mask, Object marker) {
        return MutableStates.createStateHolder$default(value, policy, mask, marker);
    }

    public static final MutationPolicy createMutableBuffer() {
        return MutationPolicies.createMutableBuffer();
    }

    public static final MutationPolicy createDefaultDispatcher() {
        return MutationPolicies.createDefaultDispatcher();
    }

    public static final Flow createRetainedValue(Function0 producer) {
        return FlowStates.createRetainedValue(producer);
    }

    public static final MutationPolicy createSnapshotMap() {
        return MutationPolicies.createSnapshotMap();
    }

    public static final <T> BooleanState rememberUpdatedState(T value, Composer composer, int changed) {
        return MutableStates.rememberUpdatedState(value, composer, changed);
    }
}
