package unnamed;

/**
 * Runs first, then second, on the same scope; nesting through addConfig gives oldest-first order.
 */
public final class ComposedConfig extends Lambda implements Function1 {
    public final Function1 $first;
    public final Function1 $second;

    public ComposedConfig(Function1 first, Function1 second) {
        super(1);
        this.$first = first;
        this.$second = second;
    }

    public final void apply(ConfigScope $this$null) {
        Intrinsics.h($this$null, "$this$null");
        this.$first.invoke($this$null);
        this.$second.invoke($this$null);
    }

    @Override
    public Object invoke(Object obj) {
        apply((ConfigScope) obj);
        return Unit.a;
    }
}
