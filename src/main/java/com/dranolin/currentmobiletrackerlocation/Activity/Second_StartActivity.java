/*
 * Start screen that asks AdHelper to show a native ad in the adsNative container and load a
 * banner. A tap on the start text goes to ActionClickListener with code 5. Back presses run
 * through AdHelper.showBackAd, which gets the dispatcher's normal back handling as the step to run
 * afterward.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dranolin.currentmobiletrackerlocation.R;

import androidx.appcompat.app.AppCompatActivity;
import app.handlers.ActionClickListener;

import ads.AdHelper;

public class Second_StartActivity extends AppCompatActivity {

    public TextView startText;
    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_start);
        startText = findViewById(R.id.tvStart);
        AdHelper.showNativeAd(this, findViewById(R.id.adsNative), false);
        AdHelper.loadBannerIfEnabled(this);
        startText.setOnClickListener(new ActionClickListener(this, 5));
    }

    @Override
    public void onBackPressed() {
        AdHelper.showBackAd(this, getOnBackPressedDispatcher()::onBackPressed);
    }
}
