/*
 * Intro screen with a Lottie animation and a start button that hands off to
 * NavigationClickListener. It also shows a native ad in the adsNative container and a banner when
 * AdHelper enables one. The back key first goes through AdHelper's back ad, and the normal back
 * handling runs only after that ad reports dismissal.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.dranolin.currentmobiletrackerlocation.R;

import app.handlers.NavigationClickListener;

import ads.AdHelper;

public class Third_StartActivity extends androidx.appcompat.app.AppCompatActivity {

    public TextView startButton;
    public static final int INITIAL_VALUE = 0;
    public LottieAnimationView introAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_start);

        // The casts assume the layout declares tvStart as a TextView and intro as a
        // LottieAnimationView. Any other view type throws ClassCastException here.
        startButton = (TextView)findViewById(R.id.tvStart);
        introAnimation = (LottieAnimationView)findViewById(R.id.intro);
        // Played here and again in onResume, and paused in onPause, so each visible period
        // is paired.
        introAnimation.playAnimation();

        ViewGroup adContainer = (ViewGroup) this.findViewById(R.id.adsNative);
        AdHelper.showNativeAd(Third_StartActivity.this, adContainer, false);
        AdHelper.loadBannerIfEnabled(Third_StartActivity.this);
        startButton.setOnClickListener(new NavigationClickListener(
                Third_StartActivity.this,6
        ));
    }

    @Override
    public void onBackPressed() {
        // The back press is held until AdHelper calls onDismiss. If the listener is never called,
        // the screen stays open.
        AdHelper.showBackAd(Third_StartActivity.this, new AdHelper.DismissListener() {
                    @Override
                    public void onDismiss() {

                        ComponentActivity activity = Third_StartActivity.this;
                        // hand the back press to the activity's back dispatcher
                        activity.getOnBackPressedDispatcher().onBackPressed();

                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing on every onPause pairs with the play in onResume, so the animation does not run
        // while the screen is hidden.
        introAnimation.pauseAnimation();
    }

    @Override
    public void onResume() {

        super.onResume();
        introAnimation.playAnimation();

    }
}
