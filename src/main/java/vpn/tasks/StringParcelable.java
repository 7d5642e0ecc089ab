/*
 * Parcelable that carries one string. writeToParcel writes it with writeString, and CREATOR
 * rebuilds it through the Parcel constructor with readString, so a null value comes back as null.
 */
package vpn.tasks;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable-обертка для строки
 */
public class StringParcelable implements Parcelable {

	public final String value;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(this.value);
	}

	public StringParcelable(String str) {
		this.value = str;
	}

	public StringParcelable(Parcel parcel) {
		this.value = parcel.readString();
	}

	/**
	 * Android's Parcel looks for a static field with exactly this name to rebuild instances and
	 * arrays.
	 */
	public static final Parcelable.Creator<StringParcelable> CREATOR = new Parcelable.Creator() {

		@Override
		public Object createFromParcel(Parcel parcel) {
			return new StringParcelable(parcel);
		}

		@Override
		public Object[] newArray(int i) {
			return new StringParcelable[i];
		}
	};

}
