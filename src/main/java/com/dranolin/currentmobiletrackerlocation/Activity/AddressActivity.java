/*
 * Shows the device's current position as a street address with its latitude and longitude.
 * onCreate binds the three text views. It then either asks for the two location permissions or,
 * when both are already held, calls requestLocation directly. onRequestPermissionsResult calls
 * requestLocation again once the grant arrives. requestLocation passes a callback to
 * LocationHelper, and that callback reverse-geocodes the fix and writes the result into the views.
 * Back presses go through AdHelper's back ad and finish the screen only when its dismiss listener
 * fires.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dranolin.currentmobiletrackerlocation.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import app.handlers.NavigationClickListener;

import location.LocationCallback;
import location.LocationHelper;

import ads.AdHelper;

public class AddressActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    public TextView tvLatitude;
    public TextView tvLongitude;
    public TextView tvAddress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        tvLatitude = findViewById(R.id.tv_lat);
        tvLongitude = findViewById(R.id.tv_long);
        tvAddress = findViewById(R.id.tv_address);


        // Runtime permission checks exist only from API 23 (M); on older versions permissions are
        // granted at install, so the code goes straight to requestLocation. If either permission
        // is missing, both are requested with request code 1, which onRequestPermissionsResult
        // matches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        } else {
            requestLocation();
        }
        AdHelper.showNativeAd(AddressActivity.this, findViewById(R.id.adsNative), false);
        findViewById(R.id.back).setOnClickListener(new NavigationClickListener(AddressActivity.this, 0));

    }

    public final void requestLocation() {

        LocationHelper.getLocation(this, new LocationCallback() {
            @SuppressLint("MissingPermission")
            @Override
            public void onLocation(Location myLocation) {
                double longitude = myLocation.getLongitude();
                double latitude = myLocation.getLatitude();

                String cityName = null;
                List<Address> addresses;
                Geocoder geocoder = new Geocoder(AddressActivity.this, Locale.getDefault());
                try {
                    // Asks for at most one result. The coordinates shown below come from that
                    // Address, not from the raw fix, so they can differ slightly from myLocation.
                    addresses = geocoder.getFromLocation(latitude, longitude, 1);
                    // The geocoder may find no address for this location
                    if (addresses == null || addresses.isEmpty()) {
                        return;
                    }
                    cityName = addresses.get(0).getAddressLine(DEFAULT_VALUE);
                    longitude = addresses.get(0).getLongitude();
                    latitude = addresses.get(0).getLatitude();
                    tvAddress.setText(cityName);
                    tvLongitude.setText(String.valueOf(longitude));
                    tvLatitude.setText(String.valueOf(latitude));
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(AddressActivity.this, "Error while getting location", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Exception exception) {
                Toast.makeText(AddressActivity.this, "Error while getting location", Toast.LENGTH_SHORT).show();

            }
        });


    }


    @Override
    public void onBackPressed() {
        AdHelper.showBackAd(AddressActivity.this, new AdHelper.DismissListener() {
            @Override
            public void onDismiss() {
                // The outer-class qualifier is needed because a plain super inside the anonymous
                // listener would refer to the listener. This finishes the screen only after the ad
                // closes.
                AddressActivity.super.onBackPressed();

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Only the first result, fine location, is checked; if it was denied, no location is
            // requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocation();
            }
        }
    }


}
