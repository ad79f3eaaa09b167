package unnamed;

/** Where a result delivered to Callback3 comes from. */
public interface ResultSource {
}
