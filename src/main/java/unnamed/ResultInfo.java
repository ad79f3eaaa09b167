package unnamed;

/** What is known about a result delivered to Callback3. */
public interface ResultInfo {
}
