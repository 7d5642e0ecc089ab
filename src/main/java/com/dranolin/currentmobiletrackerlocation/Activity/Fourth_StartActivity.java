/*
 * Shows an intro screen whose Lottie animation plays while the activity is in the foreground. It
 * reads a country-set flag from the "allow_notify" preferences, loads native and banner ads
 * through AdHelper, and passes the start text's clicks to ActivityClickListener with code 2. A
 * system back press is held until AdHelper's back ad reports dismissal, and only then is handed
 * on.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.dranolin.currentmobiletrackerlocation.R;

import app.handlers.ActivityClickListener;

import ads.AdHelper;

public class Fourth_StartActivity extends AppCompatActivity {
    public TextView startText;
    public LottieAnimationView introAnimation;
    public boolean countrySet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fourth_start);
        startText = findViewById(R.id.tvStart);
        introAnimation =findViewById(R.id.intro);
        // onPause pauses it and onResume plays it again, so each return to the foreground
        // repeats this call.
        introAnimation.playAnimation();
        SharedPreferences shared = getSharedPreferences("allow_notify", MODE_PRIVATE);
        // A missing key yields false, so a first launch with nothing saved reads as not set.
        countrySet=shared.getBoolean(getString(R.string.isCountrySet),false);
        ViewGroup nativeContainer = findViewById(R.id.adsNative);
        AdHelper.showNativeAd(this, nativeContainer, false);
        AdHelper.loadBannerIfEnabled(this);
        startText.setOnClickListener(new ActivityClickListener(this, 2));
    }



    @Override
    public void onBackPressed() {
        // Back navigation happens only inside onDismiss, so the screen stays put until that
        // callback runs.
        AdHelper.showBackAd(Fourth_StartActivity.this, new AdHelper.DismissListener() {
            @Override
            public void onDismiss() {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        introAnimation.pauseAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also follows onCreate, so on first display playAnimation is called twice in a
        // row.
        introAnimation.playAnimation();
    }

}
