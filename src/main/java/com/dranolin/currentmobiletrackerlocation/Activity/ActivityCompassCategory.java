/*
 * Shows four compass-mode tiles and a back button, and routes each tap through an interstitial ad.
 * Each ad gets a callback object built with this screen and a number. The telescope and camera
 * tiles first pass through requestCameraPermission. If the camera permission is already held, the
 * ad path runs at once. Otherwise the system is asked, and onRequestPermissionsResult matches the
 * request code (2 for telescope, 1 for camera) and opens CompassActivity directly with the
 * matching boolean extra. Back leaves only after the back ad.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ads.AdHelper;

import androidx.appcompat.app.AppCompatActivity;

import hydra.ListenerDispatcher;

import listeners.CompassCallback;

import androidx.core.content.ContextCompat;

import vpn.tasks.CallbackAdapter;
import vpn.tasks.VpnCallbackAdapter;

import com.dranolin.currentmobiletrackerlocation.R;

public class ActivityCompassCategory extends AppCompatActivity {

    public Activity activity;
    public LinearLayout standardLayout, telescopeLayout, nightModeLayout, cameraMoodLayout;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass_category);

        activity = this;

        standardLayout = findViewById(R.id.llStandard);
        telescopeLayout = findViewById(R.id.llTelescope);
        nightModeLayout = findViewById(R.id.llNightMode);
        cameraMoodLayout = findViewById(R.id.llCameraMood);
        backButton = findViewById(R.id.am_back);

        AdHelper.showNativeAdsView(activity);

        standardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Standard mode needs no permission, so the interstitial is shown at once; what
                // follows the ad is up to the adapter and the number it is given.
                AdHelper.showInterstitial(ActivityCompassCategory.this, new VpnCallbackAdapter(ActivityCompassCategory.this, 6));
            }
        });

        telescopeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 must match the case in onRequestPermissionsResult that adds
                // isTelescope. When the permission is already held, the callback shows the ad
                // instead and no permission result arrives.
                requestCameraPermission(ActivityCompassCategory.this, new CompassCallback() {
                    @Override
                    public void onGranted() {
                        AdHelper.showInterstitial(ActivityCompassCategory.this, new ListenerDispatcher(ActivityCompassCategory.this, 1));
                    }
                }, 2);
            }
        });

        nightModeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.showInterstitial(ActivityCompassCategory.this, new CallbackAdapter(ActivityCompassCategory.this, 2));
            }
        });

        cameraMoodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 pairs with the isCamera case in onRequestPermissionsResult; an
                // already-held permission goes through the interstitial with VpnCallbackAdapter
                // and 7 instead.
                requestCameraPermission(ActivityCompassCategory.this, new CompassCallback() {
                    @Override
                    public void onGranted() {
                        AdHelper.showInterstitial(ActivityCompassCategory.this, new VpnCallbackAdapter(ActivityCompassCategory.this, 7));
                    }
                }, 1);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Leaves the screen only after the back ad has been dismissed
        AdHelper.showBackAd(ActivityCompassCategory.this, new AdHelper.DismissListener() {
            @Override
            public void onDismiss() {
                // Calls the superclass directly from the inner class; calling onBackPressed here
                // would re-enter this override and show the back ad again.
                ActivityCompassCategory.super.onBackPressed();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the codes 1 and 2 passed to requestCameraPermission are handled; any other code
        // falls through with nothing done.
        switch (requestCode) {
            case 1:
                // An interrupted request delivers empty arrays, so the length check comes before
                // reading index 0; a denial opens nothing and shows no message.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(activity, CompassActivity.class);
                        intent.putExtra("isCamera", true);
                        startActivity(intent);
                    }
                }
                break;

            case 2:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(activity, CompassActivity.class);
                        intent.putExtra("isTelescope", true);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    // Runs the callback at once when the camera permission is already granted, otherwise asks for it
    public static void requestCameraPermission(ActivityCompassCategory category, CompassCallback callback, int requestCode) {
        // Before API 23 permissions are granted at install time, so the callback runs without a
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(category, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                String[] strArr = {"android.permission.CAMERA"};
                // The result arrives asynchronously in onRequestPermissionsResult of this
                // activity, not in callback.
                category.requestPermissions(strArr, requestCode);
            } else {
                callback.onGranted();
            }
        } else {
            callback.onGranted();
        }

    }

}
