package unnamed;

public final class MatchTextExtractor extends V30 implements fP {
    public static final MatchTextExtractor INSTANCE = new MatchTextExtractor();

    public MatchTextExtractor() {
        super(1);
    }

    /**
     * Takes element 1 of m.a(), so patterns used with this need one capture group.
     */
    public final String invoke(gd0 m) {
        xZ.h(m, "m");
        return (String) m.a().get(1);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((gd0) o);
    }
}
