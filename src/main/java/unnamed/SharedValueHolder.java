package unnamed;

public final class SharedValueHolder {
    public static final SharedValueHolder INSTANCE = new SharedValueHolder();
    /**
     * The client is created on the first getValue call and reused afterwards.
     */
    public static final LazyHolder lazyValue = LazyKt.lazy(ValueInitializer.INSTANCE);

    public final HttpClient getValue() {
        return (HttpClient) lazyValue.getValue();
    }
}
