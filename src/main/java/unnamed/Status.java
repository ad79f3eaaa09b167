package unnamed;

/** The status of a ChatEntry. */
public interface Status {
}
