package unnamed;

/**
 * Maps an event to its bare label, used for the short per-day lists.
 */
public final class EventTextMapper extends V30 implements fP {
    public static final EventTextMapper INSTANCE = new EventTextMapper();
    public EventTextMapper() {
        super(1);
    }
    public final CharSequence invoke(EventRecord it) {
        xZ.h(it, "it");
        return it.getLabel();
    }
    @Override
    public Object invoke(Object o) {
        return invoke((EventRecord) o);
    }
}
