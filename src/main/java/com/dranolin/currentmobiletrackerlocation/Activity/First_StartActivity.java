/*
 * Start screen with a button that navigates through NavigationClickListener with code 2, plus
 * native and banner ads; back presses finish it only after AdHelper's back ad is dismissed.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dranolin.currentmobiletrackerlocation.R;

import app.handlers.NavigationClickListener;

import ads.AdHelper;

public class First_StartActivity extends androidx.appcompat.app.AppCompatActivity {
    public static final int UNSET_CODE = 0;

    public TextView startView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_start);
        startView = findViewById(R.id.tvStart);


        AdHelper.showNativeAd(First_StartActivity.this, findViewById(R.id.adsNative), false);
        AdHelper.loadBannerIfEnabled(this);


        startView.setOnClickListener(new NavigationClickListener(First_StartActivity.this, 2));

    }

    @Override
    public void onBackPressed() {
        AdHelper.showBackAd(First_StartActivity.this, new AdHelper.DismissListener() {
            @Override
            public void onDismiss() {
                // This is the only path to the default back behaviour, so the screen stays open
                // until the dismiss callback fires.
                First_StartActivity.super.onBackPressed();

            }
        });
    }
}
