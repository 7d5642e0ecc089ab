/*
 * A menu screen with three tiles that each show an interstitial ad. Once the ad's dismiss listener
 * runs, the tile opens the traffic map, the mobile finder or the current-location map screen. The
 * back icon is handled by TravelBackClickListener, and a system back press shows a back ad before
 * the activity finishes.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dranolin.currentmobiletrackerlocation.R;

import ads.AdHelper;
import app.handlers.TravelBackClickListener;

public class ActivityTravelTool extends AppCompatActivity {

    public LinearLayout trafficAreaLayout,findLocationLayout,currentLocationLayout;
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_tool);

        activity = this;

        ImageView backButton = findViewById(R.id.am_back);
        trafficAreaLayout = findViewById(R.id.llTrafficArea);
        findLocationLayout = findViewById(R.id.llFindLocation);
        currentLocationLayout = findViewById(R.id.llCurrentLocation);

        backButton.setOnClickListener(new TravelBackClickListener(this));
        AdHelper.showNativeAdsView(activity);

        trafficAreaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The target screen is started inside onDismiss, so navigation happens only after
                // the interstitial closes and never directly from the click.
                AdHelper.showInterstitial(ActivityTravelTool.this, new AdHelper.DismissListener() {
                    @Override
                    public void onDismiss() {
                        Intent intent = new Intent(ActivityTravelTool.this, ActivityTrafficArea.class);
                        startActivity(intent);
                    }
                });
            }
        });
        findLocationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdHelper.showInterstitial(ActivityTravelTool.this, new AdHelper.DismissListener() {
                    @Override
                    public void onDismiss() {
                        Intent intent = new Intent(ActivityTravelTool.this, MobileFinderActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
        currentLocationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdHelper.showInterstitial(ActivityTravelTool.this, new AdHelper.DismissListener() {
                    @Override
                    public void onDismiss() {
                        Intent intent = new Intent(ActivityTravelTool.this, ActivityCurrentLocationMap.class);
                        startActivity(intent);
                    }
                });
            }
        });

    }

    public static final int DISMISS_CODE = 0;

    @Override
    public void onBackPressed() {
        AdHelper.showBackAd(this, new AdHelper.DismissListener() {
            @Override
            public void onDismiss() {
                // Uses the superclass behaviour from the dismiss callback, because calling this
                // class's onBackPressed would show the ad again.
                ActivityTravelTool.super.onBackPressed();
            }
        });
    }
}
