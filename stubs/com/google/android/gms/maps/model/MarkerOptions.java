// Stand-in for Google Maps SDK (play-services-maps): how a marker is to be drawn.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    public LatLng position;
    public boolean visible = true;
    public BitmapDescriptor icon;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
