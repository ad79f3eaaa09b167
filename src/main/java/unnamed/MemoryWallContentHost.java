package unnamed;

/**
 * Joins the two supertypes into one type and adds no members.
 */
public interface MemoryWallContentHost extends MutableValueState, CoroutineScope2 {
}
