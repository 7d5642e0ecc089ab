/*
 * Menu screen whose four tiles and back icon all share onClick. Each tile builds an intent and
 * passes it to openScreen, which starts the intent only from an AdHelper DismissListener's
 * onDismiss. Back works the same way and calls super.onBackPressed only in that callback.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dranolin.currentmobiletrackerlocation.R;

import ads.AdHelper;

public class MobileNumberLocatorActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int NO_EXTRA = 0;
    public LinearLayout mobileLocatorButton;
    public LinearLayout settingsButton, isdCodesButton, searchMobileButton;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mobile_numer_locator);
        this.mobileLocatorButton = findViewById(R.id.am_mobile_locator);
        this.settingsButton = findViewById(R.id.am_locator_setting);
        this.isdCodesButton = findViewById(R.id.am_isd_codes);
        this.searchMobileButton = findViewById(R.id.am_serach_mobile);
        this.backButton = findViewById(R.id.am_back);
        this.searchMobileButton.setOnClickListener(this);
        this.isdCodesButton.setOnClickListener(this);
        this.settingsButton.setOnClickListener(this);
        this.mobileLocatorButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        AdHelper.showNativeAd(this, (ViewGroup) findViewById(R.id.adsNative), false);
    }

    /**
     * The listener captures the intent and starts it when onDismiss runs; all four tiles go
     * through here.
     */
    public void openScreen(Intent intent) {
        AdHelper.showInterstitial(this, new AdHelper.DismissListener() {
            @Override
            public void onDismiss() {
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back, whether from the key or the back icon, leaves only when onDismiss calls
        // super.onBackPressed.
        AdHelper.showBackAd(this, new AdHelper.DismissListener() {
            @Override
            public void onDismiss() {
                MobileNumberLocatorActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Separate ifs against distinct view fields, so one tap starts at most one screen.
        if (view == this.mobileLocatorButton) {
            openScreen(new Intent(this, STDActivity.class));
        }
        if (view == this.settingsButton) {
            openScreen(new Intent(this, LiveLocationInfoActivity.class));
        }
        if (view == this.isdCodesButton) {
            openScreen(new Intent(this, ISDActivity.class));
        }
        if (view == this.searchMobileButton) {
            openScreen(new Intent(this, MobileFinderActivity.class));
        }
        if (view == this.backButton) {
            onBackPressed();
        }
    }
}
