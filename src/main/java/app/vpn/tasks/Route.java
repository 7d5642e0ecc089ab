/*
 * Parcelable value made of a route string and an int mask, compared by both fields.
 */
package app.vpn.tasks;

import android.os.Parcel;
import android.os.Parcelable;


public class Route implements Parcelable {
    public static final Creator<Route> CREATOR = new Creator() {
        public Route createFromParcel(Parcel parcel) {
            return new Route(parcel);
        }

        public Route[] newArray(int size) {
            return new Route[size];
        }
    };
    public final int mask;
    public final String route;

    /**
     * Reads fields in the order writeToParcel writes them, string then int. Changing one order
     * without the other scrambles the values.
     */
    public Route(Parcel parcel) {
        this.route = parcel.readString();
        this.mask = parcel.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so an instance of a subclass never equals a Route.
        if (obj == null || Route.class != obj.getClass()) {
            return false;
        }
        Route other = (Route) obj;
        if (this.mask != other.mask) {
            return false;
        }
        // route must be non-null here and in hashCode, or these methods throw
        // NullPointerException.
        return this.route.equals(other.route);
    }

    public int hashCode() {
        return (this.route.hashCode() * 31) + this.mask;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("Route{route='");
        builder.append(this.route).append('\'').append(", mask=");
        return builder.append(this.mask).append('}').toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.route);
        parcel.writeInt(this.mask);
    }

    public Route(String route, int mask) {
        this.route = route;
        this.mask = mask;
    }
}
