/*
 * Displays an address and its coordinates received as string extras, and offers to share the
 * address text or open the point on a map. The extras "address", "lat" and "lang" are read once in
 * onCreate and reused by both click handlers.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranolin.currentmobiletrackerlocation.R;

import ads.AdHelper;

public class ActivityShareAddress extends AppCompatActivity {
    public String address, latitude, longitude;
    public LinearLayout shareLayout, showOnMapLayout;
    public ImageView backButton;
    public TextView addressText, latitudeText, longitudeText;
    public Activity activity;

    @Override
    public void onBackPressed() {
        AdHelper.showBackAd(this, () -> getOnBackPressedDispatcher().onBackPressed());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_address);
        activity = this;

        address = getIntent().getStringExtra("address");
        latitude = getIntent().getStringExtra("lat");
        // The key "lang" holds the longitude, matching the sender in ActivityLiveAddress; an extra
        // that is absent reads as null.
        longitude = getIntent().getStringExtra("lang");

        addressText = findViewById(R.id.txtAddress);
        latitudeText = findViewById(R.id.txtLatitude);
        longitudeText = findViewById(R.id.txtLongitude);
        shareLayout = findViewById(R.id.llShare);
        showOnMapLayout = findViewById(R.id.llShowOnMap);
        backButton = findViewById(R.id.am_back);


        addressText.setText(address);
        latitudeText.setText(latitude);
        longitudeText.setText(longitude);


        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, address);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Shared by Live Mobile Number Locator");
                sendIntent.setType("text/*");
                try {
                    startActivity(sendIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        showOnMapLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = (new Intent(activity, ActivityCurrentLocationMap.class));
                intent.putExtra("isFromShowOnMap", true);
                // Double.valueOf needs numeric strings: a null extra throws NullPointerException,
                // and non-numeric text throws NumberFormatException. The parsed doubles go to
                // ActivityCurrentLocationMap along with the isFromShowOnMap flag.
                intent.putExtra("addrLat", Double.valueOf(latitude));
                intent.putExtra("addrLang", Double.valueOf(longitude));

                startActivity(intent);

            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });


    }
}
