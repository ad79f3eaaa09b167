package unnamed;

/** The extras that come with a result delivered to Callback3. */
public interface ResultExtras {
}
