package unnamed;

public final class NoLifecycleOwner extends Lambda implements Function0 {

    public static final NoLifecycleOwner INSTANCE = new NoLifecycleOwner();

    public NoLifecycleOwner() {
        super(0);
    }

    @Override
    public final ViewTreeOwner invoke() {
        return null;
    }
}
