package vpn.tasks;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Wraps a single g4.l0_2 so it can cross a Parcel.
 */
public class ParcelableHolder implements Parcelable {
    public static final Parcelable.Creator<ParcelableHolder> CREATOR = new Parcelable.Creator<ParcelableHolder>() {

        @Override // android.os.Parcelable.Creator
        public ParcelableHolder createFromParcel(Parcel parcel) {
            return new ParcelableHolder(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public ParcelableHolder[] newArray(int i) {
            return new ParcelableHolder[i];
        }
    };
    public final g4.l0_2 state;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public ParcelableHolder(g4.l0_2 state) {
        this.state = state;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.state, i);
    }

    public ParcelableHolder(Parcel parcel) {
        // Read with l0_2's own class loader. A parcel written with a null state fails here with
        // NullPointerException instead of yielding a holder with no state.
        g4.l0_2 state = (g4.l0_2) parcel.readParcelable(g4.l0_2.class.getClassLoader());
        Objects.requireNonNull(state);
        this.state = state;
    }
}
