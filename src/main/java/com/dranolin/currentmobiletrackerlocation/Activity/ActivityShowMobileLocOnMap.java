/*
 * Shows a single position on a map with a marker, using coordinates and names passed in the
 * starting intent. onCreate reads the extras, shows a native ad in the bottom container and
 * requests the map; ShowMapReadyCallback then places the marker and zooms in. A tap on the
 * tvShowOnGoogleMap text runs an interstitial with a MapNavigationListener built from this
 * activity.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dranolin.currentmobiletrackerlocation.R;

import ads.AdHelper;
import app.handlers.MapNavigationListener;

public class ActivityShowMobileLocOnMap extends AppCompatActivity {
    public GoogleMap googleMap;
    public SupportMapFragment mapFragment;
    public ImageView backButton;
    public TextView showOnMapText;
    public Activity activity;


    public double latitude;
    public double longitude;
    public String locationName, countryName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_mobile_loc_on_map);

        activity = this;
        backButton = findViewById(R.id.amf_back);
        showOnMapText = findViewById(R.id.tvShowOnGoogleMap);
        // The keys are "lat" and "longi"; a missing extra defaults to 0.0, which would put the
        // marker at latitude 0, longitude 0.
        latitude = getIntent().getDoubleExtra("lat", 0.00);
        longitude = getIntent().getDoubleExtra("longi", 0.00);
        locationName=getIntent().getStringExtra("location");
        countryName=getIntent().getStringExtra("country");

        AdHelper.showNativeAd(this, (ViewGroup) findViewById(R.id.bottom_banner_container), true);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        showOnMapText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.showInterstitial(activity, new MapNavigationListener(ActivityShowMobileLocOnMap.this));
            }
        });


        // mapFragment is null on each new instance, so the fragment is looked up here, and the map
        // arrives asynchronously through ShowMapReadyCallback.
        if (mapFragment == null) {

            mapFragment = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)
            );

            mapFragment.getMapAsync(new ShowMapReadyCallback());
        }

    }

    public class ShowMapReadyCallback implements OnMapReadyCallback {
        public ShowMapReadyCallback() {
        }

        @Override
        public void onMapReady(GoogleMap map) {
            googleMap = map;

            // Uses the coordinates read in onCreate, which has finished by the time the map
            // callback runs.
            LatLng latLng = new LatLng(latitude, longitude);
            googleMap.addMarker(new MarkerOptions().position(latLng).visible(true));
            // Zoom 9 gives a regional view, wider than the street-level zoom 16 that
            // ActivityLiveAddress uses for the device position.
            CameraUpdate zoom = CameraUpdateFactory.newLatLngZoom(latLng, 9);
            googleMap.animateCamera(zoom);
        }


    }


}
