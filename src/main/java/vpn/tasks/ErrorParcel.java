/*
 * Makes an app.vpn.tasks.ErrorParcel, built from a VpnException, able to cross a Parcel. The
 * nested object is written as a Parcelable and read back by the Parcel constructor, which CREATOR
 * calls.
 */
package vpn.tasks;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable для ошибки
 */
public class ErrorParcel implements Parcelable {

	public final app.vpn.tasks.ErrorParcel status;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeParcelable(this.status, i);
	}

	public ErrorParcel(errors.VpnException error) {
		this.status = new app.vpn.tasks.ErrorParcel(error);
	}

	public ErrorParcel(Parcel parcel) {
		// The nested class's own loader is passed so that the Parcel can find that class when it
		// rebuilds it. This read must match the single write in writeToParcel.
		this.status = (app.vpn.tasks.ErrorParcel) parcel.readParcelable(app.vpn.tasks.ErrorParcel.class.getClassLoader());
	}

	/**
	 * Android's Parcel looks for a static field with exactly this name to rebuild instances and
	 * arrays.
	 */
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
