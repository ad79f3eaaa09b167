package unnamed;

public abstract class DefaultStateHolder {
    /**
     * Created once at class load and shared by every getInstance caller.
     */
    public static final Uq0 instance = n7.a();

    public static final Uq0 getInstance() {
        return instance;
    }
}
