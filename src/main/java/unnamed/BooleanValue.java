package unnamed;

public final class BooleanValue implements BooleanState {
    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public Boolean getValue() {
        return Boolean.valueOf(this.value);
    }
}
