/*
 * Sets up the screen for finding a place from typed latitude and longitude. It binds the two
 * inputs, the address text and layout, and a search button, and creates one Geocoder with the
 * default locale. The search click goes to ActionClickListener with code 4, and the public fields
 * hold the views and lookup state.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dranolin.currentmobiletrackerlocation.R;

import java.util.List;
import java.util.Locale;

import app.handlers.ActionClickListener;
import app.handlers.NavigationClickListener;

import ads.AdHelper;

public class LocationByCordActivity extends AppCompatActivity {
    public static final int INITIAL_CODE = 0;
    public TextView searchButton, addressText;
    public EditText latitudeInput, longitudeInput;
    public List<Address> addressList;
    public Geocoder geocoder;
    public LinearLayoutCompat addressLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_by_cord);

        searchButton = findViewById(R.id.search);
        addressText = findViewById(R.id.tv_address);
        latitudeInput = findViewById(R.id.et_lat);
        longitudeInput = findViewById(R.id.et_long);
        addressLayout = findViewById(R.id.llAddress);
        // Created once per activity instance, so the locale in effect at creation stays in use
        // until the activity is recreated.
        geocoder = new Geocoder(LocationByCordActivity.this, Locale.getDefault());
        ViewGroup nativeContainer = findViewById(R.id.bottom_banner_container);
        AdHelper.showNativeAd(this, nativeContainer, true);
        searchButton.setOnClickListener(new ActionClickListener(this, 4));
        // The on-screen back view is handled by NavigationClickListener, while the system back
        // press below first waits for the back ad to be dismissed.
        findViewById(R.id.back).setOnClickListener(new NavigationClickListener(this, 4));
    }

    @Override
    public void onBackPressed() {
        AdHelper.showBackAd(LocationByCordActivity.this, new AdHelper.DismissListener() {
            @Override
            public void onDismiss() {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

}
