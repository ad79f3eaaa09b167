/*
 * Random-access float list base whose subclasses append unboxed values through addFloat.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class FloatList extends AbstractPrimitiveList implements PrimitiveLists.FloatElements, RandomAccess, NonBoxingCollection {

    public abstract void addFloat(float value);

    public FloatList() {}
}
