/*
 * Carries a VpnException across a Parcel by writing it with Java serialization; CREATOR rebuilds
 * it through the Parcel constructor, which reads the same serializable value back.
 */
package app.vpn.tasks;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import errors.VpnException;

public class ErrorParcel implements Parcelable {

    public static final Creator<ErrorParcel> CREATOR = new Creator<ErrorParcel>() {
        @Override
        public ErrorParcel createFromParcel(Parcel source) {
            return new ErrorParcel(source);
        }

        @Override
        public ErrorParcel[] newArray(int size) {
            return new ErrorParcel[size];
        }
    };

    public VpnException error;

    public ErrorParcel(VpnException error) {
        this.error = error;
    }

    public ErrorParcel(Parcel in) {
        error = (VpnException) in.readSerializable();
        // A parcel that held a null error is rejected here with NullPointerException instead of
        // yielding an ErrorParcel with no error.
        Objects.requireNonNull(error);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeSerializable(error);
    }
}
