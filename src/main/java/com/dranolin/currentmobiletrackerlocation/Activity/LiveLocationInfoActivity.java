/*
 * Shows the device's current latitude and longitude, and the country, state and city that
 * Android's Geocoder finds for that point. If the fine-location check fails at creation, it
 * requests the permission with request code 1. The fetch then starts only from
 * onRequestPermissionsResult after a grant. LocationHelper reports either a fix or an error to one
 * callback, and both failure paths show the same toast.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dranolin.currentmobiletrackerlocation.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import app.handlers.ActivityClickListener;

import ads.AdHelper;

import location.LocationCallback;
import location.LocationHelper;

public class LiveLocationInfoActivity extends AppCompatActivity {
    public static final int INITIAL_CODE = 0;
    public TextView latitudeText, longitudeText, cityText, countryText, stateText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_location_info);
        latitudeText = findViewById(R.id.tv_latitude);
        longitudeText = findViewById(R.id.tv_longitude);
        cityText = findViewById(R.id.tv_city);
        countryText = findViewById(R.id.tv_country);
        stateText = findViewById(R.id.tv_state);

        // Below API 23 permissions are granted at install time, so the runtime check is skipped
        // and the fetch starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // This call returns immediately and the answer arrives in onRequestPermissionsResult;
            // the ads and back view below are set up while the permission dialog is showing.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            fetchLiveLocation(); // Permission granted, fetch location info
        }

        ViewGroup nativeContainer=findViewById(R.id.adsNative);
        AdHelper.showNativeAd(this, nativeContainer, false);
        findViewById(R.id.back).setOnClickListener(new ActivityClickListener(this, 5));


    }

    @SuppressLint("MissingPermission")
    public final void fetchLiveLocation() {
        LocationHelper.requestLocation(this, new LocationCallback() {
            @Override
            public void onLocation(Location location) {
                double longitude = location.getLongitude();
                double latitude = location.getLatitude();
                // The fix's own coordinates are shown even when no address is found for them.
                longitudeText.setText(String.valueOf(longitude));
                latitudeText.setText(String.valueOf(latitude));
                try {
                    // This overload runs on the calling thread and asks for at most one result. An
                    // IOException from the geocoding service shows the error toast, and the place
                    // fields stay unchanged.
                    List<Address> addresses = new Geocoder(LiveLocationInfoActivity.this, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
                    // When no address matches, the place fields keep their previous text.
                    if (addresses == null || addresses.isEmpty()) {
                        return;
                    }
                    // getCountryName, getAdminArea and getLocality return null when the geocoder
                    // has no value for that part, and TextView shows null as empty text.
                    String country = addresses.get(0).getCountryName();
                    String state = addresses.get(0).getAdminArea();
                    String city = addresses.get(0).getLocality();

                    stateText.setText(state);
                    countryText.setText(country);
                    cityText.setText(city);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(LiveLocationInfoActivity.this, "Error while getting Live Location info", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Exception e) {
                Toast.makeText(LiveLocationInfoActivity.this, "Error while getting Live Location info", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored after the super call.
        if (requestCode == 1) {
            // The array is empty when the request was interrupted; that, or a denial, leaves the
            // fields with their layout text and shows no message.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fetchLiveLocation();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back press waits for the ad's dismiss callback and then goes through the dispatcher.
        AdHelper.showBackAd(LiveLocationInfoActivity.this, new AdHelper.DismissListener() {
            @Override
            public void onDismiss() {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }
}
