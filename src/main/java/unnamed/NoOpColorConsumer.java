package unnamed;

public final class NoOpColorConsumer extends Lambda implements Function1 {
    public static final NoOpColorConsumer INSTANCE = new NoOpColorConsumer();

    public NoOpColorConsumer() {
        super(1);
    }

    public final void invoke(androidx.compose.ui.graphics.c graphics) {
    }

    @Override
    public Object invoke(Object o) {
        invoke((androidx.compose.ui.graphics.c) o);
        return Unit.INSTANCE;
    }
}
