/*
 * Walks the elements of value in index order. Each element's index, written as a decimal string,
 * is its tag, and e0 parses that tag back to look the element up. i hands out indices starting at
 * 0 and returns -1 once all of them are used.
 */
package unnamed;

public final class JsonArrayDecoder extends C {
    public final K00 value;
    public final int size;
    public int index;


    @Override
    public K00 s0() {
        return this.value;
    }

    @Override
    public String a0(DG0 descriptor, int i) {
        xZ.h(descriptor, "descriptor");
        return String.valueOf(i);
    }

    @Override
    public a10 e0(String tag) {
        xZ.h(tag, "tag");
        // A tag that is not a decimal integer makes Integer.parseInt throw NumberFormatException.
        return s0().get(Integer.parseInt(tag));
    }

    @Override
    public int i(DG0 descriptor) {
        xZ.h(descriptor, "descriptor");
        int ix = this.index;
        // With size 3, index goes from -1 to 0, 1 and 2 over three calls, and the fourth call
        // returns -1; with an empty value the first call returns -1.
        if (ix < this.size - 1) {
            int i = ix + 1;
            this.index = i;
            return i;
        }
        return -1;
    }

    public JsonArrayDecoder(J00 json, K00 value) {
        super(json, value, null);
        xZ.h(json, "json");
        xZ.h(value, "value");
        this.value = value;
        this.size = s0().size();
        this.index = -1;
    }

}
