/*
 * Immutable pair of strings that can be passed in a Parcel; writeToParcel writes first then
 * second, and the Parcel constructor reads them back in that same order.
 */
package vpn.tasks;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class StringPair implements Parcelable {

    public static final Parcelable.Creator<StringPair> CREATOR = new Parcelable.Creator() {
        public StringPair createFromParcel(Parcel source) {
            return new StringPair(source);
        }

        public StringPair[] newArray(int size) {
            return new StringPair[size];
        }
    };

    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public StringPair(Parcel in) {
        // Restoring fails with NullPointerException if either string in the parcel is null, so a
        // pair built with a null field cannot be read back.
        first = Objects.requireNonNull(in.readString());
        second = Objects.requireNonNull(in.readString());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.first);
        dest.writeString(this.second);
    }

}
