/*
 * Shows a menu of four location tools plus a back icon, each view wired to a handler class with a
 * small numeric code and a native ad loaded below. openActivity starts a given activity class only
 * once the interstitial's dismiss callback runs.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dranolin.currentmobiletrackerlocation.R;

import app.handlers.LocationMainBackClickListener;
import app.handlers.LocationMainClickListener;
import app.handlers.NavigationClickListener;

import ads.AdHelper;

public class LocationMainActivity extends AppCompatActivity {
    public LinearLayout liveLocationButton, compassButton, findLocationButton, gpsTimeButton;
    public ImageView backButton;
    public static final int INITIAL_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_main);

        liveLocationButton = findViewById(R.id.am_live_location);
        compassButton = findViewById(R.id.am_compass);
        findLocationButton = findViewById(R.id.am_find_location);
        gpsTimeButton = findViewById(R.id.am_gps_time);
        backButton = findViewById(R.id.am_back);
        // Live location and GPS time share LocationMainClickListener and differ only by code 0 or
        // 1; compass and back share LocationMainBackClickListener in the same way.
        liveLocationButton.setOnClickListener(new LocationMainClickListener(this, INITIAL_CODE));
        compassButton.setOnClickListener(new LocationMainBackClickListener(this, INITIAL_CODE));
        findLocationButton.setOnClickListener(new NavigationClickListener(this, 5));
        gpsTimeButton.setOnClickListener(new LocationMainClickListener(this, 1));
        backButton.setOnClickListener(new LocationMainBackClickListener(this, 1));
        ViewGroup nativeContainer = findViewById(R.id.adsNative);
        AdHelper.showNativeAd(this, nativeContainer, false);
    }

    /**
     * targetActivity is final so the anonymous listener can capture it; nothing starts until
     * onDismiss is called.
     */
    public final void openActivity(final Class<?> targetActivity) {
        AdHelper.showInterstitial(this, new AdHelper.DismissListener() {
            @Override
            public void onDismiss() {
                // LocationMainActivity.this is needed because inside the anonymous listener this
                // is the DismissListener, not a Context.
                Intent intent = new Intent(LocationMainActivity.this, targetActivity);
                startActivity(intent);
            }
        });
    }

}
