// Stand-in for Google Maps SDK (play-services-maps): a marker icon (the default pin in a hue).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    public final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
