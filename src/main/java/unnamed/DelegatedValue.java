package unnamed;

public final class DelegatedValue implements BooleanState {
    public final LazyHolder delegate;

    public DelegatedValue(Function0 p) {
        this.delegate = LazyKt.lazy(p);
    }

    public final Object currentValue() {
        return this.delegate.getValue();
    }

    @Override
    public Object getValue() {
        return currentValue();
    }
}
