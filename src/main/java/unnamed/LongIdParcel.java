/*
 * Snapshot-backed mutable long state that can be written to and restored from an Android Parcel.
 * The parcel carries only the current long, and CREATOR reads it back into a new instance. The
 * restored object is a separate state that holds the same value.
 */
package unnamed;

import androidx.compose.runtime.SnapshotMutableLongStateImpl;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LongIdParcel extends SnapshotMutableLongStateImpl implements Parcelable {
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<LongIdParcel> CREATOR = new Parcelable.Creator<LongIdParcel>() {
        @Override // android.os.Parcelable.Creator
        public LongIdParcel createFromParcel(Parcel parcel) {
            // Reads exactly the one long that writeToParcel wrote, so both sides must change
            // together.
            return new LongIdParcel(parcel.readLong());
        }

        @Override // android.os.Parcelable.Creator
        public LongIdParcel[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as the Creator contract
            // expects.
            return new LongIdParcel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The single long from the parent's getLongValue() is the whole parcel payload. It is read back
        // through the constructor.
        dest.writeLong(getLongValue());
    }

    public LongIdParcel(long value) {
        super(value);
    }

    /**
     * Empty companion with no members.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
