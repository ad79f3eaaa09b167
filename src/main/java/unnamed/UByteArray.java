/*
 * Wraps a byte array as a read-only collection of UByte values. The logic lives in static methods
 * that take the raw array, so callers can work on the array without the wrapper. Instance methods
 * call those statics with the held array. Every Collection mutator throws, but set_impl still
 * writes into the array directly. Iteration goes through a small cursor that boxes each byte as it
 * is returned.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.UByte;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Read-only collection over a byte array whose elements are treated as unsigned bytes.
 */
public final class UByteArray implements Collection, KMappedMarker {
   /**
    * The array is held by reference, not copied, so changes made through set_impl or through the
    * caller's array are visible here.
    */
   public final byte[] storage;

   @Override
   public Object[] toArray() {
      return CollectionToArray.toArray(this);
   }

   @Override
   public Object[] toArray(Object[] array) {
      Intrinsics.checkNotNullParameter(array, "array");
      return CollectionToArray.toArray(this, array);
   }

   public UByteArray(byte[] storage) {
      this.storage = storage;
   }

   /**
    * Wraps the given array without copying it.
    */
   public static final UByteArray box_impl(byte[] storage) {
      return new UByteArray(storage);
   }

   /**
    * Builds a zero-filled array of the given size; a negative size throws
    * NegativeArraySizeException.
    */
   public static byte[] constructor_impl(int size) {
      return constructor_impl(new byte[size]);
   }

   public static byte[] constructor_impl(byte[] storage) {
      Intrinsics.checkNotNullParameter(storage, "storage");
      return storage;
   }

   public static boolean contains_impl(byte[] storage, byte element) {
      return ArraysKt.contains(storage, element);
   }

   public static boolean containsAll_impl(byte[] storage, Collection elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      if (!elements.isEmpty()) {
         for (Object element : elements) {
            // Only UByte elements can match. Any other element type, or a byte missing from the
            // array, makes the result false, while an empty collection gives true.
            if (element instanceof UByte && ArraysKt.contains(storage, ((UByte) element).unbox_impl())) {
               continue;
            }
            return false;
         }
      }
      return true;
   }

   public static boolean equals_impl(byte[] storage, Object other) {
      // The arrays are compared with equals, which for arrays means the same object. Two wrappers
      // over separate arrays with equal contents are therefore not equal.
      if (!(other instanceof UByteArray)) {
         return false;
      }
      return Intrinsics.areEqual(storage, ((UByteArray) other).unbox_impl());
   }

   public static final byte get_impl(byte[] storage, int index) {
      // Returns the stored bits unchanged, so a -1 in the array reads as the UByte 255.
      return UByte.constructor_impl(storage[index]);
   }

   public static int size_impl(byte[] storage) {
      return storage.length;
   }

   public static int hashCode_impl(byte[] storage) {
      return Arrays.hashCode(storage);
   }

   public static boolean isEmpty_impl(byte[] storage) {
      return storage.length == 0;
   }

   public static Iterator iterator_impl(byte[] storage) {
      return new ByteIterator(storage);
   }

   /**
    * Writes into the array even though the Collection methods refuse changes; an index outside the
    * array throws.
    */
   public static final void set_impl(byte[] storage, int index, byte value) {
      storage[index] = value;
   }

   public static String toString_impl(byte[] storage) {
      // Arrays.toString prints signed values, so a stored 255 appears as -1.
      return "UByteArray(storage=" + Arrays.toString(storage) + ")";
   }

   @Override
   public boolean add(Object element) {
      // Every mutating Collection method throws, so the contents change only through set_impl or
      // through the array itself.
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public boolean addAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public void clear() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean contains(Object element) {
      // Only boxed UByte values can match. For example, an Integer 5 returns false even when the
      // array holds 5.
      if (!(element instanceof UByte)) {
         return false;
      }
      return contains(((UByte) element).unbox_impl());
   }

   @Override
   public boolean containsAll(Collection elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      return containsAll_impl(this.storage, elements);
   }

   @Override
   public boolean equals(Object other) {
      return equals_impl(this.storage, other);
   }

   public boolean contains(byte element) {
      return contains_impl(this.storage, element);
   }

   @Override
   public int hashCode() {
      return hashCode_impl(this.storage);
   }

   @Override
   public boolean isEmpty() {
      return isEmpty_impl(this.storage);
   }

   @Override
   public Iterator iterator() {
      return iterator_impl(this.storage);
   }

   public int getSize() {
      return size_impl(this.storage);
   }

   @Override
   public boolean remove(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public boolean removeAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public boolean retainAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public int size() {
      return getSize();
   }

   @Override
   public String toString() {
      return toString_impl(this.storage);
   }

   public final byte[] unbox_impl() {
      return this.storage;
   }

   public static final class ByteIterator implements Iterator, KMappedMarker {
      /**
       * Starts at 0 and only moves forward, advancing by one on each successful read.
       */
      public int index;
      public final byte[] array;

      public ByteIterator(byte[] array) {
         Intrinsics.checkNotNullParameter(array, "array");
         this.array = array;
      }

      public byte nextUByte() {
         int index = this.index;
         byte[] array = this.array;
         if (index >= array.length) {
            // Reading past the end throws, with the index that was requested.
            throw new NoSuchElementException(String.valueOf(this.index));
         }
         this.index = index + 1;
         return UByte.constructor_impl(array[index]);
      }

      @Override
      public boolean hasNext() {
         return this.index < this.array.length;
      }

      @Override
      public Object next() {
         return UByte.box_impl(this.nextUByte());
      }

      @Override
      public void remove() {
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }
}
