/*
 * Intermediate screen whose continue button moves on through ActivityClickListener and whose share
 * button is handled by ActionClickListener, both created with code 1, shown alongside banner and
 * native ads.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dranolin.currentmobiletrackerlocation.R;

import app.handlers.ActionClickListener;
import app.handlers.ActivityClickListener;

import ads.AdHelper;

public class ContinueActivity extends androidx.appcompat.app.AppCompatActivity {
    public static final int UNSET_CODE = 0;

    public TextView continueView;
    public TextView shareView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continue);
        continueView = findViewById(R.id.tvContinue);
        shareView = findViewById(R.id.tvShareApp);

        // Uses the IfEnabled variant, so whether a banner appears is decided inside AdHelper.
        AdHelper.loadBannerIfEnabled(ContinueActivity.this);
        AdHelper.showNativeAd(ContinueActivity.this, findViewById(R.id.adsNative), false);


        continueView.setOnClickListener(new ActivityClickListener(ContinueActivity.this, 1));

        shareView.setOnClickListener(new ActionClickListener(this, 1));
    }
}
