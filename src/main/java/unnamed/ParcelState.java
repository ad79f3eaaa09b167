/*
 * Carries names, aliases, files, a version, a title, tags, items and extras across an Android
 * Parcel. The parcel constructor reads the fields in exactly the order writeToParcel writes them,
 * so the two must change together. Reordering or adding a field on one side only would shift every
 * later read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelState implements Parcelable {
    public static final Parcelable.Creator<ParcelState> CREATOR = new Parcelable.Creator<ParcelState>() {
        @Override // android.os.Parcelable.Creator
        public ParcelState createFromParcel(Parcel parcel) {
            return new ParcelState(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public ParcelState[] newArray(int i) {
            return new ParcelState[i];
        }
    };
    public ArrayList<String> aliases;
    public Rf[] files;
    public ArrayList<Sf> items;
    public ArrayList<uO.k> extras;
    public ArrayList<String> names;
    public ArrayList<String> tags;
    public String title = null;
    public int version;

    /**
     * Only tags and items are created here; names, aliases, files and extras stay null until set.
     */
    public ParcelState() {
        this.tags = new ArrayList<>();
        this.items = new ArrayList<>();
    }
    public ParcelState(Parcel parcel) {
        this.names = parcel.createStringArrayList();
        this.aliases = parcel.createStringArrayList();
        this.files = parcel.createTypedArray(Rf.CREATOR);
        this.version = parcel.readInt();
        this.title = parcel.readString();
        this.tags = parcel.createStringArrayList();
        this.items = parcel.createTypedArrayList(Sf.CREATOR);
        this.extras = parcel.createTypedArrayList(uO.k.CREATOR);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Declares no special contents such as file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(this.names);
        parcel.writeStringList(this.aliases);
        // The flags are passed on to each file's own writeToParcel.
        parcel.writeTypedArray(this.files, flags);
        parcel.writeInt(this.version);
        parcel.writeString(this.title);
        parcel.writeStringList(this.tags);
        parcel.writeTypedList(this.items);
        parcel.writeTypedList(this.extras);
    }
}
