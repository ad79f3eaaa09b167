/*
 * Parcelable holder of a string tag list and a list of ParcelItem entries. The Android CREATOR
 * rebuilds it from a Parcel through the reading constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ParcelPayload implements Parcelable {
    public static final Creator<ParcelPayload> CREATOR = new Creator<ParcelPayload>() {
        @Override
        public ParcelPayload createFromParcel(Parcel in) {
            return new ParcelPayload(in);
        }

        @Override
        public ParcelPayload[] newArray(int size) {
            return new ParcelPayload[size];
        }
    };
    public final List<ParcelItem> entries;
    public final List<String> tags;

    public ParcelPayload(Parcel in) {
        // Reads tags before entries, the same order writeToParcel writes them. Swapping either
        // side would misread the parcel.
        this.tags = in.createStringArrayList();
        this.entries = in.createTypedArrayList(ParcelItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.tags);
        dest.writeTypedList(this.entries);
    }
}
