/*
 * A Parcelable pair of strings. The Parcel constructor reads key and then value, in the same order
 * writeToParcel writes them, and either may be null.
 */
package hydra;

import android.os.Parcel;
import android.os.Parcelable;

public class StringPair implements Parcelable {

    /**
     * Android looks up this static field by the name CREATOR to rebuild pairs and arrays of pairs.
     */
    public static final Parcelable.Creator<StringPair> CREATOR = new Parcelable.Creator() {

        @Override
        public StringPair createFromParcel(Parcel parcel) {
            return new StringPair(parcel);
        }

        @Override
        public StringPair[] newArray(int size) {
            return new StringPair[size];
        }
    };

    public final String key;

    public final String value;

    public StringPair(Parcel parcel) {
        this.key = parcel.readString();
        this.value = parcel.readString();
    }

    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writing value before key would swap the two fields when the pair is read back.
        parcel.writeString(this.key);
        parcel.writeString(this.value);
    }
}
