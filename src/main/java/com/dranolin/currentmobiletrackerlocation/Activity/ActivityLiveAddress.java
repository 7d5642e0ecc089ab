/*
 * Shows a map with the device's position and lets the user tap any point to get its street
 * address, which can then be passed on for sharing. onCreate requests the map asynchronously.
 * LiveMapReadyCallback stores the GoogleMap and checks that GPS is on and fine-location permission
 * is held; it then either asks for the permission (request code 1) or calls showCurrentLocation,
 * and installs the tap listener. A tap replaces the previous tap marker and reverse-geocodes the
 * point on a worker thread. Back on the UI thread, it fills the address and coordinate views and
 * the fields that the address panel's click sends to ActivityShareAddress.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dranolin.currentmobiletrackerlocation.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import ads.AdHelper;
import ads.AccessKeyStore;
import location.LocationCallback;
import location.LocationHelper;

public class ActivityLiveAddress extends AppCompatActivity {
    public LinearLayout addressLayout, infoLayout, shareLayout;
    public ImageView backButton;
    /**
     * Set only in onMapReady. showCurrentLocation and the tap listener both use it, so they have
     * to run after the map is ready, which both present call paths ensure.
     */
    public GoogleMap googleMap;
    public SupportMapFragment mapFragment;
    public Activity activity;
    /**
     * Last device fix from showCurrentLocation; the tapped point is kept separately in
     * latitudeText and longitudeText.
     */
    public double latitude;
    public double longitude;
    public TextView addressText, locationText;
    /**
     * These three are written only after a successful reverse geocode and hold the last tapped
     * point; until then they are null.
     */
    public String selectedAddress;
    public String latitudeText;
    public String longitudeText;
    /**
     * Holds just the most recent tap marker so it can be removed on the next tap; the
     * device-position marker is not stored here.
     */
    public Marker marker = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_address);
        activity = this;
        addressLayout = findViewById(R.id.llAddress);
        backButton = findViewById(R.id.am_back);
        infoLayout = findViewById(R.id.llInfo);
        addressText = findViewById(R.id.txtAddress);
        locationText = findViewById(R.id.txtLocation);
        shareLayout = findViewById(R.id.llShareInfo);

        AdHelper.showBottomNativeAd(activity);
        if (mapFragment == null) {

            // The cast expects a SupportMapFragment with id map in the layout; getMapAsync
            // delivers the map later to LiveMapReadyCallback.
            mapFragment = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map));
            mapFragment.getMapAsync(new LiveMapReadyCallback());

        }


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Non-cancelable, so the user cannot close it; the Handler created on the main thread
        // dismisses it 3000 ms later.
        final Dialog infoDialog = new Dialog(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        infoDialog.setContentView(R.layout.dialog_map_info);
        infoDialog.setCancelable(false);
        infoDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                infoDialog.dismiss();
            }
        }, 3000L);


        addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The share screen opens from the callback given to showInterstitial; the keys
                // "address", "lat" and "lang" are the ones ActivityShareAddress reads.
                AdHelper.showInterstitial(ActivityLiveAddress.this,
                        () -> {
                            startActivity(new Intent(activity, ActivityShareAddress.class)
                                    .putExtra("address", selectedAddress)
                                    .putExtra("lat", latitudeText)
                                    .putExtra("lang", longitudeText));

                        });
            }
        });


    }

    @Override
    public void onBackPressed() {
        AdHelper.showBackAd(this, () -> getOnBackPressedDispatcher().onBackPressed());
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1 is the request code used in onMapReady. A denied or empty result leaves the map
        // without a device marker, and no new request is made.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showCurrentLocation();
            }
        }
    }

    /**
     * The lint check is suppressed because each caller checks for or obtains ACCESS_FINE_LOCATION
     * first.
     */
    @SuppressLint({"MissingPermission"})
    public final void showCurrentLocation() {

        LocationHelper.requestLocation(this,
                new LocationCallback() {
                    @Override
                    public void onLocation(Location location) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();


                        LatLng latLng = new LatLng(latitude, longitude);
                        // Each fix adds a new default marker that is not tracked, then animates to
                        // zoom level 16 around it.
                        googleMap.addMarker(new MarkerOptions().position(latLng).visible(true));
                        CameraUpdate zoom = CameraUpdateFactory.newLatLngZoom(latLng, 16);
                        googleMap.animateCamera(zoom);
                    }

                    @Override
                    public void onError(Exception e) {
                        // On failure only a toast is shown; the map keeps its current view.
                        Toast.makeText(activity, "Error while getting Live Location info", Toast.LENGTH_SHORT).show();
                    }
                }
        );


    }

    public class LiveMapReadyCallback implements OnMapReadyCallback {
        public LiveMapReadyCallback() {
        }

        @Override
        public void onMapReady(GoogleMap map) {
            googleMap = map;
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // With GPS off, no location is requested, only a toast is shown; the tap-to-address
            // listener below is still installed.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // Below API 23 the permission is granted at install time, so the location is
                // requested directly.
                if (Build.VERSION.SDK_INT >= 23 &&
                        ContextCompat.checkSelfPermission(ActivityLiveAddress.this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
                } else {
                   showCurrentLocation();

                }
            } else
                Toast.makeText(activity, "Please enable GPS.", Toast.LENGTH_SHORT).show();

            googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {

                    // Removing the old marker first keeps a single tap marker on the map; the new
                    // one is azure, which sets it apart from the default-coloured device marker.
                    if (marker != null) {
                        marker.remove();
                    }
                    marker = googleMap.addMarker(
                            new MarkerOptions()
                                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                                    .position(latLng)
                                    .visible(true));

                    Geocoder geocoder;
                    geocoder = new Geocoder(activity, Locale.getDefault());

                    // The lookup waits on the network, so it runs off the main thread and the
                    // views are filled back on it.
                    new Thread(() -> {
                    try {
                        // Only one result is asked for. An IOException is printed, and the views
                        // keep their previous content.
                        List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                        runOnUiThread(() -> {
                        // When the point has no address, every view and stored field keeps its
                        // value from the previous tap, even though the marker has moved.
                        if (addresses == null || addresses.isEmpty()) {
                            return;
                        }
                        String countryName = addresses.get(0).getCountryName();
                        String countrystate = addresses.get(0).getAdminArea();
                        String city = addresses.get(0).getLocality();
                        double addressLongitude = addresses.get(0).getLongitude();
                        double addressLatitude = addresses.get(0).getLatitude();
                        addressText.setText(addresses.get(0).getAddressLine(0));

                        // The coordinates shown and stored are those of the tapped point, not
                        // those of the geocoded address.
                        locationText.setText("Latitude: " + latLng.latitude +
                                ",\n\n" + "Longitude: " + latLng.longitude);
                        selectedAddress = addresses.get(0).getAddressLine(0);
                        // Stored as strings for the intent extras; ActivityShareAddress turns them
                        // back into doubles with Double.valueOf.
                        latitudeText = String.valueOf(latLng.latitude);
                        longitudeText = String.valueOf(latLng.longitude);
                        // This code already runs on the UI thread, so runOnUiThread runs the block
                        // at once, revealing the address panel and hiding the info panel.
                        runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        addressLayout.setVisibility(View.VISIBLE);
                                        infoLayout.setVisibility(View.GONE);
                                    }
                                }
                        );

                        // The share hint is shown only on the first address search
                        Boolean isFirstTimeAddrSearch = AccessKeyStore.preferences.getBoolean("isFirstTimeAddrSearch", true);
                        // The default is true, so the hint appears on the first search; the flag
                        // is then saved as false, and the hint hides itself after 4000 ms.
                        if (isFirstTimeAddrSearch) {
                            AccessKeyStore.editor.putBoolean("isFirstTimeAddrSearch", false).apply();
                            shareLayout.setVisibility(View.VISIBLE);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    shareLayout.setVisibility(View.GONE);
                                }
                            }, 4000L);
                        }
                        });


                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    }).start();

                }
            });


        }


    }
}
