/*
 * Keeps protobuf fields a message did not recognise as parallel arrays of raw tags and values, so
 * they can be written back out. count marks the used slots, the arrays grow on demand, and
 * mutation needs mutable to be true. Each tag's wire type decides the value's class: Long for
 * varint and fixed64, ByteString for length-delimited, a nested set for groups, Integer for
 * fixed32. Writing and size computation walk the same arrays and switch on that wire type.
 */
package unnamed;

import java.util.Arrays;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

public final class UnknownFieldSetLite {
    /**
     * Shared empty set built immutable, so addField on it throws.
     */
    public static final UnknownFieldSetLite DEFAULT_INSTANCE = new UnknownFieldSetLite(0, new int[0], new Object[0], false);
    public int count;
    public boolean mutable;
    /**
     * -1 means not yet computed; the size methods fill it on first call and return the cached
     * value afterwards.
     */
    public int memoizedSize = -1;
    public int[] tags;
    public Object[] values;

    public static UnknownFieldSetLite getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Only the first length entries count, so spare capacity past count never affects the hash.
     */
    public static int hashTags(int[] tags, int length) {
        int hash = 17;
        for (int i = 0; i < length; i++) {
            hash = (hash * 31) + tags[i];
        }
        return hash;
    }

    public static int hashValues(Object[] values, int length) {
        int hash = 17;
        for (int i = 0; i < length; i++) {
            hash = (hash * 31) + values[i].hashCode();
        }
        return hash;
    }

    /**
     * Builds a new mutable set with one's fields followed by another's, leaving both inputs
     * unchanged. Example: counts 2 and 3 give count 5, with another's tags at indices 2 to 4.
     */
    public static UnknownFieldSetLite merge(UnknownFieldSetLite one, UnknownFieldSetLite another) {
        int newCount = one.count + another.count;
        int[] tagsCopy = Arrays.copyOf(one.tags, newCount);
        System.arraycopy(another.tags, 0, tagsCopy, one.count, another.count);
        Object[] valuesCopy = Arrays.copyOf(one.values, newCount);
        System.arraycopy(another.values, 0, valuesCopy, one.count, another.count);
        return new UnknownFieldSetLite(newCount, tagsCopy, valuesCopy, true);
    }

    public static UnknownFieldSetLite newInstance() {
        return new UnknownFieldSetLite();
    }

    public UnknownFieldSetLite() {
        // Room for 8 fields before the first growth.
        this(0, new int[8], new Object[8], true);
    }

    public UnknownFieldSetLite(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public static boolean valuesEqual(Object[] values, Object[] otherValues, int length) {
        for (int i = 0; i < length; i++) {
            if (!values[i].equals(otherValues[i])) {
                return false;
            }
        }
        return true;
    }

    public static boolean tagsEqual(int[] tags, int[] otherTags, int length) {
        for (int i = 0; i < length; i++) {
            if (tags[i] != otherTags[i]) {
                return false;
            }
        }
        return true;
    }

    public void makeImmutable() {
        if (this.mutable) {
            this.mutable = false;
        }
    }

    public void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * 527 is 17 times 31. The hash folds in count, then the tag and value hashes over the used
     * slots only, matching equals, which also ignores slots past count.
     */
    public int hashCode() {
        return ((((527 + this.count) * 31) + hashTags(this.tags, this.count)) * 31) + hashValues(this.values, this.count);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof UnknownFieldSetLite)) {
            return false;
        }
        UnknownFieldSetLite unknownFieldSetLite = (UnknownFieldSetLite) obj;
        return this.count == unknownFieldSetLite.count && tagsEqual(this.tags, unknownFieldSetLite.tags, this.count) && valuesEqual(this.values, unknownFieldSetLite.values, this.count);
    }

    /**
     * Growth is computed from count rather than array length: count times 1.5 is used only if it
     * covers minCapacity, and the result is never below 8. Example: count 8 needing 9 grows to 12,
     * while count 8 needing 20 grows to exactly 20. Both arrays resize together so indices stay
     * paired.
     */
    public final void ensureCapacity(int minCapacity) {
        int[] currentTags = this.tags;
        if (minCapacity > currentTags.length) {
            int currentCount = this.count;
            int grown = (currentCount / 2) + currentCount;
            if (grown >= minCapacity) {
                minCapacity = grown;
            }
            if (minCapacity < 8) {
                minCapacity = 8;
            }
            this.tags = Arrays.copyOf(currentTags, minCapacity);
            this.values = Arrays.copyOf(this.values, minCapacity);
        }
    }

    public void addField(int tag, Object value) {
        checkMutable();
        ensureCapacity(this.count + 1);
        int[] currentTags = this.tags;
        int index = this.count;
        currentTags[index] = tag;
        this.values[index] = value;
        this.count = index + 1;
    }

    /**
     * Appends the other set's fields in place and returns this. An empty other, which equals the
     * default instance, returns before the mutability check.
     */
    public UnknownFieldSetLite mergeFrom(UnknownFieldSetLite other) {
        if (other.equals(getDefaultInstance())) {
            return this;
        }
        checkMutable();
        int newCount = this.count + other.count;
        ensureCapacity(newCount);
        System.arraycopy(other.tags, 0, this.tags, this.count, other.count);
        System.arraycopy(other.values, 0, this.values, this.count, other.count);
        this.count = newCount;
        return this;
    }

    /**
     * Ascending writers get fields in insertion order and all others get them last to first;
     * writeField reverses group markers to match.
     */
    public void writeTo(FieldWriter writer) {
        if (this.count == 0) {
            return;
        }
        FieldWriter.FieldOrder fieldOrder = writer.fieldOrder();
        FieldWriter.FieldOrder ascending = FieldWriter.FieldOrder.ASCENDING;
        if (fieldOrder == ascending) {
            for (int i = 0; i < this.count; i++) {
                writeField(this.tags[i], this.values[i], writer);
            }
            return;
        }
        for (int i = this.count - 1; i >= 0; i--) {
            writeField(this.tags[i], this.values[i], writer);
        }
    }

    /**
     * Uses the standard protobuf tag layout: the low three bits are the wire type and the rest is
     * the field number. Example: tag 26 is field 3 with wire type 2, written as bytes. Wire type
     * 4, or any type not handled below, throws.
     */
    public static void writeField(int tag, Object value, FieldWriter writer) {
        int fieldNumber = WireFormat.getTagFieldNumber(tag);
        int wireType = WireFormat.getTagWireType(tag);
        if (wireType == 0) {
            writer.writeInt64(fieldNumber, ((Long) value).longValue());
            return;
        }
        if (wireType == 1) {
            writer.writeFixed64(fieldNumber, ((Long) value).longValue());
            return;
        }
        if (wireType == 2) {
            writer.writeBytes(fieldNumber, (ByteString) value);
            return;
        }
        if (wireType != 3) {
            if (wireType != 5) {
                throw new RuntimeException(InvalidProtocolBufferException.invalidWireType());
            }
            writer.writeFixed32(fieldNumber, ((Integer) value).intValue());
            return;
        }
        if (writer.fieldOrder() == FieldWriter.FieldOrder.ASCENDING) {
            writer.writeStartGroup(fieldNumber);
            ((UnknownFieldSetLite) value).writeTo(writer);
            writer.writeEndGroup(fieldNumber);
        } else {
            // With the reversed order, the group's end marker is written first and its start
            // marker last, mirroring writeTo.
            writer.writeEndGroup(fieldNumber);
            ((UnknownFieldSetLite) value).writeTo(writer);
            writer.writeStartGroup(fieldNumber);
        }
    }

    /**
     * Writes each value as a message-set item under its tag's field number. Only DESCENDING goes
     * last to first; every other order goes first to last.
     */
    public void writeAsMessageSet(FieldWriter writer) {
        if (writer.fieldOrder() == FieldWriter.FieldOrder.DESCENDING) {
            for (int i = this.count - 1; i >= 0; i--) {
                writer.writeMessageSetItem(WireFormat.getTagFieldNumber(this.tags[i]), this.values[i]);
            }
            return;
        }
        for (int i = 0; i < this.count; i++) {
            writer.writeMessageSetItem(WireFormat.getTagFieldNumber(this.tags[i]), this.values[i]);
        }
    }

    public final void printWithIndent(StringBuilder buffer, int indent) {
        for (int i = 0; i < this.count; i++) {
            MessageLiteToString.printField(buffer, indent, String.valueOf(WireFormat.getTagFieldNumber(this.tags[i])), this.values[i]);
        }
    }

    /**
     * Sums each field's encoded size by wire type. A group counts its tag size twice, once for the
     * start and once for the end marker, plus the nested set's own size. An unhandled wire type
     * throws IllegalStateException here, while writeField throws RuntimeException.
     */
    public int getSerializedSize() {
        int fieldSize;
        int cached = this.memoizedSize;
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        for (int i = 0; i < this.count; i++) {
            int tag = this.tags[i];
            int fieldNumber = WireFormat.getTagFieldNumber(tag);
            int wireType = WireFormat.getTagWireType(tag);
            if (wireType == 0) {
                fieldSize = CodedOutputStream.computeUInt64Size(fieldNumber, ((Long) this.values[i]).longValue());
            } else if (wireType == 1) {
                fieldSize = CodedOutputStream.computeFixed64Size(fieldNumber, ((Long) this.values[i]).longValue());
            } else if (wireType == 2) {
                fieldSize = CodedOutputStream.computeBytesSize(fieldNumber, (ByteString) this.values[i]);
            } else if (wireType == 3) {
                fieldSize = (CodedOutputStream.computeTagSize(fieldNumber) * 2) + ((UnknownFieldSetLite) this.values[i]).getSerializedSize();
            } else {
                if (wireType != 5) {
                    throw new IllegalStateException(InvalidProtocolBufferException.invalidWireType());
                }
                fieldSize = CodedOutputStream.computeFixed32Size(fieldNumber, ((Integer) this.values[i]).intValue());
            }
            size += fieldSize;
        }
        this.memoizedSize = size;
        return size;
    }

    /**
     * Sizes every value as a message-set extension, so each value must be a ByteString.
     */
    public int getSerializedSizeAsMessageSet() {
        int cached = this.memoizedSize;
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        for (int i = 0; i < this.count; i++) {
            size += CodedOutputStream.computeRawMessageSetExtensionSize(WireFormat.getTagFieldNumber(this.tags[i]), (ByteString) this.values[i]);
        }
        this.memoizedSize = size;
        return size;
    }
}
