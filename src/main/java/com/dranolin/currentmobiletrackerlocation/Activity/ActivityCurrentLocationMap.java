/*
 * Waits for the map fragment to supply its GoogleMap, then takes one of three paths. Intent
 * coordinates go straight to showPoint. Without fine-location permission it asks for it and
 * resumes in onRequestPermissionsResult. With permission it asks LocationHelper for a fix, whose
 * callback either places the marker or shows a toast. A native ad fills the bottom container, and
 * both the back button and system back defer to AdHelper.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dranolin.currentmobiletrackerlocation.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import ads.AdHelper;
import location.LocationCallback;
import location.LocationHelper;

/**
 * Map of one point: the address passed with "isFromShowOnMap" ("addrLat", "addrLang"), else the
 * device's current location.
 */
public class ActivityCurrentLocationMap extends AppCompatActivity {
    public GoogleMap googleMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_location_map);
        findViewById(R.id.am_back).setOnClickListener(v -> onBackPressed());
        AdHelper.showNativeAd(this, findViewById(R.id.bottom_banner_container), true);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(map -> {
            // The map arrives asynchronously and googleMap stays null until this point, so
            // showPoint must not run any earlier.
            googleMap = map;
            if (getIntent().getBooleanExtra("isFromShowOnMap", false)) {
                // Missing extras default to 0.0. An intent with isFromShowOnMap but no coordinates
                // puts the marker at latitude 0, longitude 0.
                showPoint(getIntent().getDoubleExtra("addrLat", 0.0d), getIntent().getDoubleExtra("addrLang", 0.0d));
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 must match the check in onRequestPermissionsResult. After a
                // denial the map stays without a marker.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else {
                showCurrentLocation();
            }
        });
    }

    public void showPoint(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        // Markers build up: each call adds one and leaves the earlier ones in place.
        googleMap.addMarker(new MarkerOptions().position(latLng).visible(true));
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
    }

    public void showCurrentLocation() {
        LocationHelper.requestLocation(this, new LocationCallback() {
            @Override
            public void onLocation(Location location) {
                showPoint(location.getLatitude(), location.getLongitude());
            }

            @Override
            public void onError(Exception e) {
                // A failed fix only shows this toast. No marker is added and the request is not
                // retried.
                Toast.makeText(ActivityCurrentLocationMap.this, "Error while getting Live Location info", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, which Android gives when the request is interrupted, is treated
        // the same as a denial.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showCurrentLocation();
        }
    }

    @Override
    public void onBackPressed() {
        // super::onBackPressed is passed, not called, so the activity closes only when AdHelper
        // runs that callback.
        AdHelper.showBackAd(this, ActivityCurrentLocationMap.super::onBackPressed);
    }
}
