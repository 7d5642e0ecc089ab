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
    public final app.vpn.tasks.VpnState state;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public ParcelableHolder(app.vpn.tasks.VpnState state) {
        this.state = state;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeSerializable(this.state);
    }

    public ParcelableHolder(Parcel parcel) {
        // Read back through Java serialization. A parcel written with a null state fails here with
        // NullPointerException instead of yielding a holder with no state.
        app.vpn.tasks.VpnState state = (app.vpn.tasks.VpnState) parcel.readSerializable();
        Objects.requireNonNull(state);
        this.state = state;
    }
}
