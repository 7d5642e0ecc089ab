/*
 * A Parcelable with no state: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so an instance passed through a Parcel comes back as an equivalent empty object.
 * CREATOR is the static field Android's Parcel looks up by name to rebuild instances.
 */
package vpn.tasks;

import android.os.Parcel;
import android.os.Parcelable;

public class EmptyParcel implements Parcelable {
    public static final Parcelable.Creator<EmptyParcel> CREATOR =
            new Parcelable.Creator<EmptyParcel>() {
                @Override
                public EmptyParcel createFromParcel(Parcel parcel) {
                    return new EmptyParcel(parcel);
                }

                @Override
                public EmptyParcel[] newArray(int size) {
                    return new EmptyParcel[size];
                }
            };

    public EmptyParcel() {
    }

    public EmptyParcel(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
