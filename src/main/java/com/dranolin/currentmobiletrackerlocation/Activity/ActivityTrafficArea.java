/*
 * Shows the device's position on a Google Map with the traffic layer turned on. onCreate starts
 * loading the map asynchronously. When MapReadyHandler receives the map, it stores it in Map,
 * checks that the GPS provider is on and that fine-location permission is held, and then calls
 * requestLocation or asks for permission; a granted result calls requestLocation too. Each
 * location fix adds a marker, zooms the camera to it and reverse-geocodes the point. Back presses
 * finish the activity only after a back ad is dismissed.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.PermissionChecker;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dranolin.currentmobiletrackerlocation.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import ads.AdHelper;
import location.LocationCallback;
import location.LocationHelper;

public class ActivityTrafficArea extends AppCompatActivity {
    public Activity activity;
    /**
     * Set in onMapReady. requestLocation dereferences it, which works because requestLocation is
     * reached only from onMapReady or from the result of a permission request made there.
     */
    public GoogleMap Map;
    public double latitude , longitude;
    public SupportMapFragment mapFragment;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_area);

        activity = this;
        backButton = findViewById(R.id.am_back);
        if (mapFragment == null) {
            // The cast expects R.id.map in the layout to be a SupportMapFragment. getMapAsync
            // hands the map to MapReadyHandler later.
            mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(new MapReadyHandler());
        }
        AdHelper.showBottomNativeAd(activity);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public class MapReadyHandler implements OnMapReadyCallback {
        @Override
        public void onMapReady(@NonNull GoogleMap googleMap) {
            Map = googleMap;
            // When the GPS provider is disabled, only a toast is shown and no permission or
            // location request is made, so the map keeps its default view.
            LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);

            // Check GPS
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // Permission + Location
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && PermissionChecker.checkSelfPermission(
                        ActivityTrafficArea.this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                ) != PermissionChecker.PERMISSION_GRANTED) {

                    // Uses request code 1, which onRequestPermissionsResult checks before retrying
                    // requestLocation.
                    requestPermissions(
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            1
                    );
                } else {
                    requestLocation();
                }
            } else {
                Toast.makeText(activity, "Please enable GPS.", Toast.LENGTH_SHORT).show();
            }
        }
    }



    /**
     * Holds 0, the value Android uses for a granted permission. onRequestPermissionsResult
     * compares the first grant result with it.
     */
    public static final int DISMISS_CODE = 0;

    @SuppressLint("MissingPermission")
    public final void requestLocation() {
        LocationHelper.getLocation(this, new LocationCallback() {

            @Override
            public void onLocation(Location location) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();

                LatLng latLng = new LatLng(latitude, longitude);

                // There is no once-only guard here, so every location delivered adds another
                // marker.
                Map.addMarker(new MarkerOptions()
                        .position(latLng)
                        .visible(true));

                // Zoom level 16 is combined with the fix's coordinates, and animateCamera moves
                // there with an animation instead of jumping.
                CameraUpdate cameraUpdate =
                        CameraUpdateFactory.newLatLngZoom(latLng, 16);
                Map.animateCamera(cameraUpdate);
                Map.setTrafficEnabled(true);

                // Geocoder.getFromLocation is a blocking lookup that can throw IOException when
                // the geocoding service can't be reached. The exception is only printed, and the
                // marker and camera move above have already been applied.
                try {
                    Geocoder geocoder =
                            new Geocoder(ActivityTrafficArea.this, Locale.getDefault());

                    // Asks for at most one address for the fix.
                    List<Address> addresses = geocoder.getFromLocation(
                            latitude,
                            longitude,
                            1
                    );

                    if (addresses != null && !addresses.isEmpty()) {
                        String countryName = addresses.get(0).getCountryName();
                        String State = addresses.get(0).getAdminArea();
                        String City = addresses.get(0).getLocality();
                        String lang = addresses.get(0).getLongitude() + "";
                        String lat = addresses.get(0).getLatitude() + "";
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                Toast.makeText(activity, "Error while getting Live Location info", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onBackPressed() {
        AdHelper.showBackAd(this, new AdHelper.DismissListener() {
            @Override
            public void onDismiss() {
                ActivityTrafficArea.super.onBackPressed();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1 with a first result equal to DISMISS_CODE retries the location
        // request. A denial or an empty result array leaves the map without a marker.
        if (requestCode == 1 && grantResults.length > 0 &&
                grantResults[0] == DISMISS_CODE) {

            requestLocation();
        }
    }
}
