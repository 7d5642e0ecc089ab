/*
 * Builds the main start screen. While isFirst in the "allow_notify" preferences is missing or
 * true, it launches OnBoardingActivity on top and still finishes its own setup: banner and native
 * ads, and start, rate-us and privacy texts wired to handler classes with numeric codes. A back
 * press does not leave. It opens an exit dialog whose cancel and confirm views get listeners that
 * receive that dialog.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranolin.currentmobiletrackerlocation.R;

import app.handlers.ActionClickListener;
import app.handlers.ActivityClickListener;
import app.handlers.DialogActionClickListener;
import app.handlers.DialogDismissListener;
import app.handlers.NavigationClickListener;

import ads.AdHelper;

public class GetStartActivity extends AppCompatActivity {
    public TextView startText, privacyText, rateUsText;
    public static final int INITIAL_CODE = 0;
    public static final int CLASS_INIT = 0;

    @Override
    public void onBackPressed() {
        // A new Dialog is built on every back press, and each one requests its own native ad into
        // the dialog's container.
        Dialog dialog = new Dialog(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialog.setContentView(R.layout.layout_exit_dialog);
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView confirm = dialog.findViewById(R.id.confirm);
        ViewGroup nativeContainer = dialog.findViewById(R.id.adsNative);
        AdHelper.showNativeAd(this, nativeContainer, false);
        cancel.setOnClickListener(new DialogDismissListener(dialog, 1));
        confirm.setOnClickListener(new DialogActionClickListener(this, dialog, 1));
        // This method never calls super.onBackPressed, so leaving depends on the listeners
        // attached to the dialog's views.
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_start);
        startText = findViewById(R.id.tvStart);
        privacyText = findViewById(R.id.tvPrivacy);
        rateUsText = findViewById(R.id.tvRateUs);
        SharedPreferences shared = getSharedPreferences("allow_notify", MODE_PRIVATE);

        // The flag is only read here, never written in this class, so onboarding opens on every
        // creation until something stores false under this key.
        if (shared.getBoolean(getString(R.string.isFirst), true)) {
            startActivity(new Intent(this, OnBoardingActivity.class));

        }
        AdHelper.loadBannerIfEnabled(this);
        ViewGroup nativeContainer = findViewById(R.id.adsNative);
        AdHelper.showNativeAd(this, nativeContainer, false);
        startText.setOnClickListener(new ActivityClickListener(this, 3));
        rateUsText.setOnClickListener(new ActionClickListener(this, 2));
        privacyText.setOnClickListener(new NavigationClickListener(this, 3));
    }

}
