/*
 * Four-page introduction driven by the Continue text. descriptions, titles and images are parallel
 * arrays indexed by currentPage, and the page indicator gets the same count of four. A tap on
 * pages 0 to 2 advances the indicator and the index, then shows that page's text and graphic. On
 * page 3 it records isFirstTime false in the allow_notify preferences and shows an interstitial
 * with a CallbackAdapter. onCreate also asks for location and phone-related permissions.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import vpn.tasks.CallbackAdapter;

import com.bumptech.glide.Glide;
import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;
import com.dranolin.currentmobiletrackerlocation.R;

import ads.AdHelper;

public class OnBoardingActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Indexes 0 to 3 must line up across descriptions, titles and images; adding a page means
     * extending all three, plus setCount and the branch chain in onCreate.
     */
    public String[] descriptions = {"Search & find location in maps", "Get Details of the caller", "Compass helps to find the right direction", "Search Number, Caller ID & GPS Finder"};
    public ImageView graphicsImage;
    public int[] images = {R.drawable.graphics_1, R.drawable.graphics_2, R.drawable.graphics_3, R.drawable.graphics_4};
    public TextView summaryText;
    public TextView continueText;
    public TextView titleText;
    public PageIndicatorView pageIndicator;
    /**
     * Stays within 0..3: only the page 0 to 2 branches increment it, so the array reads in the
     * click handler never pass index 3.
     */
    public int currentPage = 0;

    /** Continue-button listener; CallbackAdapter finishes its outer activity after the last page's ad. */
    public abstract class FinishCallback implements View.OnClickListener {
        public final OnBoardingActivity outer = OnBoardingActivity.this;
    }
    public String[] titles = {"Search Mobile Number", "Live Caller ID Location", "GPS Compass Navigation", "Mobile Number Location"};

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_onboarding);
        this.pageIndicator = findViewById(R.id.pageIndicatorView);
        this.titleText = findViewById(R.id.textTitle);
        this.summaryText = findViewById(R.id.summary);
        this.continueText = findViewById(R.id.tvContinue);
        this.graphicsImage = findViewById(R.id.graphics);
        this.summaryText.setText(this.descriptions[0]);
        this.titleText.setText(this.titles[0]);
        Glide.with(this).load(this.images[0]).into(this.graphicsImage);
        this.pageIndicator.setSelected(0);
        this.continueText.setOnClickListener(new FinishCallback() {
            @Override
            public void onClick(View view) {
                // At page 1 the indicator moves to 2 and currentPage becomes 2, so the lines after
                // the chain show titles[2], descriptions[2] and images[2].
                int i = currentPage;
                if (i == 0) {
                    pageIndicator.setSelected(1);
                    OnBoardingActivity.this.currentPage++;
                } else if (i == 1) {
                    pageIndicator.setSelected(2);
                    OnBoardingActivity.this.currentPage++;
                } else if (i == 2) {
                    pageIndicator.setSelected(3);
                    OnBoardingActivity.this.currentPage++;
                } else if (i == 3) {
                    // On the last page the flag is written with apply, which commits in the
                    // background, before the interstitial is requested.
                    OnBoardingActivity.this.getSharedPreferences("allow_notify", MODE_PRIVATE).edit().putBoolean("isFirstTime", false).apply();
                    // Here this is the anonymous FinishCallback, not the activity; CallbackAdapter
                    // receives that listener, whose outer field holds the activity, along with 4.
                    AdHelper.showInterstitial(OnBoardingActivity.this, new CallbackAdapter(this, 4));
                }
                // On page 3 currentPage is not incremented, so these lines reapply page 3's
                // content.
                summaryText.setText(OnBoardingActivity.this.descriptions[OnBoardingActivity.this.currentPage]);
                titleText.setText(OnBoardingActivity.this.titles[currentPage]);
                Glide.with(OnBoardingActivity.this).load(OnBoardingActivity.this.images[currentPage]).into(OnBoardingActivity.this.graphicsImage);
            }
        });
        this.pageIndicator.setAnimationType(AnimationType.SWAP);
        this.pageIndicator.setCount(4);
        // The selection is set again after setCount(4), so the indicator starts on the first of
        // the four pages.
        this.pageIndicator.setSelected(0);
        // Both location permissions are requested together, with code 12, when either check is
        // non-zero; the caller-ID permissions are asked with them.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED || androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            // ActivityCompat handles the request on every API level, and the answer arrives in
            // onRequestPermissionsResult with code 12.
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE", "android.permission.READ_CALL_LOG", "android.permission.READ_CONTACTS"}, 12);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 12 && grantResults.length > 0) {
            int grantResult = grantResults[0];
        }
    }
}
