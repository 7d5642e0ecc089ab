package vpn.tasks;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable для ошибки
 */
public class ErrorParcel implements Parcelable {

	public final app.vpn.tasks.VpnErrorParcel status;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeParcelable(this.status, i);
	}

	/**
	 * Wraps the error so that it can travel inside a Parcel.
	 */
	public ErrorParcel(errors.VpnError error) {
		this.status = new app.vpn.tasks.VpnErrorParcel(error);
	}

	public ErrorParcel(Parcel parcel) {
		this.status = (app.vpn.tasks.VpnErrorParcel) parcel.readParcelable(app.vpn.tasks.VpnErrorParcel.class.getClassLoader());
	}

	public static final Parcelable.Creator<ErrorParcel> CREATOR = new Parcelable.Creator() {

		@Override
		public Object createFromParcel(Parcel parcel) {
			return new ErrorParcel(parcel);
		}

		@Override
		public Object[] newArray(int i) {
			return new ErrorParcel[i];
		}
	};

}
