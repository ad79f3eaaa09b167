package unnamed;

public abstract class ContainerHelpers {
	public static final int[] EMPTY_INTS;

	public static final Object[] EMPTY_OBJECTS;

	static {
		EMPTY_INTS = new int[0];
		EMPTY_OBJECTS = new Object[0];
	}

	// Returns the index of value in the first size entries, or ~insertionPoint if absent.
	public static final int binarySearch(int[] array, int size, int value) {
		int lo = 0;
		int hi = size - 1;
		while (lo <= hi) {
			int mid = (lo + hi) >>> 1;
			int midVal = array[mid];
			if (midVal < value) {
				lo = mid + 1;
			}
			else {
				if (midVal <= value) {
					return mid;
				}
				hi = mid - 1;
			}
		}
		return ~lo;
	}
}
