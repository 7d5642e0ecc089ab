/*
 * Parcelable pair of received and transmitted byte counts, written and read in the same order, rx
 * then tx, so a round trip through a Parcel restores both fields.
 */
package app.vpn.tasks;

import android.os.Parcel;
import android.os.Parcelable;

public class TrafficStats implements Parcelable {

  public static final Creator<app.vpn.tasks.TrafficStats> CREATOR =
      new Creator<app.vpn.tasks.TrafficStats>() {
        @Override
        public app.vpn.tasks.TrafficStats createFromParcel(Parcel source) {
          return new app.vpn.tasks.TrafficStats(source);
        }

        @Override
        public app.vpn.tasks.TrafficStats[] newArray(int size) {
          return new app.vpn.tasks.TrafficStats[size];
        }
      };

  public final long bytesRx;

  public final long bytesTx;

  /**
   * Parameters come in tx, rx order, the reverse of the field and parcel order; for example new
   * TrafficStats(10, 20) has bytesTx 10 and bytesRx 20.
   */
  public TrafficStats(long bytesTx, long bytesRx) {
    this.bytesRx = bytesRx;
    this.bytesTx = bytesTx;
  }

  public TrafficStats(Parcel in) {
    // This read order must match the write order in writeToParcel.
    bytesRx = in.readLong();
    bytesTx = in.readLong();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(bytesRx);
    dest.writeLong(bytesTx);
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("TrafficStats{");
    sb.append("bytesRx=").append(bytesRx);
    sb.append(", bytesTx=").append(bytesTx);
    sb.append('}');
    return sb.toString();
  }
}
